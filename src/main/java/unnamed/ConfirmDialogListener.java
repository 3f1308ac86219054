package unnamed;

/**
 * Answer to a two-button dialog of BaseActivity (showDialogWithYesNo): the confirm button or the
 * cancel button was pressed; the dialog is already dismissed.
 */
public interface ConfirmDialogListener {
    /**
     * Implemented by callers of the yes/no dialog to act on the user's answer.
     */
    void onConfirm();

    void onCancel();
}
