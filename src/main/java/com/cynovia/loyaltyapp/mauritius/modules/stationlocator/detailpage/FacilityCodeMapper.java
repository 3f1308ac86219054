/*
 * Turns numeric station-locator codes into localized SubCategoryItem lists, sorted by description,
 * for filters and detail pages, and turns a car-service description back into its code. An
 * instance keeps a Context for string resources and reads the selected country name once, at
 * construction. That name decides which allowed-code list the amenity and fuel mappers filter
 * against, and any country other than "Mauritius" gives empty results. Each of those two mappers
 * first keeps only allowed codes in input order, then builds an item for each code whose switch
 * case adds it, then sorts by the localized text. The car-service and station-type methods build
 * fixed lists and do not read the country.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.SubCategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Instances are cheap but not country-aware after creation: the country is captured in the
 * constructor, so a mapper built before the user changes country keeps filtering with the old
 * country until a new instance is made.
 */
public class FacilityCodeMapper {
    /**
     * Allow-list for amenity codes, used only through contains(), so the order of entries has no
     * effect on filtering. Arrays.asList gives a fixed-size list backed by the array, and it is
     * returned to callers as-is, so adding or removing through the returned reference throws
     * UnsupportedOperationException. A code must be here and also have an adding case in
     * getAmenitiesCodeMappedToFuelName to appear in any result.
     */
    private static final List<Integer> MAURITIUS_AMENITIES_CODES = Arrays.asList(1,2,3,4, 5,6,11,12,13,14,16,17,19,20,21,24,25,26,902,
            903,
            907,
            908,
            914,
            915,
            917,
            918,
            919,
            920,
            921,
            922,
            923,
            1001,
            1002,
            1401,
            1402,
            1403,
            1404,
            1405,
            1505,
            1506,
            1507,
            1601,
            1602,
            2001,
            2002,
            2501,
            2502,
            2503,
            2504,
            2505,
            2506,
            5001,
            5002,
            5003,

            5011,
            5012,
            5013,
            5014,
            9051,
            9052,
            9053,
            9054,
            9055,
            9061,
            9062,
            9063,
            9064,
            9081,
            9082,
            9083,
            9084,
            9085,
            9086,
            9087,
            9088,
            9101,
            9102,
            9103,
            9111,
            9112,
            9114,
            9161,
            9163,

            9191,
            9192,
            9193,
            90735,
            7077,
            7022 ,
            100001 ,
            100002 ,
            5015 ,
            5016 ,
            5017 ,
            5018 ,
            5019 ,

            9204 ,
            9205,

            9241,
            9242 ,
            9243 ,

            999909,
            999910 ,
            999912 ,
            5020,

            9065 ,
            928,
            1607,
            5004,
            5005,
            5010,
            91105,

            9201,
            9202,
            9203,


            1604,
            1605,
            1606,
            5006,
            5007,
            5008,
            5009,

            9162,
            9164,
            5022,


            999901, //Espace bébé
            999902, //prayer room
            999903, //children play area
            999904, //utility payment services
            999905,// money transfer services
            999906, //oil change
            999907, //tyres
            999908, //mobile_airtime
            999910, //shop
            999911// touchless pay convenience
    );

    /**
     * Allow-list for fuel codes, checked with contains() in getFuelCodeMappedToFuelName and also
     * used as the full input by getFuelTypeList. The numbers overlap with amenity codes (for
     * example 11 or 24), but the two lists are separate domains and each number has a different
     * meaning in each switch.
     */
    private static final List<Integer> MAURITIUS_FUEL_CODES = Arrays.asList(8,10,11,12,13,14,15,16,17,18,20,21,22,23,24,25,26,27,28,29,30);


    /**
     * Used only to resolve string resources, so every description is in the locale active when the
     * mapping method runs, not when the instance was built.
     */
    private final Context context;
    /**
     * Holds the country name exactly as returned by the application's country settings. The
     * comparisons below are case-sensitive, so "mauritius" would not match.
     */
    private final String selectedCountry;

    public FacilityCodeMapper(Context context)
    {
        this.context = context;
        // The whole settings chain must already be populated when this constructor runs. A null
        // anywhere along it throws a NullPointerException here, before any mapping method can be
        // called.
        this.selectedCountry = ShellApplication.getInstance().getCountryHolder().getCountrySettings().getCountryDetails().getName();
    }

    /**
     * Chooses the allow-list for amenities. An empty result filters out every input code, so the
     * mapper then returns an empty list instead of failing.
     */
    private List<Integer> getAmenitiesCodeBasedOnCountry()
    {
        // equals is called on the stored name, so a null country name throws a
        // NullPointerException here rather than falling through to the empty list.
        if(selectedCountry.equals("Mauritius")){
            return MAURITIUS_AMENITIES_CODES;
        }
        // A new empty list is built on each call. Nothing else holds it, so the filter loop works
        // on its own copy.
        return new ArrayList<>();
    }

    /**
     * Same selection rule as the amenity variant, but returning the fuel allow-list. A
     * non-matching country empties every fuel result.
     */
    private List<Integer> getFuelCodeBasedOnCountry()
    {
        if(selectedCountry.equals("Mauritius")){
            return MAURITIUS_FUEL_CODES;
        }
        // Empty means that no fuel code passes the filter in getFuelCodeMappedToFuelName.
        return new ArrayList<>();
    }

    /**
     * Feeds the complete amenity allow-list through the mapper, so the result holds every allowed
     * code that has an adding case. The result depends on the country captured at construction,
     * not on the argument.
     */
    public  List<SubCategoryItem> getAmenetiesList(String country){
        return getAmenitiesCodeMappedToFuelName(MAURITIUS_AMENITIES_CODES);
    }

    /**
     * Works in three passes: filter the input against the country allow-list, map each surviving
     * code to an item with a localized description, then copy and sort by description. The input
     * list is only read. An empty input, or a country with no allow-list, gives an empty list.
     */
    public List<SubCategoryItem> getAmenitiesCodeMappedToFuelName(List<Integer> amenities) {
        List<SubCategoryItem> faclitiesList = new ArrayList<>();
        List<Integer> facilitiess = new ArrayList<Integer>();
        // Fetched once per call, so each contains() check in the loop below compares against the
        // same list.
        List<Integer> allowedCodes = getAmenitiesCodeBasedOnCountry();
        // A null element in the input is dropped here, because contains(null) is false for the
        // allow-lists. The switch below would throw if it received a null Integer.
        Iterator itr = amenities.iterator();

        while (itr.hasNext()) {
            Integer element = (Integer) itr.next();
            // The check is a linear scan of the allow-list, and it keeps both input order and
            // duplicates. For example, input [5, 1, 5] with both codes allowed gives [5, 1, 5],
            // which later becomes three items.
            if(allowedCodes.contains(element))
                facilitiess.add(element);
        }

        // Each surviving code gets its own new item. The code is set before the switch, so even
        // items that are never added carry it.
        for (Integer  facilityType: facilitiess) {
            SubCategoryItem subCategoryItem = new SubCategoryItem();
            subCategoryItem.setCode(facilityType);

            // An item reaches the output only when its case calls add. Allowed codes with no case,
            // such as 25, fall to default and are dropped without any error. The same happens to
            // 915, whose case only sets a description.
            switch (facilityType) {
                case 1: subCategoryItem.setDescription(context.getResources().getString(R.string.ATM));
                        faclitiesList.add(subCategoryItem);
                        break;
                case 2: subCategoryItem.setDescription(context.getResources().getString(R.string.WaterClosetorToilet));
                        faclitiesList.add(subCategoryItem);
                        break;
                case 3: subCategoryItem.setDescription(context.getResources().getString(R.string.Lottery));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 4: subCategoryItem.setDescription(context.getResources().getString(R.string.Select));
                        faclitiesList.add(subCategoryItem);
                         break;
                case 5: subCategoryItem.setDescription(context.getResources().getString(R.string.Shop));
                        faclitiesList.add(subCategoryItem);
                         break;
                case 6: subCategoryItem.setDescription(context.getResources().getString(R.string.TruckFriendly));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 11: subCategoryItem.setDescription(context.getResources().getString(R.string.BottledGas));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 12: subCategoryItem.setDescription(context.getResources().getString(R.string.PBGas));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 13: subCategoryItem.setDescription(context.getResources().getString(R.string.DisabledFacilities));
                          faclitiesList.add(subCategoryItem);
                          break;
                case 14: subCategoryItem.setDescription(context.getResources().getString(R.string.Creditcard));
                         faclitiesList.add(subCategoryItem);
                          break;
                case 15: subCategoryItem.setDescription(context.getResources().getString(R.string.fuel_card));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 16: subCategoryItem.setDescription(context.getResources().getString(R.string.LoyaltyCardAIrMilesforNL));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 17: subCategoryItem.setDescription(context.getResources().getString(R.string.WiFi));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 19: subCategoryItem.setDescription(context.getResources().getString(R.string.AirWater));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 20: subCategoryItem.setDescription(context.getResources().getString(R.string.HooverVacuum));
                         faclitiesList.add(subCategoryItem);
                         break;
                case 21: subCategoryItem.setDescription(context.getResources().getString(R.string.Payatpump));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 24: subCategoryItem.setDescription(context.getResources().getString(R.string.TruckOnly));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 26: subCategoryItem.setDescription(context.getResources().getString(R.string.ServiceBay));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 30: subCategoryItem.setDescription(context.getResources().getString(R.string.shellRecharge));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 902: subCategoryItem.setDescription(context.getResources().getString(R.string.ExternalCardReader));
                          faclitiesList.add(subCategoryItem);
                          break;

                case 903: subCategoryItem.setDescription(context.getResources().getString(R.string.BakeryShop));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 907: subCategoryItem.setDescription(context.getResources().getString(R.string.GroceryrewardsPartnerLoyaltyAccepted));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 908: subCategoryItem.setDescription(context.getResources().getString(R.string.FoodOfferings));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 914: subCategoryItem.setDescription(context.getResources().getString(R.string.Shower));
                    faclitiesList.add(subCategoryItem);
                          break;

                // described but not listed
                case 915: subCategoryItem.setDescription(context.getResources().getString(R.string.Vehicleidentitysystem));
                          break;

                case 917: subCategoryItem.setDescription(context.getResources().getString(R.string.Quicklube));
                          faclitiesList.add(subCategoryItem);
                          break;

                case 918: subCategoryItem.setDescription(context.getResources().getString(R.string.HighSpeedDiesel));
                          faclitiesList.add(subCategoryItem);
                          break;

                case 919: subCategoryItem.setDescription(context.getResources().getString(R.string.TypeOfParking));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 920: subCategoryItem.setDescription(context.getResources().getString(R.string.MobilePayment));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 921: subCategoryItem.setDescription(context.getResources().getString(R.string.DisabilityAssistance));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 922: subCategoryItem.setDescription(context.getResources().getString(R.string.HourFuelService));
                    faclitiesList.add(subCategoryItem);
                          break;

                case 923: subCategoryItem.setDescription(context.getResources().getString(R.string.MobileLoyalty));
                          faclitiesList.add(subCategoryItem);
                          break;

                case 928: subCategoryItem.setDescription(context.getResources().getString(R.string.cardwash_mpay));
                          faclitiesList.add(subCategoryItem);
                          break;

                case 1001: subCategoryItem.setDescription(context.getResources().getString(R.string.ATMIN));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1002: subCategoryItem.setDescription(context.getResources().getString(R.string.ATMOUT));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1401: subCategoryItem.setDescription(context.getResources().getString(R.string.CreditcardVisa));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1402: subCategoryItem.setDescription(context.getResources().getString(R.string.CreditcardMastercard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1403: subCategoryItem.setDescription(context.getResources().getString(R.string.CreditcardAmericanExpress));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1404: subCategoryItem.setDescription(context.getResources().getString(R.string.CreditcardDinersClub));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1405: subCategoryItem.setDescription(context.getResources().getString(R.string.CreditcardGeneral));
                    faclitiesList.add(subCategoryItem);
                           break;

                // 1505 shares the 1506 branch by fall-through. Both produce an entry with the same
                // description text but keep their own codes, so input [1505, 1506] gives two items
                // that look identical in the sorted list.
                case 1505:
                case 1506: subCategoryItem.setDescription(context.getResources().getString(R.string.Shellcard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1507: subCategoryItem.setDescription(context.getResources().getString(R.string.Partnercard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1601: subCategoryItem.setDescription(context.getResources().getString(R.string.Clubsmartcard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1602: subCategoryItem.setDescription(context.getResources().getString(R.string.GoldClubsmartcard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 1607: subCategoryItem.setDescription(context.getResources().getString(R.string.go_plus));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 1604: subCategoryItem.setDescription(context.getResources().getString(R.string.bonuslink));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 1605: subCategoryItem.setDescription(context.getResources().getString(R.string.other_loyalty_card));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 1606: subCategoryItem.setDescription(context.getResources().getString(R.string.shell_driver_club));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 2001: subCategoryItem.setDescription(context.getResources().getString(R.string.WaterClosetorToiletstandard));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2002: subCategoryItem.setDescription(context.getResources().getString(R.string.WaterClosetorToiletchild));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2501: subCategoryItem.setDescription(context.getResources().getString(R.string.Conveyor));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2502: subCategoryItem.setDescription(context.getResources().getString(R.string.Jet));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2503: subCategoryItem.setDescription(context.getResources().getString(R.string.Manual));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2504: subCategoryItem.setDescription(context.getResources().getString(R.string.Rollover));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2505: subCategoryItem.setDescription(context.getResources().getString(R.string.RolloverJet));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 2506: subCategoryItem.setDescription(context.getResources().getString(R.string.ConveyorJet));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5001: subCategoryItem.setDescription(context.getResources().getString(R.string.CostaExpress));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5002: subCategoryItem.setDescription(context.getResources().getString(R.string.Deli2Go));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5003: subCategoryItem.setDescription(context.getResources().getString(R.string.theloo));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5004: subCategoryItem.setDescription(context.getResources().getString(R.string.kfc));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 5005: subCategoryItem.setDescription(context.getResources().getString(R.string.mcdonald));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5006: subCategoryItem.setDescription(context.getResources().getString(R.string.brazian_cafe));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 5007: subCategoryItem.setDescription(context.getResources().getString(R.string.steer_diner));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 5008: subCategoryItem.setDescription(context.getResources().getString(R.string.maxis));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 5009: subCategoryItem.setDescription(context.getResources().getString(R.string.steers));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5010: subCategoryItem.setDescription(context.getResources().getString(R.string.other_third_party_rental));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 5011: subCategoryItem.setDescription(context.getResources().getString(R.string.TimHortons));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 5012: subCategoryItem.setDescription(context.getResources().getString(R.string.Starbucks));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 5013: subCategoryItem.setDescription(context.getResources().getString(R.string.Waitrose));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 5014: subCategoryItem.setDescription(context.getResources().getString(R.string.CocaColaFreestyle));
                     faclitiesList.add(subCategoryItem);
                     break;

                case 5015: subCategoryItem.setDescription(context.getResources().getString(R.string.ThirdpartyrentalPizzaHutExpress));
                           faclitiesList.add(subCategoryItem);
                           break;

                case 5016: subCategoryItem.setDescription(context.getResources().getString(R.string.ThirdpartyrentalBudgens));
                           faclitiesList.add(subCategoryItem);
                           break;

                case 5017: subCategoryItem.setDescription(context.getResources().getString(R.string.ThirdpartyrentalDeliCafe));
                           faclitiesList.add(subCategoryItem);
                           break;

                case 5018: subCategoryItem.setDescription(context.getResources().getString(R.string.ThirdpartyrentalAmazonLocker));
                           faclitiesList.add(subCategoryItem);
                           break;

                case 5019: subCategoryItem.setDescription(context.getResources().getString(R.string.ThirdpartyrentalDelibyShell));
                           faclitiesList.add(subCategoryItem);
                           break;

                case 5020: subCategoryItem.setDescription(context.getResources().getString(R.string.freshii));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 5022: subCategoryItem.setDescription(context.getResources().getString(R.string.jamie_oliver_deli_by_shell));
                    faclitiesList.add(subCategoryItem);
                           break;

                case 7022: subCategoryItem.setDescription(context.getResources().getString(R.string.FleetShellCardAccepted));
                    faclitiesList.add(subCategoryItem);
                           break;
                case 7077: subCategoryItem.setDescription(context.getResources().getString(R.string.CRTShellCardAccepted));
                    faclitiesList.add(subCategoryItem);
                           break;


                case 9051: subCategoryItem.setDescription(context.getResources().getString(R.string.FleetcardDKV));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9052: subCategoryItem.setDescription(context.getResources().getString(R.string.FleetcardUTA));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9053: subCategoryItem.setDescription(context.getResources().getString(R.string.FleetcardEsso));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9054: subCategoryItem.setDescription(context.getResources().getString(R.string.FleetcardEni));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9055: subCategoryItem.setDescription(context.getResources().getString(R.string.Fleetcard));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9061: subCategoryItem.setDescription(context.getResources().getString(R.string.austrianhighwaysticker));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9062: subCategoryItem.setDescription(context.getResources().getString(R.string.Czechhighwaysticker));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9063: subCategoryItem.setDescription(context.getResources().getString(R.string.Slovakhighwaysticker));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9064: subCategoryItem.setDescription(context.getResources().getString(R.string.hungarianhighwaysticker));
                     faclitiesList.add(subCategoryItem);
                     break;

                case 9065: subCategoryItem.setDescription(context.getResources().getString(R.string.swiss_highway_sticker));
                     faclitiesList.add(subCategoryItem);
                     break;

                case 9081: subCategoryItem.setDescription(context.getResources().getString(R.string.SnackFoodQuickFood));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9082: subCategoryItem.setDescription(context.getResources().getString(R.string.Sandwich));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9083: subCategoryItem.setDescription(context.getResources().getString(R.string.Burger));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9084: subCategoryItem.setDescription(context.getResources().getString(R.string.Pizza));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9085: subCategoryItem.setDescription(context.getResources().getString(R.string.HotFood));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9086: subCategoryItem.setDescription(context.getResources().getString(R.string.Cafeteria));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9087: subCategoryItem.setDescription(context.getResources().getString(R.string.Restaurant));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9088: subCategoryItem.setDescription(context.getResources().getString(R.string.Others));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9101: subCategoryItem.setDescription(context.getResources().getString(R.string.TelepassPremium));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9102: subCategoryItem.setDescription(context.getResources().getString(R.string.ScontiBancoPosta));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9103: subCategoryItem.setDescription(context.getResources().getString(R.string.Fueldiscount));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9111: subCategoryItem.setDescription(context.getResources().getString(R.string.FullserviceAttendedService));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9112: subCategoryItem.setDescription(context.getResources().getString(R.string.Selfservice));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9114: subCategoryItem.setDescription(context.getResources().getString(R.string.Unmanned));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9161: subCategoryItem.setDescription(context.getResources().getString(R.string.Idoticket));
                     faclitiesList.add(subCategoryItem);
                     break;

                case 9162: subCategoryItem.setDescription(context.getResources().getString(R.string.touch_and_go));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9164: subCategoryItem.setDescription(context.getResources().getString(R.string.ecotax_service));
                     faclitiesList.add(subCategoryItem);
                     break;

                case 9163: subCategoryItem.setDescription(context.getResources().getString(R.string.TollsmartcardEtoll));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9191: subCategoryItem.setDescription(context.getResources().getString(R.string.ParkingLanes));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9192: subCategoryItem.setDescription(context.getResources().getString(R.string.Guardedparking));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9193: subCategoryItem.setDescription(context.getResources().getString(R.string.TruckParking));
                     faclitiesList.add(subCategoryItem);
                     break;
                case 9201: subCategoryItem.setDescription(context.getResources().getString(R.string.paypal));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 9202: subCategoryItem.setDescription(context.getResources().getString(R.string.mcx));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 9203: subCategoryItem.setDescription(context.getResources().getString(R.string.paycell));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 9204: subCategoryItem.setDescription(context.getResources().getString(R.string.CarWashMPay));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 9205: subCategoryItem.setDescription(context.getResources().getString(R.string.PayTM));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 9241: subCategoryItem.setDescription(context.getResources().getString(R.string.AdBluePumpTruck));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 9242: subCategoryItem.setDescription(context.getResources().getString(R.string.AdBluePumpPassengervehicles));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 9243: subCategoryItem.setDescription(context.getResources().getString(R.string.AdBluePackedProduct));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 90735: subCategoryItem.setDescription(context.getResources().getString(R.string.NavigatorFleetLoyaltyDiscount));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 91105: subCategoryItem.setDescription(context.getResources().getString(R.string.dockside_fuellling));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 100001: subCategoryItem.setDescription(context.getResources().getString(R.string.SingleNetworkCardAccepted));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 100002: subCategoryItem.setDescription(context.getResources().getString(R.string.NationalNetworkCardAccepted));
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999901: subCategoryItem.setDescription(context.getResources().getString(R.string.Espacebébé)); //Espace bébé
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999902: subCategoryItem.setDescription(context.getResources().getString(R.string.prayer_room)); //prayer room
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999903: subCategoryItem.setDescription(context.getResources().getString(R.string.children_play_area)); //children play area
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999904: subCategoryItem.setDescription(context.getResources().getString(R.string.utility_payment_services)); //utility payment services
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999905: subCategoryItem.setDescription(context.getResources().getString(R.string.money_transfer_services));// money transfer services
                    faclitiesList.add(subCategoryItem);
                    break;

                // 999906 and 999907 give no amenity entry, even though both are in the allow-list.
                // The same codes appear with descriptions in getCarServiceList and
                // getCarServiceCode.
                case 999906: //Car Service
                    break;
                case 999908: subCategoryItem.setDescription(context.getResources().getString(R.string.mobile_airtime)); //mobile_airtime
                    faclitiesList.add(subCategoryItem);
                    break;
                case 999907: //Car Service
                    break;
                case 999909: subCategoryItem.setDescription(context.getResources().getString(R.string.ShopSparExpress));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 999910: subCategoryItem.setDescription(context.getResources().getString(R.string.ShopMigrolino));
                    faclitiesList.add(subCategoryItem);
                    break;
                case 999911: subCategoryItem.setDescription(context.getResources().getString(R.string.touchless_pay_convenience)); //touchless pay convenience
                    faclitiesList.add(subCategoryItem);
                    break;

                case 999912  :subCategoryItem.setDescription(context.getResources().getString(R.string.billa_unterwegs));
                          faclitiesList.add(subCategoryItem);
                          break;

                // Any code without a case, whether allowed or not, contributes nothing, so unknown
                // codes from a station record never make the method fail.
                default: break;
            }

        }
        // The result is a new list. When no item was added, the empty list is returned without
        // sorting.
        List<SubCategoryItem> sorted = new ArrayList<>();
        if(!faclitiesList.isEmpty()) {
            for (SubCategoryItem item : faclitiesList) {
                item.setDescription(item.getDescription());
                sorted.add(item);

            }
            // Sorting uses String.compareTo, which orders by UTF-16 code units and is
            // case-sensitive, so "Zone" comes before "atm" because 'Z' (90) is lower than 'a'
            // (97). Collections.sort is stable, so equal descriptions, such as the two from 1505
            // and 1506, keep their filtered input order.
            Collections.sort(sorted, (item1, item2) -> item1.getDescription().compareTo(item2.getDescription()));
        }
         return sorted;
    }


    /**
     * Reverse lookup for car services: it matches a displayed description to its code, returned as
     * a String. The codes are the same numbers used in getCarServiceList, for example the car_wash
     * text gives "25" and that list's car wash item carries 25.
     */
    public String getCarServiceCode(String description)
    {
        // Each comparison is against the string resource in the current locale and ignores case. A
        // description captured under another locale will not match, and a null description throws
        // a NullPointerException on this first call.
        if(description.equalsIgnoreCase(context.getString(R.string.oil_change))) {
            return "999906";
        } else if(description.equalsIgnoreCase(context.getString(R.string.car_wash))) {
            return "25";
        } else if(description.equalsIgnoreCase(context.getString(R.string.air_filter))) {
            return "999916";
        } else if(description.equalsIgnoreCase(context.getString(R.string.tyres))) {
            return "999907";
        } else if(description.equalsIgnoreCase(context.getString(R.string.diagnostics))) {
            return "999915";
        } else if(description.equalsIgnoreCase(context.getString(R.string.brakes))) {
            return "999917";
        }

        // An empty string means that no known service matched. Callers must check for it, because
        // parsing it as a number would throw.
        return "";
    }
    /**
     * Builds the fixed list of six car-service choices, with codes paired to the same resources
     * that getCarServiceCode checks. Neither the country nor any allow-list is consulted, so the
     * list is the same for every country.
     */
    public List<SubCategoryItem> getCarServiceList() {

        List<SubCategoryItem> carServiceList = new ArrayList<>();

        // Code 25 is also in the amenity allow-list but has no amenity case there, so car wash is
        // offered only through this list.
        SubCategoryItem carWash = new SubCategoryItem(25, context.getResources().getString(R.string.car_wash));
        carServiceList.add(carWash);

        SubCategoryItem oilChange = new SubCategoryItem(999906, context.getResources().getString(R.string.oil_change));
        carServiceList.add(oilChange);

        SubCategoryItem tyres = new SubCategoryItem(999907, context.getResources().getString(R.string.tyres));
        carServiceList.add(tyres);

        SubCategoryItem diagnosis = new SubCategoryItem(999915, context.getResources().getString(R.string.diagnostics));
        carServiceList.add(diagnosis);

        SubCategoryItem brakes = new SubCategoryItem(999917, context.getResources().getString(R.string.brakes));
        carServiceList.add(brakes);

        SubCategoryItem airFilter = new SubCategoryItem(999916, context.getResources().getString(R.string.air_filter));
         carServiceList.add(airFilter);

        // The list is sorted by localized text with the same case-sensitive compareTo rule as the
        // other lists, so the order of the add calls above is not the order the user sees.
        Collections.sort(carServiceList, (item1, item2) -> item1.getDescription().compareTo(item2.getDescription()));

        return carServiceList;
    }

    /**
     * Same three-pass pattern as the amenity mapper: filter by the fuel allow-list, map the codes
     * that have an adding case, then sort by description. Every code in the fuel allow-list has an
     * adding case below, so each allowed input code yields exactly one item.
     */
    public List<SubCategoryItem> getFuelCodeMappedToFuelName(List<Integer> fuelTypes) {
        List<SubCategoryItem> fuelList = new ArrayList<>();
        List<Integer> fueltype = new ArrayList<Integer>();

        // For any country other than "Mauritius" this is empty, so the method returns an empty
        // list whatever it receives.
        List<Integer> allowedfuelsCode = getFuelCodeBasedOnCountry();
        // As in the amenity mapper, a null element is filtered out by the contains check before it
        // reaches the switch.
        Iterator itr = fuelTypes.iterator();

        while (itr.hasNext()) {
            Integer element = (Integer) itr.next();
            // Input order and duplicates are kept. For example, input [16, 8, 16] gives three
            // items before sorting.
            if(allowedfuelsCode.contains(element))
                fueltype.add(element);
        }

        for (Integer  fuelType: fueltype) {
            SubCategoryItem subCategoryItem = new SubCategoryItem();
            subCategoryItem.setCode(fuelType);

            // The mapping runs on the int value of each code. Codes 9 and 19 have no case and are
            // not in the allow-list either, so they cannot reach this switch through the filter.
            switch (fuelType) {
                case 8: subCategoryItem.setDescription(context.getResources().getString(R.string.CNG));
                        fuelList.add(subCategoryItem);
                    break;
                case 10: subCategoryItem.setDescription(context.getResources().getString(R.string.PremiumGasoline));
                        fuelList.add(subCategoryItem);
                    break;

                case 11: subCategoryItem.setDescription(context.getResources().getString(R.string.PremiumDiesel));
                        fuelList.add(subCategoryItem);
                    break;

                case 12: subCategoryItem.setDescription(context.getResources().getString(R.string.FuelsaveMidgradeGasoline));
                        fuelList.add(subCategoryItem);
                    break;

                case 13: subCategoryItem.setDescription(context.getResources().getString(R.string.FuelsaveRegularDiesel));
                        fuelList.add(subCategoryItem);
                    break;

                case 14: subCategoryItem.setDescription(context.getResources().getString(R.string.MidgradeGasoline));
                        fuelList.add(subCategoryItem);
                    break;

                case 15: subCategoryItem.setDescription(context.getResources().getString(R.string.LowOctanegasoline));
                    fuelList.add(subCategoryItem);
                    break;

                case 16: subCategoryItem.setDescription(context.getResources().getString(R.string.RegularDiesel));
                        fuelList.add(subCategoryItem);
                    break;
                case 17: subCategoryItem.setDescription(context.getResources().getString(R.string.AutogasLPG));
                        fuelList.add(subCategoryItem);
                    break;
                case 18: subCategoryItem.setDescription(context.getResources().getString(R.string.AutoRVPropane));
                    fuelList.add(subCategoryItem);
                    break;

                case 20: subCategoryItem.setDescription(context.getResources().getString(R.string.Hydrogen));
                        fuelList.add(subCategoryItem);
                    break;
                case 21: subCategoryItem.setDescription(context.getResources().getString(R.string.Kerosene));
                    fuelList.add(subCategoryItem);
                    break;

                case 22: subCategoryItem.setDescription(context.getResources().getString(R.string.SuperPremiumGasoline));
                        fuelList.add(subCategoryItem);
                    break;

                case 23: subCategoryItem.setDescription(context.getResources().getString(R.string.UnleadedSuper));
                    fuelList.add(subCategoryItem);
                    break;

                case 24: subCategoryItem.setDescription(context.getResources().getString(R.string.TruckDiesel));
                    fuelList.add(subCategoryItem);
                    break;

                case 25: subCategoryItem.setDescription(context.getResources().getString(R.string.Super98));
                        fuelList.add(subCategoryItem);
                    break;

                case 26: subCategoryItem.setDescription(context.getResources().getString(R.string.GTL));
                        fuelList.add(subCategoryItem);
                    break;

                case 27: subCategoryItem.setDescription(context.getResources().getString(R.string.Fuelsave98));
                        fuelList.add(subCategoryItem);
                    break;

                case 28: subCategoryItem.setDescription(context.getResources().getString(R.string.LNG));
                    fuelList.add(subCategoryItem);
                    break;

                case 29: subCategoryItem.setDescription(context.getResources().getString(R.string.DieselFit));
                    fuelList.add(subCategoryItem);
                    break;



                case 30: subCategoryItem.setDescription(context.getResources().getString(R.string.ShellRecharge));
                    fuelList.add(subCategoryItem);
                    break;


                // Kept as a guard only: with the current allow-list every filtered code matches a
                // case above.
                default:
                    break;
            }

        }

        // A new list is sorted, so the items built above are reused but the caller never receives
        // the unsorted list.
        List<SubCategoryItem> sorted = new ArrayList<>();
        if(!fuelList.isEmpty()) {
            for (SubCategoryItem item : fuelList) {
                item.setDescription(item.getDescription());
                sorted.add(item);

            }
            // The list is ordered by localized text, case-sensitively, with a stable sort. The
            // numeric order of fuel codes therefore does not survive into the result.
            Collections.sort(sorted, (item1, item2) -> item1.getDescription().compareTo(item2.getDescription()));
        }

        return sorted;
    }

    /**
     * Maps the whole fuel allow-list, so for "Mauritius" it returns 21 items (code 8, codes 10 to
     * 18 and codes 20 to 30). For any other captured country it returns an empty list, and the
     * argument is not read.
     */
    public List<SubCategoryItem> getFuelTypeList(String country){

        return getFuelCodeMappedToFuelName(MAURITIUS_FUEL_CODES);

    }

    /**
     * Converts one station-type number into its localized label. Only 0 to 3 have labels.
     */
    public String getStationTypeMappedToFacilityName(int stationType) {

        // Starts empty so that an unknown type yields "" rather than null, and callers can show it
        // without a null check.
        String stationTypeDesc = "";

        switch (stationType) {
            case 0:
                stationTypeDesc = context.getResources().getString(R.string.type0);
                break;
            case 1:
                stationTypeDesc = context.getResources().getString(R.string.type1);
                break;
            case 2:
                stationTypeDesc = context.getResources().getString(R.string.type2);
                break;
            case 3:
                stationTypeDesc = context.getResources().getString(R.string.type3);
                break;
            // Negative numbers and values above 3 leave the empty string in place.
            default:
                break;
        }
        return stationTypeDesc;

    }

    /**
     * The overload that takes no argument builds the selectable station-type list from types 0, 2
     * and 3. The labels come from the same resources as the single-value overload, so a chosen
     * item's code can be passed back to it to get the same text.
     */
    public List<SubCategoryItem> getStationTypeMappedToFacilityName() {
        List<SubCategoryItem> stationTypeList = new ArrayList<>();

        SubCategoryItem stationType0 = new SubCategoryItem(0, context.getResources().getString(R.string.type0));
        stationTypeList.add(stationType0);

        SubCategoryItem stationType2 = new SubCategoryItem(2, context.getResources().getString(R.string.type2));
        stationTypeList.add(stationType2);

        SubCategoryItem stationType3 = new SubCategoryItem(3, context.getResources().getString(R.string.type3));
        stationTypeList.add(stationType3);

        // The list is ordered by localized label, so the displayed order can differ between
        // locales while the codes stay 0, 2 and 3.
        Collections.sort(stationTypeList, (item1, item2) -> item1.getDescription().compareTo(item2.getDescription()));

        return stationTypeList;
    }



}
