/*
 * Shows a confirmation through PlayCoreDialogWrapperActivity and returns a task tied to its
 * result; b() just forwards to the kt4 manager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

@SuppressLint({"RestrictedApi"})
public final class ConfirmationDialogManager implements iq2 {
    private final Handler mainHandler;
    private final kt4 manager;

    ConfirmationDialogManager(kt4 manager) {
        // Bound to the main looper, so anything dg4 posts through it runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.manager = manager;
    }

    @Override
    public final rb3<Void> a(Activity activity, hq2 info) {
        // nothing to show, complete right away
        if (info.b()) {
            return ac3.f(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.a());
        // Passes the caller's current system UI visibility flags along with the confirmation
        // intent.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        sb3 completionSource = new sb3();
        intent.putExtra("result_receiver", new dg4(this, this.mainHandler, completionSource));
        activity.startActivity(intent);
        // The returned task comes from the same sb3 handed to dg4, so it is still pending when
        // this method returns.
        return completionSource.a();
    }

    @Override
    public final rb3<hq2> b() {
        return this.manager.a();
    }
}
