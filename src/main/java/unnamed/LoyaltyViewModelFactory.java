/*
 * Creates view models for ViewModelProvider, but whatever class is requested it builds a
 * FormViewModel from the seven dependencies captured in its constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.CompleteLoyaltyDetailsUseCase;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.completeloyaltyDetails.RegisterLoyaltyRequest;

public class LoyaltyViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Every field is stored as given, without null checks, and is only passed on by create.
     */
    private final CompleteLoyaltyDetailsUseCase useCase;
    private final UserApiWrapper repository;
    private final SessionStore storeRepository;
    private final MemberTypesRepository memberTypesRepository;
    private final StoreMapper storeMapper;
    private final RegisterLoyaltyRequest request;
    private final Dispatcher dispatcher;

    public LoyaltyViewModelFactory(CompleteLoyaltyDetailsUseCase useCase,
                                   UserApiWrapper repository,
                                   SessionStore storeRepository,
                                   MemberTypesRepository memberTypesRepository,
                                   StoreMapper storeMapper,
                                   RegisterLoyaltyRequest request,
                                   Dispatcher dispatcher) {
        this.useCase = useCase;
        this.repository = repository;
        this.storeRepository = storeRepository;
        this.memberTypesRepository = memberTypesRepository;
        this.storeMapper = storeMapper;
        this.request = request;
        this.dispatcher = dispatcher;
    }

    /**
     * Each call builds a new FormViewModel that shares the same dependency objects, including a
     * single RegisterLoyaltyRequest. The cast is unchecked, so requesting a class that
     * FormViewModel cannot be assigned to fails with ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new FormViewModel(useCase, repository, dispatcher, storeRepository, memberTypesRepository, storeMapper, request);
    }
}
