package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.CountryConfig;
import com.cynovia.loyaltyapp.mauritius.model.CountryLanguageChangeLifecycle;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.ProductCategory;
import com.cynovia.loyaltyapp.mauritius.model.cart.Basket;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vehiclebrand.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable in-memory session state. None of its access is synchronized.
 */
public class UserSession {
    private CountrySettings countrySettings;

    private boolean isVerified, isOnboarded, isReady, isRefreshing, isOffline;

    // false once the splash screen has started (launch handled) / once the user left the app
    // from the country screen
    private boolean isLaunchPending = true, isActive = true;

    // to track if the current app run is for the first time
    private boolean isFirstRun = false;
    private boolean isCartSynced;

    private String accessToken;
    private int pageIndex;
    private Member member;

    private List<ProductCategory> productCategories;

    private String referralCode;
    private String countryName;
    private String locale;
    private String currency;

    // to track language or locale change
    private CountryLanguageChangeLifecycle lifecycle = new CountryLanguageChangeLifecycle();

    // the chosen country as LiveData, kept in step with countrySettings
    private final CountryConfig country = new CountryConfig();

    /**
     * Final and handed out directly by getCartBaskets. Callers share this live list, and clearCart
     * empties it in place.
     */
    private final ArrayList<Basket> cartBaskets = new ArrayList<>();

    // list of brands
    private ArrayList<Brand> brands = new ArrayList<>();

    /**
     * Only accessToken is seeded here. Every other field keeps its default until its setter runs.
     */
    public UserSession(TokenStore tokenStore) {
        this.accessToken = tokenStore.getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setBrands(ArrayList<Brand> brands) {
        // Stores the caller's list itself, replacing the default empty one; passing null makes
        // getBrands return null.
        this.brands = brands;
    }

    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public void clearCart() {
        this.cartBaskets.clear();
    }

    public ArrayList<Basket> getCartBaskets() {
        return cartBaskets;
    }

    public String getCountryCode() {
        String countryCode = null;
        // Only the exact name "Mauritius" yields a code and any other name throws. Missing
        // settings or details throw NullPointerException before the comparison.
        if ("Mauritius".equals(this.getCountrySettings().getCountryDetails().getName())) {
            countryCode = "mauritius";
        } else {
            throw new RuntimeException("Unknown Country for country" + countryCode);
        }
        return countryCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Member getMember() {
        return member;
    }

    /**
     * True when the signed-in member can only sign in through Facebook: a Facebook account with no
     * Cognito login of its own.
     */
    public boolean isFacebookLogin() {
        return member != null && member.isFbUser() && !member.isCognitoUser();
    }

    /** The profile can be edited while the app is online. */
    public Boolean isEditable() {
        return !isOffline;
    }

    public String getCountryName() {
        return countryName;
    }

    public CountrySettings getCountrySettings() {
        return countrySettings;
    }

    public CountryConfig getCountry() {
        return country;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    // whether the chosen country is the one of code "SA" (false while none is chosen)
    public boolean isSa() {
        return countrySettings != null && "SA".equalsIgnoreCase(countrySettings.getCountryDetails().getCountryCode());
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isCartSynced() {
        return isCartSynced;
    }

    public boolean isLifecycleComplete() {
        // True only when the current lifecycle reports both a country change and a language
        // change.
        return this.lifecycle.isCountryChanged() && this.lifecycle.isLanguageChanged();
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setOnboarded(boolean onboarded) {
        isOnboarded = onboarded;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setCartSynced(boolean cartSynced) {
        isCartSynced = cartSynced;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setLifecycle(CountryLanguageChangeLifecycle lifecycle) {
        // Replacing the lifecycle makes isLifecycleComplete report the new object's state.
        this.lifecycle = lifecycle;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }

    public void setProductCategories(List<ProductCategory> productCategories) {
        this.productCategories = productCategories;
    }

    public void setFirstRun(boolean firstRun) {
        this.isFirstRun = firstRun;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLaunchPending(boolean launchPending) {
        this.isLaunchPending = launchPending;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    /**
     * Forgets the signed-in user's state after a logout: member, cart and flags. The chosen
     * country stays, since the login screen that follows needs it.
     */
    public void clear() {
        member = null;
        productCategories = null;
        referralCode = null;
        countryName = null;
        locale = null;
        currency = null;
        pageIndex = 0;
        isVerified = false;
        isOnboarded = false;
        isReady = false;
        isRefreshing = false;
        isOffline = false;
        isFirstRun = false;
        isCartSynced = false;
        cartBaskets.clear();
    }

    public void setCountrySettings(CountrySettings countrySettings) {
        this.countrySettings = countrySettings;
        this.country.setCountryDetails(countrySettings != null ? countrySettings.getCountryDetails() : null);
    }
}
