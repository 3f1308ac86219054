/*
 * Binds the my-profile layout: it writes member details, visibility rules and a loading indicator
 * into the views held by FragmentMyProfileBinding. Setters store a variable, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * updates only the views the set bits cover. Bit 0x4 marks the member, 0x10 the resource, 0x2 the
 * listener and 0x40 a full refresh from invalidateAll. Four BindingClickListener callbacks send
 * taps on the loyalty, password and card views to onClick, which forwards them to the current
 * ProfileActions listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;

public class MyProfileFragmentBindingImpl extends FragmentMyProfileBinding implements BindingClickListener.ClickHandler {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 36 through 71 of the bindings array; mapBindings fills the lower
     * slots by other means.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilenEdit, 36);
        sViewsWithIds.put(R.id.editPic, 37);
        sViewsWithIds.put(R.id.pointsCardNo, 38);
        sViewsWithIds.put(R.id.loyltyLayout, 39);
        sViewsWithIds.put(R.id.tagno, 40);
        sViewsWithIds.put(R.id.tag_greybar, 41);
        sViewsWithIds.put(R.id.virtualcardno, 42);
        sViewsWithIds.put(R.id.showmoreLoyalty, 43);
        sViewsWithIds.put(R.id.continue_txt, 44);
        // This id comes from the S3 library's R class; slot 45 is later cast to ImageView.
        sViewsWithIds.put(com.amazonaws.services.s3.R.id.right_icon, 45);
        sViewsWithIds.put(R.id.memDetails, 46);
        sViewsWithIds.put(R.id.usernametxt, 47);
        sViewsWithIds.put(R.id.usergreybar, 48);
        sViewsWithIds.put(R.id.dob_main_layout, 49);
        sViewsWithIds.put(R.id.dobtxt, 50);
        sViewsWithIds.put(R.id.dobgreybar, 51);
        sViewsWithIds.put(R.id.city_main_layout, 52);
        sViewsWithIds.put(R.id.citytxt, 53);
        sViewsWithIds.put(R.id.citygreybar, 54);
        sViewsWithIds.put(R.id.address_main_layout, 55);
        sViewsWithIds.put(R.id.addresstxt, 56);
        sViewsWithIds.put(R.id.addressgreybar, 57);
        sViewsWithIds.put(R.id.postal_main_layout, 58);
        sViewsWithIds.put(R.id.postalCodetxt, 59);
        sViewsWithIds.put(R.id.postalCodegreybar, 60);
        sViewsWithIds.put(R.id.mobile_main_layout, 61);
        sViewsWithIds.put(R.id.mobtxt, 62);
        sViewsWithIds.put(R.id.mobGreybar, 63);
        sViewsWithIds.put(R.id.email_main_layout, 64);
        sViewsWithIds.put(R.id.emailtxt, 65);
        sViewsWithIds.put(R.id.emailGreybar, 66);
        sViewsWithIds.put(R.id.loyaltyItemlayout, 67);
        sViewsWithIds.put(R.id.customer_main_layout, 68);
        sViewsWithIds.put(R.id.service_main_layout, 69);
        sViewsWithIds.put(R.id.vehicle_main_layout, 70);
        sViewsWithIds.put(R.id.fuel_main_layout, 71);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held here along with rootLayout because neither is among the views passed to the superclass
     * constructor.
     */
    @NonNull
    private final TextView statusText;
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x40; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener clickCallback4;
    /**
     * Built once in the constructor and attached to their views only during a full-refresh pass.
     */
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback2;

    public MyProfileFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 slots cover indices 0 through 71, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }

    private MyProfileFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable fields are passed, so no field ever triggers onFieldChange; each cast
        // takes the view from its slot, and the argument order must match
        // FragmentMyProfileBinding's constructor.
        super(bindingComponent, root, 0
                , (TextView) bindings[33]
                , (LinearLayout) bindings[55]
                , (TextView) bindings[14]
                , (TextView) bindings[57]
                , (TextView) bindings[56]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[52]
                , (TextView) bindings[13]
                , (TextView) bindings[54]
                , (TextView) bindings[53]
                , (TextView) bindings[44]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[49]
                , (TextView) bindings[12]
                , (TextView) bindings[51]
                , (TextView) bindings[50]
                , (TextView) bindings[37]
                , (TextView) bindings[66]
                , (LinearLayout) bindings[64]
                , (TextView) bindings[17]
                , (TextView) bindings[65]
                , (LinearLayout) bindings[71]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[67]
                , (LinearLayout) bindings[39]
                , (RelativeLayout) bindings[46]
                , (TextView) bindings[2]
                , (TextView) bindings[63]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[38]
                , (TextView) bindings[15]
                , (TextView) bindings[60]
                , (TextView) bindings[59]
                , (LinearLayout) bindings[58]
                , (RelativeLayout) bindings[36]
                , (ProgressBar) bindings[35]
                , (TextView) bindings[3]
                , (ImageView) bindings[45]
                , (LinearLayout) bindings[69]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (RelativeLayout) bindings[43]
                , (TextView) bindings[41]
                , (TextView) bindings[8]
                , (TextView) bindings[40]
                , (RelativeLayout) bindings[7]
                , (Button) bindings[34]
                , (TextView) bindings[11]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
                , (TextView) bindings[31]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[70]
                , (TextView) bindings[42]
        );
        // initialize
        this.addClubCard.setTag(null);
        // Each bound view's tag is reset to null once mapBindings has placed it in its slot.
        this.addressValue.setTag(null);
        this.changePassword.setTag(null);
        this.cityValue.setTag(null);
        this.clubCardLayout.setTag(null);
        this.customerLabel.setTag(null);
        this.customerDivider.setTag(null);
        this.customerValue.setTag(null);
        this.dobValue.setTag(null);
        this.emailValue.setTag(null);
        this.fuelLabel.setTag(null);
        this.fuelDivider.setTag(null);
        this.fuelValue.setTag(null);
        this.joinLoyalty.setTag(null);
        this.cardNumberValue.setTag(null);
        // Slots 0 and 4 hold the root layout and the status text.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.memberTypeValue.setTag(null);
        this.mobileValue.setTag(null);
        this.nameValue.setTag(null);
        this.postalCodeValue.setTag(null);
        this.progressBar.setTag(null);
        this.pointsValue.setTag(null);
        this.serviceLabel.setTag(null);
        this.serviceDivider.setTag(null);
        this.serviceValue.setTag(null);
        this.tagNumberValue.setTag(null);
        this.tagLayout.setTag(null);
        this.loyaltyButton.setTag(null);
        this.userNameValue.setTag(null);
        this.nonLoyaltyInfo.setTag(null);
        this.virtualCardValue.setTag(null);
        this.virtualCardLayout.setTag(null);
        this.vehicleLabel.setTag(null);
        this.vehicleDivider.setTag(null);
        this.vehicleValue.setTag(null);
        // Attaches this binding to the root view through ViewDataBinding's root tag, so the
        // binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.clickCallback4 = new BindingClickListener(this, 4);
        // The callbacks are created before invalidateAll so the first binding pass has non-null
        // listeners to attach; each number is the case onClick switches on.
        this.clickCallback1 = new BindingClickListener(this, 1);
        this.clickCallback3 = new BindingClickListener(this, 3);
        this.clickCallback2 = new BindingClickListener(this, 2);
        // Sets 0x40 so the first executeBindings pass writes every view, click listeners included.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only ids 24, 7, 39, 12, 49 and 60 are accepted; for example, id 49 with a Resource goes
        // to setResource, and any other id returns false; a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (24 == variableId) {
            this.setEditable((Boolean) value);
        } else if (7 == variableId) {
            this.setListener((MyProfileFragment.ProfileActions) value);
        } else if (39 == variableId) {
            this.setMember((Member) value);
        } else if (12 == variableId) {
            this.setDisplayName((String) value);
        } else if (49 == variableId) {
            this.setResource((Resource) value);
        } else if (60 == variableId) {
            this.setViewModel((MyProfileViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable final MyProfileFragment.ProfileActions Listener) {
        // onClick reads this field when a tap arrives, so a new listener applies to the next tap;
        // bit 0x2 keeps hasPendingBindings true until the next pass.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable final Boolean Editable) {
        this.editable = Editable;
    }

    @Override
    public void setMember(@Nullable final Member Member) {
        this.member = Member;
        synchronized (this) {
            // 0x4 falls inside the 0x44 mask, so the next pass rewrites every text and visibility
            // derived from the member.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable final Resource Resource) {
        this.resource = Resource;
        synchronized (this) {
            // 0x10 falls only inside the 0x50 mask, so the next pass updates only the progress
            // bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final MyProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setDisplayName(@Nullable final String DisplayName) {
        this.displayName = DisplayName;
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Ids map to views as wired in executeBindings: 1 joinLoyalty, 2 changePassword, 3
        // addClubCard, 4 loyaltyButton. The listener is copied to a local, so the null check and
        // the call see the same reference; taps with no listener are ignored.
        switch (n) {
            case 1:
                final MyProfileFragment.ProfileActions listener = this.listener;
                final boolean b = listener != null;
                if (b) {
                    listener.onVirtualCardClick();
                }
                break;
            case 2:
                final MyProfileFragment.ProfileActions listener2 = this.listener;
                final boolean b2 = listener2 != null;
                if (b2) {
                    listener2.onChangePasswordClick();
                }
                break;
            case 3:
                final MyProfileFragment.ProfileActions listener3 = this.listener;
                final boolean b3 = listener3 != null;
                if (b3) {
                    listener3.onLoyaltyCardClick();
                }
                break;
            case 4:
                final MyProfileFragment.ProfileActions listener4 = this.listener;
                final boolean b4 = listener4 != null;
                if (b4) {
                    listener4.onUpdateCardClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The bits are copied and cleared under the lock, so a setter called while binding runs
        // sets fresh bits for a following pass instead of having them erased.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once, so every view in this pass uses the same member and resource.
        Member member = this.member;
        Resource resource = this.resource;
        // Example: after only setMember, the flags are 0x4, so memberChanged is 0x4,
        // resourceChanged is 0 and the 0x40 test fails; only the member views update.
        long memberChanged = 0x44L & mDirtyFlags;
        boolean loyaltyUser;
        boolean loyaltyUser1;
        String address;
        String commaSeperatedPoints;
        String formattedBirthday;
        String virtualCard;
        String fullname;
        String formattedCity;
        boolean hasVirtualCard;
        String email;
        String userName;
        boolean hasTagNumber;
        boolean notLoyaltyUser;
        String postalCode;
        String tagNumber;
        boolean hasCardNumber;
        String mobWithCode;
        String memberType;
        String cardNumber;
        if (memberChanged != 0L) {
            String firstname;
            String mobilenumber;
            String lastname;
            String city;
            boolean loyaltyUser2;
            String countryCode;
            String birthday;
            // For a null member, every string is null and every loyalty flag false, so member
            // texts are cleared and loyalty-only rows are hidden.
            if (member != null) {
                cardNumber = member.getCardNumber();
                firstname = member.getFirstname();
                memberType = member.getMemberType();
                mobilenumber = member.getMobilenumber();
                loyaltyUser = member.isLoyaltyUser();
                lastname = member.getLastname();
                loyaltyUser1 = member.isLoyaltyUser();
                email = member.getEmail();
                city = member.getCity();
                postalCode = member.getPostalCode();
                countryCode = member.getCountryCode();
                loyaltyUser2 = member.isLoyaltyUser();
                address = member.getAddress();
                tagNumber = member.getTagNumber();
                commaSeperatedPoints = member.getCommaSeperatedPoints();
                birthday = member.getBirthday();
                virtualCard = member.getVirtualCard();
                userName = member.getUserName();
            } else {
                userName = null;
                birthday = null;
                virtualCard = null;
                tagNumber = null;
                countryCode = null;
                cardNumber = null;
                firstname = null;
                memberType = null;
                mobilenumber = null;
                loyaltyUser = false;
                lastname = null;
                loyaltyUser1 = false;
                email = null;
                city = null;
                postalCode = null;
                loyaltyUser2 = false;
                address = null;
                commaSeperatedPoints = null;
            }
            boolean cardNumberEmpty = TextUtils.isEmpty(cardNumber);
            String formattedFirstname = AppUtils.normalizeName(firstname);
            String formattedLastname = AppUtils.normalizeName(lastname);
            formattedCity = AppUtils.normalizeName(city);
            // Example: country code "+230" and mobile "5123456" give "+230 5123456".
            String countryPrefix = countryCode + " ";
            notLoyaltyUser = !loyaltyUser2;
            // The birthday is passed with input pattern yyyy-MM-dd and output pattern dd/MM/yyyy;
            // the result is also used as the date view's content description.
            formattedBirthday = DateFormatUtils.getInstance().formatDate(birthday, "yyyy-MM-dd", "dd/MM/yyyy");
            boolean virtualCardEmpty = TextUtils.isEmpty(virtualCard);
            // Only an empty string counts as empty here; a null tag number leaves hasTagNumber
            // true.
            boolean tagNumberEmpty = (tagNumber != null) ? tagNumber.equals("") : false;
            boolean virtualCardBlank;
            boolean virtualCardNull;
            // The literal text "null" is treated the same as an empty card value.
            if (virtualCard != null) {
                virtualCardBlank = virtualCard.equals("");
                virtualCardNull = virtualCard.equals("null");
            } else {
                virtualCardNull = false;
                virtualCardBlank = false;
            }
            hasCardNumber = !cardNumberEmpty;
            String firstnameWithSpace = formattedFirstname + " ";
            mobWithCode = countryPrefix + mobilenumber;
            hasTagNumber = !tagNumberEmpty;
            // Built as the normalized first name, a space, then the normalized last name.
            fullname = firstnameWithSpace + formattedLastname;
            // Example: "1234" gives true, while "", "null" or null give false; a non-short-circuit
            // & is harmless because all three booleans are already computed.
            hasVirtualCard = !virtualCardNull & !virtualCardBlank & !virtualCardEmpty;
        } else {
            mobWithCode = null;
            email = null;
            formattedCity = null;
            formattedBirthday = null;
            hasCardNumber = false;
            loyaltyUser1 = false;
            notLoyaltyUser = false;
            cardNumber = null;
            address = null;
            memberType = null;
            loyaltyUser = false;
            hasVirtualCard = false;
            virtualCard = null;
            userName = null;
            hasTagNumber = false;
            tagNumber = null;
            postalCode = null;
            fullname = null;
            commaSeperatedPoints = null;
        }
        // The 0x50 mask covers both setResource (0x10) and a full refresh (0x40).
        long resourceChanged = mDirtyFlags & 0x50L;
        boolean isLoading;
        if (resourceChanged != 0L) {
            Status status = null;
            if (resource != null) {
                status = resource.status;
            }
            // A null resource leaves status null, which compares unequal to LOADING, so the
            // progress bar is hidden.
            isLoading = (status == Status.LOADING);
        } else {
            isLoading = false;
        }
        // Click listeners and button descriptions depend on no variable, so only a full refresh
        // sets them; member or resource changes skip this block.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // setContentDescription exists only from API level 4; each description formats
            // textview_button around the button's label string.
            if (getBuildSdkInt() >= 4) {
                this.addClubCard.setContentDescription(this.addClubCard.getResources().getString(R.string.textview_button, this.addClubCard.getResources().getString(R.string.add_your_shell_club_card)));
                this.changePassword.setContentDescription(this.changePassword.getResources().getString(R.string.textview_button, this.changePassword.getResources().getString(R.string.change_password)));
            }
            this.addClubCard.setOnClickListener(this.clickCallback3);
            this.changePassword.setOnClickListener(this.clickCallback2);
            this.joinLoyalty.setOnClickListener(this.clickCallback1);
            this.loyaltyButton.setOnClickListener(this.clickCallback4);
        }
        if (memberChanged != 0L) {
            TextViewBindingAdapter.setText(this.addressValue, address);
            TextViewBindingAdapter.setText(this.cityValue, formattedCity);
            // The club card layout and the status text both follow hasCardNumber.
            BindingAdapters.setVisible(this.clubCardLayout, hasCardNumber);
            BindingAdapters.setVisible(this.customerLabel, loyaltyUser1);
            BindingAdapters.setVisible(this.customerDivider, loyaltyUser1);
            // customerValue uses loyaltyUser while the other loyalty rows use loyaltyUser1; both
            // come from isLoyaltyUser, so they always agree.
            BindingAdapters.setVisible(this.customerValue, loyaltyUser);
            TextViewBindingAdapter.setText(this.dobValue, formattedBirthday);
            TextViewBindingAdapter.setText(this.emailValue, email);
            BindingAdapters.setVisible(this.fuelLabel, loyaltyUser1);
            BindingAdapters.setVisible(this.fuelDivider, loyaltyUser1);
            BindingAdapters.setVisible(this.fuelValue, loyaltyUser1);
            // The join link and the non-loyalty info show only for non-loyalty members, the
            // opposite of the loyalty rows.
            BindingAdapters.setVisible(this.joinLoyalty, notLoyaltyUser);
            TextViewBindingAdapter.setText(this.cardNumberValue, cardNumber);
            BindingAdapters.setVisible(this.statusText, hasCardNumber);
            TextViewBindingAdapter.setText(this.memberTypeValue, memberType);
            TextViewBindingAdapter.setText(this.mobileValue, mobWithCode);
            TextViewBindingAdapter.setText(this.nameValue, fullname);
            TextViewBindingAdapter.setText(this.postalCodeValue, postalCode);
            TextViewBindingAdapter.setText(this.pointsValue, commaSeperatedPoints);
            BindingAdapters.setVisible(this.serviceLabel, loyaltyUser1);
            BindingAdapters.setVisible(this.serviceDivider, loyaltyUser1);
            BindingAdapters.setVisible(this.serviceValue, loyaltyUser1);
            TextViewBindingAdapter.setText(this.tagNumberValue, tagNumber);
            BindingAdapters.setVisible(this.tagLayout, hasTagNumber);
            BindingAdapters.setVisible(this.loyaltyButton, loyaltyUser1);
            TextViewBindingAdapter.setText(this.userNameValue, userName);
            BindingAdapters.setVisible(this.nonLoyaltyInfo, notLoyaltyUser);
            TextViewBindingAdapter.setText(this.virtualCardValue, virtualCard);
            BindingAdapters.setVisible(this.virtualCardLayout, hasVirtualCard);
            BindingAdapters.setVisible(this.vehicleLabel, loyaltyUser1);
            BindingAdapters.setVisible(this.vehicleDivider, loyaltyUser1);
            BindingAdapters.setVisible(this.vehicleValue, loyaltyUser1);
            if (getBuildSdkInt() >= 4) {
                // The date view's content description reuses the formatted birthday under the same
                // API level 4 guard.
                this.dobValue.setContentDescription(formattedBirthday);
            }
        }
        if (resourceChanged != 0L) {
            // The progress bar's visibility changes only when resource or full-refresh bits were
            // set.
            BindingAdapters.setVisible(this.progressBar, isLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x2 from setListener.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 is enough for a full pass, because the member mask 0x44, the resource
            // mask 0x50 and the click-wiring test all include it.
            this.mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }
}
