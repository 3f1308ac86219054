/*
 * Adds nothing to CompleteProfileForm: the constructor only passes the validator through, so all
 * behaviour lives in the parent.
 */
package com.cynovia.loyaltyapp.mauritius.modules.completeprofile;

import unnamed.ValidationRules;

/**
 * The complete-profile form the fragment, its view model and binding share: the fields, errors
 * and checks of CompleteProfileForm, under the rules of ValidationRules.
 */
public class CompleteProfileFormState extends CompleteProfileForm {

    public CompleteProfileFormState(ValidationRules validator) {
        super(validator);
    }
}
