/*
 * Adds a member-types list to the fields of BaseResponse; nothing checks or transforms it, so
 * readers of getMemberTypes must allow for null.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.membertypes.MemberTypesItem;

import java.util.List;

public class StoredMemberTypesResponse extends BaseResponse {
    private List<MemberTypesItem> memberTypes;
    /**
     * Stores the list as passed, without copying; it may be null.
     */
    public StoredMemberTypesResponse(List<MemberTypesItem> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public List<MemberTypesItem> getMemberTypes() {
        // Returns the same list reference given to the constructor.
        return memberTypes;
    }
}
