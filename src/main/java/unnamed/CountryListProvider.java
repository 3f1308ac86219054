/*
 * Returns a new immutable list of one element on each call; adding to it or removing from it
 * throws UnsupportedOperationException.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;

import java.util.Collections;
import java.util.List;

/**
 * The countries offered in the country picker. The app serves Mauritius only.
 */
public class CountryListProvider {

    public List<CountrySettings> getCountryList() {
        return Collections.singletonList(CountrySettings.forCountry("MU"));
    }
}
