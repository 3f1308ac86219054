/*
 * Fills an in-memory Room database with one member type, one brand, one fuel and three services,
 * then hands its DAO to MyProfileViewModel through an anonymous ShellApplication. After setMember
 * and one pass of the main looper, each code on the member has been looked up in those tables and
 * turned into the name the screen shows. The executors run every task inline, so the lookups
 * happen on the test thread.
 */
package com.cynovia.loyaltyapp.mauritius.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.db.ShellDatabase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.ServicesTypesItem;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.staticapi.VehiculeBrandsItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.FuelItem;
import com.cynovia.loyaltyapp.mauritius.modules.staticdata.ServicesEntity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AppExecutors;
import unnamed.LoyaltyDao;
import unnamed.MyProfileViewModel;

/**
 * The profile screen's loyalty details: the member's member-type, brand, fuel and service codes
 * come back as the names stored in the static tables (Room in memory).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyProfileDetailsTest {

    /**
     * Assigned inside the test and closed in tearDown, which therefore relies on the test having
     * built it.
     */
    private ShellDatabase db;

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void memberCodesShowAsStoredNames() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShellDatabase.class)
                .allowMainThreadQueries()
                .build();
        LoyaltyDao dao = db.getUserDao();
        dao.insertMemberTypes(Collections.singletonList(new MemberTypesItem("2", "TAXI")));
        // The brand is built from JSON with Gson, which fills its id and label fields by their
        // JSON names.
        dao.insertVehicleBrands(Collections.singletonList(new Gson().fromJson(
                "{\"idVehiculeBrands\":\"7\",\"labelVehiculeBrands\":\"Toyota\"}", VehiculeBrandsItem.class)));
        dao.insertFuelItems(Collections.singletonList(new FuelItem("D", "DIESEL")));
        // Three services are stored but the member selects only S1 and S2, so "tyres" must not
        // appear in the formatted text.
        dao.insertServices(Arrays.asList(new ServicesEntity("S1", "car wash", "F"),
                new ServicesEntity("S2", "SHOP", "F"), new ServicesEntity("S3", "tyres", "F")));
        ShellApplication app = new ShellApplication() {
            @Override
            public LoyaltyDao getShellDao() {
                return dao;
            }

            @Override
            public AppExecutors getScheduler() {
                // Three inline executors: each task runs at once on the calling thread, so queued
                // work runs synchronously in the test.
                return new AppExecutors(Runnable::run, Runnable::run, Runnable::run);
            }
        };
        MyProfileViewModel viewModel = new MyProfileViewModel(null, app);

        Member member = new Member();
        member.setMemberTypeCode("2");
        member.setIdVehicleBrand("7");
        member.setIdFuelType("D");
        member.setServicesTypes(Arrays.asList(new ServicesTypesItem("S1"), new ServicesTypesItem("S2")));
        viewModel.setMember(member);
        // Runs everything queued on the main looper, so values posted from the lookups are set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("TAXI", viewModel.getMemberType().getValue().getName());
        assertEquals("Toyota", viewModel.getVehicleBrand().getValue().getLabelVehiculeBrands());
        assertEquals("DIESEL", viewModel.getFuelType().getValue().getName());
        // formatSelectedItems capitalizes each selected name and joins them with a comma and a
        // space: "car wash" becomes "Car wash" and "SHOP" becomes "Shop", giving "Car wash, Shop".
        assertEquals("Car wash, Shop", viewModel.formatSelectedItems(viewModel.getSelectedItems().getValue()));
    }
}
