/*
 * Shows, hides and closes one ProgressDialog for the screen it was given. Each show resolves the
 * screen to a context again. The dialog is built against that context once and is reused by later
 * shows and hides, until dismiss drops it and the next show builds a fresh one.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;

import java.lang.ref.WeakReference;

/**
 * The loading dialog of a screen (an activity, or a fragment while it is attached). Held weakly,
 * so a tracker kept past its screen shows nothing.
 */
public class ProgressTracker<T> {
    private final WeakReference<T> owner;
    private ProgressDialog dialog;

    public ProgressTracker(T owner) {
        this.owner = new WeakReference<>(owner);
    }

    /**
     * A fragment yields its activity, which is null while it is detached; any other screen, or one
     * already collected, yields null.
     */
    private Context getContext() {
        T screen = owner.get();
        if (screen instanceof Fragment) {
            return ((Fragment) screen).getActivity();
        }
        if (screen instanceof Activity) {
            return (Activity) screen;
        }
        return null;
    }

    /**
     * Shows the dialog unless it is already showing; cancelable tells whether Back closes it.
     */
    public void show(boolean cancelable) {
        Context context = getContext();
        // A finishing or destroyed activity gets no dialog, since its window is going away.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (dialog == null && context != null) {
            dialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
        }
        if (dialog == null) {
            return;
        }
        // Both flags are applied on every show, so the latest call's cancelable wins, and a touch
        // outside never closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Hides the dialog and keeps it for the next show.
     */
    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    /**
     * Closes the dialog and forgets it.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
