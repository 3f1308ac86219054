/*
 * Checks the vehicle add, edit and delete flows against a LocalBackend started for each test. The
 * API base URL is pointed at it through a system property. Before each test, member "alice" is
 * given one seeded vehicle, and the app is signed in as her by setting a Member with her sub. Each
 * test calls a view model or repository and then waits with await for a LiveData reply that is no
 * longer loading. The test then inspects alice's vehicle maps in the backend state directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.model.Status;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData;
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleListResponse;
import com.cynovia.loyaltyapp.mauritius.modules.vehicleinfo.data.VehicleInsertResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import localbackend.BackendState;
import localbackend.LocalBackend;

/**
 * The vehicle screens' jobs through the view model MyVehiclesListFragment builds (VehicleInfoViewModel
 * over the app's user API) for a signed-in member of the local back end: adding one through the add
 * form's view model (V4), saving an edited vehicle (V5) and removing one from the list (V2). The
 * list itself is VehicleScreensTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVehiclesTest {
    private LocalBackend backend;
    private BackendState.Member alice;
    private VehicleInfoViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // A new backend per test, so alice's vehicle list starts with only the vehicle seeded
        // below; stopBackend clears the property and stops it.
        backend = new LocalBackend().start();
        System.setProperty(ApiConstants.BACKEND_URL_PROPERTY, backend.url());
        alice = backend.state.members.get("alice");
        // Insertion-ordered map with the keys the backend stores per vehicle; brand "1" and model
        // "11" are values the backend's brand and model tables contain.
        Map<String, String> corolla = new LinkedHashMap<>();
        corolla.put("id", backend.state.newVehicleId());
        corolla.put("RegistrationNumber", "1234 AB 05");
        corolla.put("BrandId", "1");
        corolla.put("ModelId", "11");
        corolla.put("CCMileage", "42000");
        alice.vehicles.add(corolla);
        ShellApplication app = ShellApplication.getInstance();
        Member member = new Member();
        // Only the sub is set; it is what ties the app's calls to alice in the backend.
        member.setSub(alice.sub);
        app.getCountryHolder().setMember(member);
        // The factory is given all its collaborators explicitly, the last one wrapping the app's
        // user API service, which now targets the local backend.
        viewModel = new VehicleInfoViewModelFactory(app, new VehicleListViewModel(app), new VehicleRepository(app),
                new LubesViewModel(app), new VehicleBrandRepository(app), new ProductRepository(app),
                new VehicleApiRepository(app, app.getUserApiService())).create(VehicleInfoViewModel.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty(ApiConstants.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aVehicleFilledInTheFormIsAdded() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        VehicleDetailsForm form = new VehicleDetailsForm(app, new VehicleDataSource());
        AddVehicleViewModel addForm = new ViewModelFactory(app, form, new VehicleInsertViewModel(app),
                new ProductRepository(app), new LubesViewModel(app)).create(AddVehicleViewModel.class);
        // Brand id "2" is what the add request should carry, checked below as BrandId; the form's
        // brand text alone is not what is asserted.
        addForm.setSelectedBrand(new Brand("2", "Nissan", true));
        form.getVehicleBrand().setValue("Nissan");
        form.getModelName().setValue("Note");
        form.getVehiclePlate().setValue("77 ZZ 12");
        form.getLubricantBrand().setValue("Petrol");
        form.getEstimatedMileage().setValue("15000");
        form.getCurrentMileage().setValue("30000");
        form.getOilChangeDate().setValue(new Date());
        form.getLubricant().setValue("Helix HX7");

        addForm.onSaveClick();
        // Blocks until the insert result leaves LOADING; await fails the test unless it ends in
        // SUCCESS.
        VehicleInsertResponse reply = MyVehiclesTest.<VehicleInsertResponse>await(addForm.getVehicleInsert().getResult());

        // The new vehicle is appended after the seeded one, so it sits at index 1.
        assertEquals(2, alice.vehicles.size());
        assertEquals("77 ZZ 12", alice.vehicles.get(1).get("RegistrationNumber"));
        assertEquals("2", alice.vehicles.get(1).get("BrandId"));
        assertNotNull(reply.getNextoilchangeDate());
    }

    @Test
    public void anEditedVehicleIsSaved() throws Exception {
        viewModel.getVehicleListViewModel().requestVehicleList();
        // Index 0 is the seeded vehicle, the only one alice has at this point.
        VehicleData vehicle = MyVehiclesTest.<VehicleListResponse>await(viewModel.getVehicleListViewModel().getVehicleList()).getData().get(0);
        vehicle.setCurrentAnnulMileage("45500");
        vehicle.setLastOilChangeDate("2024-03-01T00:00:00.000Z");

        // After the save, the new mileage must land in CCMileage while plate and brand keep their
        // seeded values, as asserted below.
        viewModel.saveVehicle(vehicle);
        await(viewModel.getRepository().getVehicleInsertResult());

        assertEquals("45500", alice.vehicles.get(0).get("CCMileage"));
        assertEquals("1234 AB 05", alice.vehicles.get(0).get("RegistrationNumber"));
        assertEquals("1", alice.vehicles.get(0).get("BrandId"));
    }

    @Test
    public void aRemovedVehicleLeavesTheMembersList() throws Exception {
        String id = alice.vehicles.get(0).get("id");
        viewModel.getVehicleRepository().deleteVehicle(id);
        // The delete result's data is expected to be the id that was removed.
        assertEquals(id, await(viewModel.getVehicleRepository().getDeleteVehicleResult()));
        assertTrue(alice.vehicles.isEmpty());
    }

    /**
     * Keeps the LiveData active with an empty observer, then polls up to 500 times with a 20 ms
     * sleep (about 10 seconds). Each round idles the main looper so posted values arrive. The
     * first non-LOADING resource must be SUCCESS, with its message shown on failure, and its data
     * is returned through an unchecked cast to whatever type the caller names.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<? extends Event<? extends Resource<?>>> live) throws InterruptedException {
        live.observeForever(event -> { });
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Event<? extends Resource<?>> event = live.getValue();
            Resource<?> resource = event == null ? null : event.getContent();
            if (resource != null && resource.status != Status.LOADING) {
                assertEquals(resource.message, Status.SUCCESS, resource.status);
                return (T) resource.data;
            }
            Thread.sleep(20);
        }
        // Reached only when every poll still saw no event or a LOADING resource.
        throw new AssertionError("no answer");
    }
}
