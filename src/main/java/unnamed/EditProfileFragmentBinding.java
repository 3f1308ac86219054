/*
 * Keeps the edit-profile form views and an EditProfileViewModel's form LiveData in step, in both
 * directions. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads just the affected LiveData values and writes them
 * into the views. Text typed by the user goes back the other way through the
 * InverseBindingListener fields, and taps on three views reach the ProfileActionHandler through
 * onClick. mDirtyFlags is the shared state, always read and written under synchronized(this), and
 * the constructor ends with invalidateAll, so the first executeBindings pass is a full one that
 * attaches every listener and watcher.
 */
package unnamed;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileForm;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileViewModel;

/**
 * Fills the view fields of EditProfileBinding from the mapped layout and acts as the ClickHandler
 * for its own BindingClickListener instances, so every click on a bound view comes back here with
 * a callback number.
 */
public class EditProfileFragmentBinding extends EditProfileBinding implements BindingClickListener.ClickHandler {
  /**
   * Null because the layout has no included sub-layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives bindings-array slots 41 to 48 to views that carry an id; mapBindings uses this table to
   * place those views in the array.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Two-way path for the address field: reads addressInput's current text and stores it in the
   * form's address LiveData. Each step of the chain is null-checked, so while viewModel, its form
   * or the LiveData is null the typed text is not stored anywhere.
   */
  private InverseBindingListener addressEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(addressInput);
            // Copies the field once so the null check and the use see the same view model even if
            // setViewModel runs in between.
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> address = form.getAddress();
                    if (address != null) {
                        // This setValue makes the address LiveData emit, which comes back through
                        // onFieldChange slot 3 and a rebind; TextViewBindingAdapter.setText skips
                        // the view when its text is already equal, so the round trip does not
                        // rewrite the field or loop.
                        address.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Same pattern as the address listener, but it reads emailInput and writes the form's city
   * LiveData. It is attached to emailInput on a full rebind, and executeBindings fills emailInput
   * from the city value, so both directions use the same view.
   */
  private InverseBindingListener cityEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> city = form.getCity();
                    if (city != null) {
                        city.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Reads emailEdit into the form's email LiveData (slot 15); it is attached to emailEdit on a
   * full rebind, matching the one-way write of emailText into that view.
   */
  private InverseBindingListener emailEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailEdit);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> email = form.getEmail();
                    if (email != null) {
                        email.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Reads firstNameInput into the form's first-name LiveData (slot 8). firstNameInput also carries
   * the form's own first-name watcher, attached just before this listener on a full rebind.
   */
  private InverseBindingListener firstNameEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstNameInput);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> firstName = form.getFirstName();
                    if (firstName != null) {
                        firstName.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Reads cityInput into the form's last-name LiveData (slot 14); executeBindings writes
   * lastNameText back into cityInput, so both directions use the same view.
   */
  private InverseBindingListener lastNameEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cityInput);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> lastName = form.getLastName();
                    if (lastName != null) {
                        lastName.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Reads countryCodeEdit into the form's country-code LiveData (slot 10).
   */
  private InverseBindingListener countryCodeEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(countryCodeEdit);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> countryCode = form.getCountryCode();
                    if (countryCode != null) {
                        countryCode.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Reads postalCodeEdit into the form's postal-code LiveData (slot 7).
   */
  private InverseBindingListener postalCodeEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(postalCodeEdit);
            EditProfileViewModel local = viewModel;
            if (local != null) {
                EditProfileForm form = local.getView();
                if (form != null) {
                    MutableLiveData<String> postalCode = form.getPostalCode();
                    if (postalCode != null) {
                        postalCode.setValue(value);
                    }
                }
            }
        }
    };
  /**
   * Bit set of pending work: bits 0 to 19 match LiveData slots 0 to 19 in onFieldChange, 0x100000
   * is the click handler, 0x200000 the resource, 0x400000 the view model and 0x800000 a full
   * rebind from invalidateAll. Example: a view-model change sets 0x400000, and every per-field
   * mask in executeBindings includes it, so all twenty LiveData values are re-read.
   */
  private long mDirtyFlags;
  /**
   * Watchers currently attached to each EditText; each is passed as the old watcher to the next
   * swapWatcher call on the same view and then replaced by that call's result, so the field always
   * names what the view holds.
   */
  private TextWatcher boundAddressWatcher, boundBirthDateWatcher, boundCityWatcher, boundEmailWatcher,
          boundLastNameWatcher, boundMobileNumberWatcher, boundFirstNameWatcher;
  /**
   * Views held only in this class, not in EditProfileBinding; each is filled from a fixed slot of
   * the bindings array in the constructor.
   */
  private final EditText countryCodeEdit;
  private final TextInputLayout birthDateLayout;
  private final TextView birthDateErrorText;
  private final TextView cityErrorText;
  private final TextView addressErrorText;
  private final TextInputLayout postalCodeLayout;
  private final TextView postalCodeErrorText;
  private final TextView districtErrorText;
  private final View districtDivider;
  private final TextView firstNameErrorText;
  private final TextView servicesTypeErrorText;
  private final View servicesTypeDivider;
  private final TextView vehicleBrandErrorText;
  private final View vehicleBrandDivider;
  private final TextView fuelTypeErrorText;
  private final TextInputLayout lastNameLayout;
  private final TextView lastNameErrorText;
  private final TextInputLayout emailLayout;
  private final TextView emailErrorText;
  /**
   * Built in the constructor with callback numbers 3, 2 and 1; onClick turns those numbers into
   * saveProfile, onDobClick and onMobileClick. They are attached to their views only on a full
   * rebind.
   */
  private final View.OnClickListener clickListener3;
  private final View.OnClickListener clickListener2;
  private final View.OnClickListener clickListener1;
  
  static {
    sIncludes = null;

    // The tagged views fill slots 0 to 40, so these id-only views take 41 to 48; the 49 passed to
    // mapBindings is the total slot count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlHeading, 41);
    sViewsWithIds.put(R.id.civilliteEdit, 42);
    sViewsWithIds.put(R.id.lyt_email, 43);
    sViewsWithIds.put(R.id.lyt_mobile_number, 44);
    sViewsWithIds.put(R.id.tv_mobile_number_edit, 45);
    sViewsWithIds.put(R.id.servicesTypeHeading, 46);
    sViewsWithIds.put(R.id.vehicleBrandHeading, 47);
    sViewsWithIds.put(R.id.fuelTypeHeading, 48);

  }
  
  /**
   * Public entry: maps all 49 views under root into an array and hands it to the private
   * constructor, which pulls each view out by its slot.
   */
  public EditProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));    
  }

  /**
   * Each onChange method below handles one LiveData slot. A LiveData change arrives with fieldId
   * 0, which sets that slot's dirty bit and returns true so a rebind is scheduled; any other
   * fieldId returns false and nothing is marked. This one is slot 5, bit 0x20, which refreshes the
   * address error.
   */
  private boolean onChangeFormAddressError(MutableLiveData<Integer> formAddressError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormCityError(MutableLiveData<Integer> formCityError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormDistrictError(MutableLiveData<Integer> formDistrictError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormBirthDateError(MutableLiveData<Integer> formBirthDateError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormEmailError(MutableLiveData<Integer> formEmailError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormFirstNameError(MutableLiveData<Integer> formFirstNameError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormFuelTypeError(MutableLiveData<Integer> formFuelTypeError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormLastNameError(MutableLiveData<Integer> formLastNameError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormPostalCodeError(MutableLiveData<Integer> formPostalCodeError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormServicesTypeError(MutableLiveData<Integer> formServicesTypeError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormVehicleBrandError(MutableLiveData<Integer> formVehicleBrandError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 3, bit 8; the next pass rewrites addressInput from the form's address value.
   */
  private boolean onChangeFormAddress(MutableLiveData<String> formAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0, bit 1; the next pass reformats the birth date and writes it into lastNameInput.
   */
  private boolean onChangeFormBirthDate(MutableLiveData<String> formBirthDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1, bit 2; the next pass writes the city value into emailInput.
   */
  private boolean onChangeFormCity(MutableLiveData<String> formCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormCountryCode(MutableLiveData<String> formCountryCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormEmail(MutableLiveData<String> formEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormFirstName(MutableLiveData<String> formFirstName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormLastName(MutableLiveData<String> formLastName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormMobileNumber(MutableLiveData<String> formMobileNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormPostalCode(MutableLiveData<String> formPostalCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a change from LiveData slot localFieldId to the method that sets the matching bit;
   * these slot numbers must match the updateLiveDataRegistration calls in executeBindings and the
   * count of 20 given to the superclass constructor. Example: the form's city emits, the library
   * calls onFieldChange(1, city, 0), onChangeFormCity sets bit 2 and returns true, and the next
   * pass runs only the 0xc00002 blocks.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFormBirthDate((MutableLiveData) object, fieldId);
      case 1:
        return onChangeFormCity((MutableLiveData) object, fieldId);
      case 2:
        return onChangeFormFuelTypeError((MutableLiveData) object, fieldId);
      case 3:
        return onChangeFormAddress((MutableLiveData) object, fieldId);
      case 4:
        return onChangeFormPostalCodeError((MutableLiveData) object, fieldId);
      case 5:
        return onChangeFormAddressError((MutableLiveData) object, fieldId);
      case 6:
        return onChangeFormLastNameError((MutableLiveData) object, fieldId);
      case 7:
        return onChangeFormPostalCode((MutableLiveData) object, fieldId);
      case 8:
        return onChangeFormFirstName((MutableLiveData) object, fieldId);
      case 9:
        return onChangeFormFirstNameError((MutableLiveData) object, fieldId);
      case 10:
        return onChangeFormCountryCode((MutableLiveData) object, fieldId);
      case 11:
        return onChangeFormVehicleBrandError((MutableLiveData) object, fieldId);
      case 12:
        return onChangeFormDistrictError((MutableLiveData) object, fieldId);
      case 13:
        return onChangeFormCityError((MutableLiveData) object, fieldId);
      case 14:
        return onChangeFormLastName((MutableLiveData) object, fieldId);
      case 15:
        return onChangeFormEmail((MutableLiveData) object, fieldId);
      case 16:
        return onChangeFormEmailError((MutableLiveData) object, fieldId);
      case 17:
        return onChangeFormMobileNumber((MutableLiveData) object, fieldId);
      case 18:
        return onChangeFormBirthDateError((MutableLiveData) object, fieldId);
      case 19:
        return onChangeFormServicesTypeError((MutableLiveData) object, fieldId);
      // Unknown slots are ignored and cause no rebind.
      default:
        return false;
    }
  }
  
  /**
   * Accepts a variable by its binding id; 7, 49 and 60 are the same ids the setters pass to
   * notifyPropertyChanged. Any other id returns false so the caller knows nothing was applied, and
   * an object of the wrong type for a known id fails at the cast with a ClassCastException.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (7 == variableId) {
          setClickHandler((EditProfileFragment.ProfileActionHandler) variable);
      }
      else if (49 == variableId) {
          setResource((Resource) variable);
      }
      else if (60 == variableId) {
          setViewModel((EditProfileViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  /**
   * Stores the handler and marks bit 0x100000. executeBindings reads no value under that bit,
   * since onClick reads clickHandler at tap time, so the new handler takes effect on the next tap.
   */
  @Override
  public void setClickHandler(EditProfileFragment.ProfileActionHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x100000L;
    }
    // Tells listeners on this binding that the property changed; the view update itself waits for
    // the rebind requested next.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  /**
   * Marks bit 0x200000, which executeBindings uses only to recompute the progress bar's
   * visibility.
   */
  @Override
  public void setResource(Resource resource) {
    this.resource = resource;
    synchronized(this) {
      mDirtyFlags |= 0x200000L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  /**
   * Marks bit 0x400000, which makes the next pass re-read every form value, watcher and loyalty
   * flag from the new view model and point every LiveData slot at the new form.
   */
  @Override
  public void setViewModel(EditProfileViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400000L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  /**
   * Receives clicks from the three BindingClickListener fields: 1 from avatarImage, 2 from
   * lastNameInput and 3 from saveButton. Each case reads clickHandler once into a local and does
   * nothing when it is null, so taps before setClickHandler are dropped; numbers outside 1 to 3
   * match no case and have no effect.
   */
  @Override
  public final void onClick(int _internalCallbackNumber, View callbackArg_0) {
    switch(_internalCallbackNumber) {
      case 1: {
        EditProfileFragment.ProfileActionHandler handler = clickHandler;
        if (handler != null) {
          handler.onMobileClick();
        }
        break;
      }
      case 2: {
        EditProfileFragment.ProfileActionHandler handler = clickHandler;
        if (handler != null) {
          handler.onDobClick();
        }
        break;
      }
      case 3: {
        EditProfileFragment.ProfileActionHandler handler = clickHandler;
        if (handler != null) {
          handler.saveProfile();
        }
        break;
      }
    }
  }
  
  /**
   * Applies all pending changes in one pass: it first computes every value the set bits need, then
   * writes only the views whose bits are set. Values for unset bits keep their defaults but are
   * never written, because each write is guarded by the same mask as its read.
   */
  @Override
  protected void executeBindings() {
      long dirtyFlags;
      // Takes the bits and clears them under the lock; a change that arrives while this pass runs
      // sets a fresh bit and gets its own rebind instead of being wiped.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0L;
      }
      // Both variables are copied to locals so the whole pass works on one resource and one view
      // model even if a setter runs meanwhile.
      Resource resource = this.resource;
      EditProfileViewModel viewModel = this.viewModel;
      // 0xa00000 is the resource bit or the full-rebind bit.
      boolean resourceChanged = (dirtyFlags & 0xa00000L) != 0L;
      // the progress bar follows the resource's loading state
      boolean loading = resourceChanged && (resource != null ? resource.status : null) == Status.LOADING;
      // Bit 0x800000 is set only by invalidateAll, so this is nonzero on the first pass after
      // construction and after any later invalidateAll.
      long initialBind = dirtyFlags & 0x800000L;
      // The first name watcher is fetched only on a full rebind. The other watchers come from the
      // current form.
      TextWatcher firstNameWatcher = initialBind != 0L && viewModel != null && viewModel.getView() != null ? viewModel.getView().getFirstNameWatcher() : null;
      // Both flags take the same isLoyaltyUser value; one drives the loyalty fields and the other
      // the three dividers.
      boolean showLoyaltyFields = false;
      boolean showLoyaltyDividers = false;
      TextWatcher birthDateWatcher = null;
      TextWatcher addressWatcher = null;
      TextWatcher cityWatcher = null;
      TextWatcher emailWatcher = null;
      TextWatcher lastNameWatcher = null;
      TextWatcher mobileNumberWatcher = null;
      String birthDateText = null;
      String cityText = null;
      String addressText = null;
      String postalCodeText = null;
      String firstNameText = null;
      String countryCodeText = null;
      String lastNameText = null;
      String emailText = null;
      String mobileNumberText = null;
      int fuelTypeErrorRes = 0;
      boolean fuelTypeErrorVisible = false;
      int postalCodeErrorRes = 0;
      boolean postalCodeErrorVisible = false;
      int addressErrorRes = 0;
      boolean addressErrorVisible = false;
      int lastNameErrorRes = 0;
      boolean lastNameErrorVisible = false;
      int firstNameErrorRes = 0;
      boolean firstNameErrorVisible = false;
      int vehicleBrandErrorRes = 0;
      boolean vehicleBrandErrorVisible = false;
      int districtErrorRes = 0;
      boolean districtErrorVisible = false;
      int cityErrorRes = 0;
      boolean cityErrorVisible = false;
      int emailErrorRes = 0;
      boolean emailErrorVisible = false;
      int birthDateErrorRes = 0;
      boolean birthDateErrorVisible = false;
      int servicesTypeErrorRes = 0;
      boolean servicesTypeErrorVisible = false;

      // 0xcfffff covers every LiveData bit plus the view-model and full-rebind bits, so a pass
      // caused only by setClickHandler or setResource skips this whole block.
      if ((dirtyFlags & 0xcfffffL) != 0L) {
          // Loyalty visibility is read only when the view model changed or on a full rebind; with
          // a null view model both flags stay false and the loyalty views are hidden.
          if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
              showLoyaltyFields = viewModel.isLoyaltyUser();
              showLoyaltyDividers = viewModel.isLoyaltyUser();
          }
          // Looked up once for this pass, and every per-field block below reads from it; a null
          // view model or form leaves every text null and passes null to getErrorStringRes.
          EditProfileForm form = viewModel != null ? viewModel.getView() : null;
          // With a null form the watchers stay null, and those nulls are what the swap block below
          // passes to swapWatcher.
          if ((dirtyFlags & 0xc00000L) != 0L && form != null) {
              birthDateWatcher = form.getBirthdayWatcher();
              addressWatcher = form.getAddressWatcher();
              cityWatcher = form.getCityWatcher();
              emailWatcher = form.getEmailWatcher();
              lastNameWatcher = form.getLastNameWatcher();
              mobileNumberWatcher = form.getMobileNumberWatcher();
          }
          // Pattern for each block below: run when the field's own bit, the view-model bit or the
          // full-rebind bit is set. Example: setViewModel alone gives 0x400000 & 0xc00001 != 0, so
          // the birth date is re-read even though its LiveData did not emit.
          if ((dirtyFlags & 0xc00001L) != 0L) {
              LiveData<String> formBirthDate = form != null ? form.getBirthday() : null;
              // Points slot 0 at the current birth-date LiveData so its later changes reach
              // onFieldChange(0, ...); after a view-model change this moves the observation to the
              // new form's LiveData.
              updateLiveDataRegistration(0, formBirthDate);
              String birthDate = formBirthDate != null ? formBirthDate.getValue() : null;
              // Passes the stored value with the patterns "yyyy-MM-dd" and "dd/MM/yyyy" to
              // formatDate; the result is what lastNameInput shows.
              birthDateText = DateFormatUtils.getInstance().formatDate(birthDate, "yyyy-MM-dd", "dd/MM/yyyy");
          }
          if ((dirtyFlags & 0xc00002L) != 0L) {
              LiveData<String> formCity = form != null ? form.getCity() : null;
              updateLiveDataRegistration(1, formCity);
              cityText = formCity != null ? formCity.getValue() : null;
          }
          if ((dirtyFlags & 0xc00004L) != 0L) {
              LiveData<Integer> formFuelTypeError = form != null ? form.getFuelTypeError() : null;
              updateLiveDataRegistration(2, formFuelTypeError);
              // Each error LiveData holds an Integer, which getErrorStringRes maps to the string
              // resource id later passed to setText.
              fuelTypeErrorRes = BindingAdapters.getErrorStringRes(formFuelTypeError != null ? formFuelTypeError.getValue() : null);
              // The error view is shown only when the resource differs from R.string.empty_string;
              // the id is still set as the text when it is hidden.
              fuelTypeErrorVisible = fuelTypeErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc00008L) != 0L) {
              LiveData<String> formAddress = form != null ? form.getAddress() : null;
              updateLiveDataRegistration(3, formAddress);
              addressText = formAddress != null ? formAddress.getValue() : null;
          }
          if ((dirtyFlags & 0xc00010L) != 0L) {
              LiveData<Integer> formPostalCodeError = form != null ? form.getPostalCodeError() : null;
              updateLiveDataRegistration(4, formPostalCodeError);
              postalCodeErrorRes = BindingAdapters.getErrorStringRes(formPostalCodeError != null ? formPostalCodeError.getValue() : null);
              postalCodeErrorVisible = postalCodeErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc00020L) != 0L) {
              LiveData<Integer> formAddressError = form != null ? form.getAddressError() : null;
              updateLiveDataRegistration(5, formAddressError);
              addressErrorRes = BindingAdapters.getErrorStringRes(formAddressError != null ? formAddressError.getValue() : null);
              addressErrorVisible = addressErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc00040L) != 0L) {
              LiveData<Integer> formLastNameError = form != null ? form.getLastNameError() : null;
              updateLiveDataRegistration(6, formLastNameError);
              lastNameErrorRes = BindingAdapters.getErrorStringRes(formLastNameError != null ? formLastNameError.getValue() : null);
              lastNameErrorVisible = lastNameErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc00080L) != 0L) {
              LiveData<String> formPostalCode = form != null ? form.getPostalCode() : null;
              updateLiveDataRegistration(7, formPostalCode);
              postalCodeText = formPostalCode != null ? formPostalCode.getValue() : null;
          }
          if ((dirtyFlags & 0xc00100L) != 0L) {
              LiveData<String> formFirstName = form != null ? form.getFirstName() : null;
              updateLiveDataRegistration(8, formFirstName);
              firstNameText = formFirstName != null ? formFirstName.getValue() : null;
          }
          if ((dirtyFlags & 0xc00200L) != 0L) {
              LiveData<Integer> formFirstNameError = form != null ? form.getFirstNameError() : null;
              updateLiveDataRegistration(9, formFirstNameError);
              firstNameErrorRes = BindingAdapters.getErrorStringRes(formFirstNameError != null ? formFirstNameError.getValue() : null);
              firstNameErrorVisible = firstNameErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc00400L) != 0L) {
              LiveData<String> formCountryCode = form != null ? form.getCountryCode() : null;
              updateLiveDataRegistration(10, formCountryCode);
              countryCodeText = formCountryCode != null ? formCountryCode.getValue() : null;
          }
          if ((dirtyFlags & 0xc00800L) != 0L) {
              LiveData<Integer> formVehicleBrandError = form != null ? form.getVehicleBrandError() : null;
              updateLiveDataRegistration(11, formVehicleBrandError);
              vehicleBrandErrorRes = BindingAdapters.getErrorStringRes(formVehicleBrandError != null ? formVehicleBrandError.getValue() : null);
              vehicleBrandErrorVisible = vehicleBrandErrorRes != R.string.empty_string;
          }
          // This slot, named for the district, observes the form's getCountryCodeError, and its
          // result drives countrySpinner's error state and districtErrorText.
          if ((dirtyFlags & 0xc01000L) != 0L) {
              LiveData<Integer> formDistrictError = form != null ? form.getCountryCodeError() : null;
              updateLiveDataRegistration(12, formDistrictError);
              districtErrorRes = BindingAdapters.getErrorStringRes(formDistrictError != null ? formDistrictError.getValue() : null);
              districtErrorVisible = districtErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc02000L) != 0L) {
              LiveData<Integer> formCityError = form != null ? form.getCityError() : null;
              updateLiveDataRegistration(13, formCityError);
              cityErrorRes = BindingAdapters.getErrorStringRes(formCityError != null ? formCityError.getValue() : null);
              cityErrorVisible = cityErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc04000L) != 0L) {
              LiveData<String> formLastName = form != null ? form.getLastName() : null;
              updateLiveDataRegistration(14, formLastName);
              lastNameText = formLastName != null ? formLastName.getValue() : null;
          }
          if ((dirtyFlags & 0xc08000L) != 0L) {
              LiveData<String> formEmail = form != null ? form.getEmail() : null;
              updateLiveDataRegistration(15, formEmail);
              emailText = formEmail != null ? formEmail.getValue() : null;
          }
          if ((dirtyFlags & 0xc10000L) != 0L) {
              LiveData<Integer> formEmailError = form != null ? form.getEmailError() : null;
              updateLiveDataRegistration(16, formEmailError);
              emailErrorRes = BindingAdapters.getErrorStringRes(formEmailError != null ? formEmailError.getValue() : null);
              emailErrorVisible = emailErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc20000L) != 0L) {
              LiveData<String> formMobileNumber = form != null ? form.getMobileNumber() : null;
              updateLiveDataRegistration(17, formMobileNumber);
              mobileNumberText = formMobileNumber != null ? formMobileNumber.getValue() : null;
          }
          if ((dirtyFlags & 0xc40000L) != 0L) {
              LiveData<Integer> formBirthDateError = form != null ? form.getBirthdayError() : null;
              updateLiveDataRegistration(18, formBirthDateError);
              birthDateErrorRes = BindingAdapters.getErrorStringRes(formBirthDateError != null ? formBirthDateError.getValue() : null);
              birthDateErrorVisible = birthDateErrorRes != R.string.empty_string;
          }
          if ((dirtyFlags & 0xc80000L) != 0L) {
              LiveData<Integer> formServicesTypeError = form != null ? form.getServicesTypesError() : null;
              updateLiveDataRegistration(19, formServicesTypeError);
              servicesTypeErrorRes = BindingAdapters.getErrorStringRes(formServicesTypeError != null ? formServicesTypeError.getValue() : null);
              servicesTypeErrorVisible = servicesTypeErrorRes != R.string.empty_string;
          }
      }
      if ((dirtyFlags & 0xc00008L) != 0L) {
          TextViewBindingAdapter.setText(addressInput, addressText);
      }
      // Watchers and loyalty visibility change only with the view model or a full rebind. Each
      // swapWatcher gets the currently bound watcher and the new one, and its result is kept for
      // the next swap.
      if ((dirtyFlags & 0xc00000L) != 0L) {
          boundAddressWatcher = BindingAdapters.swapWatcher(addressInput, boundAddressWatcher, addressWatcher);
          // Every watcher goes on the view that shows its field's text: the birthday watcher on
          // lastNameInput, the city watcher on emailInput, the last-name watcher on cityInput and
          // the mobile-number watcher on zipInput.
          boundBirthDateWatcher = BindingAdapters.swapWatcher(lastNameInput, boundBirthDateWatcher, birthDateWatcher);
          boundCityWatcher = BindingAdapters.swapWatcher(emailInput, boundCityWatcher, cityWatcher);
          BindingAdapters.setVisible(dobLabel, showLoyaltyFields);
          BindingAdapters.setVisible(countrySpinner, showLoyaltyFields);
          boundEmailWatcher = BindingAdapters.swapWatcher(emailEdit, boundEmailWatcher, emailWatcher);
          BindingAdapters.setVisible(stateSpinner, showLoyaltyFields);
          boundLastNameWatcher = BindingAdapters.swapWatcher(cityInput, boundLastNameWatcher, lastNameWatcher);
          BindingAdapters.setVisible(buttonContainer, showLoyaltyFields);
          BindingAdapters.setVisible(districtDivider, showLoyaltyDividers);
          BindingAdapters.setVisible(servicesTypeDivider, showLoyaltyDividers);
          BindingAdapters.setVisible(vehicleBrandDivider, showLoyaltyDividers);
          boundMobileNumberWatcher = BindingAdapters.swapWatcher(zipInput, boundMobileNumberWatcher, mobileNumberWatcher);
          BindingAdapters.setVisible(confirmInput, showLoyaltyFields);
          BindingAdapters.setVisible(bottomBar, showLoyaltyFields);
          BindingAdapters.setVisible(notesInput, showLoyaltyFields);
      }
      // Only on a full rebind are the inverse listeners and click listeners attached;
      // setTextWatcher tracks the watcher it added to each view, so a later invalidateAll replaces
      // it rather than adding a second one.
      if (initialBind != 0L) {
          TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressEditTextChanged);
          // Taps on lastNameInput, which shows the birth date, reach onClick as callback 2 and so
          // onDobClick.
          lastNameInput.setOnClickListener(clickListener2);
          TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, cityEditTextChanged);
          TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, emailEditTextChanged);
          // Passes without the full-rebind bit skip this line, so the first-name watcher attached
          // here stays until the next invalidateAll, even across a view-model change.
          boundFirstNameWatcher = BindingAdapters.swapWatcher(firstNameInput, boundFirstNameWatcher, firstNameWatcher);
          TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameEditTextChanged);
          // Taps on avatarImage reach onClick as callback 1 and so onMobileClick.
          avatarImage.setOnClickListener(clickListener1);
          TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, lastNameEditTextChanged);
          TextViewBindingAdapter.setTextWatcher(countryCodeEdit, null, null, null, countryCodeEditTextChanged);
          TextViewBindingAdapter.setTextWatcher(postalCodeEdit, null, null, null, postalCodeEditTextChanged);
          // Taps on saveButton reach onClick as callback 3 and so saveProfile.
          saveButton.setOnClickListener(clickListener3);
      }
      if ((dirtyFlags & 0xc00001L) != 0L) {
          TextViewBindingAdapter.setText(lastNameInput, birthDateText);
      }
      if ((dirtyFlags & 0xc00002L) != 0L) {
          TextViewBindingAdapter.setText(emailInput, cityText);
      }
      // A district error marks countrySpinner as in error as well as showing districtErrorText.
      if ((dirtyFlags & 0xc01000L) != 0L) {
          BindingAdapters.setErrorState(countrySpinner, districtErrorVisible);
          BindingAdapters.setVisible(districtErrorText, districtErrorVisible);
          districtErrorText.setText(districtErrorRes);
      }
      if ((dirtyFlags & 0xc08000L) != 0L) {
          TextViewBindingAdapter.setText(emailEdit, emailText);
      }
      if ((dirtyFlags & 0xc00200L) != 0L) {
          BindingAdapters.setErrorState(firstNameLayout, firstNameErrorVisible);
          BindingAdapters.setVisible(firstNameErrorText, firstNameErrorVisible);
          firstNameErrorText.setText(firstNameErrorRes);
      }
      if ((dirtyFlags & 0xc00100L) != 0L) {
          TextViewBindingAdapter.setText(firstNameInput, firstNameText);
      }
      if ((dirtyFlags & 0xc02000L) != 0L) {
          BindingAdapters.setErrorState(cityLayout, cityErrorVisible);
          BindingAdapters.setVisible(cityErrorText, cityErrorVisible);
          cityErrorText.setText(cityErrorRes);
      }
      if ((dirtyFlags & 0xc00020L) != 0L) {
          BindingAdapters.setErrorState(addressLayout, addressErrorVisible);
          BindingAdapters.setVisible(addressErrorText, addressErrorVisible);
          addressErrorText.setText(addressErrorRes);
      }
      if ((dirtyFlags & 0xc04000L) != 0L) {
          TextViewBindingAdapter.setText(cityInput, lastNameText);
      }
      if ((dirtyFlags & 0xc00400L) != 0L) {
          TextViewBindingAdapter.setText(countryCodeEdit, countryCodeText);
      }
      if ((dirtyFlags & 0xc40000L) != 0L) {
          BindingAdapters.setErrorState(birthDateLayout, birthDateErrorVisible);
          BindingAdapters.setVisible(birthDateErrorText, birthDateErrorVisible);
          birthDateErrorText.setText(birthDateErrorRes);
      }
      if ((dirtyFlags & 0xc00010L) != 0L) {
          BindingAdapters.setErrorState(postalCodeLayout, postalCodeErrorVisible);
          BindingAdapters.setVisible(postalCodeErrorText, postalCodeErrorVisible);
          postalCodeErrorText.setText(postalCodeErrorRes);
      }
      // The services-type error sets its error state on confirmInput; the vehicle-brand and
      // fuel-type blocks below only toggle their texts and set no error state on any field.
      if ((dirtyFlags & 0xc80000L) != 0L) {
          BindingAdapters.setVisible(servicesTypeErrorText, servicesTypeErrorVisible);
          servicesTypeErrorText.setText(servicesTypeErrorRes);
          BindingAdapters.setErrorState(confirmInput, servicesTypeErrorVisible);
      }
      if ((dirtyFlags & 0xc00800L) != 0L) {
          BindingAdapters.setVisible(vehicleBrandErrorText, vehicleBrandErrorVisible);
          vehicleBrandErrorText.setText(vehicleBrandErrorRes);
      }
      if ((dirtyFlags & 0xc00004L) != 0L) {
          BindingAdapters.setVisible(fuelTypeErrorText, fuelTypeErrorVisible);
          fuelTypeErrorText.setText(fuelTypeErrorRes);
      }
      if ((dirtyFlags & 0xc00040L) != 0L) {
          BindingAdapters.setErrorState(lastNameLayout, lastNameErrorVisible);
          BindingAdapters.setVisible(lastNameErrorText, lastNameErrorVisible);
          lastNameErrorText.setText(lastNameErrorRes);
      }
      if ((dirtyFlags & 0xc10000L) != 0L) {
          BindingAdapters.setErrorState(emailLayout, emailErrorVisible);
          BindingAdapters.setVisible(emailErrorText, emailErrorVisible);
          emailErrorText.setText(emailErrorRes);
      }
      if ((dirtyFlags & 0xc20000L) != 0L) {
          // The mobile-number text goes into zipInput, the same view that carries the
          // mobile-number watcher.
          TextViewBindingAdapter.setText(zipInput, mobileNumberText);
      }
      if ((dirtyFlags & 0xc00080L) != 0L) {
          TextViewBindingAdapter.setText(postalCodeEdit, postalCodeText);
      }
      // Runs on resource or full-rebind passes only; on any other pass the bar keeps its last
      // visibility.
      if (resourceChanged) {
          BindingAdapters.setVisible(progressBar, loading);
      }
  }
  
  /**
   * Reports true while any dirty bit is set, including the click-handler bit, for which
   * executeBindings reads nothing.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  /**
   * Replaces all pending bits with the full-rebind bit alone; every mask in executeBindings
   * includes 0x800000, so every value is still re-read and the listener-attachment block runs too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x800000L;
    }
    requestRebind();
  }
  
  /**
   * Takes each view from its slot in the array built by mapBindings; each cast must match the view
   * type in the layout, or a ClassCastException is thrown here.
   */
  private EditProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 20 is the number of observed LiveData slots, 0 to 19 in onFieldChange.
    super(bindingComponent, root, 20
        , (EditText) bindings[20]
        , (EditText) bindings[14]
        , (EditText) bindings[17]
        , (Spinner) bindings[42]
        , (TextView) bindings[25]
        , (Spinner) bindings[26]
        , (EditText) bindings[8]
        , (TextInputLayout) bindings[1]
        , (EditText) bindings[2]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[19]
        , (TextView) bindings[48]
        , (Spinner) bindings[37]
        , (ImageView) bindings[12]
        , (EditText) bindings[5]
        , (LinearLayout) bindings[43]
        , (LinearLayout) bindings[44]
        , (LinearLayout) bindings[29]
        , (LinearLayout) bindings[0]
        , (EditText) bindings[11]
        , (EditText) bindings[23]
        , (ProgressBar) bindings[40]
        , (Button) bindings[39]
        , (EditText) bindings[30]
        , (TextView) bindings[46]
        , (TextView) bindings[41]
        , (TextView) bindings[45]
        , (LinearLayout) bindings[33]
        , (TextView) bindings[47]
        , (EditText) bindings[34]
        );
    // These bits are replaced by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    // Clearing each tag removes the binding marker that mapBindings used to find the view.
    this.addressInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.emailInput.setTag(null);
    this.dobLabel.setTag(null);
    this.countrySpinner.setTag(null);
    this.emailEdit.setTag(null);
    this.firstNameLayout.setTag(null);
    this.firstNameInput.setTag(null);
    this.cityLayout.setTag(null);
    this.addressLayout.setTag(null);
    this.stateSpinner.setTag(null);
    this.avatarImage.setTag(null);
    this.cityInput.setTag(null);
    this.buttonContainer.setTag(null);
    this.rootLayout.setTag(null);
    this.countryCodeEdit = (EditText) bindings[10];
    this.countryCodeEdit.setTag(null);
    this.birthDateLayout = (TextInputLayout) bindings[13];
    this.birthDateLayout.setTag(null);
    this.birthDateErrorText = (TextView) bindings[15];
    this.birthDateErrorText.setTag(null);
    this.cityErrorText = (TextView) bindings[18];
    this.cityErrorText.setTag(null);
    this.addressErrorText = (TextView) bindings[21];
    this.addressErrorText.setTag(null);
    this.postalCodeLayout = (TextInputLayout) bindings[22];
    this.postalCodeLayout.setTag(null);
    this.postalCodeErrorText = (TextView) bindings[24];
    this.postalCodeErrorText.setTag(null);
    this.districtErrorText = (TextView) bindings[27];
    this.districtErrorText.setTag(null);
    this.districtDivider = (View) bindings[28];
    this.districtDivider.setTag(null);
    this.firstNameErrorText = (TextView) bindings[3];
    this.firstNameErrorText.setTag(null);
    this.servicesTypeErrorText = (TextView) bindings[31];
    this.servicesTypeErrorText.setTag(null);
    this.servicesTypeDivider = (View) bindings[32];
    this.servicesTypeDivider.setTag(null);
    this.vehicleBrandErrorText = (TextView) bindings[35];
    this.vehicleBrandErrorText.setTag(null);
    this.vehicleBrandDivider = (View) bindings[36];
    this.vehicleBrandDivider.setTag(null);
    this.fuelTypeErrorText = (TextView) bindings[38];
    this.fuelTypeErrorText.setTag(null);
    this.lastNameLayout = (TextInputLayout) bindings[4];
    this.lastNameLayout.setTag(null);
    this.lastNameErrorText = (TextView) bindings[6];
    this.lastNameErrorText.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[7];
    this.emailLayout.setTag(null);
    this.emailErrorText = (TextView) bindings[9];
    this.emailErrorText.setTag(null);
    this.zipInput.setTag(null);
    this.postalCodeEdit.setTag(null);
    this.progressBar.setTag(null);
    this.saveButton.setTag(null);
    this.confirmInput.setTag(null);
    this.bottomBar.setTag(null);
    this.notesInput.setTag(null);
    // Links root to this binding so the binding can be found from the view.
    setRootTag(root);
    // listeners
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener1 = new BindingClickListener(this, 1);
    // Leaves only the full-rebind bit set and requests a rebind, so the first executeBindings
    // attaches all listeners and fills every field.
    invalidateAll();
  }
}
