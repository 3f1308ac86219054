/*
 * Shows a list of catalog entities in a RecyclerView in one of two layouts, picked by an integer
 * mode that also serves as the view type. Each bind fills the holder, then wires taps on its views
 * to the listener: the add-to-cart view goes to onAddToCartClicked and every other wired view goes
 * to onProductClicked. The same bind also sets spoken content descriptions from the item's
 * description or label. The list given to the constructor is kept by reference, and replaceItems
 * and clearItems change it in place before refreshing every row. setLayoutMode does not itself
 * notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.catalog.CatalogEntity;

import java.util.List;

public class CatalogAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter forwards item taps to this callback, with product taps and add-to-cart taps kept
     * on separate methods.
     */
    public interface CatalogClickListener{
        void onProductClicked(CatalogEntity clickedProduct);
        void onAddToCartClicked(CatalogEntity clickedProduct);
    }

    /**
     * The caller's list object, not a copy, so the in-place changes made by replaceItems and
     * clearItems also show in the caller's list.
     */
    private final List<CatalogEntity> catalogItems;
    private final CatalogClickListener listener;
    // 0 selects the reduced layout, any other value the basic layout
    private int layoutMode = 0;
    /**
     * ReducedViewHolder.bind uses this context to format point strings. Inside each bind branch, a
     * local context taken from the item view hides it.
     */
    final Context context;


    /**
     * catalogItems may be null; getItemCount then reports 0, and replaceItems and clearItems do
     * nothing.
     */
    public CatalogAdapter(List<CatalogEntity> catalogItems, CatalogClickListener listener, Context context) {
        this.catalogItems = catalogItems;
        this.listener = listener;
        this.context  = context;
    }

    /**
     * Only stores the mode. Rows already on screen are not rebound by this call.
     */
    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    // The mode is the view type, so holders made under another mode are not reused for this one.
    @Override
    public int getItemViewType(int position) {
        return layoutMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns this same field, so this test matches the view type that was
        // just reported.
        if (layoutMode == 0) {
            return new ReducedViewHolder(ReducedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new BasicViewHolder(BasicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The casts below expect a holder of the kind that the current mode creates.
        CatalogEntity catalogItem = catalogItems.get(pos);
        if (layoutMode == 0) {
            ((ReducedViewHolder)holder).bind(catalogItem,context);
            final Context context = ((ReducedViewHolder)holder).binding.getRoot().getContext();
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.add_to_cart).setOnClickListener(view -> onAddToCartClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.productImage).setOnClickListener(view -> onProductImageClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(com.amazonaws.services.s3.R.id.title).setOnClickListener(view -> onTitleClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.vendor).setOnClickListener(view -> onVendorClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.points).setOnClickListener(view -> onPointsClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.parent).setOnClickListener(view -> onParentClicked(catalogItem,view));
            ((ReducedViewHolder)holder).binding.getRoot().findViewById(R.id.add_to_cart).setContentDescription(context.getResources().getString(R.string.add_to_cart) + catalogItem.getLabelCatalog());
            // If the description is null or "", the image box reads only the catalog label.
            // Otherwise it reads the description followed by the double-tap hint.
            if(catalogItem.getDescription()!=null && !catalogItem.getDescription().isEmpty()) {
                ((ReducedViewHolder) holder).binding.getRoot().findViewById(R.id.product_image_box).setContentDescription(catalogItem.getDescription() + ((ReducedViewHolder) holder).binding.getRoot().getContext().getString(R.string.doubletap_description));
            }else{
                ((ReducedViewHolder) holder).binding.getRoot().findViewById(R.id.product_image_box).setContentDescription(catalogItem.getLabelCatalog());
            }

        } else {
            ((BasicViewHolder)holder).bind(catalogItem);
            final Context context = ((BasicViewHolder)holder).binding.getRoot().getContext();
            ((BasicViewHolder)holder).binding.getRoot().findViewById(R.id.add_to_cart).setOnClickListener(view -> onBasicAddToCartClicked(catalogItem,view));
            ((BasicViewHolder)holder).binding.getRoot().findViewById(R.id.productImage).setOnClickListener(view -> onBasicImageClicked(catalogItem,view));
            ((BasicViewHolder)holder).binding.getRoot().findViewById(com.amazonaws.services.s3.R.id.title).setOnClickListener(view -> onBasicTitleClicked(catalogItem,view));
            ((BasicViewHolder)holder).binding.getRoot().findViewById(R.id.vendor).setOnClickListener(view -> onBasicVendorClicked(catalogItem,view));
            ((BasicViewHolder)holder).binding.getRoot().findViewById(R.id.points).setOnClickListener(view -> onBasicPointsClicked(catalogItem,view));
            if(catalogItem.getDescription()!=null  && !catalogItem.getDescription().isEmpty()) {
                ((BasicViewHolder) holder).binding.getRoot().findViewById(R.id.product_image_box).setContentDescription(catalogItem.getDescription() + ((BasicViewHolder) holder).binding.getRoot().getContext().getString(R.string.doubletap_description));
            }else{
                ((BasicViewHolder) holder).binding.getRoot().findViewById(R.id.product_image_box).setContentDescription(catalogItem.getLabelCatalog());
            }

        }
    }

    /**
     * Each handler below passes only the item to the listener. The two add-to-cart handlers call
     * onAddToCartClicked, and all the others call onProductClicked.
     */
    private void onAddToCartClicked(CatalogEntity catalogItem, View view) {
        listener.onAddToCartClicked(catalogItem);
    }

    private void onProductImageClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onBasicPointsClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onTitleClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onVendorClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onPointsClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }


    private void onParentClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onBasicAddToCartClicked(CatalogEntity catalogItem,View view) {
        listener.onAddToCartClicked(catalogItem);
    }

    private void onBasicImageClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onBasicTitleClicked(CatalogEntity catalogItem, View view) {
        listener.onProductClicked(catalogItem);
    }

    private void onBasicVendorClicked(CatalogEntity catalogItem,View view) {
        listener.onProductClicked(catalogItem);
    }

    @Override
    public int getItemCount() {
        return catalogItems == null ? 0 : catalogItems.size();
    }

    /**
     * Copies items into the existing list instead of swapping the reference. If catalogItems is
     * null, nothing happens, even when items is not empty.
     */
    public void replaceItems(List<CatalogEntity> items) {
        if (catalogItems != null) {
            catalogItems.clear();
            catalogItems.addAll(items);
            // Refreshes every row at once, with no per-item change events.
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (catalogItems != null) {
            catalogItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for mode 0. When the item is reduced, it also shows the original price struck
     * through.
     */
    static class ReducedViewHolder extends RecyclerView.ViewHolder {
        final ReducedItemBinding binding;

        ReducedViewHolder(ReducedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CatalogEntity catalogItem, Context context) {
            binding.setItem(catalogItem);
            // Only a reduction value equal to "1" counts as reduced, and any other value hides the
            // original price. A null reduction throws here.
            if (catalogItem.getReduction().equalsIgnoreCase("1")) {
                binding.originalPoints.setVisibility(View.VISIBLE);
                // Passing the current typeface keeps its family and changes only the style to
                // italic.
                binding.originalPoints.setTypeface(binding.originalPoints.getTypeface(), Typeface.ITALIC);
                // The same format string renders both prices: reduction points for the original
                // price and the final value for the price actually charged.
                binding.originalPoints.setText(String.format(context.getString(R.string.product_worth_points), catalogItem.getReductionPoints()));
                // The spoken text appends the English words "Original price" or "Discounted price"
                // directly after the formatted amount.
                binding.originalPoints.setContentDescription(String.format(context.getString(R.string.product_worth_points), catalogItem.getReductionPoints()) + "Original price");
                binding.finalPoints.setContentDescription(String.format(context.getString(R.string.product_worth_points), catalogItem.getFinalValue()) +"Discounted price");
                // The OR keeps the view's existing paint flags and adds strikethrough to them.
                binding.originalPoints.setPaintFlags(binding.originalPoints.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // GONE also removes the space the view took up, not just the text.
                binding.originalPoints.setVisibility(View.GONE);
                binding.finalPoints.setContentDescription(String.format(context.getString(R.string.product_worth_points), catalogItem.getFinalValue()));
            }
        }
    }

    /**
     * Holder for any nonzero mode. Its bind only hands the entity to the binding.
     */
    static class BasicViewHolder extends RecyclerView.ViewHolder {
        final BasicItemBinding binding;

        BasicViewHolder(BasicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CatalogEntity catalogItem) {
            binding.setEntity(catalogItem);
        }
    }

}
