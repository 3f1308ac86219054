/*
 * Keeps the vehicle form's state in LiveData holders for a UI to bind to, and checks the required
 * fields in validateAll. Each validator writes either an error id or R.string.empty_string into
 * its error holder and returns whether the field passed. Focus listeners clear a single field's
 * error when that field gains focus. The constructor and reset() write the same blank values.
 * setValue on MutableLiveData must run on the main thread, so construction, reset and validation
 * belong there.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Calendar;
import java.util.Date;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the vehicle form's values and one error holder per checked field, each a MutableLiveData. Error
 * holders take string resource ids, and R.string.empty_string stands for "no error". vehicleYear
 * and engineCapacity get no starting value here, and no validator checks them.
 */
public class VehicleDetailsForm {

    /**
     * Must be set before resetFields runs, because blanking the text holders calls
     * context.getString.
     */
    private Context context;
    private VehicleDataSource dataSource;
    /**
     * Neither the constructor nor reset() writes stationName or vehiclePlate, so both hold null
     * until a caller sets them.
     */
    private final MutableLiveData<String> stationName = new MutableLiveData<>();
    private MutableLiveData<Integer> vehicleYearError = new MutableLiveData<>();
    private MutableLiveData<String> vehicleYear = new MutableLiveData<>();
    private final MutableLiveData<String> vehiclePlate = new MutableLiveData<>();
    private MutableLiveData<Integer> modelNameError = new MutableLiveData<>();
    private MutableLiveData<String> modelName = new MutableLiveData<>();
    private MutableLiveData<Integer> generalError = new MutableLiveData<>();
    private MutableLiveData<String> engineCapacity = new MutableLiveData<>();
    private MutableLiveData<Integer> vehicleBrandError = new MutableLiveData<>();
    private MutableLiveData<Integer> engineTypeError = new MutableLiveData<>();
    private MutableLiveData<Integer> mileageError = new MutableLiveData<>();
    private MutableLiveData<Integer> currentMileageError = new MutableLiveData<>();
    private MutableLiveData<Integer> oilChangeError = new MutableLiveData<>();
    private MutableLiveData<Integer> lubricantError = new MutableLiveData<>();
    private MutableLiveData<String> vehicleBrand = new MutableLiveData<>();
    private MutableLiveData<String> engineType = new MutableLiveData<>();
    private MutableLiveData<String> estimatedMileage = new MutableLiveData<>();
    private MutableLiveData<String> currentMileage = new MutableLiveData<>();
    private MutableLiveData<String> lubricantBrand = new MutableLiveData<>();
    /**
     * Null means no date picked, which is exactly what validateOilChangeDate rejects.
     */
    private MutableLiveData<Date> oilChangeDate = new MutableLiveData<>();
    private MutableLiveData<String> lubricant = new MutableLiveData<>();

    /**
     * Created once per form, so each getter returns the same listener instance every time. The
     * view argument is ignored.
     */
    private final View.OnFocusChangeListener vehicleYearFocusListener = (view, hasFocus) -> onVehicleYearFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener oilChangeFocusListener = (view, hasFocus) -> onOilChangeFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener mileageFocusListener = (view, hasFocus) -> onMileageFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener currentMileageFocusListener = (view, hasFocus) -> onCurrentMileageFocusChanged(view, hasFocus);

    /**
     * The three static watchers do nothing in any callback. Because they are static, every form
     * instance shares the same objects.
     */
    public static final TextWatcher emptyWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static final TextWatcher emptyWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static final TextWatcher emptyWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * resetFields runs last because it needs context already stored.
     */
    public VehicleDetailsForm(Context context, VehicleDataSource dataSource) {
        super();
        this.context = context;
        this.dataSource = dataSource;
        resetFields();
    }

    /**
     * Error holders receive the resource id itself, while text holders receive the resolved
     * string, so observers of the two kinds must treat the values differently. vehicleYear,
     * engineCapacity, vehiclePlate and stationName are not written here.
     */
    private void resetFields() {

        generalError.setValue(R.string.empty_string);
        vehicleYearError.setValue(R.string.empty_string);
        modelNameError.setValue(R.string.empty_string);
        vehicleBrandError.setValue(R.string.empty_string);
        engineTypeError.setValue(R.string.empty_string);
        currentMileageError.setValue(R.string.empty_string);
        oilChangeError.setValue(R.string.empty_string);
        lubricantError.setValue(R.string.empty_string);
        mileageError.setValue(R.string.empty_string);

        vehicleBrand.setValue((context.getString(R.string.empty_string)));
        modelName.setValue((context.getString(R.string.empty_string)));
        engineType.setValue((context.getString(R.string.empty_string)));
        estimatedMileage.setValue((context.getString(R.string.empty_string)));
        currentMileage.setValue((context.getString(R.string.empty_string)));
        engineType.setValue((context.getString(R.string.empty_string)));
        lubricantBrand.setValue((context.getString(R.string.empty_string)));
        lubricant.setValue((context.getString(R.string.empty_string)));
        oilChangeDate.setValue(null);
    }

    /**
     * An error is cleared only on gaining focus. Losing focus leaves the current error in place
     * until a validator runs again.
     */
    private void onVehicleYearFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            vehicleYearError.setValue(R.string.empty_string);
        }
    }

    private void onOilChangeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            oilChangeError.setValue(R.string.empty_string);
        }
    }

    private void onMileageFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            mileageError.setValue(R.string.empty_string);
        }
    }

    private void onCurrentMileageFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            currentMileageError.setValue(R.string.empty_string);
        }
    }

    /**
     * TextUtils.isEmpty is true for null or zero length only. A value of "   " therefore passes
     * here, unlike the model name check, which trims.
     */
    private boolean validateMileage() {
        if (TextUtils.isEmpty(estimatedMileage.getValue())) {
            mileageError.setValue(R.string.estimated_annual_mileage_kms_error);
            return false;
        }
        mileageError.setValue(R.string.empty_string);
        return true;
    }

    private boolean validateEngineType() {
        if (TextUtils.isEmpty(engineType.getValue())) {
            engineTypeError.setValue(R.string.engine_type_error);
            return false;
        }
        engineTypeError.setValue(R.string.empty_string);
        return true;
    }

    private boolean validateLubricant() {
        if (TextUtils.isEmpty(lubricant.getValue())) {
            lubricantError.setValue(R.string.lubricant_error);
            return false;
        }
        lubricantError.setValue(R.string.empty_string);
        return true;
    }

    /**
     * Trims before testing, so "   " fails with model_name_error, while " A " passes. A null value
     * also fails.
     */
    private boolean validateModelName() {
        if (modelName.getValue() != null && !TextUtils.isEmpty(modelName.getValue().trim())) {
            modelNameError.setValue(R.string.empty_string);
            return true;
        }
        modelNameError.setValue(R.string.model_name_error);
        return false;
    }

    /**
     * The same empty-or-null test as the other text validators. Whitespace-only input passes.
     */
    private boolean validateVehicleBrand() {
        if (TextUtils.isEmpty(vehicleBrand.getValue())) {
            vehicleBrandError.setValue(R.string.vehicle_brand_error);
            return false;
        }
        vehicleBrandError.setValue(R.string.empty_string);
        return true;
    }

    /**
     * An empty or null current mileage sets current_mileage_kms_error. Any other text passes,
     * whether or not it is numeric.
     */
    private boolean validateCurrentMileage() {
        if (TextUtils.isEmpty(currentMileage.getValue())) {
            currentMileageError.setValue(R.string.current_mileage_kms_error);
            return false;
        }
        currentMileageError.setValue(R.string.empty_string);
        return true;
    }


    public View.OnFocusChangeListener getOilChangeFocusListener() {
        return oilChangeFocusListener;
    }

    public View.OnFocusChangeListener getVehicleYearFocusListener() {
        return vehicleYearFocusListener;
    }

    /**
     * Checks run in this order and stop at the first failure because of &&. For example, if brand
     * and model are both blank, only vehicleBrandError is set, and modelNameError keeps whatever
     * it held before. True only when all seven checks pass.
     */
    public boolean validateAll() {
        return (validateVehicleBrand() && validateModelName() && validateEngineType() && validateMileage() && validateCurrentMileage()
                && validateOilChangeDate() && validateLubricant());
    }

    /**
     * Public, so it can be called on its own, for instance after a date is picked, as well as
     * through validateAll.
     */
    public boolean validateOilChangeDate() {
        Date date = oilChangeDate.getValue();
        if (date != null) {
            Calendar selectedCalendar = Calendar.getInstance();
            Calendar yesterdayCal = Calendar.getInstance();

            yesterdayCal.setTime(date);

            // The date comparison below has no effect on the result.
            int year1 = selectedCalendar.get(Calendar.YEAR);
            int year2 = yesterdayCal.get(Calendar.YEAR);

            int month1 = selectedCalendar.get(Calendar.MONTH);
            int month2 = yesterdayCal.get(Calendar.MONTH);

            if (month2 <= month1 && month1 == month2) {
                int day1 = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                int day2 = yesterdayCal.get(Calendar.DAY_OF_MONTH);
            }

            // Any non-null date reaches this point, so past and future dates alike clear the error
            // and pass.
            oilChangeError.setValue(R.string.empty_string);
            return true;
        }
        oilChangeError.setValue(R.string.oil_change_error);
        return false;
    }

    /**
     * Writes the same values as resetFields. Changing one without the other would make a fresh
     * form differ from a reset one.
     */
    public void reset() {
        generalError.setValue(R.string.empty_string);
        vehicleYearError.setValue(R.string.empty_string);
        modelNameError.setValue(R.string.empty_string);
        vehicleBrandError.setValue(R.string.empty_string);
        engineTypeError.setValue(R.string.empty_string);
        currentMileageError.setValue(R.string.empty_string);
        oilChangeError.setValue(R.string.empty_string);
        lubricantError.setValue(R.string.empty_string);
        mileageError.setValue(R.string.empty_string);

        vehicleBrand.setValue(context.getString(R.string.empty_string));
        modelName.setValue(context.getString(R.string.empty_string));
        engineType.setValue(context.getString(R.string.empty_string));
        engineType.setValue(context.getString(R.string.empty_string));
        estimatedMileage.setValue(context.getString(R.string.empty_string));
        currentMileage.setValue(context.getString(R.string.empty_string));
        lubricantBrand.setValue(context.getString(R.string.empty_string));
        lubricant.setValue(context.getString(R.string.empty_string));
        oilChangeDate.setValue(null);
    }

    /**
     * Like the other listener getters, returns the single instance created with the form.
     */
    public View.OnFocusChangeListener getMileageFocusListener() {
        return mileageFocusListener;
    }

    public View.OnFocusChangeListener getCurrentMileageFocusListener() {
        return currentMileageFocusListener;
    }

    /**
     * Error getters return the holders themselves, so observers see each validator's writes. A
     * caller could also write to them directly.
     */
    public MutableLiveData<Integer> getCurrentMileageError() {
        return currentMileageError;
    }

    public MutableLiveData<Integer> getEngineTypeError() {
        return engineTypeError;
    }

    public MutableLiveData<Integer> getMileageError() {
        return mileageError;
    }

    public MutableLiveData<Integer> getOilChangeError() {
        return oilChangeError;
    }

    public MutableLiveData<Integer> getLubricantError() {
        return lubricantError;
    }

    public MutableLiveData<Integer> getModelNameError() {
        return modelNameError;
    }

    public MutableLiveData<Integer> getVehicleYearError() {
        return vehicleYearError;
    }

    public MutableLiveData<Integer> getGeneralError() {
        return generalError;
    }

    public MutableLiveData<Integer> getVehicleBrandError() {
        return vehicleBrandError;
    }

    /**
     * Value getters expose the live holders, which is how the UI feeds input back in. The
     * validators read whatever value was set most recently.
     */
    public MutableLiveData<String> getCurrentMileage() {
        return currentMileage;
    }

    public MutableLiveData<String> getEngineType() {
        return engineType;
    }

    public MutableLiveData<String> getEstimatedMileage() {
        return estimatedMileage;
    }

    public MutableLiveData<String> getLubricantBrand() {
        return lubricantBrand;
    }

    public MutableLiveData<Date> getOilChangeDate() {
        return oilChangeDate;
    }

    public MutableLiveData<String> getLubricant() {
        return lubricant;
    }

    public MutableLiveData<String> getModelName() {
        return modelName;
    }

    public MutableLiveData<String> getVehiclePlate() {
        return vehiclePlate;
    }

    public MutableLiveData<String> getVehicleYear() {
        return vehicleYear;
    }

    public MutableLiveData<String> getEngineCapacity() {
        return engineCapacity;
    }

    public MutableLiveData<String> getVehicleBrand() {
        return vehicleBrand;
    }

    /**
     * The name of the station of the last oil change, as picked in the station list.
     */
    public MutableLiveData<String> getStationName() {
        return stationName;
    }
}
