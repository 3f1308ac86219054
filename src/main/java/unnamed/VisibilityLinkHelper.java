/*
 * A constraint helper that, when XML attributes enable it, copies its own visibility to the views
 * it references and adds its elevation to their translation Z. init records which of the two
 * features the attributes request. onAttachedToWindow applies them once the helper sits in a
 * ConstraintLayout. The visibility and elevation setters reapply layout features whenever either
 * value changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityLinkHelper extends ConstraintHelper {
    private boolean applyElevation;
    private boolean applyVisibility;

    protected VisibilityLinkHelper() {
        super((Context) null);
    }

    protected VisibilityLinkHelper(Context context) {
        super(context);
    }

    protected VisibilityLinkHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected VisibilityLinkHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // Without XML attributes, as with helpers built in code, both features stay off.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attributeSet, ConstraintStyleable.helper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            // The loop visits only attributes present in the XML, so a listed attribute turns its
            // flag on and an absent one leaves it false.
            for (int i = 0; i < indexCount; ++i) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == ConstraintStyleable.helperApplyVisibility) {
                    this.applyVisibility = true;
                } else if (index == ConstraintStyleable.helperApplyElevation) {
                    this.applyElevation = true;
                }
            }
            // Returns the typed array to the system pool; it must not be read after this.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * An empty hook that subclasses can override to react to layout updates.
     */
    public void onLayoutUpdated(final HelperWidget widget, final int n, final int n2) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            final ViewParent parent = this.getParent();
            if (parent == null) {
                return;
            }
            // A parent of any other type leaves the referenced views untouched.
            if (parent instanceof ConstraintLayout) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)parent;
                final int visibility = this.getVisibility();
                final float elevation = this.getElevation();
                // Propagate this helper's visibility and elevation to the referenced views
                for (int i = 0; i < this.mCount; ++i) {
                    // mIds holds the referenced view ids and mCount how many are set; an id not
                    // found in the parent is skipped.
                    final View view = constraintLayout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Only a positive elevation is added; for example, elevation 4 on a view
                        // with translation Z 2 gives 6.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(final float n) {
        super.setElevation(n);
        // Reapplies the layout features right after the new elevation is set.
        this.applyLayoutFeatures();
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        this.applyLayoutFeatures();
    }
}
