/*
 * Stateless static conversions between a Member, the loyalty registration request and the two
 * sign-up requests. Each method copies only the fields its source offers. Any field not set stays
 * at the Builder's or Member's default. Going to a request and back does not preserve every field:
 * member type and username do not return to the Member, while store is filled only on the way
 * back.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.fb.register.RegisterFbRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.user.registeruser.RegisterUserRequest;

/**
 * Builds request bodies from the signed-in member's profile.
 */
public class MemberMapper {

    /**
     * The loyalty registration (vivocustomerinsert.php) of this member, with the card number it
     * holds; the virtual-card dialog fills the member type, store and opt-ins.
     */
    public static RegisterLoyaltyRequest toRegisterLoyaltyRequest(Member member) {
        // A null member throws NullPointerException at the first getter call.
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

    /**
     * The member a loyalty registration describes, for the virtual-card flow that follows
     * registration.
     */
    public static Member fromRegisterRequest(RegisterLoyaltyRequest request) {
        Member member = new Member();
        member.setFirstname(request.getFirstname());
        member.setLastname(request.getLastname());
        member.setGender(request.getGender());
        member.setBirthday(request.getBirthday());
        member.setMobilenumber(request.getPhoneNumber());
        member.setEmail(request.getEmail());
        member.setCity(request.getCity());
        // The request's street becomes the member's address, and its code card becomes the card
        // number.
        member.setAddress(request.getStreet());
        member.setCardNumber(request.getCodeCard());
        member.setStore(request.getStore());
        member.setProfessionCode(request.getProfession());
        return member;
    }

    /** The loyalty details request that follows a Facebook sign-up. */
    public static RegisterLoyaltyRequest fromFacebookSignup(RegisterFbRequest request) {
        // Takes first and last name, gender, birth date and email from the request; city, address,
        // username and card number are left unset.
        return new RegisterLoyaltyRequest.Builder()
                .setFirstname(request.getFirstname())
                .setLastname(request.getLastname())
                .setGender(request.getGender())
                .setbirthday(request.getDob())
                .setPhoneNumber(ShellApplication.getInstance().getCountryHolder().getCountryName())
                .setEmail(request.getEmail())
                .create();
    }

    /** The loyalty details request that follows a sign-up with username and password. */
    public static RegisterLoyaltyRequest fromUserSignup(RegisterUserRequest request) {
        // Unlike the Facebook path, this one carries city and username; address, card number,
        // member type and profession stay unset.
        return new RegisterLoyaltyRequest.Builder()
                .setFirstname(request.getFirstname())
                .setLastname(request.getLastname())
                .setGender(request.getGender())
                .setbirthday(request.getDob())
                .setPhoneNumber(request.getPhoneNumber())
                .setEmail(request.getEmail())
                .setCity(request.getCity())
                .setUsername(request.getUsername())
                .create();
    }
}
