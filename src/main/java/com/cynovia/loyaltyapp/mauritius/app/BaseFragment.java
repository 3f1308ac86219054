/*
 * Gives fragments shared helpers: one reusable progress dialog, keyboard hiding, and dialog
 * shortcuts. The shortcuts forward to the host activity only when it is a ShellBaseActivity and do
 * nothing otherwise. Between onStart and onStop the fragment is registered as the host
 * BaseActivity's network listener. onStop also drops the progress dialog, so the next
 * showProgressDialog builds a new one on the current activity. onNetworkChange is empty here, so a
 * subclass must override it to react to connectivity changes.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cynovia.loyaltyapp.mauritius.R;

import unnamed.ConfirmDialogListener;
import unnamed.DialogCallback;
import unnamed.NetworkChangeListener;

public class BaseFragment extends Fragment implements NetworkChangeListener {
  /**
   * Holds at most one dialog. It is null until showProgressDialog runs with an activity attached,
   * and null again after a dismissal through dismissProgressDialog or onStop.
   */
  private ProgressDialog progress;

  public void dismissProgressDialog() {
    // The field is cleared only when the dialog was showing; a dialog that was built but is hidden
    // is kept and reused by the next showProgressDialog.
    if (null != progress && progress.isShowing()) {
      progress.dismiss();
      progress = null;
    }
  }

  /**
   * Takes its window token from the currently focused view, so it does nothing when no view has
   * focus; unlike removeFocusandHideKeyBoard, the view keeps its focus.
   */
  public void hideKeyBoard() {
    if (getActivity() != null) {
      View view = getActivity().getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) getActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
    }
  }

  protected boolean isActivityAlive(Activity activity) {
    // isFinishing turns true as soon as finish is called, which is before isDestroyed does, so
    // both checks are needed to reject an activity that is on its way out.
    return activity != null && !activity.isDestroyed()
        && !activity.isFinishing();
  }

  public boolean isProgressDialogVisible() {
    return progress != null && progress.isShowing();
  }

  @Override
  public void onNetworkChange(boolean networkOn) {

  }

  @Override
  public void onStart() {
    super.onStart();
    // The cast requires the host to be a BaseActivity; any other host type throws
    // ClassCastException here.
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).addNetworkListener(this);
    }
  }

  @Override
  public void onStop() {
    // Dismissed before super.onStop, and the field is cleared even if the dialog was not showing,
    // so the next show builds a dialog for whichever activity is attached then.
    if (progress != null) {
      progress.dismiss();
    }
    progress = null;
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).removeNetworkListener();
    }
    super.onStop();
  }

  public void removeFocusandHideKeyBoard() {
    if (getActivity() != null) {
      InputMethodManager imm = (InputMethodManager) getActivity()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        // Hides the keyboard for the focused view and removes its focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          view.clearFocus();
        }
      }
    }
  }

  public void showDialogWithYesNoButton(String title, String message,
      String colorTitles, final ConfirmDialogListener listener) {
    // A detached fragment has a null activity, which also fails instanceof, so this and the other
    // dialog shortcuts silently do nothing rather than throw.
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity()).showDialogWithYesNo(title,
          message, colorTitles, listener);
    }
  }

  public void showMessage(String title, String message) {
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity()).showMessageWithOKbutton(title,
          message, null);
    }
  }

  public void showMessageWithCloseButtonOnly(String title, String message,
      final DialogCallback closeCallback) {
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity()).showMessageWithCustomButton(title,
          closeCallback, getString(R.string.close));
    }
  }

  public void showMessageWithOkButtonOnly(String title, String message,
      final DialogCallback okCallback) {
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity()).showMessageWithOKbutton(title,
          message, okCallback);
    }
  }

  public void showMessageWithOkCancelButton(String title, String message,
      String colorTitles, final DialogCallback okCallback,
      final DialogCallback cancelCallback) {
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity())
          .showMessageWithSettingButtonOnly(title, message, colorTitles,
              okCallback, cancelCallback);
    }
  }

  public void showNativeAlertDialog(String title, String message) {
    if (getActivity() instanceof ShellBaseActivity) {
      ((ShellBaseActivity) getActivity()).showNativeAlertWithOKbutton(title,
          message);
    }
  }

  public void showProgressDialog() {
    // Built once with ProgressDialogStyle and then reused; repeat calls never stack dialogs
    // because show runs only when the dialog is not already showing.
    if (progress == null) {
      if (getActivity() != null) {
        progress = new ProgressDialog(getActivity(),
            R.style.ProgressDialogStyle);
      }
    }
    // No activity to attach the dialog to
    if (progress == null) {
      return;
    }
    // With cancel and outside-touch both off, the back key and taps cannot close it; only
    // dismissProgressDialog or onStop do.
    progress.setCancelable(false);
    progress.setCanceledOnTouchOutside(false);
    if (!progress.isShowing()) {

      progress.show();
    }
  }

  public AlertDialog showRationale(Activity activity, String message,
      View.OnClickListener singleButtonClickListener, String buttonText) {
    // Uses the activity passed in rather than getActivity, so the caller decides which window
    // hosts the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    View dialog = activity.getLayoutInflater().inflate(R.layout.layout_location_permission, null);
    builder.setView(dialog);
    // Not cancelable, so only the two buttons or the returned dialog's dismiss can close it.
    builder.setCancelable(false);
    TextView title = dialog.findViewById(R.id.title);
    TextView tv = dialog.findViewById(R.id.ok_button);
    tv.setText(buttonText);
    title.setText(message);
    AlertDialog alertDialog = builder.create();
    // The caller's listener replaces any dismissal on the ok button, so it must dismiss the
    // returned dialog itself if it should close.
    dialog.findViewById(R.id.ok_button).setOnClickListener(singleButtonClickListener);
    // The lambda captures alertDialog, which is why create runs before this listener is wired.
    dialog.findViewById(R.id.cancel_button).setOnClickListener(v -> alertDialog.dismiss());
    alertDialog.show();
    return alertDialog;

  }

}
