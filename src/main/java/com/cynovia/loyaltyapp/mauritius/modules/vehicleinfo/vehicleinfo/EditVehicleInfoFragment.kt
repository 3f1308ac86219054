/*
 * Provides the screen for editing an existing vehicle record. The screen is a data-bound form
 * whose layout sends its clicks back here through onClick. The ViewModel is obtained at activity
 * scope and is seeded in onCreateView from the navigation arguments. LiveData observers then react
 * to save results, error messages, lubricant lists and image upload status. A vehicle photo comes
 * either from the camera or from the gallery: the camera path checks permission, captures into a
 * FileProvider file, fixes the EXIF rotation and re-saves the image, while the gallery path copies
 * the picked content into a temp file. Both paths end in viewModel.uploadImage. Picking a station
 * or brand navigates to a list screen whose choice returns through the "selected_station_key"
 * fragment result.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.vehicleinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.BaseFragment
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import com.cynovia.loyaltyapp.mauritius.app.ShellBaseActivity
import com.cynovia.loyaltyapp.mauritius.model.Event
import com.cynovia.loyaltyapp.mauritius.model.Resource
import com.cynovia.loyaltyapp.mauritius.model.Status
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesResponse
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata.AddOthersDialogFragment
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo.AddVehicleInfoActivity
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addvehicleinfo.VehicleImageBottomSheetDialogFragment
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Calendar
import unnamed.AddOtherDataListener
import unnamed.AppUtils
import unnamed.DateFormatUtils
import unnamed.ClickPresenter
import unnamed.LubricantTypeAdapter
import unnamed.IntListener
import unnamed.VehicleApiRepository
import unnamed.VehicleFormBinding
import unnamed.VehicleInfoViewModel
import unnamed.VehicleInfoViewModelFactory
import unnamed.VehicleListViewModel
import unnamed.LubesViewModel
import unnamed.ProductRepository
import unnamed.VehicleBrandRepository
import unnamed.VehicleRepository
import unnamed.EditVehicleInfoFragmentArgs
import unnamed.VehicleInfoDirections
import timber.log.Timber

/**
 * Serves as the layout's click presenter, since onCreateView sets binding.viewModel to this. It is
 * also the lubricant adapter's IntListener, the listener of the add-others dialog and the listener
 * of the image bottom sheet.
 */
class EditVehicleInfoFragment : BaseFragment(), ClickPresenter, IntListener, AddOtherDataListener,
    VehicleImageBottomSheetDialogFragment.VehicleImageDialogListener {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Assigned in onCreateView. Every access goes through ?., so calls made before the view exists
     * do nothing.
     */
    var binding: VehicleFormBinding? = null
        private set
    /**
     * Scoped to the activity through ViewModelProvider(activity!!), so this ViewModel outlives the
     * fragment's view. onDestroyView resets only its vehicle.
     */
    var viewModel: VehicleInfoViewModel? = null
        private set
    /**
     * Placeholder with an empty Datum. onCreateView replaces it with viewModel.initialStation, and
     * a fragment result from the station list can replace it later.
     */
    private var selectedStation: StationListItem = StationListItem(false, Datum())
    private var selectedBrand: Brand = Brand("", "", false)
    /**
     * Replaced as a whole when lubes load. onOtherDataAdded inserts a custom entry at index 1, and
     * onValueChanged bounds-checks adapter positions against this list.
     */
    private var lubesList: ArrayList<Lubes> = ArrayList()
    private val lubricantAdapter = LubricantTypeAdapter()
    /**
     * Assigned only in launchCamera, before the camera is launched. cameraLauncher and
     * correctImageOrientation read it, so reaching them first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoFile: File

    private var application: ShellApplication? = null
    /**
     * Holds the last captured or picked image. While it is non-null, tapping edt_vImage opens the
     * image bottom sheet instead of the source dialog. onDeleteImage clears it.
     */
    private var imageBitmap: Bitmap? = null
    private var rationaleDialog: AlertDialog? = null
    private var imageKey: String? = null

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment starts. A grant goes straight to the camera; a denial shows the settings
     * or retry rationale.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchCamera()
            } else {
                showCameraPermissionRationale()
            }
        }

    /**
     * The camera writes the full-size image into photoFile through EXTRA_OUTPUT, so the result
     * carries nothing to read and the file itself is decoded.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                imageBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                // Rotation has to happen before re-encoding, because the re-saved JPEG keeps no
                // EXIF orientation and the pixels must already be upright.
                imageBitmap = correctImageOrientation(imageBitmap)  // Correct orientation

                // The upload name is the first 11 characters of the photo file's name plus ".jpg".
                // For example, "abcdefghijk987.jpg" becomes "abcdefghijk.jpg".
                val imageName = buildImageFileName(photoFile.name)
                // saveBitmapToFile uses imageName only as a temp-file prefix, so the file on disk
                // gets a longer generated name. The server receives imageName separately.
                val imageFile = saveBitmapToFile(imageBitmap, imageName)
                viewModel?.uploadImage(imageFile!!, imageName)
            } else {
                Toast.makeText(requireContext(), "No result found", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Creates a fresh temp file in the app's external Pictures directory. Its name is fileName,
     * then createTempFile's random digits, then ".jpg". The bitmap is written into it as JPEG.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?, fileName: String): File? {
        val file = File.createTempFile(
            fileName,
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        // A null bitmap, for instance from a failed decode, still returns the new file, which is
        // empty.
        if (bitmap == null) return file
        try {
            val outputStream = FileOutputStream(file)
            // Quality 100 means the least compression loss. The output stream is closed only on
            // the success path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            // An IOException is only printed, and the file is still returned even if it was partly
            // written.
            e.printStackTrace()
        }
        return file
    }


    /**
     * GetContent yields null when the user backs out. onGalleryImagePicked turns that case into a
     * toast.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onGalleryImagePicked(uri)
        }


    /**
     * Reads the orientation tag from photoFile, so this method only fits the camera path. For
     * example, ROTATE_90 gives a 90° turn. Flips, NORMAL and UNDEFINED return the bitmap
     * unchanged.
     */
    private fun correctImageOrientation(bitmap: Bitmap?): Bitmap? {
        val exif = ExifInterface(photoFile.absolutePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
            else -> bitmap
        }
    }

    /**
     * Builds a new rotated bitmap with filtering and leaves the source untouched. A 4000×3000
     * image turned 90° comes out 3000×4000.
     */
    fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap? {
        if (source == null) return null
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun dismissRationaleDialog() {
        if (rationaleDialog?.isShowing == true) {
            rationaleDialog?.dismiss()
        }
    }

    /**
     * The picker opens only if the host activity is still alive. It starts from dateLiveData, and
     * the chosen day is written both back to dateLiveData and into the vehicle's ISO date string.
     */
    private fun showDatePicker() {
        val activity = getActivity() as ShellBaseActivity?
        if (isActivityAlive(activity)) {
            activity!!.showDatePicker(
                "",
                viewModel?.repository?.dateLiveData?.value
            ) { i, i1, i2 ->
                val calendar = Calendar.getInstance()
                // Indexed assignment with two keys maps to Calendar.set(year, month, day). The
                // time of day stays at the current moment, but only the date part is used below.
                calendar[i, i1] = i2
                val selectedDate = calendar.time
                viewModel?.repository?.dateLiveData?.value = selectedDate
                // A fixed midnight time and a "Z" are appended so the string matches the
                // "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" pattern that onViewCreated parses.
                binding?.vehicle?.lastOilChangeDate =
                    AppUtils.formatDateIso(selectedDate) + "T00:00:00.000Z"
            }
        }
    }

    /**
     * The message text is passed as both title and body. When the dialog is closed, the image and
     * the raw next-oil-change value are copied into the bound vehicle. That vehicle is published
     * to vehicleLiveData, and the screen is then popped off the back stack.
     */
    private fun showNextOilChangeMessage(
        titleMessage: String?,
        nextOilChangeMessage: String?
    ) {
        showMessageWithCloseButtonOnly(
            titleMessage,
            titleMessage
        ) {
            if (imageBitmap != null) binding?.titleView?.visibility = View.GONE
            binding?.vehicle?.imageFile = imageBitmap
            binding?.vehicle?.nextOilChangeDate = nextOilChangeMessage
            viewModel?.vehicleLiveData?.value = binding?.vehicle
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * photoFile is set before its content URI is built. The authority string has to match a
     * FileProvider declared with that authority, or getUriForFile throws IllegalArgumentException.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoFile = createPhotoFile()
        val photoURI: Uri = FileProvider.getUriForFile(
            requireContext(),
            "com.cynovia.loyaltyapp.mauritius.fileprovider",
            photoFile
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // Any camera counts, front or back. Without one, a toast is shown and nothing is launched.
        val hasCamera = requireContext().packageManager.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_ANY
        )
        if (hasCamera) {
            cameraLauncher.launch(intent)
        } else {
            Toast.makeText(
                requireContext(), "No camera on this device",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onAddPhotoClick() {
        showImageSourceDialog()
    }

    /**
     * The dialog is not cancelable, so only its three buttons close it. Each handler dismisses it
     * after starting its action.
     */
    private fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.select_image_source_alert_dialog, null)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val takePhoto = dialogView.findViewById<TextView>(R.id.takePhoto)
        val chooseLibrary = dialogView.findViewById<TextView>(R.id.chooseLibrary)
        val cancel = dialogView.findViewById<TextView>(R.id.cancel)
        val alertDialogProfilePicture = builder.create()
        alertDialogProfilePicture.show()
        takePhoto?.setOnClickListener { onTakePhotoClick(alertDialogProfilePicture) }
        chooseLibrary?.setOnClickListener { onChooseFromLibraryClick(alertDialogProfilePicture) }
        cancel?.setOnClickListener { onCancelImageSourceClick(alertDialogProfilePicture) }
    }

    private fun onTakePhotoClick(alertDialogProfilePicture: AlertDialog) {
        onTakePhoto()
        alertDialogProfilePicture.dismiss()
    }

    private fun onChooseFromLibraryClick(alertDialogProfilePicture: AlertDialog) {
        launchGalleryPicker()
        alertDialogProfilePicture.dismiss()
    }

    private fun onCancelImageSourceClick(alertDialogProfilePicture: AlertDialog) {
        alertDialogProfilePicture.dismiss()
    }

    private fun createPhotoFile(): File {
        val imageFileName = AppUtils.generateRandomId()
        val storageDir =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Same as createPhotoFile but resolved through the activity. The declared return type is
     * nullable, yet a file is returned whenever no exception is thrown.
     */
    @Throws(IOException::class)
    private fun createGalleryTempFile(): File? {
        val imageFileName = AppUtils.generateRandomId()
        val storageDir =
            activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File.createTempFile(imageFileName, ".jpg", storageDir)
        file.absolutePath
        return file
    }

    /**
     * Decodes at full size (sample size 1) in RGB_565, which uses 2 bytes per pixel, so 4000×3000
     * takes about 24 MB instead of 48 MB. Returns null if the stream cannot be decoded.
     */
    private fun decodeBitmapFromUri(uri: Uri): Bitmap? {
        val options: BitmapFactory.Options
        options = BitmapFactory.Options()
        options.inSampleSize = 1
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeStream(
            requireContext().contentResolver.openInputStream(uri),
            null,
            options
        )
    }

    private fun buildImageFileName(name: String): String {
        // Requires at least 11 characters; otherwise subSequence throws
        // StringIndexOutOfBoundsException.
        return name.subSequence(0, 11)
            .toString() + ".jpg"
    }

    /**
     * The decoded bitmap only serves as the in-app preview. The upload sends the picked content's
     * raw bytes, copied unchanged into a temp file, so no rotation or re-encoding happens on this
     * path.
     */
    private fun onGalleryImagePicked(uri: Uri?) {
        if (uri != null) {
            imageBitmap = decodeBitmapFromUri(uri)
            // This initial name from the URI's last path segment is replaced once the temp file
            // exists.
            var imageFileName = File(uri.path!!).name
            var tempFile: File? = null
            try {
                try {
                    val imageExternal = File(context!!.filesDir, "external_files")
                    imageExternal.mkdir()
                    tempFile = createGalleryTempFile() // storage
                    var tempFileName: String? = null
                    if (tempFile != null) {
                        tempFileName = tempFile.name
                    }
                    // The upload name comes from the temp file, giving the same 11-character form
                    // as the camera path.
                    imageFileName = buildImageFileName(tempFileName!!)
                } catch (ex: IOException) {
                    Timber.d(
                        "TAG",
                        "Error occurred while creating the file"
                    )
                }
                // If the temp file could not be created, tempFile is null and the copy below
                // throws. The outer catch absorbs that, and the let below then skips the upload.
                val input = activity!!.contentResolver
                    .openInputStream(uri)
                val output = FileOutputStream(tempFile)
                copyStream(input!!, output)
                output.close()
                input.close()
            } catch (e: Exception) {
                Timber.d("TAG", "onActivityResult: $e")
            }
            // Uploads only when a temp file exists. The upload runs even if the copy failed
            // partway.
            tempFile?.let { viewModel?.uploadImage(it, imageFileName) }
        } else {
            Toast.makeText(
                requireContext(),
                "Encountered problem in picking image form gallery",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller
     * closes both.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    }


    /**
     * Rebinds the horizontal list and hands the adapter the current lubesList. Taps arrive in
     * onValueChanged through the listener.
     */
    private fun setupLubricantList() {
        val layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL,
            false
        )
        binding?.lubesRecyclerView?.layoutManager = layoutManager
        binding?.lubesRecyclerView?.adapter = lubricantAdapter
        lubricantAdapter.listener = this
        lubricantAdapter.submitList(lubesList)
    }

    /**
     * contentIfNotHandled hands each Event's content out once. On success with data, an empty
     * next-oil-change date shows the generic success message. Otherwise the date is reformatted
     * from the ISO pattern to dd/MM/yyyy and combined with the server message.
     */
    private fun onVehicleInsertResult(event: Event<Resource<*>>?) {
        if (event != null) {
            val vehicleInsertStatus = event.contentIfNotHandled
            if (vehicleInsertStatus != null && vehicleInsertStatus.status == Status.SUCCESS && vehicleInsertStatus.data != null) {
                binding?.progressBar?.visibility = View.GONE
                if (TextUtils.isEmpty((vehicleInsertStatus.data as VehicleInsertResponse?)?.NextoilchangeDate)) {
                    val vehicleAddedSuccessMessage =
                        getString(R.string.vehicle_added_success)
                    showNextOilChangeMessage(vehicleAddedSuccessMessage, null)
                } else {
                    val formatedDate =
                        DateFormatUtils.getInstance().formatDate(
                            (vehicleInsertStatus.data as VehicleInsertResponse?)?.NextoilchangeDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd/MM/yyyy"
                        )

                    val nextOilChangeMessage: String = getString(
                        R.string.next_oil_change_msg, formatedDate.toString(),
                        vehicleInsertStatus.message
                    )
                    // Passes the unformatted server date on, so nextOilChangeDate stays in the ISO
                    // pattern.
                    showNextOilChangeMessage(
                        nextOilChangeMessage,
                        (vehicleInsertStatus.data as VehicleInsertResponse?)?.NextoilchangeDate
                    )
                }
            } else if (vehicleInsertStatus != null && vehicleInsertStatus.status == Status.ERROR) {
                binding?.progressBar?.visibility = View.GONE
                showMessageWithOkButtonOnly(
                    vehicleInsertStatus.message,
                    vehicleInsertStatus.message,
                    null
                )
            } else {
                // Every other case, such as LOADING, shows the progress bar.
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }
    }

    private fun showEventMessage(event: Event<Int>?) {
        if (event != null) {
            val vehicleInsertStatus = event.contentIfNotHandled
            // The empty_string resource id acts as the "no message" value, so it is skipped rather
            // than shown as a blank dialog.
            if (vehicleInsertStatus != null && !(vehicleInsertStatus == R.string.empty_string)) {
                showMessage(
                    "",
                    getString(vehicleInsertStatus)
                )
            }
        }
    }

    /**
     * A successful result with a non-empty list replaces lubesList with the ViewModel's mapping.
     * The ViewModel's stored lubricant index is applied before setupLubricantList rebinds, so the
     * previous choice stays highlighted.
     */
    private fun onLubesLoaded(event: Event<Resource<*>>?) {
        if (event != null) {
            val vehicleInsertStatus = event.contentIfNotHandled
            if (vehicleInsertStatus != null && vehicleInsertStatus.status == Status.SUCCESS) {
                binding?.progressBar?.visibility = View.GONE
                if (vehicleInsertStatus.data != null && (vehicleInsertStatus.data as LubesResponse?)!!.lubesList != null && !(vehicleInsertStatus.data as LubesResponse?)!!.lubesList.isEmpty()) {
                    lubesList = viewModel?.mapLubes(
                        (vehicleInsertStatus.data as LubesResponse?)!!.lubesList
                    )!!
                    lubricantAdapter.setSelectedPosition(viewModel?.lubricantIndex!!)
                    setupLubricantList()
                }
            } else if (vehicleInsertStatus != null && vehicleInsertStatus.status == Status.ERROR) {
                binding?.progressBar?.visibility = View.GONE
            } else if (vehicleInsertStatus != null && vehicleInsertStatus.status == Status.LOADING) {
                binding?.progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each upload status is handled once. A null content falls to the else branch and changes
     * nothing.
     */
    private fun onImageUploadStatus(event: Event<Resource<*>>) {
        val imageUploadStatus = event.contentIfNotHandled
        when (imageUploadStatus?.status) {
            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(
                    this@EditVehicleInfoFragment.context,
                    "Image Upload Success",
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(
                    this@EditVehicleInfoFragment.context,
                    "Image Upload failed",
                    Toast.LENGTH_SHORT
                ).show()
            }

            Status.LOADING -> binding?.progressBar?.visibility = View.VISIBLE

            else -> {}
        }
    }

    /**
     * Any dialog already shown under the same tag is removed first, so at most one add-others
     * dialog is open. The result comes back through onOtherDataAdded or onOtherDataCancelled.
     */
    private fun showAddOthersDialog(dataType: Int) {
        val fragmentManager: FragmentManager =
            (getActivity() as FragmentActivity?)!!.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(AddOthersDialogFragment.getTag())
        if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commit()
        val addOthersDialogFragment = AddOthersDialogFragment(dataType)
        addOthersDialogFragment.setListener(this)
        addOthersDialogFragment.show(fragmentManager, AddOthersDialogFragment.getTag())
    }

    private fun launchGalleryPicker() {
        // Limits the picker to image MIME types.
        galleryLauncher.launch("image/*")
    }

    /**
     * Builds spoken labels for accessibility. Brand and model get a space between label and value;
     * the station and date labels are joined to their values directly.
     */
    private fun updateContentDescriptions() {
        binding?.brandView?.contentDescription =
            getString(R.string.vehicle_brand) + " " + binding
                ?.vehicle?.brandDisplayName
        binding?.modelView?.contentDescription =
            getString(R.string.model_name) + " " + binding
                ?.vehicle?.modelDisplayName

        binding?.oilChangePlaceView?.contentDescription =
            getString(R.string.where_was_last_oil_change_done) + binding?.vehicle?.oilChangePlace + getString(
                R.string.doubletap_station_description
            )

        binding?.lastOilChangeView?.contentDescription =
            getString(R.string.when_was_last_oil_change_done) + binding?.vehicle?.lastOilChangeFormattedDate
    }

    /**
     * Any earlier rationale is dismissed first so rationaleDialog holds at most one. When the
     * system says no rationale should be shown, the dialog offers app settings; otherwise it
     * offers a retry. Both variants use the same message.
     */
    private fun showCameraPermissionRationale() {
        dismissRationaleDialog()
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(
                Manifest.permission.CAMERA
            )
        if (!shouldShowRationale) {
            rationaleDialog =
                showRationale(
                    getActivity(),
                    getString(R.string.allowCameraPermissionInSettingsMsg),
                    { v: View -> onOpenSettingsClick(v) },
                    getString(R.string.goToSettings)
                )
        } else {
            rationaleDialog = showRationale(
                getActivity(),
                getString(R.string.allowCameraPermissionInSettingsMsg),
                { v: View -> onRetryPermissionClick(v) },
                getString(R.string.retry)
            )
        }
    }

    private fun onOpenSettingsClick(view: View) {
        rationaleDialog?.dismiss()
        (activity as AddVehicleInfoActivity).openAppSettings()
    }

    private fun onRetryPermissionClick(view: View) {
        rationaleDialog?.dismiss()
        // Goes back through onTakePhoto so the permission is checked again before the camera
        // opens.
        onTakePhoto()
    }


    fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Dispatched by the data-bound layout. For btn_save, the second argument carries the
     * VehicleData to save.
     */
    override fun onClick(
        view: View?,
        itemString: Any?,
        data: Any?
    ) {
        when (view?.id) {
            R.id.btn_save -> {
                val vehicleData = itemString as VehicleData
                viewModel?.saveVehicle(vehicleData)
            }
            R.id.edt_last_oilchange_date -> showDatePicker()

            R.id.lastOilChangeStation -> {
                // The brand button uses the same navigation action. The third argument tells the
                // list screen which mode to show, and the choice returns through the fragment
                // result registered in onViewCreated.
                val bundle = VehicleInfoDirections.actionEditVehicleInfoToStationList(
                    selectedStation, selectedBrand, "station"
                )
                NavHostFragment.findNavController(this).navigate(bundle)
            }

            R.id.edt_vImage -> {
                // With an image present, the bottom sheet calls back onTakePhoto,
                // onChooseFromLibrary or onDeleteImage.
                if (imageBitmap != null) {
                    VehicleImageBottomSheetDialogFragment.showImageDialog(
                        requireContext(),
                        imageBitmap!!, this
                    )
                } else {
                    onAddPhotoClick()
                }
            }

            R.id.edt_vbrand -> {
                val bundle = VehicleInfoDirections.actionEditVehicleInfoToStationList(
                    selectedStation, selectedBrand, "vehice_brand"
                )
                NavHostFragment.findNavController(this).navigate(bundle)
            }

            R.id.imgv_current_millage_info -> showNativeAlertDialog(
                resources.getString(R.string.information),
                context!!.getString(R.string.current_mileage_info)
            )

            R.id.imgv_estimated_annual_millage_info -> showNativeAlertDialog(
                resources.getString(R.string.information),
                context!!.getString(R.string.estimated_annual_mileage_kms_info)
            )
        }
    }

    override fun onOtherDataCancelled(dataType: Int) {
    }

    /**
     * Only the lubricant type is handled. The formatted name serves as both id and name, and the
     * entry is inserted and selected at index 1. That needs lubesList to hold at least one item,
     * or add throws IndexOutOfBoundsException.
     */
    override fun onOtherDataAdded(dataType: Int, otherData: String) {
        if (dataType == R.string.lubricant) {
            val lubricantName: String =
                String.format(getString(R.string.other_data), otherData)
            viewModel?.setLubricant(
                Lubes(
                    lubricantName, lubricantName, "", true
                )
            )
            viewModel?.setLubricantIndex(1)
            binding?.vehicle?.lubricantName = lubricantName
            binding?.vehicle?.lubricantId = lubricantName
            lubesList.add(1, viewModel?.lubricant!!)
            lubricantAdapter.setSelectedPosition(1)
            lubricantAdapter.submitList(lubesList)
            // Setting empty_string clears any earlier lubricant validation message.
            viewModel?.repository?.lubricantMessage?.value = getString(R.string.empty_string)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before anything below writes to it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_vehicle_info, container,
            false
        )

        binding?.viewModel = this
        binding?.setLifecycleOwner(viewLifecycleOwner)
        application = ShellApplication.getInstance()
        val apiRepository = VehicleApiRepository(
            context,
            ShellApplication.getInstance().getUserApiService()
        )
        val factory = VehicleInfoViewModelFactory(
            ShellApplication.getInstance(),
            VehicleListViewModel(ShellApplication.getInstance()),
            VehicleRepository(ShellApplication.getInstance()),
            LubesViewModel(ShellApplication.getInstance()),
            VehicleBrandRepository(ShellApplication.getInstance()),
            ProductRepository(ShellApplication.getInstance()),
            apiRepository
        )
        viewModel = ViewModelProvider(
            activity!!,
            factory
        )[VehicleInfoViewModel::class.java]
        binding?.state = viewModel
        val bundle = arguments
        if (bundle != null) {
            val vehicleInfoFragmentArgs: EditVehicleInfoFragmentArgs =
                EditVehicleInfoFragmentArgs.fromBundle(bundle)
            // The ViewModel keeps a copy of the argument vehicle only when it holds none yet. The
            // binding below receives the argument object itself, so form edits change that object,
            // not the copy.
            if (viewModel?.getVehicle() == null) {
                viewModel?.updateVehicle(vehicleInfoFragmentArgs.vehicleData.copy())
            }
            binding?.vehicle = vehicleInfoFragmentArgs.vehicleData
            viewModel?.setInitialVehicle(vehicleInfoFragmentArgs.vehicleData)
            imageKey = vehicleInfoFragmentArgs.vehicleData.imageKey
        }

        // Requires the ViewModel to supply a non-null initial station; otherwise !! throws
        // NullPointerException.
        selectedStation = viewModel?.initialStation!!
        // Observed with the fragment as owner, not viewLifecycleOwner. The Event wrapper keeps a
        // delivered result from being acted on twice.
        viewModel?.repository?.vehicleInsertResult?.observe(this) {
            onVehicleInsertResult(
                it
            )
        }

        viewModel?.repository?.errorEvent?.observe(this) {
            showEventMessage(
                it
            )
        }

        (activity as AddVehicleInfoActivity?)?.supportActionBar?.setTitle(R.string.edit_vehicle_info)
        return binding?.root
    }


    /**
     * Clears the ViewModel's vehicle so that the next onCreateView seeds it again from the
     * arguments.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.updateVehicle(null)
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parses the stored ISO string so the date picker opens on the vehicle's last oil change.
        val oilDate =
            DateFormatUtils.getInstance().parse(
                binding?.vehicle?.lastOilChangeDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        viewModel?.repository?.dateLiveData?.value = oilDate
        // One bundle may carry a station, a brand or both, and each key is applied only when
        // present.
        setFragmentResultListener("selected_station_key") { _, result ->
            val intent = result.getSerializable(
                "selected_station_tag"
            )
            if (intent != null) {
                selectedStation = intent as StationListItem
                binding?.stationNameView?.text = selectedStation.datum?.name
                binding?.vehicle?.oilChangePlace = selectedStation.datum?.name
                binding?.oilChangePlaceView?.contentDescription =
                    getString(R.string.where_was_last_oil_change_done) + getString(
                        R.string.doubletap_station_description
                    ) + selectedStation.datum?.name
            }
            val brand = result.getSerializable(
                "selected_brand_tag"
            )
            if (brand != null) {
                selectedBrand = brand as Brand
                binding?.brandNameView?.text = selectedBrand.name
            }
        }
        viewModel?.getImageUploadStatus()?.observe(
            viewLifecycleOwner
        ) { event: Event<Resource<*>> ->
            onImageUploadStatus(
                event
            )
        }

        viewModel?.getLubesResult()?.observe(
            viewLifecycleOwner
        ) { event: Event<Resource<*>>? ->
            onLubesLoaded(
                event
            )
        }
        updateContentDescriptions()
    }

    override fun onChooseFromLibrary() {
        launchGalleryPicker()
    }

    /**
     * The flag is true when CAMERA is not granted. In that case permissionLauncher asks for it and
     * launches the camera on a grant; otherwise the camera opens directly.
     */
    override fun onTakePhoto() {
        // Check if the app has camera permission
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
        if (hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            launchCamera()
        }
    }


    /**
     * Ignores positions outside lubesList. An entry whose name matches the "add" string, ignoring
     * case, clears the selection and opens the add-others dialog. Any other entry becomes the
     * vehicle's lubricant and clears the lubricant message.
     */
    override fun onValueChanged(value: Int) {
        if (value > -1 && lubesList.size > value) {
            if (lubesList[value].name.equals(context?.getString(R.string.add), true)) {
                showAddOthersDialog(R.string.lubricant)
                viewModel?.setLubricant(null)
                binding?.vehicle?.lubricantId = ""
                binding?.vehicle?.lubricantName = ""
            } else {
                viewModel?.setLubricant(lubesList[value])
                binding?.vehicle?.lubricantId = lubesList[value].id
                binding?.vehicle?.lubricantName = lubesList[value].name
                viewModel?.repository?.lubricantMessage?.value = getString(R.string.empty_string)
            }
        }
    }

    /**
     * Only the preview bitmap is dropped. The bound vehicle's imageFile is overwritten with it
     * later, in showNextOilChangeMessage.
     */
    override fun onDeleteImage() {
        imageBitmap = null
    }

    companion object {
    }
}
