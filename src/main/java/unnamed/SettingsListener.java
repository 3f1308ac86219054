package unnamed;

/**
 * The listener variable of a country row's binding (country_list_row_item); the row's taps go to
 * CountryAdapter's view holder instead.
 */
public interface SettingsListener {
}
