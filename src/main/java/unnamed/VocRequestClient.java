/*
 * Builds a survey invitation request from a station id and the member's mobile number, and sends
 * it asynchronously through the survey API held by the application. The outcome is only logged:
 * nothing is returned to the caller and nothing is retried.
 */
package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey.AdditionalData;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey.SurveyInvitationRequest;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.vocsurvey.SurveyInvitationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Asks the survey service to invite the member who has just stayed at a station. The invitation
 * itself reaches the phone later as a "VOC url:" push message.
 */
public class VocRequestClient {

    private final ApiService surveyApi;

    public VocRequestClient(Context context) {
        // The application context must be a ShellApplication, otherwise the cast throws here.
        this.surveyApi = ((ShellApplication) context.getApplicationContext()).getSurveyApiService();
    }

    /**
     * Sends the station as the store, the member's full mobile number as the survey taker and now
     * as the visit time.
     */
    public void sendVocRequest(String stationId, String mobileNumber) {
        SurveyInvitationRequest request = new SurveyInvitationRequest();
        // An empty AdditionalData object is attached instead of leaving the field unset.
        request.setAdditionalData(new AdditionalData());
        request.setStoreIdentifier(stationId);
        request.setSurveyTakerUniqueIdentifier(mobileNumber);
        // The visit time is the moment of sending, formatted by DateFormatUtils.
        request.setTransactionDateTime(DateFormatUtils.getInstance().getCurrentDateTime());
        surveyApi.getVocSurveyLink(request).enqueue(new Callback<SurveyInvitationResponse>() {
            @Override
            public void onResponse(Call<SurveyInvitationResponse> call, Response<SurveyInvitationResponse> response) {
                // A success needs both a 2xx status and a parsed body, since the log line reads
                // the offer identifier from the body.
                if (response.isSuccessful() && response.body() != null) {
                    Timber.d("VOC survey invitation stored for station %s: %s", stationId,
                            response.body().getOfferIdentifier());
                } else {
                    Timber.e("VOC survey invitation refused for station %s: HTTP %d", stationId, response.code());
                }
            }

            @Override
            public void onFailure(Call<SurveyInvitationResponse> call, Throwable t) {
                // Network and parsing failures end here, with only a log line and no retry.
                Timber.e(t, "VOC survey invitation failed for station %s", stationId);
            }
        });
    }
}
