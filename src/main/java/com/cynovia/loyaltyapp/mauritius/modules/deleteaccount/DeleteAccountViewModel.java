/*
 * Holds the signed-in member and two repositories used for account deletion. requestDeletion sends
 * the member's dial code and mobile number to CheckUserRepository with a "true" flag.
 * getDeleteOptions passes the deletion options LiveData through unchanged from
 * DeleteOptionRepository.
 */
package com.cynovia.loyaltyapp.mauritius.modules.deleteaccount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.genericContent.DeleteUserOptionResponse;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;

import unnamed.CheckUserRepository;
import unnamed.DeleteOptionRepository;

public class DeleteAccountViewModel extends ViewModel{
    Member member;
    ShellApplication application;
    CheckUserRepository accountRepository;
    DeleteOptionRepository deleteOptionRepository;

    public DeleteAccountViewModel(ShellApplication application) {
        this.application = application;
        // The member is read once, at construction, and the same object is updated by
        // requestDeletion.
        this.member = application.getCountryHolder().getMember();
        accountRepository = new CheckUserRepository(application.getAccountManager());
        deleteOptionRepository = new DeleteOptionRepository(application);
    }

    public void requestDeletion(){
        // The plus sign is stripped, so "+123" becomes "123", and the result is written onto the
        // member before the check call reads it back.
        String countryCode = application.getCountryHolder().getCountrySettings().getCountryDetails().getDialCode().replace("+","");
        member.setCountryCode(countryCode);
        accountRepository.checkUser(member.getCountryCode(), member.getMobilenumber(), "true");
    }

    /* Delete Options */
    public LiveData<Event<Resource<DeleteUserOptionResponse>>> getDeleteOptions() {
        return deleteOptionRepository.getDeleteOptions();
    }
}
