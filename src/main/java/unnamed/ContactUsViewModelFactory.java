/*
 * Hands the one ContactUsViewModel given at construction into each ContactUsViewState it creates,
 * so the form model outlives nothing but this factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynovia.loyaltyapp.mauritius.contactus.ContactUsViewModel;

/**
 * Builds the contact-us screen's view model around the form model the screen creates.
 */
public class ContactUsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final ContactUsViewModel model;

    public ContactUsViewModelFactory(ContactUsViewModel model) {
        this.model = model;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when modelClass is ContactUsViewState or one of its supertypes; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ContactUsViewState.class)) {
            return (T) new ContactUsViewState(model);
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
