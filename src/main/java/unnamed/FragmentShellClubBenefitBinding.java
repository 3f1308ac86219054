/*
 * Holds typed references to the views of the fragment_shell_club_benefit layout for data binding.
 * The class is abstract, so a concrete subclass receives the views already resolved and passes
 * them to the constructor, which stores them in public final fields. The static inflate methods
 * inflate the layout through ViewDataBinding.inflateInternal and cast the result to this type. The
 * shorter overload supplies the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;

public abstract class FragmentShellClubBenefitBinding extends ViewDataBinding {

    protected Resource resource;
    /**
     * Each public final view field is assigned once in the constructor and keeps the same view for
     * the binding's lifetime, so callers read these fields directly instead of calling
     * findViewById.
     */
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final MaterialCardView firstCard;
    public final ImageView firstCardIcon;
    public final MaterialCardView secondCard;
    public final ImageView secondCardIcon;
    public final MaterialCardView thirdCard;
    public final ImageView thirdCardIcon;
    public final MaterialCardView fourthCard;
    public final ImageView fourthCardIcon;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final TextView firstDescription;
    public final TextView secondDescription;
    public final TextView thirdDescription;
    public final TextView fourthDescription;
    public final TextView fifthDescription;
    public final TextView sixthDescription;
    public final TextView seventhDescription;
    public final TextView eighthDescription;
    public final TextView benefitTitle;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
     * fields. Every view argument is stored unchanged, so a null argument leaves a null field.
     */
    protected FragmentShellClubBenefitBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstTitle, TextView secondTitle, ImageView firstIcon, ImageView secondIcon,
            ImageView thirdIcon, ImageView fourthIcon, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, TextView eighthText, MaterialCardView firstCard, ImageView firstCardIcon,
            MaterialCardView secondCard, ImageView secondCardIcon, MaterialCardView thirdCard,
            ImageView thirdCardIcon, MaterialCardView fourthCard, ImageView fourthCardIcon,
            ConstraintLayout contentLayout, ScrollView scrollView, TextView firstDescription,
            TextView secondDescription, TextView thirdDescription, TextView fourthDescription,
            TextView fifthDescription, TextView sixthDescription, TextView seventhDescription,
            TextView eighthDescription) {
        // The superclass receives the binding component and root; Java requires this call before
        // any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.firstCard = firstCard;
        this.firstCardIcon = firstCardIcon;
        this.secondCard = secondCard;
        this.secondCardIcon = secondCardIcon;
        this.thirdCard = thirdCard;
        this.thirdCardIcon = thirdCardIcon;
        this.fourthCard = fourthCard;
        this.fourthCardIcon = fourthCardIcon;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
        this.thirdDescription = thirdDescription;
        this.fourthDescription = fourthDescription;
        this.fifthDescription = fifthDescription;
        this.sixthDescription = sixthDescription;
        this.seventhDescription = seventhDescription;
        this.eighthDescription = eighthDescription;
        // benefitTitle is the only view not passed in. It is looked up by id in the root's
        // hierarchy, so it is null when the inflated layout has no view with that id.
        this.benefitTitle = root.findViewById(R.id.benefitTitle);
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default binding component.
     * attachToRoot keeps its usual LayoutInflater meaning of adding the inflated view to root.
     */
    public static FragmentShellClubBenefitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShellClubBenefitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding that data binding creates for this layout id is this
        // type or a subclass; otherwise it throws ClassCastException.
        return (FragmentShellClubBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shell_club_benefit,
                root, attachToRoot, component);
    }
}
