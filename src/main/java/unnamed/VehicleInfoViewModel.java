/*
 * Shares one vehicle among the vehicle screens through vehicleLiveData. setInitialVehicle keeps a
 * snapshot so VehicleComparator can tell whether the edit form changed anything. setInitialVehicle
 * also sets the starting station and requests lubricants, whose reply appears on getLubesResult.
 * mapLubes turns a lubricant list into chips and records which one belongs to the vehicle. Uploads
 * report on imageUploadStatus, and saveVehicle hands the request to VehicleApiRepository, whose
 * LiveData carries the answer. The other repositories are only held and returned by getters.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.stationlocator.closestn.Datum;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.Lubes;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.lube.LubesRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertRequest;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.stationlist.StationListItem;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity-scoped view model of the vehicle screens (list, details, edit). It holds the vehicle
 * being shown or edited, a snapshot of it as first loaded (for the unsaved-changes check), the
 * lubricants for its brand and model with the chosen one, the picture upload, and the repositories
 * that list, delete and save vehicles.
 */
public class VehicleInfoViewModel extends ViewModel {

    /** The S3 bucket that holds the vehicles' pictures. */
    private static final String IMAGE_BUCKET = "loyalty-vehicle-images";

    /**
     * Used for string resources, the S3 transfer setup and the signed-in member's sub.
     */
    private final ShellApplication application;
    private final VehicleListViewModel vehicleListViewModel;
    private final VehicleRepository vehicleRepository;
    private final LubesViewModel lubesViewModel;
    private final VehicleBrandRepository vehicleBrandRepository;
    private final ProductRepository productRepository;
    private final VehicleApiRepository repository;

    /**
     * getVehicleLiveData and getVehicleData return this same object, so a write through the
     * mutable getter reaches observers of the read-only one.
     */
    private final MutableLiveData<VehicleData> vehicleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Resource<?>>> imageUploadStatus = new MutableLiveData<>();
    /**
     * Set only by setInitialVehicle. Until then it is null, and VehicleComparator reports any
     * non-null vehicle as changed.
     */
    private VehicleData originalVehicle;
    private StationListItem initialStation;
    /**
     * The chosen lubricant and its position in the list that mapLubes last built. The screen can
     * also set both through the setters.
     */
    private Lubes lubricant;
    private int lubricantIndex;

    public VehicleInfoViewModel(ShellApplication application, VehicleListViewModel vehicleListViewModel,
                                VehicleRepository vehicleRepository, LubesViewModel lubesViewModel,
                                VehicleBrandRepository vehicleBrandRepository, ProductRepository productRepository,
                                VehicleApiRepository repository) {
        this.application = application;
        this.vehicleListViewModel = vehicleListViewModel;
        this.vehicleRepository = vehicleRepository;
        this.lubesViewModel = lubesViewModel;
        this.vehicleBrandRepository = vehicleBrandRepository;
        this.productRepository = productRepository;
        this.repository = repository;
    }

    public VehicleListViewModel getVehicleListViewModel() {
        return vehicleListViewModel;
    }

    public VehicleRepository getVehicleRepository() {
        return vehicleRepository;
    }

    public VehicleBrandRepository getVehicleBrandRepository() {
        return vehicleBrandRepository;
    }

    public ProductRepository getProductRepository() {
        return productRepository;
    }

    public VehicleApiRepository getRepository() {
        return repository;
    }

    public MutableLiveData<VehicleData> getVehicleLiveData() {
        return vehicleLiveData;
    }

    public LiveData<VehicleData> getVehicleData() {
        return vehicleLiveData;
    }

    public VehicleData getVehicle() {
        return vehicleLiveData.getValue();
    }

    public void updateVehicle(VehicleData vehicle) {
        // setValue needs the main thread.
        vehicleLiveData.setValue(vehicle);
    }

    /**
     * Keeps a snapshot of the vehicle as it is now, the station of its last oil change, and asks
     * for the lubricants that fit its brand, model and engine.
     */
    public void setInitialVehicle(VehicleData vehicle) {
        // Builds a separate VehicleData, so later setter calls on the live vehicle leave the
        // snapshot as it was.
        originalVehicle = snapshot(vehicle);
        // The Datum is given only a name, so the initial station carries the place name and no
        // other details.
        Datum station = new Datum();
        station.setName(vehicle.getOilChangePlace());
        initialStation = new StationListItem(true, station);
        // The reply arrives through lubesViewModel and is exposed by getLubesResult.
        lubesViewModel.requestLubricantByBrand(new LubesRequestBody(vehicle.getBrandId(), vehicle.getModelId(), vehicle.getEngineType()));
    }

    public VehicleData originalVehicle() {
        return originalVehicle;
    }

    public StationListItem getInitialStation() {
        return initialStation;
    }

    /**
     * Returns a new comparator on each call. It holds no state, so any instance gives the same
     * answers.
     */
    public VehicleComparator vehicleComparator() {
        return new VehicleComparator();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LiveData<Event<Resource<?>>> getLubesResult() {
        // The raw cast only drops the generic type so the result fits the Resource<?> signature.
        // It is the same LiveData object, with no conversion.
        return (LiveData) lubesViewModel.getLubricantByBrandResult();
    }

    public LiveData<Event<Resource<?>>> getImageUploadStatus() {
        return imageUploadStatus;
    }

    /**
     * Uploads the vehicle's picture to the app's S3 storage (IMAGE_BUCKET) under the given key:
     * loading, then success with the key, or an error.
     */
    public void uploadImage(File file, String key) {
        // Posts loading with setValue before the transfer starts, so this must be called on the
        // main thread. Every state carries the key, so the observer can tell which upload it
        // refers to.
        imageUploadStatus.setValue(new Event<>(Resource.loading(key)));
        try {
            // A RuntimeException thrown while setting up the transfer is caught below and reported
            // as an error instead of ending the call.
            TransferObserver observer = CognitoHelper.createTransferUtility(application).upload(IMAGE_BUCKET, key, file);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only the terminal states post anything, so the observer sees loading until
                    // the transfer ends. postValue is used because the listener is not called
                    // through LiveData's main-thread setter.
                    if (state == TransferState.COMPLETED) {
                        imageUploadStatus.postValue(new Event<>(Resource.success(key)));
                    } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        // The error message is the state's name, for example "FAILED" or
                        // "CANCELED".
                        imageUploadStatus.postValue(new Event<>(Resource.error(state.name(), key)));
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    imageUploadStatus.postValue(new Event<>(Resource.error(ex.getMessage(), key)));
                }
            });
        } catch (RuntimeException e) {
            imageUploadStatus.setValue(new Event<>(Resource.error(e.getMessage(), key)));
        }
    }

    /**
     * The lubricant chips: "Add" first, then the vehicle's own lubricant when the list does not
     * hold it (one entered by hand), then the server's list. lubricantIndex points at the
     * vehicle's lubricant, which is marked selected.
     */
    public ArrayList<Lubes> mapLubes(List<Lubes> lubes) {
        ArrayList<Lubes> mapped = new ArrayList<>();
        // The Add chip always sits at index 0 with an empty id. The selection loop below starts at
        // 1, so this chip is never marked selected.
        mapped.add(new Lubes("", application.getString(R.string.add), "", false));
        VehicleData vehicle = getVehicle();
        // With no vehicle loaded, lubricantId is null; equals(null) is false for every entry, so
        // nothing is selected and the index stays 0.
        String lubricantId = vehicle != null ? vehicle.getLubricantId() : null;
        boolean listed = false;
        for (Lubes lube : lubes) {
            // Checks the whole list instead of stopping early; one match anywhere is enough.
            listed |= lube.getId().equals(lubricantId);
        }
        // A lubricant entered by hand goes right after Add, under the vehicle's lube display name,
        // so it stays among the choices.
        if (!listed && lubricantId != null && !lubricantId.isEmpty()) {
            mapped.add(new Lubes(lubricantId, vehicle.getLubeDisplayName(), "", false));
        }
        mapped.addAll(lubes);
        // For example, server list [A, B] with vehicle lubricant B gives [Add, A, B] and index 2,
        // while lubricant C gives [Add, C, A, B] and index 1. addAll copies references, so
        // setSelected changes the caller's Lubes objects too, and every call resets their flags.
        lubricantIndex = 0;
        for (int i = 1; i < mapped.size(); i++) {
            boolean selected = mapped.get(i).getId().equals(lubricantId);
            mapped.get(i).setSelected(selected);
            if (selected) {
                lubricantIndex = i;
                lubricant = mapped.get(i);
            }
        }
        return mapped;
    }

    public Lubes getLubricant() {
        return lubricant;
    }

    public void setLubricant(Lubes lubricant) {
        this.lubricant = lubricant;
    }

    public int getLubricantIndex() {
        return lubricantIndex;
    }

    public void setLubricantIndex(int lubricantIndex) {
        this.lubricantIndex = lubricantIndex;
    }

    /**
     * Sends the edited vehicle; the reply arrives on repository.vehicleInsertResult.
     */
    public void saveVehicle(VehicleData vehicle) {
        String sub = application.getCountryHolder().getMember().getSub();
        // The request starts with the member's sub, read at the time of saving, followed by the
        // vehicle's fields in the order VehicleInsertRequest takes them.
        repository.updateVehicle(new VehicleInsertRequest(sub, vehicle.getId(), vehicle.getRegNo(), vehicle.getBrandId(),
                vehicle.getModelId(), vehicle.getImageKey(), vehicle.getEngineType(), vehicle.getAnnualMileage(),
                vehicle.getCurrentAnnulMileage(), vehicle.getLastOilChangeDate(), vehicle.getOilChangePlace(),
                vehicle.getLubricantId()));
    }

    private static VehicleData snapshot(VehicleData v) {
        return new VehicleData(v.getRegNo(), v.getId(), v.getModel(), v.getBrand(), v.getImage(), v.getEngineType(),
                v.getAnnualMileage(), v.getCurrentAnnulMileage(), v.getLastOilChangeDate(), v.getOilChangePlace(),
                v.getImageFile(), v.getNextOilChangeDate(), v.isSelected(), v.isLongClick(), v.getBrandId(),
                v.getModelId(), v.getLubricantId(), v.getLubricantName(), v.getImageKey());
    }

    /**
     * Tells whether the fields the edit form changes differ between two vehicles.
     */
    public static class VehicleComparator {
        public boolean isChanged(VehicleData edited, VehicleData original) {
            if (edited == null || original == null) {
                // Both null counts as unchanged and exactly one null as changed, because !=
                // compares the references.
                return edited != original;
            }
            // Compares only the fields the edit form sets; the selection flags, names and image
            // file are ignored, so a list selection or long click never counts as an edit.
            // Objects.equals allows null on either side. For example, changing only the oil-change
            // place gives true.
            return !Objects.equals(edited.getRegNo(), original.getRegNo())
                    || !Objects.equals(edited.getBrandId(), original.getBrandId())
                    || !Objects.equals(edited.getModelId(), original.getModelId())
                    || !Objects.equals(edited.getEngineType(), original.getEngineType())
                    || !Objects.equals(edited.getAnnualMileage(), original.getAnnualMileage())
                    || !Objects.equals(edited.getCurrentAnnulMileage(), original.getCurrentAnnulMileage())
                    || !Objects.equals(edited.getLastOilChangeDate(), original.getLastOilChangeDate())
                    || !Objects.equals(edited.getOilChangePlace(), original.getOilChangePlace())
                    || !Objects.equals(edited.getLubricantId(), original.getLubricantId())
                    || !Objects.equals(edited.getImageKey(), original.getImageKey());
        }
    }
}
