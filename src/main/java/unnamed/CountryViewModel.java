/*
 * Publishes member refresh results as one-shot events through a MediatorLiveData. The constructor
 * keeps the user repository and reads the country settings from the app's user holder once.
 * setRefreshing(true) flags the held member as a Cognito user and posts a success result carrying
 * that member.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.Event;
import com.cynovia.loyaltyapp.mauritius.model.Resource;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.myprofile.Member;
import androidx.lifecycle.MediatorLiveData;

public class CountryViewModel {
  private final MediatorLiveData<Event<Resource<CountryData>>> resultData = new MediatorLiveData<>();
  private final UserViewModel repository;
  private CountrySettings countrySettings;

  public CountryViewModel(UserViewModel repository, TokenRefreshRepository configProvider) {
    this.repository = repository;
    // A snapshot taken at construction, so later changes in the holder are not seen here.
    countrySettings = ShellApplication.getInstance().getCountryHolder().getCountrySettings();
  }

  /**
   * Refreshes the held member after a successful Cognito link: it now signs in with a username
   * and password. The outcome comes through getResultData.
   */
  public void setRefreshing(boolean refreshing) {
    // False is ignored and nothing is posted.
    if (!refreshing) return;
    Member member = ShellApplication.getInstance().getCountryHolder().getMember();
    // With no held member, a success result is still posted, carrying null.
    if (member != null) member.setCognitoUser(true);
    // setValue must run on the main thread, as LiveData requires.
    resultData.setValue(new Event<>(Resource.success(new CountryData(member))));
  }

  public LiveData<Event<Resource<CountryData>>> getResultData() {
    return resultData;
  }
}
