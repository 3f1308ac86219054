/*
 * Maps a screen title and a Java class simple name to a fixed screen-name string. getScreenName
 * tests a chain of branches in order and returns the first match. Class names are compared
 * case-insensitively, while some branches instead compare the title with localized string
 * resources read through the stored context. The home screen's name depends on the member's custom
 * status, read from ShellApplication's country holder. Two branches cast the context to a specific
 * activity, so the resolver must be built with that activity when those screens are resolved.
 */
package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsFragment;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.catalog.CatalogFragment;
import com.cynovia.loyaltyapp.mauritius.modules.dob.DOBActivity;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offerdetails.DOBOffersDetailsFragment;
import com.cynovia.loyaltyapp.mauritius.modules.dob.offers.DOBOffersFragment;
import com.cynovia.loyaltyapp.mauritius.modules.earnedhistory.EarnedHistoryFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.ForgotPasswordFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgot_password.resend_code.ResendCodeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.homepage.HomeFragment;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.CountrySelectionFragment;
import com.cynovia.loyaltyapp.mauritius.modules.initialsetup.countries.CountryListFragment;
import com.cynovia.loyaltyapp.mauritius.modules.login.LoginFragment;
import com.cynovia.loyaltyapp.mauritius.modules.loyalty.LoyaltyFragment;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.OrderHistoryActivity;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.OrderHistoryFragment;
import com.cynovia.loyaltyapp.mauritius.modules.ordershistory.orderDetails.OrderDetailsFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.MyProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.profile.editprofile.EditProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.search.SearchStationFragment;
import com.cynovia.loyaltyapp.mauritius.modules.signup.firstscreen.AccountCreationFirstFragment;
import com.cynovia.loyaltyapp.mauritius.modules.signup.secondscreen.AccountCreationSecondFragment;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.StationLocatorActivity;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.detailpage.StationDetailFragment;
import com.cynovia.loyaltyapp.mauritius.modules.stationlocator.filter.FilterStationFragment;

public class ScreenNameResolver {

	/**
	 * Used both for string resource lookups and, for the offers and order history screens, as the
	 * activity whose action bar is inspected.
	 */
	private final Context context;

	public ScreenNameResolver(Context context) {
		this.context = context;
	}

	/**
	 * True only when a country holder and a member both exist and the member's custom status
	 * equals the argument exactly, case included.
	 */
	private boolean hasCustomStatus(String customStatus) {
		if (ShellApplication.getInstance().getCountryHolder() != null) {
			Member member = ShellApplication.getInstance().getCountryHolder().getMember();
			if (member != null) {
				return member.getCustomStatus().equals(customStatus);
			}
		}
		// No country holder, or no member, counts as no match, so neither landing-screen branch
		// fires.
		return false;
	}

	/**
	 * Both arguments must be non-null because methods are called on them. The first matching
	 * branch wins, and class-name and title tests are interleaved. For example, CatalogFragment
	 * with a title equal to the tnc string returns "Terms and Conditions", because the title test
	 * comes before the Catalog test.
	 */
	public String getScreenName(String title, String javaClassName) {
		if (javaClassName.equalsIgnoreCase(CountrySelectionFragment.class.getSimpleName())) {
			return "Select your Country";
		} else if (javaClassName.equalsIgnoreCase(CountrySelectionFragment.class.getSimpleName())) {
			return "Select your Country";
		} else if (javaClassName.equalsIgnoreCase(CountryListFragment.class.getSimpleName())) {
			return "Country List";
		} else if (javaClassName.equalsIgnoreCase(LoginFragment.class.getSimpleName())) {
			return "Sign In";
		} else if (javaClassName.equalsIgnoreCase(HomeFragment.class.getSimpleName())
				&& hasCustomStatus("Loyalty")) {
			// Only HomeFragment with status "Loyalty" gets here. Any other status skips to the
			// later branches.
			return "Loyalty Landing";
		} else if (javaClassName.equalsIgnoreCase(LoyaltyFragment.class.getSimpleName())) {
			return "Shell Club";
		} else if (javaClassName.equalsIgnoreCase(HomeFragment.class.getSimpleName())
				&& hasCustomStatus("NonLoyalty")) {
			// HomeFragment gets here only with status "NonLoyalty". With any other status, or no
			// member, it falls through to the title tests and, failing those, to the empty result.
			return "Non Loyalty Landing";
		} else if (title.equalsIgnoreCase(context.getString(R.string.tnc))) {
			// The title is compared with context.getString, so the match depends on the active
			// locale's text for R.string.tnc. A title in another language won't match.
			return "Terms and Conditions";
		} else if (title.equalsIgnoreCase(context.getString(R.string.privacy_policy))) {
			return "Privacy Policy";
		} else if (javaClassName.equalsIgnoreCase(CatalogFragment.class.getSimpleName())) {
			return "Catalog";
		} else if (title.equalsIgnoreCase(context.getString(R.string.help))) {
			return "Help";
		} else if (title.equalsIgnoreCase(context.getString(R.string.settings))) {
			return "Settings";
		} else if (title.equalsIgnoreCase(context.getString(R.string.send_feedback))) {
			return "Send Feedback";
		} else if (javaClassName.equalsIgnoreCase(ContactUsFragment.class.getSimpleName())) {
			return "Contact Us";
		} else if (javaClassName.equalsIgnoreCase(ContactUsFragment.class.getSimpleName())) {
			return "Contact Us";
		} else if (javaClassName.equalsIgnoreCase(MyProfileFragment.class.getSimpleName())) {
			return "My Profile";
		} else if (javaClassName.equalsIgnoreCase(EditProfileFragment.class.getSimpleName())) {
			return "Edit Profile";
		} else if (javaClassName.equalsIgnoreCase(EarnedHistoryFragment.class.getSimpleName())) {
			return "Earn History";
		} else if (javaClassName.equalsIgnoreCase(OrderDetailsFragment.class.getSimpleName())) {
			return "Order Details";
		} else if (javaClassName.equalsIgnoreCase(DOBOffersFragment.class.getSimpleName())) {
			// context must be a DOBActivity here, or the cast throws ClassCastException. The label
			// is chosen from isShowing() on its support action bar.
			return ((DOBActivity) context).getSupportActionBar().isShowing() ? "Offers" : "No offers";
		} else if (javaClassName.equalsIgnoreCase(DOBOffersDetailsFragment.class.getSimpleName())) {
			return "Offer Details";
		} else if (javaClassName.equalsIgnoreCase(StationLocatorActivity.class.getSimpleName())) {
			return "Station Locator";
		} else if (javaClassName.equalsIgnoreCase(SearchStationFragment.class.getSimpleName())) {
			return "Station search";
		} else if (javaClassName.equalsIgnoreCase(StationDetailFragment.class.getSimpleName())) {
			return "Station Details";
		} else if (javaClassName.equalsIgnoreCase(FilterStationFragment.class.getSimpleName())) {
			return "Filters";
		} else if (javaClassName.equalsIgnoreCase(AccountCreationFirstFragment.class.getSimpleName())) {
			return "Registration screen 1";
		} else if (javaClassName.equalsIgnoreCase(AccountCreationSecondFragment.class.getSimpleName())) {
			return "Registration screen 2";
		} else if (javaClassName.equalsIgnoreCase(ForgotPasswordFragment.class.getSimpleName())) {
			return "Forgot Password?";
		} else if (javaClassName.equalsIgnoreCase(ResendCodeFragment.class.getSimpleName())) {
			return "Security code validation";
		} else if (javaClassName.equalsIgnoreCase(OrderHistoryFragment.class.getSimpleName())) {
			// context must be an OrderHistoryActivity here, or the cast throws ClassCastException.
			// The label is chosen from isShowing() on its support action bar.
			return ((OrderHistoryActivity) context).getSupportActionBar().isShowing() ? "Order History" : "No order history";
		} else {
			// Unmatched input yields an empty string, never null.
			return "";
		}
	}
}
