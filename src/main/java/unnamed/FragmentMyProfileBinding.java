/*
 * Abstract data-binding class for R.layout.fragment_my_profile. It exposes a public final
 * reference to each id-carrying view of the profile screen, plus protected slots for the bound
 * variables: member, resource, editable flag, display name, view model and action listener.
 * Callers get an instance through inflate, which passes DataBindingUtil's default component to
 * inflateInternal. That method delegates to ViewDataBinding.inflateInternal and casts the result,
 * so the layout's generated binding must subclass this type. The variable setters are abstract, so
 * a concrete subclass decides how each value reaches the views, while the view references are
 * fixed once the constructor returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
    /**
     * Every view is final and assigned once in the constructor, in the constructor's parameter
     * order.
     */
    public final TextView addClubCard;
    /**
     * Most profile rows are a group of four views: a LinearLayout container, a label, a divider
     * TextView and a value TextView; setting the container to GONE hides the whole row at once.
     */
    public final LinearLayout addressMainLayout;
    public final TextView addressValue;
    public final TextView addressDivider;
    public final TextView addressLabel;
    public final TextView changePassword;
    public final LinearLayout cityMainLayout;
    public final TextView cityValue;
    public final TextView cityDivider;
    public final TextView cityLabel;
    /**
     * Typed as a TextView, unlike loyaltyButton below, which is the only Button field here.
     */
    public final TextView shellClubBenefitButton;
    public final LinearLayout customerMainLayout;
    public final LinearLayout clubCardLayout;
    public final TextView customerLabel;
    public final TextView customerDivider;
    public final TextView customerValue;
    public final LinearLayout dobMainLayout;
    public final TextView dobValue;
    public final TextView dobDivider;
    public final TextView dobLabel;
    public final TextView editPicture;
    public final TextView emailDivider;
    public final LinearLayout emailMainLayout;
    public final TextView emailValue;
    public final TextView emailLabel;
    public final LinearLayout fuelMainLayout;
    public final TextView fuelLabel;
    public final TextView fuelDivider;
    public final TextView fuelValue;
    public final TextView joinLoyalty;
    public final TextView cardNumberValue;
    /**
     * extraInfoLayout, memberDetailsLayout, profileEditLayout, joinLoyaltyLayout, tagLayout and
     * virtualCardLayout are the RelativeLayout sections; every other layout container in this
     * class is a LinearLayout.
     */
    public final RelativeLayout extraInfoLayout;
    public final LinearLayout loyaltyDetailsLayout;
    public final RelativeLayout memberDetailsLayout;
    public final TextView memberTypeValue;
    public final TextView mobileDivider;
    public final TextView mobileValue;
    public final LinearLayout mobileMainLayout;
    public final TextView mobileLabel;
    public final TextView nameValue;
    public final LinearLayout loyaltyCardLayout;
    public final TextView postalCodeValue;
    public final TextView postalCodeDivider;
    public final TextView postalCodeLabel;
    public final LinearLayout postalMainLayout;
    public final RelativeLayout profileEditLayout;
    /**
     * The only ProgressBar here; no code in this class changes it, so its state depends on the
     * concrete binding or the caller.
     */
    public final ProgressBar progressBar;
    public final TextView pointsValue;
    public final ImageView rightIcon;
    public final LinearLayout serviceMainLayout;
    public final TextView serviceLabel;
    public final TextView serviceDivider;
    public final TextView serviceValue;
    public final RelativeLayout joinLoyaltyLayout;
    public final TextView tagDivider;
    public final TextView tagNumberValue;
    public final TextView tagNumberLabel;
    public final RelativeLayout tagLayout;
    public final Button loyaltyButton;
    public final TextView userNameValue;
    public final TextView userNameDivider;
    public final TextView userNameLabel;
    public final TextView nonLoyaltyInfo;
    public final TextView virtualCardValue;
    public final RelativeLayout virtualCardLayout;
    public final TextView vehicleLabel;
    public final TextView vehicleDivider;
    public final TextView vehicleValue;
    public final LinearLayout vehicleMainLayout;
    public final TextView virtualCardNumberLabel;

    /**
     * Variable slot for setMember; no code in this class writes it, so it holds whatever the
     * concrete subclass stores and stays null until then.
     */
    protected Member member;

    /**
     * Slots for setResource and setEditable; editable is a boxed Boolean, so null is a third state
     * distinct from true and false, and any code unboxing it must handle null.
     */
    protected Resource resource;
    protected Boolean editable;
    /**
     * Unlike the other variable slots, displayName has no abstract setter declared here, so only
     * subclass code can change it.
     */
    protected String displayName;

    protected MyProfileViewModel viewModel;

    /**
     * Slot for setListener, typed by MyProfileFragment's nested ProfileActions interface, which
     * ties this binding to that fragment class.
     */
    protected MyProfileFragment.ProfileActions listener;

    /**
     * Receives views already located by the concrete binding and assigns each to its field; obj,
     * view and i go unchanged to ViewDataBinding as the binding component, root view and count of
     * observable local fields.
     */
    protected FragmentMyProfileBinding(Object obj, View view, int i, TextView addClubCard, LinearLayout addressMainLayout, TextView addressValue, TextView addressDivider, TextView addressLabel, TextView changePassword, LinearLayout cityMainLayout, TextView cityValue, TextView cityDivider, TextView cityLabel, TextView shellClubBenefitButton, LinearLayout customerMainLayout, LinearLayout clubCardLayout, TextView customerLabel, TextView customerDivider, TextView customerValue, LinearLayout dobMainLayout, TextView dobValue, TextView dobDivider, TextView dobLabel, TextView editPicture, TextView emailDivider, LinearLayout emailMainLayout, TextView emailValue, TextView emailLabel, LinearLayout fuelMainLayout, TextView fuelLabel, TextView fuelDivider, TextView fuelValue, TextView joinLoyalty, TextView cardNumberValue, RelativeLayout extraInfoLayout, LinearLayout loyaltyDetailsLayout, RelativeLayout memberDetailsLayout, TextView memberTypeValue, TextView mobileDivider, TextView mobileValue, LinearLayout mobileMainLayout, TextView mobileLabel, TextView nameValue, LinearLayout loyaltyCardLayout, TextView postalCodeValue, TextView postalCodeDivider, TextView postalCodeLabel, LinearLayout postalMainLayout, RelativeLayout profileEditLayout, ProgressBar progressBar, TextView pointsValue, ImageView rightIcon, LinearLayout serviceMainLayout, TextView serviceLabel, TextView serviceDivider, TextView serviceValue, RelativeLayout joinLoyaltyLayout, TextView tagDivider, TextView tagNumberValue, TextView tagNumberLabel, RelativeLayout tagLayout, Button loyaltyButton, TextView userNameValue, TextView userNameDivider, TextView userNameLabel, TextView nonLoyaltyInfo, TextView virtualCardValue, RelativeLayout virtualCardLayout, TextView vehicleLabel, TextView vehicleDivider, TextView vehicleValue, LinearLayout vehicleMainLayout, TextView virtualCardNumberLabel) {
        // super must come first; the assignments that follow are the only writes to the final view
        // fields.
        super(obj, view, i);
        this.addClubCard = addClubCard;
        this.addressMainLayout = addressMainLayout;
        this.addressValue = addressValue;
        this.addressDivider = addressDivider;
        this.addressLabel = addressLabel;
        this.changePassword = changePassword;
        this.cityMainLayout = cityMainLayout;
        this.cityValue = cityValue;
        this.cityDivider = cityDivider;
        this.cityLabel = cityLabel;
        this.shellClubBenefitButton = shellClubBenefitButton;
        this.customerMainLayout = customerMainLayout;
        this.clubCardLayout = clubCardLayout;
        this.customerLabel = customerLabel;
        this.customerDivider = customerDivider;
        this.customerValue = customerValue;
        this.dobMainLayout = dobMainLayout;
        this.dobValue = dobValue;
        this.dobDivider = dobDivider;
        this.dobLabel = dobLabel;
        this.editPicture = editPicture;
        this.emailDivider = emailDivider;
        this.emailMainLayout = emailMainLayout;
        this.emailValue = emailValue;
        this.emailLabel = emailLabel;
        this.fuelMainLayout = fuelMainLayout;
        this.fuelLabel = fuelLabel;
        this.fuelDivider = fuelDivider;
        this.fuelValue = fuelValue;
        this.joinLoyalty = joinLoyalty;
        this.cardNumberValue = cardNumberValue;
        this.extraInfoLayout = extraInfoLayout;
        this.loyaltyDetailsLayout = loyaltyDetailsLayout;
        this.memberDetailsLayout = memberDetailsLayout;
        this.memberTypeValue = memberTypeValue;
        this.mobileDivider = mobileDivider;
        this.mobileValue = mobileValue;
        this.mobileMainLayout = mobileMainLayout;
        this.mobileLabel = mobileLabel;
        this.nameValue = nameValue;
        this.loyaltyCardLayout = loyaltyCardLayout;
        this.postalCodeValue = postalCodeValue;
        this.postalCodeDivider = postalCodeDivider;
        this.postalCodeLabel = postalCodeLabel;
        this.postalMainLayout = postalMainLayout;
        this.profileEditLayout = profileEditLayout;
        this.progressBar = progressBar;
        this.pointsValue = pointsValue;
        this.rightIcon = rightIcon;
        this.serviceMainLayout = serviceMainLayout;
        this.serviceLabel = serviceLabel;
        this.serviceDivider = serviceDivider;
        this.serviceValue = serviceValue;
        this.joinLoyaltyLayout = joinLoyaltyLayout;
        this.tagDivider = tagDivider;
        this.tagNumberValue = tagNumberValue;
        this.tagNumberLabel = tagNumberLabel;
        this.tagLayout = tagLayout;
        this.loyaltyButton = loyaltyButton;
        this.userNameValue = userNameValue;
        this.userNameDivider = userNameDivider;
        this.userNameLabel = userNameLabel;
        this.nonLoyaltyInfo = nonLoyaltyInfo;
        this.virtualCardValue = virtualCardValue;
        this.virtualCardLayout = virtualCardLayout;
        this.vehicleLabel = vehicleLabel;
        this.vehicleDivider = vehicleDivider;
        this.vehicleValue = vehicleValue;
        this.vehicleMainLayout = vehicleMainLayout;
        this.virtualCardNumberLabel = virtualCardNumberLabel;
    }

    /**
     * Deprecated variant taking an explicit binding component in obj; z2 is passed as the
     * attach-to-root flag, so when it is true the inflated tree is added to viewGroup.
     */
    @Deprecated
    public static FragmentMyProfileBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2, Object obj) {
        // The cast throws ClassCastException if the binding created for
        // R.layout.fragment_my_profile is not a subclass of this type.
        return (FragmentMyProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_profile, viewGroup, z2, obj);
    }

    /**
     * The abstract setters leave storage and rebinding to the concrete subclass; this class
     * imposes no order in which they must be called.
     */
    public abstract void setEditable(Boolean editable);

    public abstract void setListener(MyProfileFragment.ProfileActions listener);

    public abstract void setMember(Member member);

    public abstract void setResource(Resource resource);

    public abstract void setViewModel(MyProfileViewModel viewModel);

    /**
     * Usual entry point; DataBindingUtil.getDefaultComponent() returns null unless the app
     * installed a default component.
     */
    public static FragmentMyProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        return inflateInternal(layoutInflater, viewGroup, z2, DataBindingUtil.getDefaultComponent());
    }
}
