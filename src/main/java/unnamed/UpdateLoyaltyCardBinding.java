/*
 * Declares the views and variables of the card form; the concrete binding returned by inflate
 * implements the three setters and pushes the variables into the views. Every view reference is
 * fixed at construction and handed in by that concrete class, so the fields are final and public
 * for the fragment to use directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract binding for update_loyalty_card_fragment: the card number field (with the NFC icon as
 * its end drawable), the camera button, the hidden card holder name, and the save and cancel
 * buttons whose texts follow addCard.
 */
public abstract class UpdateLoyaltyCardBinding extends ViewDataBinding {
    /**
     * The fields follow the constructor's parameter order; a new view needs a field, a parameter
     * and an assignment, all in the same position.
     */
    public final ImageButton cameraButton;
    public final Button saveButton;
    public final TextView cancelButton;
    public final EditText cardNumberView;
    public final TextInputLayout cardNumberLayout;
    public final RelativeLayout clubCardNumberLayout;
    public final EditText cardHolderNameView;
    public final TextInputLayout hiddenView;
    public final TextView cardCountText;
    public final TextView countText;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextView pageMessage;
    public final TextView headerText;
    public final ScrollView formContainer;
    public final ProgressBar progressBar;
    public final TextView savingView;
    /**
     * Protected so that the concrete binding can store the setters' values and read them when it
     * rebinds.
     */
    protected Resource resource;
    protected Boolean saving;
    protected UpdateLoyaltyCardViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the concrete binding watches, passed
     * straight to ViewDataBinding.
     */
    protected UpdateLoyaltyCardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton cameraButton, Button saveButton, TextView cancelButton, EditText cardNumberView,
            TextInputLayout cardNumberLayout, RelativeLayout clubCardNumberLayout, EditText cardHolderNameView,
            TextInputLayout hiddenView, TextView cardCountText, TextView countText, Guideline guidelineLeft,
            Guideline guidelineRight, TextView pageMessage, TextView headerText, ScrollView formContainer,
            ProgressBar progressBar, TextView savingView) {
        super(bindingComponent, root, localFieldCount);
        this.cameraButton = cameraButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.cardNumberView = cardNumberView;
        this.cardNumberLayout = cardNumberLayout;
        this.clubCardNumberLayout = clubCardNumberLayout;
        this.cardHolderNameView = cardHolderNameView;
        this.hiddenView = hiddenView;
        this.cardCountText = cardCountText;
        this.countText = countText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.pageMessage = pageMessage;
        this.headerText = headerText;
        this.formContainer = formContainer;
        this.progressBar = progressBar;
        this.savingView = savingView;
    }

    /**
     * Inflates the layout through the data binding library with the default component;
     * attachToRoot means the same as in LayoutInflater.
     */
    public static UpdateLoyaltyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (UpdateLoyaltyCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_loyalty_card_fragment,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** true: adding a card (skip / save); false: updating the member's card (cancel / update). */
    public abstract void setAddCard(Boolean addCard);

    /**
     * Takes a raw Resource, so its payload type is not checked here.
     */
    public abstract void setResource(Resource resource);

    public abstract void setViewModel(UpdateLoyaltyCardViewModel viewModel);
}
