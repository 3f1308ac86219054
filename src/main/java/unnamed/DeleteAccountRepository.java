/*
 * Repository that hands account-deletion work to the account manager supplied by the application
 * and returns that manager's LiveData results unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.UserApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountRequestBody;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.deleteaccount.DeleteAccountResponse;

public class DeleteAccountRepository {

    private Context context;
    private UserViewModel repository;
    private UserApiService userApiService;

    public DeleteAccountRepository(ShellApplication app){
        context = app;
        userApiService = app.getUserApiService();
        // Every call below delegates to this object, so the application must have created its
        // account manager before this constructor runs.
        repository = app.getAccountManager();
    }


    /**
     * Exposes the LiveData that the account manager returns from deleteWlsAccount, with no
     * transformation here.
     */
    public LiveData<Event<Resource<DeleteAccountResponse>>> getDeleteAccountResult(){
       return repository.deleteWlsAccount();
    }

    /**
     * Passes the request body through untouched, so building and checking the request is left to
     * the caller and the account manager.
     */
    public LiveData<Event<Resource<DeleteAccountResponse>>> deleteAccount( DeleteAccountRequestBody request){
         return repository.deleteAccount(request);
    }


}
