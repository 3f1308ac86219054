/*
 * Fills the offer details screen from the view model's offer LiveData instead of through generated
 * bindings. The constructor looks up each view by id and passes it to the base binding.
 * setViewModel must run before setLifecycleOwner, because the observer is attached only when both
 * are present. After that, each emitted offer sets the title, the HTML description and the image.
 * The usual binding hooks are all no-ops.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.doboffers.Result;

/**
 * Binding of fragment_doboffers_details as this tree lays it out: the selected offer's image,
 * title and description (HTML), the terms link that goes to the view model, and the station sheet
 * (scrollView, itemList, footerLayout) over the details (legacyScroll).
 */
public class DobOffersDetailsBindingImpl extends DobOffersDetailsBinding {

    public DobOffersDetailsBindingImpl(Object bindingComponent, View root) {
        // The arguments are positional, so their order must match the base constructor's
        // parameters; each null leaves that base field empty.
        super(bindingComponent, root, 0, null, root.findViewById(R.id.scrollView), root.findViewById(R.id.titleView),
                root.findViewById(R.id.coordinator), root.findViewById(R.id.subtitleView), null, null, null,
                root.findViewById(R.id.iconView), null, root.findViewById(R.id.footerLayout),
                root.findViewById(R.id.valueView), root.findViewById(R.id.bottomDivider),
                root.findViewById(R.id.itemList), root.findViewById(R.id.legacyScroll),
                root.findViewById(R.id.priceView), null, null, null, null, null, null);
    }

    @Override
    public void setViewModel(OffersViewModel viewModel) {
        this.viewModel = viewModel;
        // The listener captures the model passed in, so a later setViewModel replaces it with a
        // listener for the new model.
        priceView.setOnClickListener(v -> viewModel.onTermsClicked());
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Skipped when either value is null; a model set after this call gets no observer until
        // setLifecycleOwner runs again.
        if (lifecycleOwner != null && viewModel != null) {
            viewModel.getOfferDetails().observe(lifecycleOwner, this::showOffer);
        }
    }

    private void showOffer(Result offer) {
        // Null emissions are ignored, so the last offer shown stays on screen.
        if (offer == null) {
            return;
        }
        titleView.setText(offer.getTitle());
        // A null description clears the text; otherwise compact mode renders the HTML with single
        // line breaks between block elements.
        subtitleView.setText(offer.getDescription() != null
                ? Html.fromHtml(offer.getDescription(), Html.FROM_HTML_MODE_COMPACT) : null);
        BindingAdapters.loadImage(iconView, offer.getImg());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: views are set directly in showOffer, so a rebind is never awaited.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
