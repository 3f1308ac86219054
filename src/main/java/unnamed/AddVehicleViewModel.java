/*
 * Backs an add-vehicle form: the screen observes the form state and the one-shot request events,
 * and forwards its clicks and list picks to the methods here. Picks are kept in three fields apart
 * from the form text, and onSaveClick combines them with the form values into one insert request.
 * The lubricant list follows the form's engine type through a switchMap, while brand and model
 * picks start repository requests. A model pick only requests lubricants once a brand has been
 * stored, so setSelectedBrand must come before setSelectedModel.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.VehicleModel;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesResponse;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertRequest;

import java.util.Date;

/**
 * View model of the add-vehicle form (AddVehicleInfoFragment). It holds the form, the chosen
 * brand, model and lubricant, and the form's requests to the screen (pick a brand or a station,
 * pick the oil-change date, show a mileage hint, leave the form). A brand loads its models; the
 * engine type loads the lubricants for it, and a model from the list the lubricants for brand and
 * model. Save validates the form and inserts the vehicle.
 */
public class AddVehicleViewModel extends ViewModel {

    private final ShellApplication application;
    private final VehicleDetailsForm formState;
    private final VehicleInsertViewModel vehicleInsert;
    private final ProductRepository productRepo;
    private final LubesViewModel lubesRepo;

    /**
     * An empty engine type maps to AbsentLiveData instead of a request, so no lubricant lookup is
     * made until a type is chosen.
     */
    private final LiveData<Event<Resource<LubesResponse>>> lubesResult;
    /**
     * The Void events carry no data; the screen reacts to call() alone.
     */
    private final SingleLiveEvent<Void> removeSelectionEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> brandListRequest = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> stationListRequest = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> currentMileageInfo = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> estimatedMileageInfo = new SingleLiveEvent<>();
    /**
     * Carries the date the picker should open on.
     */
    private final SingleLiveEvent<Date> oilChangeDateRequest = new SingleLiveEvent<>();

    /**
     * A pick whose id is empty counts as typed by hand, and onSaveClick then sends the form text
     * in its place.
     */
    private Brand selectedBrand;
    private VehicleModel selectedModel;
    private Lubes selectedLubricant;

    public AddVehicleViewModel(ShellApplication application, VehicleDetailsForm formState, VehicleInsertViewModel vehicleInsert,
                             ProductRepository productRepo, LubesViewModel lubesRepo) {
        this.application = application;
        this.formState = formState;
        this.vehicleInsert = vehicleInsert;
        this.productRepo = productRepo;
        this.lubesRepo = lubesRepo;
        // The engine type chosen on the form (Petrol or Diesel) is kept in lubricantBrand.
        this.lubesResult = androidx.lifecycle.Transformations.switchMap(formState.getLubricantBrand(), engineType ->
                TextUtils.isEmpty(engineType) ? AbsentLiveData.create() : lubesRepo.loadLubesList(new LubesRequestBody(engineType)));
    }

    public VehicleDetailsForm getFormState() {
        return formState;
    }

    public VehicleInsertViewModel getVehicleInsert() {
        return vehicleInsert;
    }

    public ProductRepository getProductRepo() {
        return productRepo;
    }

    public LubesViewModel getLubesRepo() {
        return lubesRepo;
    }

    public LiveData<Event<Resource<LubesResponse>>> getLubesResult() {
        return lubesResult;
    }

    public SingleLiveEvent<Void> getRemoveSelectionEvent() {
        return removeSelectionEvent;
    }

    public SingleLiveEvent<Void> getBrandListRequest() {
        return brandListRequest;
    }

    public SingleLiveEvent<Void> getStationListRequest() {
        return stationListRequest;
    }

    public SingleLiveEvent<Void> getCurrentMileageInfo() {
        return currentMileageInfo;
    }

    public SingleLiveEvent<Void> getEstimatedMileageInfo() {
        return estimatedMileageInfo;
    }

    public SingleLiveEvent<Date> getOilChangeDateRequest() {
        return oilChangeDateRequest;
    }

    /** A fresh form with nothing chosen. */
    public void loadInitialData() {
        // The picks must be cleared as well as the form, or a brand left over from an earlier form
        // would still be sent on save.
        formState.reset();
        selectedBrand = null;
        selectedModel = null;
        selectedLubricant = null;
    }

    public Brand getSelectedBrand() {
        return selectedBrand;
    }

    /** A brand from the list (one with an id) loads its models. */
    public void setSelectedBrand(Brand brand) {
        // The brand is stored even when it is null or has no id, so a typed brand replaces an
        // earlier list brand; only a non-empty id requests models.
        selectedBrand = brand;
        if (brand != null && !TextUtils.isEmpty(brand.getId())) {
            productRepo.requestModels(brand.getId());
        }
    }

    public VehicleModel getSelectedModel() {
        return selectedModel;
    }

    /** A model from the list loads the lubricants for the brand and model. */
    public void setSelectedModel(VehicleModel model) {
        selectedModel = model;
        // A model picked while no brand is stored is kept, but no lubricant request is sent. The
        // engine type passed may still be null if none has been chosen yet.
        if (model != null && !TextUtils.isEmpty(model.getId()) && selectedBrand != null) {
            lubesRepo.requestLubricantByBrand(new LubesRequestBody(selectedBrand.getId(), model.getId(), formState.getLubricantBrand().getValue()));
        }
    }

    public Lubes getSelectedLubricant() {
        return selectedLubricant;
    }

    public void setSelectedLubricant(Lubes lubricant) {
        selectedLubricant = lubricant;
    }

    /** A brand from the list drops a model typed for an "Other" brand. */
    public void clearOtherModel() {
        // Only a model with an empty id is dropped; a model picked from the list stays, and its
        // name field is emptied with "".
        if (selectedModel != null && TextUtils.isEmpty(selectedModel.getId())) {
            selectedModel = null;
            formState.getModelName().setValue("");
        }
    }

    /** A new model clears what depended on the previous one. */
    public void clearModel() {
        // Resets only the engine capacity and the model name error; the stored model and lubricant
        // are left as they are.
        formState.getEngineCapacity().setValue("");
        formState.getModelNameError().setValue(com.cynovia.loyaltyapp.mauritius.R.string.empty_string);
    }

    public void onVehicleBrandClick() {
        brandListRequest.call();
    }

    public void onStationClick() {
        stationListRequest.call();
    }

    public void onOilChangeDateClick() {
        Date date = formState.getOilChangeDate().getValue();
        // With no date chosen yet, the picker opens on the current date.
        oilChangeDateRequest.setValue(date != null ? date : new Date());
    }

    public void onCurrentMileageInfoClick() {
        currentMileageInfo.call();
    }

    public void onEstimatedMileageInfoClick() {
        estimatedMileageInfo.call();
    }

    /** Leaving the form: back to the vehicle list. */
    public void onCancelClick() {
        removeSelectionEvent.call();
    }

    /**
     * Validates the form and, when it is complete, inserts the vehicle; the reply arrives on
     * vehicleInsert.result. A brand, model or lubricant typed by hand has no id and is sent by
     * name.
     */
    public void onSaveClick() {
        // The engine type is copied from lubricantBrand before validating, so validateAll checks
        // the type the user actually chose.
        formState.getEngineType().setValue(formState.getLubricantBrand().getValue());
        if (!formState.validateAll()) {
            return;
        }
        // The member's sub identifies the owner of the new vehicle in the request.
        String sub = application.getCountryHolder().getMember().getSub();
        Date oilChangeDate = formState.getOilChangeDate().getValue();
        // The oil change day from formatDateIso gets a midnight UTC time appended, so the chosen
        // day followed by "T00:00:00.000Z" is sent; with no date, null is sent. Each of brand,
        // model and lubricant goes through idOrName.
        vehicleInsert.setRequest(new VehicleInsertRequest(sub, "", formState.getVehiclePlate().getValue(),
                idOrName(selectedBrand != null ? selectedBrand.getId() : null, formState.getVehicleBrand().getValue()),
                idOrName(selectedModel != null ? selectedModel.getId() : null, formState.getModelName().getValue()),
                null, formState.getEngineType().getValue(), formState.getEstimatedMileage().getValue(),
                formState.getCurrentMileage().getValue(),
                oilChangeDate != null ? AppUtils.formatDateIso(oilChangeDate) + "T00:00:00.000Z" : null,
                formState.getStationName().getValue(),
                idOrName(selectedLubricant != null ? selectedLubricant.getId() : null, formState.getLubricant().getValue())));
    }

    /**
     * For example, id "12" with name "Corolla" gives "12", while a null or empty id gives the
     * name, which may itself be null.
     */
    private static String idOrName(String id, String name) {
        return TextUtils.isEmpty(id) ? name : id;
    }
}
