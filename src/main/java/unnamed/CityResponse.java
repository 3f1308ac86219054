/*
 * Carries either a list of city names or, through the title and description constructor of
 * BaseResponse, an error, in which case getCities returns null.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;

import java.util.List;

/** The city names CitiesList.php returns. */
public class CityResponse extends BaseResponse {

    private List<String> cities;

    public CityResponse(List<String> cities) {
        this.cities = cities;
    }

    public CityResponse(String title, String description) {
        super(title, description);
    }

    public List<String> getCities() {
        return cities;
    }
}
