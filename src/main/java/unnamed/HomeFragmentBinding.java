/*
 * Binds the home screen layout to four variables: a resource, a member, a view model and a
 * navigation-click listener. Each setter stores its value, marks a bit in mDirtyFlags and requests
 * a rebind. executeBindings then copies into views only the parts whose bits are set. Member data
 * fills the greeting, points, card text and profile-completion bar, and the resource status drives
 * the visibility of one progress view. The view model and listener are handed to the two included
 * layout bindings. The constructor maps 32 view slots, clears their tags, wires one click listener
 * and calls invalidateAll so the first pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomePageViewModel;

/**
 * Implements ClickHandler so that the BindingClickListener created with id 1 can call back into
 * onClick.
 */
public class HomeFragmentBinding extends FragmentHomeBinding implements BindingClickListener.ClickHandler {

    /**
     * Describes which slots hold included layouts; it is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array.
     */
    private static final SparseIntArray VIEW_ID_INDEXES;
    private final LinearLayout mainLayout;

    private final LayoutContinueAsAppBinding continueAsAppLayout;
    /**
     * The single listener, with source id 1; it is attached to headerContainer on a full rebind
     * and routed to onClick.
     */
    private final View.OnClickListener clickListener;
    // Dirty bits: 0x1 non-loyalty layout, 0x2 resource, 0x4 member, 0x8 home handler,
    // 0x10 home listener, 0x20 full rebind.
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Lets the library scan the view tree into 32 slots using INCLUDES and VIEW_ID_INDEXES,
        // then hands the array to the private constructor, which casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, INCLUDES, VIEW_ID_INDEXES));
    }

    /**
     * Handles changes from the observable TimingsListView registered as local field 0. Only
     * fieldId 0 marks bit 0x1, and returning true tells the base class to schedule a rebind.
     */
    private boolean onLayoutChanged(TimingsListView observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;

                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, matching the count of 1 passed to the
        // super constructor; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLayoutChanged((TimingsListView) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so their observed data follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.continueAsAppLayout.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (49 == variableId) {
            this.setResource((Resource) variable);
        } else if (39 == variableId) {
            this.setHomeResponse((Member) variable);
        } else if (60 == variableId) {
            this.setHomeViewModel((HomePageViewModel) variable);
        } else if (48 == variableId) {
            this.setNavigationClicks((HomeFragment.NavigationClicks) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setHomeResponse(Member member) {
        // Every setter follows the same steps: store the value, set its dirty bit under the lock
        // that executeBindings also takes, notify observers of the id and request a rebind.
        // Several set calls in a row therefore collapse into one binding pass.
        this.mHomeResponse = member;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setNavigationClicks(HomeFragment.NavigationClicks homeListener) {
        this.mNavigationClicks = homeListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(HomePageViewModel homeHandler) {
        this.mHomeViewModel = homeHandler;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because id 1 is the only listener created; a null listener turns
        // the click into a no-op.
        HomeFragment.NavigationClicks localHomeListener = this.mNavigationClicks;
        boolean homeListenerNotNull = localHomeListener != null;
        if (homeListenerNotNull) {
            localHomeListener.openMyProfile();
        }

    }

    @Override
    protected void executeBindings() {
        long prevFlags;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and gets its own pass rather than being lost.
        synchronized (this) {
            prevFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Resource resource = this.mResource;
        Member member = this.mHomeResponse;
        HomePageViewModel homeHandler = this.mHomeViewModel;
        HomeFragment.NavigationClicks homeListener = this.mNavigationClicks;

        // 0x22 selects the resource bit or the full-rebind bit. For example, after only
        // setResource the flags are 0x2, so only the progress visibility below is refreshed; after
        // invalidateAll they are 0x20 and every mask matches.
        long resourceFlags = prevFlags & 0x22L;
        String greetingTextCardNumber = null;
        // A null resource, or any status other than LOADING, gives false for the progress view's
        // visibility.
        boolean isResourceStatusLoading = resourceFlags != 0L
                && (resource != null ? resource.status : null) == Status.LOADING;

        long memberFlags = prevFlags & 0x24L;
        String transactionsTitleProfileCompletion;
        String viewAllTextFirstname;
        String infoContainerContentDescription;
        String cardTypeTextPoints;
        int memberProfileCompletion;
        if (memberFlags != 0L) {
            String firstname;
            String commaSeperatedPoints;
            // With a null member the completion stays 0, so the bar is set to 0 and the title
            // reads "0%".
            if (member != null) {
                greetingTextCardNumber = member.getCardNumber();
                firstname = member.getFirstname();
                commaSeperatedPoints = member.getCommaSeperatedPoints();
                memberProfileCompletion = member.getProfileCompletion();
            } else {
                firstname = null;
                commaSeperatedPoints = null;
                memberProfileCompletion = 0;
            }

            // The card-number string resource is used as a format pattern, with the card number as
            // its argument.
            greetingTextCardNumber = String.format(greetingText.getResources().getString(R.string.card_number_text), greetingTextCardNumber);

            String normalizedFirstname = AppUtils.normalizeName(firstname);
            String youOwnPoints = infoContainer.getResources().getString(R.string.you_own) + " " + commaSeperatedPoints;
            String spacedPoints = " " + commaSeperatedPoints;
            // Example: completion 75 with points "1,250" gives the title "75%" and the card text "
            // 1,250 ". The description joins the you_own string, the points and the
            // points_to_redeem string with single spaces, and the greeting is home_hi_user, a
            // space, the normalized first name and "!".
            transactionsTitleProfileCompletion = memberProfileCompletion + "%";
            String greeting = viewAllText.getResources().getString(R.string.home_hi_user) + " " + normalizedFirstname;
            String youOwnPointsSpaced = youOwnPoints + " ";
            cardTypeTextPoints = spacedPoints + " ";
            viewAllTextFirstname = greeting + "!";
            infoContainerContentDescription = youOwnPointsSpaced + infoContainer.getResources().getString(R.string.points_to_redeem);
        } else {
            memberProfileCompletion = 0;
            viewAllTextFirstname = null;
            cardTypeTextPoints = null;
            infoContainerContentDescription = null;
            transactionsTitleProfileCompletion = null;
        }

        // 0x28 and 0x30 pick out the view-model bit and the listener bit, each together with the
        // full-rebind bit.
        long homeHandlerFlags = prevFlags & 0x28L;
        long homeListenerFlags = prevFlags & 0x30L;

        if (memberFlags != 0L) {
            TextViewBindingAdapter.setText(greetingText, greetingTextCardNumber);
            TextViewBindingAdapter.setText(viewAllText, viewAllTextFirstname);
            this.statusView.setMember(member);
            this.offersProgress.setProgress(memberProfileCompletion);
            TextViewBindingAdapter.setText(transactionsTitle, transactionsTitleProfileCompletion);
            TextViewBindingAdapter.setText(cardTypeText, cardTypeTextPoints);
            // The content description is set only when the build SDK int reported by the library
            // is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.infoContainer.setContentDescription(infoContainerContentDescription);
            }
        }
        if (homeListenerFlags != 0L) {
            // The listener goes to the continue-as-app include and the view model to statusView;
            // each include binds them in its own pass.
            continueAsAppLayout.setHomeListener(homeListener);
        }
        if (homeHandlerFlags != 0L) {
            this.statusView.setHomeHandler(homeHandler);
        }
        if (resourceFlags != 0L) {
            BindingAdapters.setVisible(transactionsProgress, isResourceStatusLoading);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((prevFlags & 0x20L) != 0L) {
            this.headerContainer.setOnClickListener(this.clickListener);
        }
        // Included bindings are flushed on every pass, even when no bit here was set, so their own
        // pending changes land together with the parent's.
        ViewDataBinding.executeBindingsOn(this.continueAsAppLayout);
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so callers waiting on bindings see
        // the whole tree.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.continueAsAppLayout.hasPendingBindings()) {
            return true;
        } else if (this.statusView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because every mask in executeBindings
            // includes the full-rebind bit 0x20.
            this.mDirtyFlags = 32L;
        }

        // Included bindings are invalidated too, so they rebind all of their own views.
        this.continueAsAppLayout.invalidateAll();
        this.statusView.invalidateAll();
        this.requestRebind();
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable local fields. Each slot index cast here must match the
        // index mapped by INCLUDES and VIEW_ID_INDEXES.
        super(bindingComponent, view, 1, (ImageView) bindings[16], (TextView) bindings[4], (TextView) bindings[17], (RecyclerView) bindings[28], (TextView) bindings[26], (TextView) bindings[3], (NestedScrollView) bindings[13], (TextView) bindings[23], (View) bindings[29], (View) bindings[21], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (TimingsListView) bindings[12], (RelativeLayout) bindings[0], (TextView) bindings[27], (TextView) bindings[30], (RecyclerView) bindings[31], (TextView) bindings[25], (ProgressBar) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[8], (RelativeLayout) bindings[24], (TextView) bindings[15], (TextView) bindings[6], (ImageView) bindings[19], (ConstraintLayout) bindings[14], (ImageView) bindings[18], (TextView) bindings[20], (RelativeLayout) bindings[7], (TextView) bindings[22]);
        // Tags are cleared once the slots are mapped, because the library uses them only to locate
        // views during mapBindings.
        this.greetingText.setTag((Object) null);
        this.viewAllText.setTag((Object) null);
        this.infoContainer.setTag((Object) null);
        this.continueAsAppLayout = (LayoutContinueAsAppBinding) bindings[11];
        // Registering the include as contained routes a rebind requested by the include to this
        // binding.
        this.setContainedBinding(this.continueAsAppLayout);
        this.mainLayout = (LinearLayout) bindings[2];
        this.mainLayout.setTag((Object) null);
        this.cardContainer.setTag((Object) null);
        this.setContainedBinding(this.statusView);
        this.bannerContainer.setTag((Object) null);
        this.offersProgress.setTag((Object) null);
        this.transactionsProgress.setTag((Object) null);
        this.transactionsTitle.setTag((Object) null);
        this.cardTypeText.setTag((Object) null);
        this.headerContainer.setTag((Object) null);
        this.setRootTag(view);
        // Created before invalidateAll because the first pass attaches it to headerContainer.
        this.clickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // Includes under slot 1 land in slot 11 and those under slot 2 in slot 12. The constructor
        // casts those slots to LayoutContinueAsAppBinding and TimingsListView.
        INCLUDES.setIncludes(1, new String[]{"layout_continue_as_app"}, new int[]{11}, new int[]{R.layout.layout_continue_as_app});
        INCLUDES.setIncludes(2, new String[]{"layout_non_loyalty_landing"}, new int[]{12}, new int[]{R.layout.layout_non_loyalty_landing});
        VIEW_ID_INDEXES = new SparseIntArray();
        // Views found by id rather than by tag fill slots 13 to 31.
        VIEW_ID_INDEXES.put(com.amazonaws.services.s3.R.id.home, 13);
        VIEW_ID_INDEXES.put(R.id.virtualCardLayout, 14);
        VIEW_ID_INDEXES.put(R.id.textView18, 15);
        VIEW_ID_INDEXES.put(R.id.cardImage, 16);
        VIEW_ID_INDEXES.put(R.id.card_title, 17);
        VIEW_ID_INDEXES.put(R.id.virtualCardQrImage, 18);
        VIEW_ID_INDEXES.put(R.id.virtualCardBarImage, 19);
        VIEW_ID_INDEXES.put(R.id.welcomeUserNoteNonLoyalty, 20);
        VIEW_ID_INDEXES.put(R.id.lineNonLoyalty, 21);
        VIEW_ID_INDEXES.put(R.id.youOwn, 22);
        VIEW_ID_INDEXES.put(R.id.homeRedeemablePoints, 23);
        VIEW_ID_INDEXES.put(R.id.progressbarWithYellowBox, 24);
        VIEW_ID_INDEXES.put(R.id.profCompletion, 25);
        VIEW_ID_INDEXES.put(R.id.completeMsg, 26);
        VIEW_ID_INDEXES.put(R.id.productCategoryHeading, 27);
        VIEW_ID_INDEXES.put(R.id.categoryList, 28);
        VIEW_ID_INDEXES.put(R.id.lineDivider, 29);
        VIEW_ID_INDEXES.put(R.id.productHeading, 30);
        VIEW_ID_INDEXES.put(R.id.productList, 31);
    }
}
