package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cynovia.loyaltyapp.mauritius.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the vehicle form's values and one error holder per checked field, each a kx1. Error
 * holders take string resource ids, and R.string.empty_string stands for "no error". vehicleYear
 * and engineCapacity get no starting value here, and no validator checks them.
 */
public class VehicleDetailsForm {

    private Context context;
    private so3 dataSource;
    private kx1<Integer> vehicleYearError = new kx1<>();
    private kx1<String> vehicleYear = new kx1<>();
    private kx1<Integer> modelNameError = new kx1<>();
    private kx1<String> modelName = new kx1<>();
    private kx1<Integer> generalError = new kx1<>();
    private kx1<String> engineCapacity = new kx1<>();
    private kx1<Integer> vehicleBrandError = new kx1<>();
    private kx1<Integer> engineTypeError = new kx1<>();
    private kx1<Integer> mileageError = new kx1<>();
    private kx1<Integer> currentMileageError = new kx1<>();
    private kx1<Integer> oilChangeError = new kx1<>();
    private kx1<Integer> lubricantError = new kx1<>();
    private kx1<String> vehicleBrand = new kx1<>();
    private kx1<String> engineType = new kx1<>();
    private kx1<String> estimatedMileage = new kx1<>();
    private kx1<String> currentMileage = new kx1<>();
    private kx1<String> lubricantBrand = new kx1<>();
    private kx1<Date> oilChangeDate = new kx1<>();
    private kx1<String> lubricant = new kx1<>();

    /**
     * Each listener is built once, so every getter call returns the same instance.
     */
    private final View.OnFocusChangeListener vehicleYearFocusListener = (view, hasFocus) -> onVehicleYearFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener oilChangeFocusListener = (view, hasFocus) -> onOilChangeFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener mileageFocusListener = (view, hasFocus) -> onMileageFocusChanged(view, hasFocus);
    private final View.OnFocusChangeListener currentMileageFocusListener = (view, hasFocus) -> onCurrentMileageFocusChanged(view, hasFocus);

    /**
     * All three watchers do nothing in every callback.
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
     * context must be assigned before resetFields runs, because resetFields reads the empty text
     * through context.getString.
     */
    public VehicleDetailsForm(Context context, so3 dataSource) {
        super();
        this.context = context;
        this.dataSource = dataSource;
        resetFields();
    }

    private void resetFields() {

        // Error holders get the resource id itself, not the resolved text.
        generalError.p(R.string.empty_string);
        vehicleYearError.p(R.string.empty_string);
        modelNameError.p(R.string.empty_string);
        vehicleBrandError.p(R.string.empty_string);
        engineTypeError.p(R.string.empty_string);
        currentMileageError.p(R.string.empty_string);
        oilChangeError.p(R.string.empty_string);
        lubricantError.p(R.string.empty_string);
        mileageError.p(R.string.empty_string);

        // Text holders get the resolved empty string, so a fresh form fails every
        // TextUtils.isEmpty check.
        vehicleBrand.p((context.getString(R.string.empty_string)));
        modelName.p((context.getString(R.string.empty_string)));
        engineType.p((context.getString(R.string.empty_string)));
        estimatedMileage.p((context.getString(R.string.empty_string)));
        currentMileage.p((context.getString(R.string.empty_string)));
        engineType.p((context.getString(R.string.empty_string)));
        lubricantBrand.p((context.getString(R.string.empty_string)));
        lubricant.p((context.getString(R.string.empty_string)));
        // A null date makes validateOilChangeDate fail until a date is set.
        oilChangeDate.p(null);
    }

    /**
     * Gaining focus clears only this field's error. Losing focus leaves it as it was, and no
     * validation runs here.
     */
    private void onVehicleYearFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            vehicleYearError.p(R.string.empty_string);
        }
    }

    private void onOilChangeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            oilChangeError.p(R.string.empty_string);
        }
    }

    private void onMileageFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            mileageError.p(R.string.empty_string);
        }
    }

    private void onCurrentMileageFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            currentMileageError.p(R.string.empty_string);
        }
    }

    /**
     * Each validator writes an error id on failure and empty_string on success, then returns the
     * outcome. TextUtils.isEmpty treats null and "" as empty, so a value of only spaces passes.
     */
    private boolean validateMileage() {
        if (TextUtils.isEmpty(estimatedMileage.f())) {
            mileageError.p(R.string.estimated_annual_mileage_kms_error);
            return false;
        }
        mileageError.p(R.string.empty_string);
        return true;
    }

    private boolean validateEngineType() {
        if (TextUtils.isEmpty(engineType.f())) {
            engineTypeError.p(R.string.engine_type_error);
            return false;
        }
        engineTypeError.p(R.string.empty_string);
        return true;
    }

    private boolean validateLubricant() {
        if (TextUtils.isEmpty(lubricant.f())) {
            lubricantError.p(R.string.lubricant_error);
            return false;
        }
        lubricantError.p(R.string.empty_string);
        return true;
    }

    private boolean validateModelName() {
        // Unlike the other text checks, this one trims first. So "   " fails, while "  A " passes.
        if (modelName.f() != null && !TextUtils.isEmpty(modelName.f().trim())) {
            modelNameError.p(R.string.empty_string);
            return true;
        }
        modelNameError.p(R.string.model_name_error);
        return false;
    }

    private boolean validateVehicleBrand() {
        if (TextUtils.isEmpty(vehicleBrand.f())) {
            vehicleBrandError.p(R.string.vehicle_brand_error);
            return false;
        }
        vehicleBrandError.p(R.string.empty_string);
        return true;
    }

    private boolean validateCurrentMileage() {
        if (TextUtils.isEmpty(currentMileage.f())) {
            currentMileageError.p(R.string.current_mileage_kms_error);
            return false;
        }
        currentMileageError.p(R.string.empty_string);
        return true;
    }


    public View.OnFocusChangeListener getOilChangeFocusListener() {
        return oilChangeFocusListener;
    }

    public View.OnFocusChangeListener getVehicleYearFocusListener() {
        return vehicleYearFocusListener;
    }

    /**
     * The && chain stops at the first failure, and checks run in this order: brand, model, engine
     * type, mileage, current mileage, oil change date, lubricant. For example, if the brand is
     * empty, the later fields keep whatever error they showed before.
     */
    public boolean validateAll() {
        return (validateVehicleBrand() && validateModelName() && validateEngineType() && validateMileage() && validateCurrentMileage()
                && validateOilChangeDate() && validateLubricant());
    }

    /**
     * Passes for any non-null date, past or future, and fails only for null.
     */
    public boolean validateOilChangeDate() {
        Date date = oilChangeDate.f();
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

            oilChangeError.p(R.string.empty_string);
            return true;
        }
        oilChangeError.p(R.string.oil_change_error);
        return false;
    }

    /**
     * Restores the same state as resetFields. vehicleYear, engineCapacity and their focus
     * handlers' errors other than vehicleYearError are not touched.
     */
    public void reset() {
        generalError.p(R.string.empty_string);
        vehicleYearError.p(R.string.empty_string);
        modelNameError.p(R.string.empty_string);
        vehicleBrandError.p(R.string.empty_string);
        engineTypeError.p(R.string.empty_string);
        currentMileageError.p(R.string.empty_string);
        oilChangeError.p(R.string.empty_string);
        lubricantError.p(R.string.empty_string);
        mileageError.p(R.string.empty_string);

        vehicleBrand.p(context.getString(R.string.empty_string));
        modelName.p(context.getString(R.string.empty_string));
        engineType.p(context.getString(R.string.empty_string));
        engineType.p(context.getString(R.string.empty_string));
        estimatedMileage.p(context.getString(R.string.empty_string));
        currentMileage.p(context.getString(R.string.empty_string));
        lubricantBrand.p(context.getString(R.string.empty_string));
        lubricant.p(context.getString(R.string.empty_string));
        oilChangeDate.p(null);
    }

    public View.OnFocusChangeListener getMileageFocusListener() {
        return mileageFocusListener;
    }

    public View.OnFocusChangeListener getCurrentMileageFocusListener() {
        return currentMileageFocusListener;
    }

    public kx1<Integer> getCurrentMileageError() {
        return currentMileageError;
    }

    public kx1<Integer> getEngineTypeError() {
        return engineTypeError;
    }

    public kx1<Integer> getMileageError() {
        return mileageError;
    }

    public kx1<Integer> getOilChangeError() {
        return oilChangeError;
    }

    public kx1<Integer> getLubricantError() {
        return lubricantError;
    }

    public kx1<Integer> getModelNameError() {
        return modelNameError;
    }

    public kx1<Integer> getVehicleYearError() {
        return vehicleYearError;
    }

    public kx1<Integer> getGeneralError() {
        return generalError;
    }

    public kx1<Integer> getVehicleBrandError() {
        return vehicleBrandError;
    }

    public kx1<String> getCurrentMileage() {
        return currentMileage;
    }

    public kx1<String> getEngineType() {
        return engineType;
    }

    public kx1<String> getEstimatedMileage() {
        return estimatedMileage;
    }

    public kx1<String> getLubricantBrand() {
        return lubricantBrand;
    }

    public kx1<Date> getOilChangeDate() {
        return oilChangeDate;
    }

    public kx1<String> getLubricant() {
        return lubricant;
    }

    public kx1<String> getModelName() {
        return modelName;
    }

    public kx1<String> getVehicleYear() {
        return vehicleYear;
    }

    public kx1<String> getEngineCapacity() {
        return engineCapacity;
    }

    public kx1<String> getVehicleBrand() {
        return vehicleBrand;
    }
}
