/*
 * Holds either a member, via the one-argument constructor, or the failure title and description
 * passed to BaseResponse; after a failure getMember returns null.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

/**
 * Profile result: the member on success, a title and description on failure.
 */
public class CountryData extends BaseResponse {

    private Member member;

    public CountryData(Member member) {
        this.member = member;
    }

    public CountryData(String title, String description) {
        super(title, description);
    }

    public Member getMember() {
        return member;
    }
}
