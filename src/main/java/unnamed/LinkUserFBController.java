/*
 * Decides which fragment a single-container host shows next, handing a new fragment instance to
 * the FrameNavigator at each step. The methods are grouped by flow: the Facebook link steps, the
 * delete-account steps that end on a code screen, and the payment result and receipt. The boolean
 * passed to show is true for the delete-account screens and the receipt, and false for all the
 * others.
 */
package unnamed;

import com.cynovia.loyaltyapp.mauritius.modules.completeprofile.CompleteProfileFragment;
import com.cynovia.loyaltyapp.mauritius.modules.confirmuser.ConfirmNVUserFragment;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountActivity;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountConfirmationFragment;
import com.cynovia.loyaltyapp.mauritius.modules.deleteaccount.DeleteAccountSelectOptionFragment;
import com.cynovia.loyaltyapp.mauritius.modules.forgotusername.secondscreen.ForgotUserTwoFragment;
import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentFragment;
import com.cynovia.loyaltyapp.mauritius.modules.payments.payment_confirmation.PaymentConfirmedFragment;
import com.cynovia.loyaltyapp.mauritius.modules.payments.receipt.ReceiptFragment;
import com.cynovia.loyaltyapp.mauritius.modules.signup.linkuserfb.LinkUserFBFragment;

/**
 * Drives the screens of the one-container flows (FB link, confirm user, complete profile,
 * delete account, payments) through a FrameNavigator.
 */
public class LinkUserFBController {

    /**
     * The only state. All navigation, including the host-activity check in start(), goes through
     * it.
     */
    private final FrameNavigator navigator;

    public LinkUserFBController(FrameNavigator navigator) {
        this.navigator = navigator;
    }

    /** FB link: the OTP screen that links the FB profile to the account. */
    public void start(String newLoyaltyStatus, String fbProfileId, String username) {
        navigator.show(LinkUserFBFragment.newInstance(newLoyaltyStatus, fbProfileId, username), false);
    }

    public void openConfirmUser(String newLoyaltyStatus) {
        // Shows ConfirmNVUserFragment for the given loyalty status, passing false like the other
        // link steps.
        navigator.show(ConfirmNVUserFragment.newInstance(newLoyaltyStatus), false);
    }

    public void setLoyaltyStatus(String newLoyaltyStatus) {
        navigator.show(CompleteProfileFragment.newInstance(null), false);
    }

    /**
     * First screen of the host's flow: the delete-account agreement, or the payment form. Delete
     * account keeps each screen on the back stack (its Back pops them).
     */
    public void start() {
        // Only a DeleteAccountActivity host takes the delete path; every other host opens
        // MakePaymentFragment.
        if (navigator.getActivity() instanceof DeleteAccountActivity)
            navigator.show(DeleteAccountConfirmationFragment.newInstance(), true);
        else
            navigator.show(MakePaymentFragment.newInstance(), false);
    }

    /** Delete account: agreement given, choose the reason. */
    public void confirmDeletion() {
        navigator.show(DeleteAccountSelectOptionFragment.newInstance(), true);
    }

    /** Delete account: the OTP sent by the check-user call confirms the deletion. */
    public void submitDeletion(String ccode, String phoneNumber, String deleteReason) {
        // Passes the country code, phone number and chosen reason on to the code screen.
        navigator.show(ForgotUserTwoFragment.newInstance(ccode, phoneNumber, deleteReason), true);
    }

    /** Payments: the payment went through. */
    public void showResult(PaymentResult result) {
        navigator.show(PaymentConfirmedFragment.newInstance(result), false);
    }

    /** Payments: the receipt, over the confirmation it returns to. */
    public void showReceipt(PaymentResult transactionDetail) {
        navigator.show(ReceiptFragment.newInstance(transactionDetail), true);
    }

    public void navigateBack() {
        // Going back is left entirely to the navigator; the controller keeps no record of screens.
        navigator.back();
    }
}
