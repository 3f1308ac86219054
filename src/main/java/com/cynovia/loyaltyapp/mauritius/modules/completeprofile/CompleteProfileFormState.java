package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import unnamed.ValidationRules;

/**
 * The complete-profile form the fragment, its view model and binding share: the fields, errors
 * and checks of CompleteProfileViewModel2, under the rules of ValidationRules.
 */
public class CompleteProfileFormState extends CompleteProfileViewModel2 {

    public CompleteProfileFormState(ValidationRules validator) {
        super(validator);
    }
}
