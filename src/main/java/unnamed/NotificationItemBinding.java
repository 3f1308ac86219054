/*
 * Binds one notification list row to an Item and a ClickPresenter. Setters record which input
 * changed as bits in mDirtyFlags: bit 1 for the click handler, bit 2 for the item, and bit 8 for
 * the full rebind that z() requests. m() later snapshots and clears those bits, derives text,
 * visibility, selection and label values, and pushes them into the row's views. The constructor
 * calls z(), so the first pass fills everything. Clicks on the row and on balanceText go through
 * two ClickDispatcher instances to onClickInternal, which forwards them to the current handler
 * with the current item.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cynovia.loyaltyapp.mauritius.R;

public class NotificationItemBinding extends LoyaltyFragmentBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    private static final ViewDataBinding.i sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, then the constructor's z() call narrows it to 8. Bits 1, 2 and 8
     * are inputs; the higher bits are set only on the local copy inside m().
     */
    private long mDirtyFlags = -1L;
    /**
     * Handles clicks on balanceText, with source id 2.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Handles clicks on rootLayout, with source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    public NotificationItemBinding(@Nullable BindingComponent dataBindingComponent, @NonNull View root) {
        // 12 is the size of the layout's bindings array; the private constructor reads indices 0
        // to 11 from it.
        this(dataBindingComponent, root, C(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a variable id to its setter: 20 for the click handler, 42 for the item and 45 for the
     * position. Any other id returns false, so the caller knows it was not handled. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean O(int variableId, @Nullable Object variable) {
        if (20 == variableId) {
            this.setClickHandler((ClickPresenter)variable);
        } else if (42 == variableId) {
            this.setItem((Item)variable);
        } else {
            if (45 != variableId) {
                return false;
            }
            this.setPosition((Integer) variable);
        }

        return true;
    }

    /**
     * Sets bit 1, which m() does not test on its own; onClickInternal reads this field when a
     * click happens.
     */
    public void setClickHandler(@Nullable ClickPresenter uiState) {
        this.uiState = uiState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        e(20);
        super.H();
    }

    /**
     * Sets bit 2, which falls inside the mask 10 that m() uses to redo every item-derived view.
     */
    public void setItem(@Nullable Item item) {
        this.viewModel = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        e(42);
        super.H();
    }

    /**
     * Stores the position without setting a dirty bit, so it causes no rebind.
     */
    public void setPosition(@Nullable Integer resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Source id 1 comes from mCallback1 (rootLayout) and id 2 from mCallback2 (balanceText); both
     * make the same handler call. With no handler the click is dropped, and a null item is passed
     * through as is.
     */
    @Override
    public final void onClickInternal(int sourceId, View callbackArg_0) {
        ClickPresenter uiState;
        Item item;
        switch(sourceId) {
            case 1:
                uiState = this.uiState;
                item = this.viewModel;
                if (uiState != null) {
                    uiState.onClick(callbackArg_0, item, null);
                }
                break;
            case 2:
                uiState = this.uiState;
                item = this.viewModel;


                if (uiState != null) {
                    uiState.onClick(callbackArg_0, item, null);
                }
        }

    }

    @Override
    protected void m() {
        // The flags are copied and cleared under the lock, so a setter that runs after this point
        // sets fresh bits instead of having its change lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Item item = this.viewModel;
        // Mask 10 covers bits 2 and 8: either the item changed or a full rebind is pending.
        long itemDirty = dirtyFlags & 10L;
        String itemStatus;
        String itemDetail;
        String itemSubTitle;
        boolean statusZero;
        int itemLabelInt;
        boolean statusOne;
        int notUsedVisibility;
        boolean isQuiz;
        int usedVisibility;

        if (itemDirty != 0L) {
            boolean playable;
            boolean usedStatus;
            String quizType;
            // A null item yields null strings and false flags, so every derived value below takes
            // its empty case.
            if (item != null) {
                itemStatus = item.getStatus();
                playable = item.isPlayable();
                itemDetail = item.getDetail();
                // Status "0" counts as used. For example, status "0" gives usedVisibility 0
                // (View.VISIBLE) for subtitle and date and notUsedVisibility 4 (View.INVISIBLE)
                // for points; any other status does the reverse.
                usedStatus = itemStatus != null && itemStatus.equals("0");
                itemSubTitle = item.getSubTitle();
                quizType = item.getType();
            } else {
                quizType = null;
                itemStatus = null;
                playable = false;
                itemDetail = null;
                usedStatus = false;
                itemSubTitle = null;
            }

            // These higher bits live only on the local copy. Of them, only 64 and 256 are read
            // later, through mask 320, to decide whether the item title is fetched.
            if (itemDirty != 0L) {
                if (playable) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if ((dirtyFlags & 10L) != 0L) {
                if (usedStatus) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (itemStatus != null) {
                statusZero = itemStatus.equals("0");
                statusOne = itemStatus.equals("1");
            } else {
                statusZero = false;
                statusOne = false;
            }

            // Playable items label balanceText with the play-now string; all others get the plain
            // view string.
            if (playable) {
                itemLabelInt = R.string.view_text_play_now;
            } else {
                itemLabelInt = R.string.view_text;
            }

            if (usedStatus) {
                usedVisibility = 0;
            } else {
                usedVisibility = 4;
            }

            boolean chooseUsedStatus = !usedStatus;

            if ((dirtyFlags & 10L) != 0L) {
                if (chooseUsedStatus) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if (quizType != null) {
                isQuiz = quizType.equals("dailyquiz");
            } else {
                isQuiz = false;
            }

            if ((dirtyFlags & 10L) != 0L) {
                // A non-quiz item sets 64 and 256, which lets the mask-320 check below fetch the
                // real title. A daily quiz sets 128 and 512 instead, so its title is never read.
                if (isQuiz) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }

            if (chooseUsedStatus) {
                notUsedVisibility = 0;
            } else {
                notUsedVisibility = 4;
            }
        } else {
            // Nothing item-related changed, so these defaults never reach the views; the view
            // block below runs only under the same mask.
            usedVisibility = 0;
            statusOne = false;
            statusZero = false;
            notUsedVisibility = 0;
            isQuiz = false;
            itemStatus = null;
            itemLabelInt = 0;
            itemDetail = null;
            itemSubTitle = null;
        }

        String itemTitle = null;

        // For example, any type other than "dailyquiz" has set bit 64 here, so getTitle is called;
        // "dailyquiz" skips the call.
        if ((dirtyFlags & 320L) != 0L && item != null) {
            itemTitle = item.getTitle();
        }

        itemDirty = 10L & dirtyFlags;
        String priceTitle;
        if (itemDirty != 0L) {
            // For a daily quiz, titleText and priceText both show the quiz_text string; otherwise
            // both show the item's title.
            String originalTitle = itemTitle;
            if (isQuiz) {
                itemTitle = this.titleText.getResources().getString(R.string.quiz_text);
            }

            if (isQuiz) {
                priceTitle = this.priceText.getResources().getString(R.string.quiz_text);
            } else {
                priceTitle = originalTitle;
            }
        } else {
            priceTitle = null;
            itemTitle = null;
        }

        if (itemDirty != 0L) {
            BindingAdapters.bindItem(this.logoImage, item);
            // titleText is selected for status "1" and priceText for status "0", so at most one of
            // the two is selected.
            BindingAdapters.setSelected(this.titleText, statusOne);
            TextBindingAdapter.setText(this.titleText, itemTitle);
            TextBindingAdapter.setText(this.subtitleText, itemSubTitle);
            this.subtitleText.setVisibility(usedVisibility);
            BindingAdapters.bindStatus(this.subtitleText, itemStatus);
            TextBindingAdapter.setText(this.priceText, priceTitle);
            BindingAdapters.setSelected(this.priceText, statusZero);
            this.balanceText.setText(itemLabelInt);
            TextBindingAdapter.setText(this.pointsText, itemDetail);
            this.pointsText.setVisibility(notUsedVisibility);
            TextBindingAdapter.setText(this.dateText, itemDetail);
            this.dateText.setVisibility(usedVisibility);
        }

        // Listeners are attached only when bit 8 is set. z() sets that bit; item or handler
        // changes do not.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
            this.balanceText.setOnClickListener(this.mCallback2);
        }

    }

    /**
     * Reports whether any setter or z() has left bits for the next m() pass.
     */
    @Override
    public boolean x() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 8 instead of OR-ing it in, dropping any pending bits 1 and 2. Bit 8 alone already
     * makes m() redo every view under mask 10 and attach the listeners.
     */
    @Override
    public void z() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.H();
    }

    /**
     * Index 0 is the ConstraintLayout root, 1 an ImageView, and 2 to 7 TextViews. Indices 8 to 11
     * are the RelativeLayout, separator and two guidelines registered in sViewsWithIds.
     */
    private NotificationItemBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Guideline) bindings[11], (Guideline) bindings[10], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView)bindings[5], (RelativeLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView)bindings[6], (View) bindings[9]);
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.balanceText.setTag(null);
        this.pointsText.setTag(null);
        this.dateText.setTag(null);
        this.N(root);
        // The callbacks are created before z(), so they already exist when the bit-8 pass attaches
        // them.
        this.mCallback1 = new ClickDispatcher(this, 1);
        this.mCallback2 = new ClickDispatcher(this, 2);
        this.z();
    }

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to their bindings-array indices 8
        // to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNotificationLyt, 8);
        sViewsWithIds.put(R.id.viewSeparator, 9);
        sViewsWithIds.put(R.id.guidelineStart, 10);
        sViewsWithIds.put(R.id.guidelineEnd, 11);
    }
}
