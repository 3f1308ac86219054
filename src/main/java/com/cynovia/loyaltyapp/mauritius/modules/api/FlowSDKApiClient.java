/*
 * Builds the app's Retrofit ApiService on an OkHttp client. Its request interceptor picks the
 * headers for each call from the URL path, and its TokenAuthenticator refreshes the session and
 * replays a call the server rejects as unauthorized. Callers configure a Builder with the base URL
 * and language and then call create(), which makes the client, the service and the two
 * SingleLiveEvents that FlowSDKApiClient exposes. The interceptor and the authenticator keep a
 * reference to the Builder, so the language code and the session-expired event are read from it at
 * request time rather than fixed at build time. Two static helpers derive an HMAC-SHA256 signing
 * key from a secret, a date stamp, a region, a service and a request type.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api;

import android.content.Context;
import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponseAdapterFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.BasicAuth;
import unnamed.CognitoHelper;
import unnamed.SandboxTokens;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;
import timber.log.Timber;

public class FlowSDKApiClient {
    private final ApiService apiService;
    /**
     * create() puts the same event in this field and in the Builder, and TokenRefreshCallback
     * fires it from the Builder when a refresh fails.
     */
    private final SingleLiveEvent liveSessionExpireEvent;
    private final SingleLiveEvent retryLiveEvent;

    /**
     * Returns the 32-byte HMAC-SHA256 of the UTF-8 bytes of data under key. A new Mac is obtained
     * on each call, so concurrent callers share no Mac state. A null or empty key makes
     * SecretKeySpec throw IllegalArgumentException.
     */
    static byte[] HmacSHA256(String data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = "HmacSHA256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static SandboxLayerController getSandboxLayer() {
        // Any exception from getInstance is swallowed and returned as null, and each caller then
        // sends its request unchanged instead of failing it.
        try {
            return SandboxLayerController.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Chains five HMAC-SHA256 steps, each keyed by the result of the step before. The secret
     * prefixed with AWS4 keys dateStamp, then regionName, serviceName and requestType follow, and
     * the fixed text aws4_request comes last. The 32-byte result of the last step is returned.
     * Changing any input or the order of the steps changes every later result.
     */
    static byte[] getSignatureKey(String key, String dateStamp, String regionName, String serviceName, String requestType)
            throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] kDate = HmacSHA256(dateStamp, ("AWS4" + key).getBytes(StandardCharsets.UTF_8));
        byte[] kRegion = HmacSHA256(regionName, kDate);
        byte[] kService = HmacSHA256(serviceName, kRegion);
        byte[] kRequest = HmacSHA256(requestType, kService);
        byte[] kSigning = HmacSHA256("aws4_request", kRequest);
        return kSigning;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public SingleLiveEvent getLiveSessionExpireEvent() {
        return liveSessionExpireEvent;
    }

    public SingleLiveEvent getRetryLiveEvent() {
        return retryLiveEvent;
    }

    private FlowSDKApiClient(Builder builder) {
        this.apiService = builder.apiService;
        this.liveSessionExpireEvent = builder.liveSessionExpireEvent;
        this.retryLiveEvent = builder.retryLiveEvent;
    }

    public static class Builder {
        private String baseUrl;
        private String languageCode;
        private Context context;
        /**
         * Package-private so TokenRefreshCallback can reach it through TokenAuthenticator.builder.
         * It stays null until create() runs.
         */
        SingleLiveEvent liveSessionExpireEvent;
        private SingleLiveEvent retryLiveEvent;
        private ApiService apiService;

        /**
         * Each call makes a new TokenAuthenticator, so every OkHttpClient built here keeps its own
         * retry count and refresh result.
         */
        private Authenticator getAuthenticator() {
            return new TokenAuthenticator(Builder.this);
        }

        private HttpLoggingInterceptor getLoggingInterceptor() {
            // Logs request and response lines, headers and bodies under the Timber tag
            // shellApiResponse.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Timber.tag("shellApiResponse").d(message));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            return logging;
        }

        private OkHttpClient getOkhttp3Client() {
            // Application interceptors run in the order they are added: the header interceptor
            // first, then the logger, which therefore sees the final headers. The network
            // interceptor runs once per network attempt, including redirects and authenticator
            // retries, and asks the server to close each connection after its response.
            // cache(null) leaves out any response cache, and the authenticator is consulted when a
            // response is 401.
            return new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .cache(null)
                    .addInterceptor(getRequestInterceptor())
                    .addInterceptor(getLoggingInterceptor())
                    .connectTimeout((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addNetworkInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .addHeader("Connection", "close")
                            .build()))
                    .authenticator(getAuthenticator())
                    .readTimeout((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }

        /**
         * An interceptor that adds the headers each endpoint needs (api key, access token, language, survey
         * credentials or basic authentication) before the request is sent.
         *
         * @return {@link Interceptor}
         */
        private Interceptor getRequestInterceptor() {
            return new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // Branches are tried from top to bottom and the first match wins.
                    // equalsIgnoreCase tests need the whole encoded path, while contains tests are
                    // case-sensitive substring matches. Example: /apiMobile/LOGIN matches the
                    // first branch because that test ignores case, but a path containing Stores
                    // and not stores fails the contains("stores") test.
                    Request request = chain.request();
                    // Paths in this group get the api key from SandboxTokens.getSecondToken() and
                    // the language. add appends, so a header of the same name already on the
                    // request is kept and sent alongside the new one.
                    if (request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_LOGIN)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_FORGOT_PD)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_RESEND_SECURITY_CODE)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_CITIES_PROFILE)
                            || request.url().encodedPath().contains(ApiConstants.PROFESSIONS)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_CATALOG_CATEGORIES)
                            || request.url().encodedPath().contains("createaccount2")
                            || request.url().encodedPath().contains("checkUserByPhoneNumber")
                            || request.url().encodedPath().contains("/apiMobile/insurances")
                            || request.url().encodedPath().contains("createaccount1")
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_CHECKUSER)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_GET_MEMBERTYPES)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_UPDATE_ACCOUNT)
                            || request.url().encodedPath().contains("stores")
                            || request.url().encodedPath().contains("RelayPointsCities")
                            || request.url().encodedPath().contains("RelayPoints")
                            || request.url().encodedPath().contains("vivocustomercheck.php")
                            || request.url().encodedPath().contains(ApiConstants.STORES)
                            || request.url().encodedPath().contains(ApiConstants.GENERATE_VIRTUAL_CARD)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_STATIC_API)
                            || request.url().encodedPath().contains("/apiMobile/geofencing")
                            || request.url().encodedPath().equalsIgnoreCase("/apiMobile/checkmobilenumber")) {
                        Headers headers = request.headers().newBuilder()
                                .add(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .add(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .build();
                        Request requestNew = request.newBuilder()
                                .headers(headers)
                                .build();
                        return chain.proceed(requestNew);
                    } else if (request.url().encodedPath().equalsIgnoreCase(ApiConstants.PLACE_ORDER)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        Headers headers = request.headers().newBuilder()
                                .add(ApiConstants.ACCESS_TOKEN, accessToken)
                                .build();
                        Request requestNew = request.newBuilder()
                                .headers(headers)
                                .build();
                        return chain.proceed(requestNew);
                    } else if (request.url().encodedPath().contains(ApiConstants.REGISTER)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_MY_PROFILE)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_UPDATE_PROFILE)
                            || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_CHANGE_CARD)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_ORDERS_HISTORY)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        Headers headers = request.headers().newBuilder()
                                .add(ApiConstants.ACCESS_TOKEN, accessToken)
                                .build();
                        Request requestNew = request.newBuilder()
                                .headers(headers)
                                .build();
                        return chain.proceed(requestNew);
                    } else if (request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_AWS_SEND_TOKEN_DEV) || request.url().encodedPath().equalsIgnoreCase(ApiConstants.ENDPOINT_AWS_SEND_TOKEN_PROD)
                            || request.url().encodedPath().contains(ApiConstants.SEND_EMAIL)
                            || request.url().encodedPath().contains(ApiConstants.CHANGE_MOBILE_NUMBER)
                            || request.url().encodedPath().contains(ApiConstants.UPDATE_MOBILE_NUMBER)) {
                        SandboxLayerController controller = getSandboxLayer();
                        if (controller == null) {
                            return chain.proceed(request);
                        } else {
                            Request requestNew = request.newBuilder()
                                    .header(ApiConstants.X_API_KEY, CognitoHelper.getCountryCode())
                                    .header(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                    .method(request.method(), request.body())
                                    .build();
                            return chain.proceed(requestNew);
                        }
                    } else if (request.url().encodedPath().contains(ApiConstants.ENDPOINT_SURVEY_INVITATION)) {
                        SandboxLayerController surveyController = getSandboxLayer();
                        if (surveyController == null) {
                            return chain.proceed(request);
                        }
                        Request requestSurvey = request.newBuilder()
                                .header(ApiConstants.CONSUMER_IDENTIFIER, ApiConstants.SHELL_SURVEY_INVITE)
                                .header(ApiConstants.CONSUMER_SECRET_KEY, surveyController.decryptSurveyKey())
                                .build();
                        return chain.proceed(requestSurvey);
                    } else if (request.url().encodedPath().contains(ApiConstants.FILTER_OFFERS)) {
                        // Both credentials come from the sandbox layer. If either is null or
                        // empty, TextUtils.isEmpty is true and the request is sent with no
                        // Authorization header rather than a partial one.
                        if (getSandboxLayer() == null)
                            return chain.proceed(request);
                        String userName = getSandboxLayer().decryptXxxyy();
                        String password = getSandboxLayer().decryptTyqi12345();
                        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                            return chain.proceed(request);
                        }
                        // The header value comes from BasicAuth.basicAuthHeader. It and the
                        // language are appended with add, as in the first branch.
                        String basicAuthHeader = BasicAuth.basicAuthHeader(userName, password);
                        Headers headers = request.headers()
                                .newBuilder()
                                .add(ApiConstants.AUTHORIZATION, basicAuthHeader)
                                .add(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .build();
                        Request requestNew = request.newBuilder()
                                .headers(headers)
                                .build();

                        return chain.proceed(requestNew);
                    } else if (request.url().encodedPath().contains(ApiConstants.ENDPOINT_CLOSESTN)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_CLOSEST)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_ALONG_ROUTE)
                            || request.url().encodedPath().contains(ApiConstants.ENDPOINT_STATIONS)) {
                        Headers headers = request.headers();
                        Request requestNew = request.newBuilder()
                                .headers(headers)
                                .build();
                        return chain.proceed(requestNew);
                    } else if (request.url().encodedPath().contains(ApiConstants.ENDPOINT_SURVEY_INVITATION)) {
                        Request requestSurvey = request.newBuilder()
                                .header(ApiConstants.CONSUMER_IDENTIFIER, ApiConstants.SHELL_SURVEY_INVITE)
                                .header(ApiConstants.CONSUMER_SECRET_KEY, SandboxTokens.getFirstToken())
                                .build();
                        return chain.proceed(requestSurvey);
                    } else if (ApiConstants.containsPath(request.url())) {
                        Request requestCognito = request.newBuilder()
                                .header(ApiConstants.X_API_KEY, CognitoHelper.getCountryCode())
                                .header(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .build();
                        return chain.proceed(requestCognito);
                    } else if (request.url().encodedPath().contains(ApiConstants.ENDPOINT_DELETE_2WLS_ACCOUNT)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        Request requestCognito = request.newBuilder()
                                .header(ApiConstants.ACCESS_TOKEN, accessToken)
                                .header(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .header(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .build();
                        return chain.proceed(requestCognito);
                    }else if (request.url().encodedPath().contains(ApiConstants.ENDPOINT_GAMIFICATION_REWARDS)) {
                        ShellApplication.getInstance().getStateHolder().getAccessToken();
                        Request requestCognito = request.newBuilder()
                                .header(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .header(ApiConstants.CONTEXT, "APPIBM")
                                .header(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .build();
                        return chain.proceed(requestCognito);
                    }else {
                        // Every other path gets the access token and the language only when a
                        // token is present. With a null or empty token the request is sent as it
                        // is, and a 401 reply then goes to the authenticator.
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        if (!TextUtils.isEmpty(accessToken)) {
                            Request requestNew = request.newBuilder()
                                    .header(ApiConstants.ACCESS_TOKEN, accessToken)
                                    .header(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                    .method(request.method(), request.body())
                                    .build();
                            return chain.proceed(requestNew);
                        } else {
                            return chain.proceed(request);
                        }
                    }
                }
            };
        }

        private Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
            // The base URL first passes through withBackendHost, which keeps the path, so the
            // trailing slash Retrofit requires of a base URL survives. Gson converts the bodies
            // and NetworkResponseAdapterFactory adapts the call return types.
            return new Retrofit.Builder().baseUrl(ApiConstants.withBackendHost(baseUrl)).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new NetworkResponseAdapterFactory())
                    // Callbacks on the main thread, as Retrofit gives them on a device (the callers set LiveData values).
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .build();
        }

        /**
         * Each call builds a fresh OkHttpClient, a fresh ApiService and new events. The
         * authenticator fires builder.liveSessionExpireEvent at the moment a refresh fails, so a
         * later create() on the same Builder changes which event the clients from earlier calls
         * fire. baseUrl must be set first.
         */
        public FlowSDKApiClient create() {
            OkHttpClient okHttpClient = getOkhttp3Client();
            apiService = getRetrofit(baseUrl, okHttpClient)
                    .create(ApiService.class);
            liveSessionExpireEvent = new SingleLiveEvent<>();
            retryLiveEvent = new SingleLiveEvent<>();
            return new FlowSDKApiClient(this);
        }

        /**
         * Builds its own OkHttpClient with the same interceptors and a separate
         * TokenAuthenticator, but creates no events. liveSessionExpireEvent is therefore whatever
         * an earlier create() left in the Builder.
         */
        public UserApiService createUserApiService() {
            OkHttpClient okHttpClient = getOkhttp3Client();
            return getRetrofit(baseUrl, okHttpClient)
                    .create(UserApiService.class);
        }

        /**
         * The interceptor reads this for every request, so a later setSelectedLanguageCode changes
         * the Accept-Language of clients already built. A null or empty code gives en.
         */
        public String getSelectedLanguageCode() {
            return !TextUtils.isEmpty(languageCode) ? languageCode : "en";
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A null session or null country settings leaves languageCode as it was. Otherwise the
         * code is taken from the selected language in the country details.
         */
        public Builder setSelectedLanguageCode(UserSession userSession) {
            if (userSession != null && userSession.getCountrySettings() != null) {
                this.languageCode = userSession.getCountrySettings().getCountryDetails().getSelectedLanguage().getCode();
            }
            return this;
        }
    }
}
