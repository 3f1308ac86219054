/*
 * Turns an inflated layout root into its data-binding object. The resource id is first looked up
 * in a static SparseIntArray that yields a small local id, and a switch on that id checks the root
 * view's tag string before building the binding class. A static initializer fills the table, so
 * both getDataBinder overloads and getLayoutId find it complete. getLayoutId goes the other way,
 * from a root tag such as "layout/activity_cart_0" back to a resource id, and answers 0 for
 * layouts the table lacks. collectDependencies adds one more mapper, the library's base-adapter
 * mapper.
 */
package com.cynovia.loyaltyapp.mauritius;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.AddOtherDataFragmentBinding;
import unnamed.FragmentMyvehicleinfoBinding;
import unnamed.RowOpenCloseTimeBindingImpl;
import unnamed.ForgotPasswordBindingImpl;
import unnamed.ImageDescriptionBinding;
import unnamed.DobOffersDetailsBindingImpl;
import unnamed.SuccessOrderBindingImpl;
import unnamed.ResourceImageBinding;
import unnamed.ReceiptFragmentBindingImpl;
import unnamed.MakePaymentBindingImpl;
import unnamed.PaymentConfirmedBinding;
import unnamed.ClickToCollectStationBinding;
import unnamed.LoyaltyBindingBase;
import unnamed.CartSummaryBinding;
import unnamed.CatalogBinding;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCartBinding;
import unnamed.ActivityDeleteAccountBinding;
import unnamed.ActivityDobBinding;
import unnamed.ActivityGameBinding;
import unnamed.ActivityNfcBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.ActivityTermsAndConditionBinding;
import unnamed.AddressFormBinding;
import unnamed.CartRowItemBinding;
import unnamed.CartRowItemLargeBinding;
import unnamed.CompleteProfileBinding;
import unnamed.CompleteRegistrationFragmentDialogBinding;
import unnamed.ContactUsFormBinding;
import unnamed.CountryListFragmentBinding;
import unnamed.CountrySettingsBinding;
import unnamed.DeleteAccountConfirmationFragmentBinding;
import unnamed.DeleteAccountOptionItemBinding;
import unnamed.DialogMobileNumberVerifiedBinding;
import unnamed.DobOffersBinding;
import unnamed.DotsToolbarBinding;
import unnamed.EarnedHistoryBinding;
import unnamed.EditProfileFragmentBinding;
import unnamed.EmptyCartBinding;
import unnamed.FragmentWebViewBinding;
import unnamed.FilterStationFragmentBinding;
import unnamed.FirstScreenBinding;
import unnamed.ForgotUserOneFragmentBinding;
import unnamed.FragmentClubBenefitBinding;
import unnamed.OfferTermsBinding;
import unnamed.FragmentOrderDetailsBinding;
import unnamed.FragmentPushNotificationBinding;
import unnamed.FragmentResendCodeBinding;
import unnamed.RetryDialogBinding;
import unnamed.FragmentSearchStationBinding;
import unnamed.FragmentSelectOptionBinding;
import unnamed.ServiceTypeSearchBinding;
import unnamed.SettingsFragmentBinding;
import unnamed.SignUpSecondScreenBinding;
import unnamed.FragmentStationListBinding;
import unnamed.MobileNumberBinding;
import unnamed.StationBottomSheetBinding;
import unnamed.HelpFragmentBinding;
import unnamed.HomeFragmentBinding;
import unnamed.ItemNotificationHeaderBinding;
import unnamed.ItemOffersBinding;
import unnamed.ItemQuizAnswerBinding;
import unnamed.ItemTimelineBinding;
import unnamed.ItemVehicleBinding;
import unnamed.LanguageSelectionBinding;
import unnamed.LayoutAutoSearchItemBinding;
import unnamed.CatalogTypeItemBinding;
import unnamed.LayoutChangePasswordBinding;
import unnamed.LayoutContinueAsAppBinding;
import unnamed.LayoutFilterStationCategoryBinding;
import unnamed.LayoutFilterStationSubcategoryBinding;
import unnamed.LayoutHtmlContentBinding;
import unnamed.LayoutNetworkBannerBinding;
import unnamed.TimingsListView;
import unnamed.LayoutProductImageBinding;
import unnamed.ReducedItemBinding;
import unnamed.CatalogItemBinding;
import unnamed.LayoutQuizBinding;
import unnamed.LayoutSearchPlaceItemBinding;
import unnamed.LayoutSubCategoryItemBinding;
import unnamed.LayoutToolbarBinding;
import unnamed.LayoutToolbarWithElevationBinding;
import unnamed.LinkUserFbFragmentBinding;
import unnamed.LoginFormBinding;
import unnamed.LoginFragmentBindingImpl;
import unnamed.LoginViewModelBinding;
import unnamed.LotteryFragmentBindingImpl;
import unnamed.MonthItemBinding;
import unnamed.LytEditOptionsBinding;
import unnamed.MapDetailRecyclerviewRowItemBinding;
import unnamed.FragmentMarketingConsentBinding;
import unnamed.MyProfileFragmentBindingImpl;
import unnamed.NotificationsBinding;
import unnamed.OtpFragmentBinding;
import unnamed.RowItemEditSelectorBinding;
import unnamed.RowItemNotificationBinding;
import unnamed.RowItemStoreBinding;
import unnamed.RowOrderHistoryBinding;
import unnamed.ServiceMenuBinding;
import unnamed.SignupBinding;
import unnamed.SingleChoiceTextViewBinding;
import unnamed.StationDetailFragmentBinding;
import unnamed.StationListItemBinding;
import unnamed.StationLocatorActivityBinding;
import unnamed.StationLocatorActivityFullscreenBinding;
import unnamed.StationLocatorActivityNavigationBinding;
import unnamed.StationRowItemBinding;
import unnamed.StoreDetailsBinding;
import unnamed.StoreItemBinding;
import unnamed.SubLotteryHistoryListItemBinding;
import unnamed.ClubCardNumberBinding;
import unnamed.AddVehicleInfoBinding;
import unnamed.VehicleInfoBinding;
import unnamed.VehicleListBinding;
import unnamed.VirtualCardBindingImpl;

/**
 * Binds inflated views to their generated binding classes for this package's layouts. Each layout
 * needs three matching pieces here: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and
 * a case in getDataBinder. A layout missing any one of them is never bound by this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must be unique and greater than zero. SparseIntArray.get returns 0 for a key it does
   * not hold, so 0 is the "not handled here" marker that both getDataBinder methods test for. These ids are only used
   * inside this class and are not resource ids.
   */
  private static final int LAYOUT_ACCOUNTCREATIONFIRSTFRAGMENT = 1;

  /**
   * The ids run consecutively from 1, one per layout, roughly in the alphabetical order of the
   * layout file names. Lookups and the switch only need the values to be distinct and positive, so
   * that order has no effect on behaviour.
   */
  private static final int LAYOUT_ACTIVITYCART = 2;

  private static final int LAYOUT_ACTIVITYCLICKTOCOLLECTSTATION = 3;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYDOB = 5;

  private static final int LAYOUT_ACTIVITYGAME = 6;

  private static final int LAYOUT_ACTIVITYNFC = 7;

  /**
   * activity_notification is the one activity layout here whose case builds a class not named
   * Activity...Binding. Its case builds NotificationsBinding.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 8;

  private static final int LAYOUT_ACTIVITYREGISTER = 9;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITION = 10;

  private static final int LAYOUT_CARSERVICESFRAGMENT = 11;

  /**
   * This is the only local id that can lead to two binding classes. Its case accepts the tag from
   * the default layout folder and the tag from the layout-large folder, and picks the class by
   * which of the two the root view carries.
   */
  private static final int LAYOUT_CARTROWITEM = 12;

  private static final int LAYOUT_COMPLETELOYALTYDETAILSFRAGMENT = 13;

  private static final int LAYOUT_COMPLETEREGISTRATIONFRAGMENTDIALOG = 14;

  private static final int LAYOUT_COUNTRYLISTROWITEM = 15;

  private static final int LAYOUT_DELETEACCOUNTOPTIONITEM = 16;

  private static final int LAYOUT_DIALOGMOBILENUMBERVERIFIED = 17;

  private static final int LAYOUT_DIALOGVERIFYOTP = 18;

  /**
   * doboffers_fragment, fragment_doboffers_details and activity_dob each get their own id and
   * their own binding class. The shared "dob" in their names does not link them in this class.
   */
  private static final int LAYOUT_DOBOFFERSFRAGMENT = 19;

  private static final int LAYOUT_DOTSTOOLBAR = 20;

  private static final int LAYOUT_EARNEDHISTORYFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTADDVEHICLEINFO = 22;

  private static final int LAYOUT_FRAGMENTCART = 23;

  private static final int LAYOUT_FRAGMENTCATALOG = 24;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILE = 25;

  private static final int LAYOUT_FRAGMENTCONFIRMUSER = 26;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 27;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 28;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION = 29;

  private static final int LAYOUT_FRAGMENTDOBOFFERSDETAILS = 30;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 31;

  private static final int LAYOUT_FRAGMENTEDITVEHICLEINFO = 32;

  private static final int LAYOUT_FRAGMENTEMPTYCARTDIALOG = 33;

  private static final int LAYOUT_FRAGMENTFILTERSTATION = 34;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 35;

  private static final int LAYOUT_FRAGMENTFORGOTUSERONE = 36;

  private static final int LAYOUT_FRAGMENTFORGOTUSERTWO = 37;

  private static final int LAYOUT_FRAGMENTHELP = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTIONENG = 40;

  private static final int LAYOUT_FRAGMENTLINKCOGNITO = 41;

  private static final int LAYOUT_FRAGMENTLINKUSERFB = 42;

  private static final int LAYOUT_FRAGMENTLOGIN = 43;

  private static final int LAYOUT_FRAGMENTLOTTERY = 44;

  private static final int LAYOUT_FRAGMENTLOYALTYSCREEN = 45;

  private static final int LAYOUT_FRAGMENTMAKEPAYMENT = 46;

  /**
   * The trailing 1 is part of the resource name. The tag its case expects is therefore
   * "layout/fragment_marketing_consent1_0", not "layout/fragment_marketing_consent_0".
   */
  private static final int LAYOUT_FRAGMENTMARKETINGCONSENT1 = 47;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 48;

  private static final int LAYOUT_FRAGMENTMYVEHICLEINFO = 49;

  /**
   * fragment_myvehicles and fragment_myvehicleinfo differ only in their last letters but have
   * separate ids, 50 and 49, and separate binding classes.
   */
  private static final int LAYOUT_FRAGMENTMYVEHICLES = 50;

  private static final int LAYOUT_FRAGMENTOFFERTERMSANDCONDITIONS = 51;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 52;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 53;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 54;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATION = 55;

  private static final int LAYOUT_FRAGMENTRECEIPT = 56;

  private static final int LAYOUT_FRAGMENTRESENDCODE = 57;

  private static final int LAYOUT_FRAGMENTRETRY = 58;

  private static final int LAYOUT_FRAGMENTSEARCHSTATION = 59;

  private static final int LAYOUT_FRAGMENTSELECTOPTION = 60;

  private static final int LAYOUT_FRAGMENTSERVICETYPESELECTION = 61;

  private static final int LAYOUT_FRAGMENTSETTINGS = 62;

  private static final int LAYOUT_FRAGMENTSHELLCLUBBENEFIT = 63;

  private static final int LAYOUT_FRAGMENTSIGNUPSECONDSTEP = 64;

  private static final int LAYOUT_FRAGMENTSTATIONLIST = 65;

  private static final int LAYOUT_FRAGMENTSUCCESSORDER = 66;

  private static final int LAYOUT_FRAGMENTUPDATEMOBILENUMBER = 67;

  private static final int LAYOUT_FRAGMENTVOUCHERDETAILS = 68;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 69;

  private static final int LAYOUT_ITEMOFFERS = 70;

  private static final int LAYOUT_ITEMQUIZANSWER = 71;

  private static final int LAYOUT_ITEMTIMELINE = 72;

  private static final int LAYOUT_ITEMVEHICLE = 73;

  private static final int LAYOUT_LAYOUTADDOTHER = 74;

  private static final int LAYOUT_LAYOUTAUTOSEARCHITEM = 75;

  private static final int LAYOUT_LAYOUTCATEGORYITEM = 76;

  private static final int LAYOUT_LAYOUTCHANGEPASSWORD = 77;

  private static final int LAYOUT_LAYOUTCONTINUEASAPP = 78;

  private static final int LAYOUT_LAYOUTFILTERSTATIONCATEGORY = 79;

  private static final int LAYOUT_LAYOUTFILTERSTATIONSUBCATEGORY = 80;

  private static final int LAYOUT_LAYOUTHTMLCONTENT = 81;

  private static final int LAYOUT_LAYOUTNETWORKBANNER = 82;

  private static final int LAYOUT_LAYOUTNONLOYALTYLANDING = 83;

  private static final int LAYOUT_LAYOUTPRODUCTIMAGE = 84;

  private static final int LAYOUT_LAYOUTPRODUCTITEMHORIZONTAL = 85;

  private static final int LAYOUT_LAYOUTPRODUCTITEMVERTICAL = 86;

  private static final int LAYOUT_LAYOUTQUIZ = 87;

  private static final int LAYOUT_LAYOUTSEARCHPLACEITEM = 88;

  private static final int LAYOUT_LAYOUTSUBCATEGORYITEM = 89;

  private static final int LAYOUT_LAYOUTTOOLBAR = 90;

  private static final int LAYOUT_LAYOUTTOOLBARWITHELEVATION = 91;

  private static final int LAYOUT_LOTTERYHISTORYLISTITEM = 92;

  private static final int LAYOUT_LYTEDITOPTIONS = 93;

  private static final int LAYOUT_MAPDETAILRECYCLERVIEWROWITEM = 94;

  private static final int LAYOUT_PAYMENTCONFIRMEDFRAGMENT = 95;

  private static final int LAYOUT_ROWITEMEDITSELECTOR = 96;

  private static final int LAYOUT_ROWITEMNOTIFICATION = 97;

  private static final int LAYOUT_ROWITEMSTORE = 98;

  private static final int LAYOUT_ROWOPENCLOSETIME = 99;

  private static final int LAYOUT_ROWORDERHISTORY = 100;

  private static final int LAYOUT_SINGLECHOICETEXTVIEW = 101;

  /**
   * The spelling here follows the layout resource staion_locator_activity_navigation. The R.layout
   * key, this constant and the expected tag all use that spelling, so renaming only one of them
   * stops the layout from binding.
   */
  private static final int LAYOUT_STAIONLOCATORACTIVITYNAVIGATION = 102;

  private static final int LAYOUT_STATIONDETAILFRAGMENT = 103;

  private static final int LAYOUT_STATIONLISTITEM = 104;

  private static final int LAYOUT_STATIONLOCATORACTIVITY = 105;

  private static final int LAYOUT_STATIONLOCATORACTIVITYFULLSCREEN = 106;

  private static final int LAYOUT_STATIONROWITEM = 107;

  private static final int LAYOUT_STORELISTFRAGMENT = 108;

  private static final int LAYOUT_STOREROWITEM = 109;

  private static final int LAYOUT_SUBLOTTERYHISTORYLISTITEM = 110;

  private static final int LAYOUT_UPDATELOYALTYCARDFRAGMENT = 111;

  private static final int LAYOUT_VIRTUALCARDDIALOG = 112;

  /**
   * At 113 this is the highest id, although fragment_web_view would sort among the fragment_
   * layouts. Its put and its case also sit away from alphabetical order, which changes nothing
   * because only the values are compared. A further layout would take 114.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 113;

  // Maps layout resource ids to the local ids handled by the switch below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // The static block fills the lookup once, when the class is initialised, so it is complete
    // before either getDataBinder runs. The order of the puts does not change lookups because SparseIntArray
    // keeps keys sorted. If the same R.layout id is put twice, the later value wins.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_creation_first_fragment, LAYOUT_ACCOUNTCREATIONFIRSTFRAGMENT);
    // Each put pairs an R.layout resource id, used as the key, with one local id, used as the
    // value. getDataBinder and getLayoutId read the table; nothing after this block writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_click_to_collect_station, LAYOUT_ACTIVITYCLICKTOCOLLECTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dob, LAYOUT_ACTIVITYDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc, LAYOUT_ACTIVITYNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_condition, LAYOUT_ACTIVITYTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_services_fragment, LAYOUT_CARSERVICESFRAGMENT);
    // One put covers both cart_row_item files, because a layout in the default folder and the one
    // of the same name in layout-large share a single R.layout id. The root tag, not the id, tells
    // them apart later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_row_item, LAYOUT_CARTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_loyalty_details_fragment, LAYOUT_COMPLETELOYALTYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_registration_fragment_dialog, LAYOUT_COMPLETEREGISTRATIONFRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list_row_item, LAYOUT_COUNTRYLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_option_item, LAYOUT_DELETEACCOUNTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_number_verified, LAYOUT_DIALOGMOBILENUMBERVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_otp, LAYOUT_DIALOGVERIFYOTP);
    // The key is R.layout.doboffers_fragment, while the layout named fragment_doboffers_details
    // gets its own key further down. The two differ in word order as well as in suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doboffers_fragment, LAYOUT_DOBOFFERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dotstoolbar, LAYOUT_DOTSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earned_history_fragment, LAYOUT_EARNEDHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle_info, LAYOUT_FRAGMENTADDVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile, LAYOUT_FRAGMENTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_user, LAYOUT_FRAGMENTCONFIRMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_confirmation, LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doboffers_details, LAYOUT_FRAGMENTDOBOFFERSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_vehicle_info, LAYOUT_FRAGMENTEDITVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_cart_dialog, LAYOUT_FRAGMENTEMPTYCARTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_station, LAYOUT_FRAGMENTFILTERSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_user_one, LAYOUT_FRAGMENTFORGOTUSERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_user_two, LAYOUT_FRAGMENTFORGOTUSERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection_eng, LAYOUT_FRAGMENTLANGUAGESELECTIONENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_cognito, LAYOUT_FRAGMENTLINKCOGNITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_user_fb, LAYOUT_FRAGMENTLINKUSERFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery, LAYOUT_FRAGMENTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_screen, LAYOUT_FRAGMENTLOYALTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_payment, LAYOUT_FRAGMENTMAKEPAYMENT);
    // The table key is built from the same name, fragment_marketing_consent1, as the tag literal
    // in its case, so the table entry and the tag check agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_consent1, LAYOUT_FRAGMENTMARKETINGCONSENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myvehicleinfo, LAYOUT_FRAGMENTMYVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myvehicles, LAYOUT_FRAGMENTMYVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_terms_and_conditions, LAYOUT_FRAGMENTOFFERTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_notification, LAYOUT_FRAGMENTPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resend_code, LAYOUT_FRAGMENTRESENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retry, LAYOUT_FRAGMENTRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_station, LAYOUT_FRAGMENTSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_option, LAYOUT_FRAGMENTSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_type_selection, LAYOUT_FRAGMENTSERVICETYPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    // Without a put like this one, the lookup returns 0 for that layout, even if the LAYOUT_
    // constant and the switch case stay. getDataBinder would then return null for it, and
    // getLayoutId would answer 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shell_club_benefit, LAYOUT_FRAGMENTSHELLCLUBBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_second_step, LAYOUT_FRAGMENTSIGNUPSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_list, LAYOUT_FRAGMENTSTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_order, LAYOUT_FRAGMENTSUCCESSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_mobile_number, LAYOUT_FRAGMENTUPDATEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_details, LAYOUT_FRAGMENTVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offers, LAYOUT_ITEMOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz_answer, LAYOUT_ITEMQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_other, LAYOUT_LAYOUTADDOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_search_item, LAYOUT_LAYOUTAUTOSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_item, LAYOUT_LAYOUTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_password, LAYOUT_LAYOUTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_continue_as_app, LAYOUT_LAYOUTCONTINUEASAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_station_category, LAYOUT_LAYOUTFILTERSTATIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_station_subcategory, LAYOUT_LAYOUTFILTERSTATIONSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_html_content, LAYOUT_LAYOUTHTMLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network_banner, LAYOUT_LAYOUTNETWORKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_non_loyalty_landing, LAYOUT_LAYOUTNONLOYALTYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_image, LAYOUT_LAYOUTPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_item_horizontal, LAYOUT_LAYOUTPRODUCTITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_item_vertical, LAYOUT_LAYOUTPRODUCTITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz, LAYOUT_LAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_place_item, LAYOUT_LAYOUTSEARCHPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_category_item, LAYOUT_LAYOUTSUBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_with_elevation, LAYOUT_LAYOUTTOOLBARWITHELEVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_history_list_item, LAYOUT_LOTTERYHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lyt_edit_options, LAYOUT_LYTEDITOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_detail_recyclerview_row_item, LAYOUT_MAPDETAILRECYCLERVIEWROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_confirmed_fragment, LAYOUT_PAYMENTCONFIRMEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_edit_selector, LAYOUT_ROWITEMEDITSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_notification, LAYOUT_ROWITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_store, LAYOUT_ROWITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_open_close_time, LAYOUT_ROWOPENCLOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_history, LAYOUT_ROWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlechoicetextview, LAYOUT_SINGLECHOICETEXTVIEW);
    // The misspelt resource name is used here as it stands. R.layout only has a field under this
    // exact spelling, so a corrected spelling would not compile unless the layout file were
    // renamed too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staion_locator_activity_navigation, LAYOUT_STAIONLOCATORACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_fragment, LAYOUT_STATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_list_item, LAYOUT_STATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_locator_activity, LAYOUT_STATIONLOCATORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_locator_activity_fullscreen, LAYOUT_STATIONLOCATORACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_row_item, LAYOUT_STATIONROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list_fragment, LAYOUT_STORELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_row_item, LAYOUT_STOREROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_lottery_history_list_item, LAYOUT_SUBLOTTERYHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_loyalty_card_fragment, LAYOUT_UPDATELOYALTYCARDFRAGMENT);
    // After this last put the table holds 113 keys, the 113 layout names being distinct. That is
    // one more than the initial capacity given to the SparseIntArray, which grows to fit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_dialog, LAYOUT_VIRTUALCARDDIALOG);
  }

  /**
   * Takes a layout resource id and the inflated root view. It returns the binding, returns null
   * for an unlisted layout, and throws for a listed layout whose root tag is missing or wrong.
   * Example: R.layout.activity_cart gives local id 2, which reaches case LAYOUT_ACTIVITYCART. That
   * case compares the tag with "layout/activity_cart_0" and, on a match, returns new
   * ActivityCartBinding(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The key must be the resource id the caller received, not a LAYOUT_ constant. A small value
    // such as 2 is not an app layout resource id, so it would miss the table and the method would
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No local id in the table is zero or negative, so this test splits calls cleanly into layouts
    // listed here and layouts that are not.
    if(localizedLayoutId > 0) {
      // The view's tag is read only once a layout is known to be listed. An unlisted layout
      // returns null even when its view has no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // This throw comes before any case runs, so its message does not name the layout. It is a
        // plain RuntimeException, unlike the IllegalArgumentException that each case throws for a
        // wrong tag, so handlers that catch by type see the two failures differently.
        throw new RuntimeException("view must have a tag");
      }
      // The switch dispatches on the local id's value. Moving cases around, as with
      // fragment_web_view's case sitting second, does not change which case a given id reaches.
      switch(localizedLayoutId) {
        // account_creation_first_fragment is built by FirstScreenBinding. Here and in many cases
        // below, the class name does not follow the layout name, so only the case shows which
        // class a layout gets.
        case  LAYOUT_ACCOUNTCREATIONFIRSTFRAGMENT: {
          // The string literal is the receiver of equals. A tag that is not a String, such as an
          // Integer, therefore compares false and falls to the IllegalArgumentException below
          // instead of raising a ClassCastException.
          if("layout/account_creation_first_fragment_0".equals(tag)) {
            return new FirstScreenBinding(component, view);
          }
          // Reached when the layout is listed but the tag is some other value, for example
          // "layout/account_creation_first_fragment_1" or another layout's tag. The received tag
          // is joined into the message through string concatenation, so the value that failed
          // shows in the exception text.
          throw new IllegalArgumentException("The tag for account_creation_first_fragment is invalid. Received: " + tag);
        }
        // Local id 113 lands here. This case only needs its constant and its tag literal to match
        // the table entry put for R.layout.fragment_web_view.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLICKTOCOLLECTSTATION: {
          if("layout/activity_click_to_collect_station_0".equals(tag)) {
            return new ClickToCollectStationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_click_to_collect_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOB: {
          if("layout/activity_dob_0".equals(tag)) {
            return new ActivityDobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFC: {
          if("layout/activity_nfc_0".equals(tag)) {
            return new ActivityNfcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc is invalid. Received: " + tag);
        }
        // activity_notification builds NotificationsBinding. Three more notification layouts,
        // item_notification_header, row_item_notification and fragment_push_notification, each
        // build a separate class below.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSANDCONDITION: {
          if("layout/activity_terms_and_condition_0".equals(tag)) {
            return new ActivityTermsAndConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_condition is invalid. Received: " + tag);
        }
        // car_services_fragment builds ServiceMenuBinding.
        case  LAYOUT_CARSERVICESFRAGMENT: {
          if("layout/car_services_fragment_0".equals(tag)) {
            return new ServiceMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for car_services_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTROWITEM: {
          // The default-folder tag is tested first. A root inflated from the layout-large file
          // carries "layout-large/cart_row_item_0", fails this test and goes on to the next one.
          if("layout/cart_row_item_0".equals(tag)) {
            return new CartRowItemBinding(component, view);
          }
          // For the large-screen variant, the same local id 12 yields CartRowItemLargeBinding. The
          // object returned for R.layout.cart_row_item can therefore be an instance of either of
          // two classes, depending on which file was inflated.
          if("layout-large/cart_row_item_0".equals(tag)) {
            return new CartRowItemLargeBinding(component, view);
          }
          // Only those two exact strings are accepted. A tag with any other folder prefix or
          // suffix throws here, even though it belongs to the same layout id.
          throw new IllegalArgumentException("The tag for cart_row_item is invalid. Received: " + tag);
        }
        // complete_loyalty_details_fragment builds AddressFormBinding.
        case  LAYOUT_COMPLETELOYALTYDETAILSFRAGMENT: {
          if("layout/complete_loyalty_details_fragment_0".equals(tag)) {
            return new AddressFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_loyalty_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEREGISTRATIONFRAGMENTDIALOG: {
          if("layout/complete_registration_fragment_dialog_0".equals(tag)) {
            return new CompleteRegistrationFragmentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_registration_fragment_dialog is invalid. Received: " + tag);
        }
        // country_list_row_item builds CountrySettingsBinding. The list layout
        // fragment_country_list builds CountryListFragmentBinding, so the row and the list use
        // unrelated class names.
        case  LAYOUT_COUNTRYLISTROWITEM: {
          if("layout/country_list_row_item_0".equals(tag)) {
            return new CountrySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_list_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTOPTIONITEM: {
          if("layout/delete_account_option_item_0".equals(tag)) {
            return new DeleteAccountOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILENUMBERVERIFIED: {
          if("layout/dialog_mobile_number_verified_0".equals(tag)) {
            return new DialogMobileNumberVerifiedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_number_verified is invalid. Received: " + tag);
        }
        // dialog_verify_otp builds OtpFragmentBinding, although the layout's name begins with
        // dialog.
        case  LAYOUT_DIALOGVERIFYOTP: {
          if("layout/dialog_verify_otp_0".equals(tag)) {
            return new OtpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_otp is invalid. Received: " + tag);
        }
        // doboffers_fragment builds DobOffersBinding. Its details layout, handled further down,
        // builds DobOffersDetailsBindingImpl.
        case  LAYOUT_DOBOFFERSFRAGMENT: {
          if("layout/doboffers_fragment_0".equals(tag)) {
            return new DobOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doboffers_fragment is invalid. Received: " + tag);
        }
        // dotstoolbar is one of three toolbar layouts here. layout_toolbar and
        // layout_toolbar_with_elevation are handled below, each with its own class.
        case  LAYOUT_DOTSTOOLBAR: {
          if("layout/dotstoolbar_0".equals(tag)) {
            return new DotsToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dotstoolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNEDHISTORYFRAGMENT: {
          if("layout/earned_history_fragment_0".equals(tag)) {
            return new EarnedHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for earned_history_fragment is invalid. Received: " + tag);
        }
        // fragment_add_vehicle_info builds AddVehicleInfoBinding, while fragment_myvehicleinfo
        // builds FragmentMyvehicleinfoBinding and fragment_edit_vehicle_info builds VehicleInfoBinding. The
        // three vehicle layouts use different classes and are easy to mix up.
        case  LAYOUT_FRAGMENTADDVEHICLEINFO: {
          if("layout/fragment_add_vehicle_info_0".equals(tag)) {
            return new AddVehicleInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_info is invalid. Received: " + tag);
        }
        // fragment_cart builds CartSummaryBinding. activity_cart builds ActivityCartBinding, and
        // cart_row_item builds one of two row classes, so the three cart layouts never share a
        // class.
        case  LAYOUT_FRAGMENTCART: {
          if("layout/fragment_cart_0".equals(tag)) {
            return new CartSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOG: {
          if("layout/fragment_catalog_0".equals(tag)) {
            return new CatalogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPROFILE: {
          if("layout/fragment_complete_profile_0".equals(tag)) {
            return new CompleteProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
        }
        // fragment_confirm_user builds LoginViewModelBinding. fragment_login builds a different
        // class, LoginFragmentBindingImpl.
        case  LAYOUT_FRAGMENTCONFIRMUSER: {
          if("layout/fragment_confirm_user_0".equals(tag)) {
            return new LoginViewModelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactUsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYLIST: {
          if("layout/fragment_country_list_0".equals(tag)) {
            return new CountryListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION: {
          if("layout/fragment_delete_account_confirmation_0".equals(tag)) {
            return new DeleteAccountConfirmationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_confirmation is invalid. Received: " + tag);
        }
        // An ...Impl class is built directly here. The declared return type is still
        // ViewDataBinding, so callers get it at that type unless they cast.
        case  LAYOUT_FRAGMENTDOBOFFERSDETAILS: {
          if("layout/fragment_doboffers_details_0".equals(tag)) {
            return new DobOffersDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doboffers_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITVEHICLEINFO: {
          if("layout/fragment_edit_vehicle_info_0".equals(tag)) {
            return new VehicleInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYCARTDIALOG: {
          if("layout/fragment_empty_cart_dialog_0".equals(tag)) {
            return new EmptyCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_cart_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERSTATION: {
          if("layout/fragment_filter_station_0".equals(tag)) {
            return new FilterStationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_station is invalid. Received: " + tag);
        }
        // fragment_forgot_password builds ForgotPasswordBindingImpl. The two forgot_user layouts
        // below build ForgotUserOneFragmentBinding and LoginFormBinding.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTUSERONE: {
          if("layout/fragment_forgot_user_one_0".equals(tag)) {
            return new ForgotUserOneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_user_one is invalid. Received: " + tag);
        }
        // fragment_forgot_user_two builds LoginFormBinding, while its sibling
        // fragment_forgot_user_one builds a class named after its own layout.
        case  LAYOUT_FRAGMENTFORGOTUSERTWO: {
          if("layout/fragment_forgot_user_two_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_user_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if("layout/fragment_help_0".equals(tag)) {
            return new HelpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The _eng suffix is part of the resource name and of the expected tag. The class built is
        // LanguageSelectionBinding.
        case  LAYOUT_FRAGMENTLANGUAGESELECTIONENG: {
          if("layout/fragment_language_selection_eng_0".equals(tag)) {
            return new LanguageSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection_eng is invalid. Received: " + tag);
        }
        // fragment_link_cognito builds SignupBinding. fragment_signup_second_step builds a
        // different class, SignUpSecondScreenBinding.
        case  LAYOUT_FRAGMENTLINKCOGNITO: {
          if("layout/fragment_link_cognito_0".equals(tag)) {
            return new SignupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_cognito is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKUSERFB: {
          if("layout/fragment_link_user_fb_0".equals(tag)) {
            return new LinkUserFbFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_user_fb is invalid. Received: " + tag);
        }
        // fragment_login is bound by LoginFragmentBindingImpl.
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // fragment_lottery builds LotteryFragmentBindingImpl. The two history rows,
        // lottery_history_list_item and sub_lottery_history_list_item, build MonthItemBinding and
        // SubLotteryHistoryListItemBinding.
        case  LAYOUT_FRAGMENTLOTTERY: {
          if("layout/fragment_lottery_0".equals(tag)) {
            return new LotteryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lottery is invalid. Received: " + tag);
        }
        // fragment_loyalty_screen builds LoyaltyBindingBase, constructed directly with the
        // component and the root view like every other class in this switch.
        case  LAYOUT_FRAGMENTLOYALTYSCREEN: {
          if("layout/fragment_loyalty_screen_0".equals(tag)) {
            return new LoyaltyBindingBase(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_screen is invalid. Received: " + tag);
        }
        // fragment_make_payment builds MakePaymentBindingImpl. payment_confirmed_fragment, handled
        // further down, builds PaymentConfirmedBinding.
        case  LAYOUT_FRAGMENTMAKEPAYMENT: {
          if("layout/fragment_make_payment_0".equals(tag)) {
            return new MakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGCONSENT1: {
          if("layout/fragment_marketing_consent1_0".equals(tag)) {
            return new FragmentMarketingConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_consent1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if("layout/fragment_my_profile_0".equals(tag)) {
            return new MyProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVEHICLEINFO: {
          if("layout/fragment_myvehicleinfo_0".equals(tag)) {
            return new FragmentMyvehicleinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myvehicleinfo is invalid. Received: " + tag);
        }
        // fragment_myvehicles builds VehicleListBinding. item_vehicle, handled below, builds
        // ItemVehicleBinding.
        case  LAYOUT_FRAGMENTMYVEHICLES: {
          if("layout/fragment_myvehicles_0".equals(tag)) {
            return new VehicleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myvehicles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERTERMSANDCONDITIONS: {
          if("layout/fragment_offer_terms_and_conditions_0".equals(tag)) {
            return new OfferTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILS: {
          if("layout/fragment_order_details_0".equals(tag)) {
            return new FragmentOrderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        }
        // fragment_order_history builds ImageDescriptionBinding. The history row layout
        // row_order_history builds RowOrderHistoryBinding, and fragment_order_details builds
        // FragmentOrderDetailsBinding.
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if("layout/fragment_order_history_0".equals(tag)) {
            return new ImageDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        // fragment_product_details builds ResourceImageBinding. layout_product_image builds
        // LayoutProductImageBinding, so the two product image-related layouts use different
        // classes.
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if("layout/fragment_product_details_0".equals(tag)) {
            return new ResourceImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHNOTIFICATION: {
          if("layout/fragment_push_notification_0".equals(tag)) {
            return new FragmentPushNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPT: {
          if("layout/fragment_receipt_0".equals(tag)) {
            return new ReceiptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESENDCODE: {
          if("layout/fragment_resend_code_0".equals(tag)) {
            return new FragmentResendCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resend_code is invalid. Received: " + tag);
        }
        // fragment_retry builds RetryDialogBinding.
        case  LAYOUT_FRAGMENTRETRY: {
          if("layout/fragment_retry_0".equals(tag)) {
            return new RetryDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSTATION: {
          if("layout/fragment_search_station_0".equals(tag)) {
            return new FragmentSearchStationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTOPTION: {
          if("layout/fragment_select_option_0".equals(tag)) {
            return new FragmentSelectOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_option is invalid. Received: " + tag);
        }
        // fragment_service_type_selection builds ServiceTypeSearchBinding, while
        // fragment_search_station builds FragmentSearchStationBinding.
        case  LAYOUT_FRAGMENTSERVICETYPESELECTION: {
          if("layout/fragment_service_type_selection_0".equals(tag)) {
            return new ServiceTypeSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // This layout builds FragmentClubBenefitBinding.
        case  LAYOUT_FRAGMENTSHELLCLUBBENEFIT: {
          if("layout/fragment_shell_club_benefit_0".equals(tag)) {
            return new FragmentClubBenefitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shell_club_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSECONDSTEP: {
          if("layout/fragment_signup_second_step_0".equals(tag)) {
            return new SignUpSecondScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_second_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONLIST: {
          if("layout/fragment_station_list_0".equals(tag)) {
            return new FragmentStationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_list is invalid. Received: " + tag);
        }
        // fragment_success_order builds SuccessOrderBindingImpl, and fragment_receipt above builds
        // ReceiptFragmentBindingImpl.
        case  LAYOUT_FRAGMENTSUCCESSORDER: {
          if("layout/fragment_success_order_0".equals(tag)) {
            return new SuccessOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_order is invalid. Received: " + tag);
        }
        // fragment_update_mobile_number builds MobileNumberBinding. dialog_mobile_number_verified
        // builds DialogMobileNumberVerifiedBinding.
        case  LAYOUT_FRAGMENTUPDATEMOBILENUMBER: {
          if("layout/fragment_update_mobile_number_0".equals(tag)) {
            return new MobileNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_mobile_number is invalid. Received: " + tag);
        }
        // fragment_voucher_details builds StationBottomSheetBinding.
        case  LAYOUT_FRAGMENTVOUCHERDETAILS: {
          if("layout/fragment_voucher_details_0".equals(tag)) {
            return new StationBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONHEADER: {
          if("layout/item_notification_header_0".equals(tag)) {
            return new ItemNotificationHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERS: {
          if("layout/item_offers_0".equals(tag)) {
            return new ItemOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUIZANSWER: {
          if("layout/item_quiz_answer_0".equals(tag)) {
            return new ItemQuizAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINE: {
          if("layout/item_timeline_0".equals(tag)) {
            return new ItemTimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLE: {
          if("layout/item_vehicle_0".equals(tag)) {
            return new ItemVehicleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        // layout_add_other builds AddOtherDataFragmentBinding.
        case  LAYOUT_LAYOUTADDOTHER: {
          if("layout/layout_add_other_0".equals(tag)) {
            return new AddOtherDataFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOSEARCHITEM: {
          if("layout/layout_auto_search_item_0".equals(tag)) {
            return new LayoutAutoSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_search_item is invalid. Received: " + tag);
        }
        // layout_category_item builds CatalogTypeItemBinding, while layout_sub_category_item
        // builds LayoutSubCategoryItemBinding.
        case  LAYOUT_LAYOUTCATEGORYITEM: {
          if("layout/layout_category_item_0".equals(tag)) {
            return new CatalogTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANGEPASSWORD: {
          if("layout/layout_change_password_0".equals(tag)) {
            return new LayoutChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTINUEASAPP: {
          if("layout/layout_continue_as_app_0".equals(tag)) {
            return new LayoutContinueAsAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_continue_as_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERSTATIONCATEGORY: {
          if("layout/layout_filter_station_category_0".equals(tag)) {
            return new LayoutFilterStationCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_station_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERSTATIONSUBCATEGORY: {
          if("layout/layout_filter_station_subcategory_0".equals(tag)) {
            return new LayoutFilterStationSubcategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_station_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHTMLCONTENT: {
          if("layout/layout_html_content_0".equals(tag)) {
            return new LayoutHtmlContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_html_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNETWORKBANNER: {
          if("layout/layout_network_banner_0".equals(tag)) {
            return new LayoutNetworkBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_network_banner is invalid. Received: " + tag);
        }
        // layout_non_loyalty_landing builds TimingsListView. Because that object is returned as a
        // ViewDataBinding, the compiler holds the class to be one, whatever its name suggests.
        case  LAYOUT_LAYOUTNONLOYALTYLANDING: {
          if("layout/layout_non_loyalty_landing_0".equals(tag)) {
            return new TimingsListView(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_non_loyalty_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTIMAGE: {
          if("layout/layout_product_image_0".equals(tag)) {
            return new LayoutProductImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_image is invalid. Received: " + tag);
        }
        // The horizontal product item builds ReducedItemBinding, and the vertical one below builds
        // CatalogItemBinding. The two orientations use unrelated classes.
        case  LAYOUT_LAYOUTPRODUCTITEMHORIZONTAL: {
          if("layout/layout_product_item_horizontal_0".equals(tag)) {
            return new ReducedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTITEMVERTICAL: {
          if("layout/layout_product_item_vertical_0".equals(tag)) {
            return new CatalogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUIZ: {
          if("layout/layout_quiz_0".equals(tag)) {
            return new LayoutQuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHPLACEITEM: {
          if("layout/layout_search_place_item_0".equals(tag)) {
            return new LayoutSearchPlaceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_place_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBCATEGORYITEM: {
          if("layout/layout_sub_category_item_0".equals(tag)) {
            return new LayoutSubCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARWITHELEVATION: {
          if("layout/layout_toolbar_with_elevation_0".equals(tag)) {
            return new LayoutToolbarWithElevationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_with_elevation is invalid. Received: " + tag);
        }
        // lottery_history_list_item builds MonthItemBinding.
        case  LAYOUT_LOTTERYHISTORYLISTITEM: {
          if("layout/lottery_history_list_item_0".equals(tag)) {
            return new MonthItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lottery_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LYTEDITOPTIONS: {
          if("layout/lyt_edit_options_0".equals(tag)) {
            return new LytEditOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lyt_edit_options is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPDETAILRECYCLERVIEWROWITEM: {
          if("layout/map_detail_recyclerview_row_item_0".equals(tag)) {
            return new MapDetailRecyclerviewRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_detail_recyclerview_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONFIRMEDFRAGMENT: {
          if("layout/payment_confirmed_fragment_0".equals(tag)) {
            return new PaymentConfirmedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_confirmed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMEDITSELECTOR: {
          if("layout/row_item_edit_selector_0".equals(tag)) {
            return new RowItemEditSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_edit_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMNOTIFICATION: {
          if("layout/row_item_notification_0".equals(tag)) {
            return new RowItemNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_notification is invalid. Received: " + tag);
        }
        // row_item_store builds RowItemStoreBinding, while store_row_item below builds
        // StoreItemBinding. The two store row layouts with swapped name parts go to different
        // classes.
        case  LAYOUT_ROWITEMSTORE: {
          if("layout/row_item_store_0".equals(tag)) {
            return new RowItemStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOPENCLOSETIME: {
          if("layout/row_open_close_time_0".equals(tag)) {
            return new RowOpenCloseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_open_close_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERHISTORY: {
          if("layout/row_order_history_0".equals(tag)) {
            return new RowOrderHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECHOICETEXTVIEW: {
          if("layout/singlechoicetextview_0".equals(tag)) {
            return new SingleChoiceTextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for singlechoicetextview is invalid. Received: " + tag);
        }
        // The tag literal keeps the resource's spelling, "staion", so a root inflated from this
        // layout matches it.
        case  LAYOUT_STAIONLOCATORACTIVITYNAVIGATION: {
          if("layout/staion_locator_activity_navigation_0".equals(tag)) {
            return new StationLocatorActivityNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for staion_locator_activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILFRAGMENT: {
          if("layout/station_detail_fragment_0".equals(tag)) {
            return new StationDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONLISTITEM: {
          if("layout/station_list_item_0".equals(tag)) {
            return new StationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for station_list_item is invalid. Received: " + tag);
        }
        // station_locator_activity and station_locator_activity_fullscreen are separate layouts
        // with separate ids and classes. The fullscreen variant is not a resource-qualifier folder
        // like layout-large.
        case  LAYOUT_STATIONLOCATORACTIVITY: {
          if("layout/station_locator_activity_0".equals(tag)) {
            return new StationLocatorActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for station_locator_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONLOCATORACTIVITYFULLSCREEN: {
          if("layout/station_locator_activity_fullscreen_0".equals(tag)) {
            return new StationLocatorActivityFullscreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for station_locator_activity_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONROWITEM: {
          if("layout/station_row_item_0".equals(tag)) {
            return new StationRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for station_row_item is invalid. Received: " + tag);
        }
        // store_list_fragment builds StoreDetailsBinding.
        case  LAYOUT_STORELISTFRAGMENT: {
          if("layout/store_list_fragment_0".equals(tag)) {
            return new StoreDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREROWITEM: {
          if("layout/store_row_item_0".equals(tag)) {
            return new StoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBLOTTERYHISTORYLISTITEM: {
          if("layout/sub_lottery_history_list_item_0".equals(tag)) {
            return new SubLotteryHistoryListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_lottery_history_list_item is invalid. Received: " + tag);
        }
        // update_loyalty_card_fragment builds ClubCardNumberBinding.
        case  LAYOUT_UPDATELOYALTYCARDFRAGMENT: {
          if("layout/update_loyalty_card_fragment_0".equals(tag)) {
            return new ClubCardNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_loyalty_card_fragment is invalid. Received: " + tag);
        }
        // This is the last case. Each case in the switch either returns a binding or throws, so
        // none falls through to the return below.
        case  LAYOUT_VIRTUALCARDDIALOG: {
          if("layout/virtual_card_dialog_0".equals(tag)) {
            return new VirtualCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids without a table entry end up here. The null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * This variant receives an array of views for one layout id and applies the same tag rule as getDataBinder(component, view, layoutId),
   * but to the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so no tag check happens for it,
    // whatever the layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view getDataBinder: 0 means not listed here, and any positive value means one of
    // the layouts above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of the other views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag throws here, the same way as in the single-view getDataBinder.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // An unlisted layout reaches this line, and so does a listed layout whose first view has a
    // tag. This overload returns null in every case where it does not throw.
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/activity_cart_0", when the layout is one of those
   * mapped here; 0 otherwise.
   */
  @Override
  public int getLayoutId(String tag) {
    // The plain string tests run first, so a tag that cannot name a layout never reaches the
    // resource lookup. "layout-large/cart_row_item_0" passes them, because it starts with
    // "layout", contains '/' and ends with "_0".
    if (tag == null || !tag.startsWith("layout") || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
      return 0;
    }
    // The object returned by ShellApplication.getInstance() is used at once, with no null test.
    // Its Resources and package name decide which layout a name resolves to.
    ShellApplication app = ShellApplication.getInstance();
    // Example: in "layout/activity_cart_0" the first '/' is at index 6 and the length is 22, so
    // substring(7, 20) gives "activity_cart". For "layout-large/cart_row_item_0" the '/' is at 12
    // and the length 28, so substring(13, 26) gives "cart_row_item". The folder part is dropped,
    // so both cart_row_item tags resolve to one id.
    int layoutId = app.getResources().getIdentifier(tag.substring(tag.indexOf('/') + 1, tag.length() - 2), "layout", app.getPackageName());
    // getIdentifier gives 0 for a name with no layout resource, and that misses the table. A
    // layout that exists in the app but is not listed here also gives 0. On success the resource
    // id is returned, not the local id.
    return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
  }

  /**
   * The app's bindings declare no BR ids of their own, so every id is left to the library's mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any localId, including 0 or a negative value, gets null here.
    return null;
  }

  /**
   * Each call builds a new list and a new dependency mapper, so two calls never return the same
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
