/*
 * Merges a remote profile stream with local table lookups. fetchProfile gets a profile LiveData
 * from the repository and forwards its values into profileEvent. setMember runs DAO queries on the
 * disk executor. It then posts the member's type, vehicle brand, fuel and matched services, each
 * into its own LiveData. formatSelectedItems turns the posted service list into display text.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile screen's state: the profile result from the profile repository and, once a member
 * is set, the names of its member type, vehicle brand, fuel and services read from the static
 * data tables.
 */
public class MyProfileViewModel extends ViewModel {

    private final ProfileRepository repository;
    private final LoyaltyDao dao;
    private final AppExecutors executors;

    private final MediatorLiveData<Event<Resource<CountryData>>> profileEvent = new MediatorLiveData<>();
    private final MutableLiveData<MemberTypesItem> memberType = new MutableLiveData<>();
    private final MutableLiveData<VehiculeBrandsItem> vehicleBrand = new MutableLiveData<>();
    private final MutableLiveData<FuelItem> fuelType = new MutableLiveData<>();
    private final MutableLiveData<List<ServicesEntity>> selectedItems = new MutableLiveData<>();

    public MyProfileViewModel(ProfileRepository repository, ShellApplication application) {
        this.repository = repository;
        this.dao = application.getShellDao();
        this.executors = application.getScheduler();
    }

    public void fetchProfile() {
        LiveData<Event<Resource<CountryData>>> profile = repository.getProfile();
        // addSource throws IllegalArgumentException when a source is added again with a different
        // observer. Each method reference is a new observer, so the same LiveData returned twice
        // would fail without this removal.
        profileEvent.removeSource(profile);
        profileEvent.addSource(profile, profileEvent::setValue);
    }

    public LiveData<Event<Resource<CountryData>>> getProfileEvent() {
        return profileEvent;
    }

    /**
     * Looks up the member's codes on the disk executor; a code with no row posts null.
     */
    public void setMember(Member member) {
        // postValue is used because this runs off the main thread. Observers receive the values on
        // the main thread, and if several posts land first they may see only the latest.
        executors.getDiskExecutor().execute(() -> {
            memberType.postValue(dao.getMemberType(member.getMemberTypeCode()));
            vehicleBrand.postValue(dao.getVehicleBrand(member.getIdVehicleBrand()));
            fuelType.postValue(dao.getFuelItem(member.getIdFuelType()));
            List<ServicesEntity> services = new ArrayList<>();
            // A member with no services posts an empty list, not null.
            if (member.getServicesTypes() != null) {
                // Output order follows dao.getServices(). A service matched by two of the member's
                // items is added twice.
                for (ServicesEntity service : dao.getServices()) {
                    for (ServicesTypesItem item : member.getServicesTypes()) {
                        if (service.getCode().equalsIgnoreCase(item.getIdServicesTypes())) {
                            services.add(service);
                        }
                    }
                }
            }
            selectedItems.postValue(services);
        });
    }

    public LiveData<MemberTypesItem> getMemberType() {
        return memberType;
    }

    public LiveData<VehiculeBrandsItem> getVehicleBrand() {
        return vehicleBrand;
    }

    public LiveData<FuelItem> getFuelType() {
        return fuelType;
    }

    public LiveData<List<ServicesEntity>> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The services' names, each with a capital first letter, separated by ", ".
     */
    public String formatSelectedItems(List<ServicesEntity> services) {
        StringBuilder builder = new StringBuilder();
        for (ServicesEntity service : services) {
            String name = service.getName();
            // Skipping null or empty names keeps stray separators out of the result.
            if (name == null || name.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            // For example, ["car wash", "", "TYRES"] gives "Car wash, Tyres"; case is changed with
            // the default locale.
            builder.append(name.substring(0, 1).toUpperCase()).append(name.substring(1).toLowerCase());
        }
        return builder.toString();
    }
}
