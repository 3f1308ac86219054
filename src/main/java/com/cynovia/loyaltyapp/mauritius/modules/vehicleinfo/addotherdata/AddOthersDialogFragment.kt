/*
 * A dialog that asks for one free-text name (vehicle brand, model, station or lubricant, chosen by
 * textType) and reports it to an AddOtherDataListener. onCreate builds the view model from a
 * repository over the ShellApplication, onCreateView inflates the binding and attaches that view
 * model, and onActivityCreated, which needs both, sets the footer and hint and observes the save
 * and cancel events. A save event validates the input for textType, hands the trimmed text to the
 * listener and dismisses; a cancel event notifies any listener and dismisses. setListener must be
 * called before the user saves.
 */
package com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.addotherdata

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication
import unnamed.AddOtherDataListener
import unnamed.AddOtherDataViewModel
import unnamed.AddOtherDataViewModelFactory
import unnamed.LayoutAddOtherBinding

/**
 * textType is a string resource id. It sets the footer text and picks the hint, and it is passed
 * back to the listener with the result. It is kept in the arguments, so a dialog the framework
 * re-creates (rotation, process restore) through the no-argument constructor still has it.
 */
class AddOthersDialogFragment() : DialogFragment() {

    constructor(textType: Int) : this() {
        arguments = Bundle().apply { putInt(TEXT_TYPE, textType) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the dialog is built with
     * the no-argument constructor by hand and never given arguments.
     */
    private val textType: Int get() = requireArguments().getInt(TEXT_TYPE)

    companion object {
        private val TAG: String = AddOthersDialogFragment::class.java.simpleName
        private const val TEXT_TYPE = "textType"

        fun getTag(): String {
            return TAG
        }

        // Consumes the back key, on both down and up, so it never reaches the dialog; the dialog
        // interface and the event are ignored.
        private fun isBackKey(di: DialogInterface?, i: Int, e: KeyEvent?): Boolean {
            if (i == KeyEvent.KEYCODE_BACK) {
                return true
            }
            return false
        }
    }

    private var listener: AddOtherDataListener? = null
    private lateinit var binding: LayoutAddOtherBinding
    private lateinit var viewModel: AddOtherDataViewModel
    private lateinit var application: ShellApplication
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.footerText.setText(textType)
        // Hints follow the four known ids; the lubricant check is a separate if but cannot clash,
        // since textType holds one id. Any other id keeps the layout's own hint.
        if (textType == R.string.vehicle_brand) {
            binding.inputLayout.hint = getString(R.string.type_vehicle_brand_name_here)

        } else if (textType == R.string.model_name) {
            binding.inputLayout.hint = getString(R.string.type_vehicle_model_name_here)
        } else if (textType == R.string.station) {
            binding.inputLayout.hint = getString(R.string.type_station_name_here)
        }
        if (textType == R.string.lubricant) {
            binding.inputLayout.hint = getString(R.string.type_lubricant_name_here)
        }

        // Observers are tied to the view lifecycle, so they are removed with the view and
        // registered again when it is re-created.
        viewModel.saveEvent().observe(viewLifecycleOwner, { onSaveEvent(it) })
        viewModel.cancelEvent().observe(viewLifecycleOwner, { onCancelEvent(it) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FLAG_SECURE keeps the dialog's content out of screenshots and the recent-apps preview.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // With this, no outside-touch cancel and the back-key listener below, the dialog closes
        // only through the save or cancel events.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setOnKeyListener { di, i, e ->

            isBackKey(di, i, e)
        }
        return dialog
    }

    fun setListener(listener: AddOtherDataListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        application = activity!!.application as ShellApplication
        val repository = AddOthersRepository(application)
        val factory = AddOtherDataViewModelFactory(application, repository)
        // Scoped to this fragment, so the same view model, with its typed input, comes back after
        // a configuration change; the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[AddOtherDataViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: LayoutAddOtherBinding =
            LayoutAddOtherBinding.inflate(inflater, container, false)

        this.binding = binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSaveEvent(v: Void?) {
        // When validation fails or no listener is set, nothing happens and the dialog stays open.
        if (viewModel.inputData().validate(textType)) {

            if (listener != null) {
                // The text comes from the input field, not the view model, and is trimmed, so "
                // Blue Line " is passed as "Blue Line".
                listener!!.onOtherDataAdded(
                    textType,
                    binding.inputField.text.toString().trim()
                )
                dismiss()
            }
        }
    }

    private fun onCancelEvent(v: Void?) {
        // A re-created dialog has no listener (it is not saved); cancel then only dismisses.
        listener?.onOtherDataCancelled(textType)
        dismiss()
    }
}
