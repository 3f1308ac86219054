/*
 * Maps 23 id'd views into slots 1 to 23, with the root in slot 0, and passes them in slot order to
 * the PushNotificationFragmentBinding constructor, wrapping the header view in HeaderViews. There
 * is no dirty state. invalidateAll only asks for a pass, hasPendingBindings is always false and
 * executeBindings writes nothing, so the views keep the values the layout inflates with. Any
 * change to the switches, labels or loading bar goes through the public view fields held by the
 * base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

/**
 * fragment_push_notification's binding: the header, the notification switches with their
 * dividers and labels. The view model is only held; the layout binds no expression to it.
 */
public class FragmentPushNotificationBinding extends PushNotificationFragmentBinding {
    /**
     * Maps each view id to its slot; the slot count of 24 passed to mapBindings must exceed the
     * highest index, 23.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLabel, 1);
        sViewsWithIds.put(R.id.subtitleLabel, 2);
        sViewsWithIds.put(R.id.infoLabel, 3);
        sViewsWithIds.put(R.id.descriptionLabel, 4);
        sViewsWithIds.put(R.id.noteLabel, 5);
        sViewsWithIds.put(R.id.pushSwitch, 6);
        sViewsWithIds.put(R.id.pushDivider, 7);
        sViewsWithIds.put(R.id.emailSwitch, 8);
        sViewsWithIds.put(R.id.emailDivider, 9);
        sViewsWithIds.put(R.id.smsSwitch, 10);
        sViewsWithIds.put(R.id.smsDivider, 11);
        sViewsWithIds.put(R.id.settingsContainer, 12);
        sViewsWithIds.put(R.id.settingsTitle, 13);
        sViewsWithIds.put(R.id.offersSwitch, 14);
        sViewsWithIds.put(R.id.offersDivider, 15);
        sViewsWithIds.put(R.id.promoSwitch, 16);
        sViewsWithIds.put(R.id.promoDivider, 17);
        sViewsWithIds.put(R.id.loadingBar, 18);
        sViewsWithIds.put(R.id.updatesSwitch, 19);
        sViewsWithIds.put(R.id.updatesDivider, 20);
        sViewsWithIds.put(R.id.headerView, 21);
        sViewsWithIds.put(R.id.saveText, 22);
        sViewsWithIds.put(R.id.cancelText, 23);
    }

    public FragmentPushNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentPushNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the base constructor's parameter order and
        // types; each divider is passed as a plain View.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (Switch) bindings[6],
                (View) bindings[7],
                (Switch) bindings[8],
                (View) bindings[9],
                (Switch) bindings[10],
                (View) bindings[11],
                (RelativeLayout) bindings[12],
                (TextView) bindings[13],
                (Switch) bindings[14],
                (View) bindings[15],
                (Switch) bindings[16],
                (View) bindings[17],
                (ProgressBar) bindings[18],
                (Switch) bindings[19],
                (View) bindings[20],
                new HeaderViews((View) bindings[21]),
                (TextView) bindings[22],
                (TextView) bindings[23]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // The pass this asks for finds nothing to apply, since executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void setViewModel(NotificationViewModel viewModel) {
        // Stored without asking for a rebind, since no binding reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        // There are no dirty bits to reset, so this only asks for a pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work at all times, even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
