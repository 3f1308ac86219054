/*
 * Abstract data binding for the push notification settings layout. It holds final references to
 * labels, switches with their dividers, a settings container, a loading bar, a header view, and
 * save and cancel texts, and inflates R.layout.fragment_push_notification through ViewDataBinding.
 * Two protected, non-final variables, a Resource and a NotificationViewModel, are left to the
 * concrete subclass, which also implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class PushNotificationFragmentBinding
extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView descriptionLabel;
    public final View emailDivider;
    public final Switch emailSwitch;
    public final HeaderViews headerView;
    public final TextView infoLabel;
    public final ProgressBar loadingBar;
    public final TextView noteLabel;
    public final Switch offersSwitch;
    public final View offersDivider;
    public final Switch promoSwitch;
    public final View promoDivider;
    public final View pushDivider;
    public final Switch pushSwitch;
    /**
     * Raw Resource type; it is not final and is not set here, so it stays null until something
     * assigns it.
     */
    protected Resource mResource;
    public final RelativeLayout settingsContainer;
    public final TextView settingsTitle;
    public final TextView saveText;
    public final Switch smsSwitch;
    public final View smsDivider;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final Switch updatesSwitch;
    public final View updatesDivider;
    /**
     * Not set by the constructor, so it starts null; as a protected field it can be assigned by
     * subclasses and by code in this package.
     */
    protected NotificationViewModel mViewModel;

    /**
     * Views arrive in a different order from the field declarations and each is assigned by name,
     * so a subclass must pass them in parameter order, with headerView as a HeaderViews instance.
     */
    protected PushNotificationFragmentBinding(Object bindingComponent, View view, int localFieldCount, TextView titleLabel, TextView subtitleLabel, TextView infoLabel, TextView descriptionLabel, TextView noteLabel, Switch pushSwitch, View pushDivider, Switch emailSwitch, View emailDivider, Switch smsSwitch, View smsDivider, RelativeLayout settingsContainer, TextView settingsTitle, Switch offersSwitch, View offersDivider, Switch promoSwitch, View promoDivider, ProgressBar loadingBar, Switch updatesSwitch, View updatesDivider, HeaderViews headerView, TextView saveText, TextView cancelText) {
        super(bindingComponent, view, localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.infoLabel = infoLabel;
        this.descriptionLabel = descriptionLabel;
        this.noteLabel = noteLabel;
        this.pushSwitch = pushSwitch;
        this.pushDivider = pushDivider;
        this.emailSwitch = emailSwitch;
        this.emailDivider = emailDivider;
        this.smsSwitch = smsSwitch;
        this.smsDivider = smsDivider;
        this.settingsContainer = settingsContainer;
        this.settingsTitle = settingsTitle;
        this.offersSwitch = offersSwitch;
        this.offersDivider = offersDivider;
        this.promoSwitch = promoSwitch;
        this.promoDivider = promoDivider;
        this.loadingBar = loadingBar;
        this.updatesSwitch = updatesSwitch;
        this.updatesDivider = updatesDivider;
        this.headerView = headerView;
        this.saveText = saveText;
        this.cancelText = cancelText;
    }

    public static PushNotificationFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component, which is null unless one was set for the app.
        return PushNotificationFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of inflateInternal is cast to this type, so fragment_push_notification must be a
     * data binding layout backed by a subclass of this class.
     */
    @Deprecated
    public static PushNotificationFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (PushNotificationFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_push_notification, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Abstract here, so the concrete binding decides how the view model reaches the layout.
     */
    public abstract void setViewModel(NotificationViewModel viewModel);
}
