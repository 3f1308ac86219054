package unnamed;

import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * Binding of fragment_cart as this tree lays it out: the basket list, the pickup store, the total
 * and the checkout button, which goes to the view model's checkout event. The progress bar shows
 * while loading or while the order resource is loading.
 */
public class CartFragmentBindingImpl extends FragmentCartBinding {

    public CartFragmentBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, null, root.findViewById(R.id.checkoutButton), null, null, null,
                null, null, null, null, root.findViewById(R.id.contentLayout), null,
                root.findViewById(R.id.progressBar), root.findViewById(R.id.itemsList), null, null, null, null,
                root.findViewById(R.id.promoLabel), null, null, null);
    }

    @Override
    public void setViewModel(CartViewModel viewModel) {
        mViewModel = viewModel;
        checkoutButton.setOnClickListener(v -> viewModel.onCheckoutClicked());
    }

    @Override
    public void setLoading(Boolean loading) {
        mLoading = loading;
        progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResource(Resource resource) {
        mResource = resource;
        progressBar.setVisibility(resource != null && resource.status == Status.LOADING ? View.VISIBLE : View.GONE);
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
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
