/*
 * Adapts an existing AppCompatDelegate by passing each overridden call, with the same arguments,
 * to the one instance given to the constructor, and returning that instance's result unchanged.
 * The wrapper holds no state besides that reference. Lifecycle handling (onCreate, onPostCreate,
 * onStart, onPostResume, onStop, onDestroy), night-mode settings and content views therefore all
 * live in the wrapped delegate. Calls reach it in exactly the order and on exactly the thread the
 * activity makes them.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's wrapper around an activity's AppCompatDelegate (BaseActivity.getDelegate): every call
 * goes to the wrapped delegate.
 */
public class h extends AppCompatDelegate {
    /**
     * Set once in the constructor and never replaced; every method reads it, so all results and
     * side effects come from this one instance.
     */
    private final AppCompatDelegate delegate;

    /**
     * There is no null check: a null delegate is accepted here, and the first forwarded call then
     * throws NullPointerException.
     */
    public h(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ActionBar getSupportActionBar() {
        return delegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        delegate.setSupportActionBar(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public void setTheme(int themeResId) {
        delegate.setTheme(themeResId);
    }

    /**
     * T is inferred at the call site and only passed through, so a wrong T fails with
     * ClassCastException where the caller assigns the result, not inside this method.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return delegate.findViewById(id);
    }

    @Override
    public void setContentView(View v) {
        delegate.setContentView(v);
    }

    @Override
    public void setContentView(int resId) {
        delegate.setContentView(resId);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams lp) {
        delegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams lp) {
        delegate.addContentView(v, lp);
    }

    /**
     * This form returns nothing; only attachBaseContext2 hands back a context, so a caller that
     * needs the delegate's adjusted context must use that method instead.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void attachBaseContext(Context context) {
        delegate.attachBaseContext(context);
    }

    /**
     * The returned context may differ from the argument, so the caller should attach the result
     * rather than its own input.
     */
    @Override
    public Context attachBaseContext2(Context context) {
        return delegate.attachBaseContext2(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return delegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return delegate.requestWindowFeature(featureId);
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return delegate.hasWindowFeature(featureId);
    }

    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return delegate.startSupportActionMode(callback);
    }

    /**
     * The factory installed is the wrapped delegate's, so createView below reaches that same
     * instance when views are inflated.
     */
    @Override
    public void installViewFactory() {
        delegate.installViewFactory();
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        return delegate.createView(parent, name, context, attrs);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean enabled) {
        delegate.setHandleNativeActionModesEnabled(enabled);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return delegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        delegate.onSaveInstanceState(outState);
    }

    /**
     * applyDayNight and the local night mode pair read and write only the wrapped delegate, so
     * getLocalNightMode reports what was last set on that instance, including changes made on it
     * directly.
     */
    @Override
    public boolean applyDayNight() {
        return delegate.applyDayNight();
    }

    @Override
    public void setLocalNightMode(int mode) {
        delegate.setLocalNightMode(mode);
    }

    @Override
    public int getLocalNightMode() {
        return delegate.getLocalNightMode();
    }
}
