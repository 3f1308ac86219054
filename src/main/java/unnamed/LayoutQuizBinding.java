/*
 * Binds layout_quiz to three values held in fields of ListLayoutBinding: the title string, a
 * Resource whose LOADING status shows the progress bar, and a ClickPresenter for the action
 * button. Each typed setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings then rewrites all three views together, whichever bits are set. Nothing is
 * observed and no variable id is accepted, so the typed setters are the only way in.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;

/**
 * layout_quiz's binding: the quiz time as title, the progress while the answer is sent, and the
 * action button, whose clicks go to the presenter (viewData).
 */
public class LayoutQuizBinding extends ListLayoutBinding {
    /**
     * Maps each id-only view to its slot in the 13-slot array built by mapBindings; slot 0 is the
     * root, so the twelve views take slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGoBack, 1);
        sViewsWithIds.put(R.id.quizTitle, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.quizClose, 6);
        sViewsWithIds.put(R.id.quizSubtitle, 7);
        sViewsWithIds.put(R.id.quizQuestion, 8);
        sViewsWithIds.put(R.id.quizDate, 9);
        sViewsWithIds.put(R.id.quizName, 10);
        sViewsWithIds.put(R.id.quizStatus, 11);
        sViewsWithIds.put(R.id.quizDetail, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1;

    public LayoutQuizBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3],
                (RecyclerView) bindings[4], (Toolbar) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view; the tag cleared just above was needed only by
        // mapBindings.
        setRootTag(root);
        // Schedules the first pass, so title, progress and listener are applied even if no setter
        // is ever called.
        invalidateAll();
    }

    public Resource getResource() {
        return resource;
    }

    @Override
    public void setResource(Resource resource) {
        this.resource = resource;
        markDirty();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        markDirty();
    }

    public ClickPresenter getViewData() {
        return viewData;
    }

    @Override
    public void setViewData(ClickPresenter clickPresenter) {
        this.viewData = clickPresenter;
        markDirty();
    }

    /**
     * Shared by the three setters. Bit 1 only records that something changed, because
     * executeBindings never looks at which bit is set.
     */
    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with bit 2 rather than adding it; either way the next pass
            // rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, and returning false tells the caller that nothing was stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the constructor passes 0 local fields), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a setter that runs during this
            // pass sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The presenter is copied to a local, so the click lambda keeps this pass's presenter even
        // if viewData is replaced later.
        ClickPresenter presenter = this.viewData;
        Resource resource = this.resource;
        this.titleView.setText(this.title);
        // A null resource, or any status other than LOADING, hides the progress bar.
        BindingAdapters.setVisible(this.progressBar, resource != null && resource.status == Status.LOADING);
        // A null presenter removes the listener; otherwise a click calls onClick with the view and
        // two null arguments.
        this.actionButton.setOnClickListener(presenter == null ? null : v -> presenter.onClick(v, null, null));
    }
}
