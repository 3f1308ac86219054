package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

/**
 * Builds request bodies from the signed-in member's profile.
 */
public class MemberMapper {

    /**
     * The loyalty registration (vivocustomerinsert.php) of this member, with the card number it
     * holds; the virtual-card dialog fills the member type, store and opt-ins.
     */
    public static RegisterLoyaltyRequest toRegisterLoyaltyRequest(Member member) {
        return new RegisterLoyaltyRequest.Builder()
                .setFirstname(member.getFirstname())
                .setLastname(member.getLastname())
                .setGender(member.getGender())
                .setbirthday(member.getBirthday())
                .setPhoneNumber(member.getMobilenumber())
                .setEmail(member.getEmail())
                .setCity(member.getCity())
                .setAddress(member.getAddress())
                .setMembertype(member.getMemberTypeCode())
                .setProfession(member.getProfessionCode())
                .setUsername(member.getUserName())
                .setCardNumber(member.getCardNumber())
                .create();
    }
}
