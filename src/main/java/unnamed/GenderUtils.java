/*
 * Maps gender values both ways. isMale and isFemale read API values, accepting the full word or
 * its first letter in any case, and a null gives false. toApiGender turns a localised spinner
 * label into the API word.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

/** Between the gender labels the spinners show and the values the member API keeps. */
public class GenderUtils {

    private static final String MALE = "male";
    private static final String FEMALE = "female";

    public static boolean isMale(String apiGender) {
        return MALE.equalsIgnoreCase(apiGender) || "m".equalsIgnoreCase(apiGender);
    }

    public static boolean isFemale(String apiGender) {
        return FEMALE.equalsIgnoreCase(apiGender) || "f".equalsIgnoreCase(apiGender);
    }

    /** The API value of a spinner label; null stays null. */
    public static String toApiGender(String label) {
        if (label == null) return null;
        ShellApplication app = ShellApplication.getInstance();
        // Labels are compared with the app's current strings, so ShellApplication.getInstance()
        // must already return the application. A label matching neither string, such as "Other",
        // comes back as "other".
        if (label.equalsIgnoreCase(app.getString(R.string.male))) return MALE;
        if (label.equalsIgnoreCase(app.getString(R.string.female))) return FEMALE;
        return label.toLowerCase();
    }
}
