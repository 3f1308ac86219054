/*
 * Converts failed Retrofit calls into a title and description by writing them into a BaseResponse
 * subclass that the caller supplies, then returning that same object so the caller can post it as
 * an error. handleErrorResponse covers replies that came back with a non-2xx status, and
 * handleFailure covers calls that threw before any reply arrived.
 */
package unnamed;

import android.content.Context;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.BaseResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Turns failed API calls into the title and description the screens show, filling the reply
 * object the caller passes in and returning it.
 */
public class BaseViewModel {

    /**
     * A non-2xx reply: the title and description of its JSON error body when it has them,
     * otherwise the HTTP code and message.
     */
    protected <T extends BaseResponse> T handleErrorResponse(Response<?> response, T errorInfo) {
        BaseResponse body = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // Gson reads the error body's character stream directly, so the body can be read
                // only this once. A body that is not JSON throws a RuntimeException, which is
                // caught so that the HTTP fallback below applies.
                body = new Gson().fromJson(errorBody.charStream(), BaseResponse.class);
            } catch (RuntimeException e) {
                Timber.d("handleErrorResponse: error body is not JSON");
            }
        }
        // The JSON body wins when either field is present. A body with both fields null, such as
        // {}, falls back to the status: a 404 with message "Not Found" gives title "404" and
        // description "Not Found".
        if (body != null && (body.getTitle() != null || body.getDescription() != null)) {
            errorInfo.setTitle(body.getTitle());
            errorInfo.setDescription(body.getDescription());
        } else {
            errorInfo.setTitle(String.valueOf(response.code()));
            errorInfo.setDescription(response.message());
        }
        return errorInfo;
    }

    /**
     * A call that got no reply: an IOException is a network failure (reported to the analytics
     * logger, shown with the network strings); any other throwable gives its message.
     */
    protected <T extends BaseResponse> T handleFailure(Context context, Throwable throwable, T errorInfo) {
        if (throwable instanceof IOException) {
            ((ShellApplication) context.getApplicationContext()).getCacheManager().logNetworkFailure();
            errorInfo.setTitle(context.getString(R.string.network_error_title));
            errorInfo.setDescription(context.getString(R.string.network_error_description));
        } else {
            // Both fields get the same message, which may be null.
            errorInfo.setTitle(throwable.getMessage());
            errorInfo.setDescription(throwable.getMessage());
        }
        return errorInfo;
    }
}
