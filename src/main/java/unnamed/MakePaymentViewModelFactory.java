/*
 * Builds MakePaymentViewModel for a ViewModelProvider, passing the four dependencies taken at
 * construction. The same type is built whatever class is requested.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentValidator;
import com.cynovia.loyaltyapp.mauritius.modules.payments.makepayment.MakePaymentViewModel;

/**
 * Builds the payment form's view model from the validator and the token, profile and service
 * holders.
 */
public class MakePaymentViewModelFactory implements ViewModelProvider.Factory {

    private final MakePaymentValidator validator;
    private final PaymentTokenRepository paymentTokenRepository;
    private final ProfileRepository profileRepository;
    private final ServiceHolder serviceHolder;

    public MakePaymentViewModelFactory(MakePaymentValidator validator, PaymentTokenRepository paymentTokenRepository,
                                       ProfileRepository profileRepository, ServiceHolder serviceHolder) {
        this.validator = validator;
        this.paymentTokenRepository = paymentTokenRepository;
        this.profileRepository = profileRepository;
        this.serviceHolder = serviceHolder;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked: a request for any other ViewModel class still gets a
        // MakePaymentViewModel, and the caller then fails with ClassCastException. The view model
        // takes serviceHolder before profileRepository, the reverse of this factory's constructor.
        return (T) new MakePaymentViewModel(validator, paymentTokenRepository, serviceHolder, profileRepository);
    }
}
