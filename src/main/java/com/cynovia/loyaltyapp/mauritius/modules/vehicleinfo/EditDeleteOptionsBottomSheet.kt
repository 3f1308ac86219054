/*
 * A bottom sheet that inflates the edit-options layout through data binding and sends each of its
 * two buttons, edit and delete, to its own private click handler along with the tapped view.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynovia.loyaltyapp.mauritius.R
import unnamed.LytEditOptionsBinding

class EditDeleteOptionsBottomSheet : BottomSheetDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment framework adds the returned root to the
        // sheet itself; the binding is a local, so nothing holds it after this method returns.
        @Suppress("DEPRECATION") val binding: LytEditOptionsBinding = DataBindingUtil.inflate(
            inflater, R.layout.lyt_edit_options, container, false
        )

        binding.editButton.setOnClickListener {
            onEditClick(it)
        }

        binding.deleteButton.setOnClickListener {
            onDeleteClick(it)
        }

        return binding.root
    }

    private fun onEditClick(view: View) {
    }

    private fun onDeleteClick(view: View) {
    }
}
