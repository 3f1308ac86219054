/*
 * Shows the selected vehicle photo with options to delete it, take a new photo, pick one from the
 * library or cancel. The work is in the companion's showImageDialog, which builds a plain Dialog
 * styled to sit at the bottom of the screen rather than using this bottom-sheet fragment. Each
 * option button calls the matching method of the caller's VehicleImageDialogListener and then
 * dismisses the dialog; cancel only dismisses. With no bitmap, a toast is shown instead.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynovia.loyaltyapp.mauritius.R

class VehicleImageBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the caller to act on the chosen option; the dialog itself neither takes,
     * picks nor deletes images.
     */
    interface VehicleImageDialogListener {
        fun onTakePhoto()
        fun onChooseFromLibrary()
        fun onDeleteImage()
    }

    companion object {


        /**
         * The listener is called before dismiss, so it runs while the dialog is still showing.
         */
        private fun onDeleteImageClick(
            dialogClickListener: VehicleImageDialogListener,
            dialog: Dialog,
            view: View
        ) {
            dialogClickListener.onDeleteImage()
            dialog.dismiss()
        }


        private fun onTakePhotoClick(
            dialogClickListener: VehicleImageDialogListener,
            dialog: Dialog,
            view: View
        ) {
            dialogClickListener.onTakePhoto()
            dialog.dismiss()
        }

        private fun onChooseFromLibraryClick(
            dialogClickListener: VehicleImageDialogListener,
            dialog: Dialog,
            view: View
        ) {
            dialogClickListener.onChooseFromLibrary()
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        fun showImageDialog(
            context: Context,
            selectedVehicleImage: Bitmap?,
            dialogClickListener: VehicleImageDialogListener
        ) {
            // A null bitmap falls to the run block below and shows a toast; no dialog is built.
            selectedVehicleImage?.let {
                Dialog(context).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.bottom_sheet_vehicle_image_dialog)

                    // Looked up as nullable, so a view missing from the layout leaves that option
                    // unwired instead of throwing.
                    val btnDeleteVehicleImage: TextView? = findViewById(R.id.btnDeleteVehicleImage)
                    val cancel: TextView? = findViewById(R.id.cancel)
                    val takePhoto: TextView? = findViewById(R.id.takePhoto)
                    val chooseLibrary: TextView? = findViewById(R.id.chooseLibrary)

                    val vehicleImageModelPopup =
                        findViewById<ImageView>(R.id.vehicleImageModelPopup)

                    vehicleImageModelPopup?.setImageBitmap(it)

                    // Inside these listeners, it is the tapped view, shadowing the bitmap, and
                    // this is the dialog.
                    btnDeleteVehicleImage?.setOnClickListener {
                        onDeleteImageClick(dialogClickListener, this, it)
                    }

                    takePhoto?.setOnClickListener {
                        onTakePhotoClick(dialogClickListener, this, it)
                    }

                    chooseLibrary?.setOnClickListener {
                        onChooseFromLibraryClick(dialogClickListener, this, it)
                    }

                    cancel?.setOnClickListener {
                        onCancelClick(this, it)
                    }

                    // The window is sized and placed after show(): full width, the height of its
                    // content, a transparent background, the DialogAnimation style, anchored to
                    // the bottom.
                    show()
                    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Color 0 is fully transparent, so only the layout's own background is
                    // visible.
                    window?.setBackgroundDrawable(ColorDrawable(0))
                    window?.attributes?.windowAnimations = R.style.DialogAnimation
                    window?.setGravity(Gravity.BOTTOM)
                }
            } ?: run {
                Toast.makeText(context, "No Image found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
