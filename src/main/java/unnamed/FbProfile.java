/*
 * An immutable, Serializable holder of profile values; every field is set once in the constructor,
 * and none is checked for null.
 */
package unnamed;

import java.io.Serializable;

/**
 * The Facebook profile handed to the registration screens (extras "value" and
 * "EXTRA_FB_PROFILE"). The id is Facebook's numeric user id as a string.
 */
public class FbProfile implements Serializable {

    /**
     * id and profileId are separate values that share a type; the constructor takes id first, so
     * swapped arguments compile without notice.
     */
    private final String id;
    private final String profileId;
    private final String firstName;
    private final String lastName;
    private final String email;

    public FbProfile(String id, String profileId, String firstName, String lastName, String email) {
        this.id = id;
        this.profileId = profileId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
