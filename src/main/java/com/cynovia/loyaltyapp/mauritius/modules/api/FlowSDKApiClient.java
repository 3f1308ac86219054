package com.cynovia.loyaltyapp.mauritius.modules.api;

import android.content.Context;
import android.text.TextUtils;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.modules.api.model.ApiService;
import com.cynovia.loyaltyapp.mauritius.modules.api.remote.NetworkResponseAdapterFactory;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.k;
import okhttp3.m;
import okhttp3.n;
import okhttp3.p;
import okhttp3.q;

import retrofit2.o;

import unnamed.ApiAuthenticator;
import unnamed.BasicAuth;
import unnamed.CognitoHelper;
import unnamed.JsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.SandboxTokens;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;
import timber.log.Timber;

/**
 * Holds the ApiService and the two SingleLiveEvent instances. It is only constructed through
 * Builder.create().
 */
public class FlowSDKApiClient {
    private final ApiService apiService;
    private final SingleLiveEvent liveSessionExpireEvent;
    private final SingleLiveEvent retryLiveEvent;

    /**
     * HMAC-SHA256 of the UTF-8 bytes of data, giving 32 bytes. A new Mac is created per call, so
     * concurrent callers share no Mac state.
     */
    static byte[] HmacSHA256(String data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = "HmacSHA256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Any exception from getInstance() becomes null, so callers have to check for null.
     */
    private static SandboxLayerController getSandboxLayer() {
        try {
            return SandboxLayerController.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Five chained HMACs: each output keys the next, in the order dateStamp, regionName,
     * serviceName, requestType, then the fixed "aws4_request". The first key is the UTF-8 bytes of
     * "AWS4" followed by key. Changing the order or any input yields a different key.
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

    /**
     * Settings read by create() and createUserApiService(). Each of them builds a new client,
     * interceptor and authenticator.
     */
    public static class Builder {
        private String baseUrl;
        private String languageCode;
        private Context context;
        /**
         * Not private, because TokenRefreshCallback reads it through authenticator.builder.
         */
        SingleLiveEvent liveSessionExpireEvent;
        private SingleLiveEvent retryLiveEvent;
        private ApiService apiService;

        private ApiAuthenticator getAuthenticator() {
            // Each authenticator holds this Builder and has its own retry count.
            return new TokenAuthenticator(Builder.this);
        }

        private LoggingInterceptor getLoggingInterceptor() {
            LoggingInterceptor logging = new LoggingInterceptor(message -> Timber.tag("shellApiResponse").d(message));
            logging.setLevel(LoggingInterceptor.Level.BODY);
            return logging;
        }

        private n getOkhttp3Client() {
            return new n.b()
                    .g(true)
                    .h(true)
                    .j(true)
                    .e(null)
                    .a(getRequestInterceptor())
                    .a(getLoggingInterceptor())
                    .f((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .k((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .b(chain -> chain.c(chain.request().h()
                            .a("Connection", "close")
                            .b()))
                    .c(getAuthenticator())
                    .i((long) ApiConstants.RETROFIT_CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .d();
        }

        /**
         * An interceptor that adds the headers each endpoint needs (api key, access token, language, survey
         * credentials or basic authentication) before the request is sent.
         *
         * @return {@link m}
         */
        private m getRequestInterceptor() {
            return new m() {
                @Override
                public q a(m.a chain) {
                    p request = chain.request();
                    // Branches are tried top to bottom and the first match wins. A value that fits
                    // several rules gets only the earliest branch's headers, and containsPath is
                    // consulted only after every earlier test fails. contains matches anywhere in
                    // the value. For example, "stores" matches any value containing it, and
                    // "RelayPoints" already matches values containing "RelayPointsCities".
                    if (request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_LOGIN)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_FORGOT_PD)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_RESEND_SECURITY_CODE)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_CITIES_PROFILE)
                            || request.j().h().contains(ApiConstants.PROFESSIONS)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_CATALOG_CATEGORIES)
                            || request.j().h().contains("createaccount2")
                            || request.j().h().contains("checkUserByPhoneNumber")
                            || request.j().h().contains("/apiMobile/insurances")
                            || request.j().h().contains("createaccount1")
                            || request.j().h().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_CHECKUSER)
                            || request.j().h().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_GET_MEMBERTYPES)
                            || request.j().h().contains(ApiConstants.ENDPOINT_VIVO_COGNITO_UPDATE_ACCOUNT)
                            || request.j().h().contains("stores")
                            || request.j().h().contains("RelayPointsCities")
                            || request.j().h().contains("RelayPoints")
                            || request.j().h().contains("vivocustomercheck.php")
                            || request.j().h().contains(ApiConstants.STORES)
                            || request.j().h().contains(ApiConstants.GENERATE_VIRTUAL_CARD)
                            || request.j().h().contains(ApiConstants.ENDPOINT_STATIC_API)
                            || request.j().h().contains("/apiMobile/geofencing")
                            || request.j().h().equalsIgnoreCase("/apiMobile/checkmobilenumber")) {
                        // No access token here. The api key is SandboxTokens.getSecondToken() and
                        // the language falls back to "en".
                        k headers = request.e().f()
                                .a(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .a(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .e();
                        p requestNew = request.h()
                                .e(headers)
                                .b();
                        return chain.c(requestNew);
                    } else if (request.j().h().equalsIgnoreCase(ApiConstants.PLACE_ORDER)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        k headers = request.e().f()
                                .a(ApiConstants.ACCESS_TOKEN, accessToken)
                                .e();
                        p requestNew = request.h()
                                .e(headers)
                                .b();
                        return chain.c(requestNew);
                    } else if (request.j().h().contains(ApiConstants.REGISTER)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_MY_PROFILE)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_UPDATE_PROFILE)
                            || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_CHANGE_CARD)
                            || request.j().h().contains(ApiConstants.ENDPOINT_ORDERS_HISTORY)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        k headers = request.e().f()
                                .a(ApiConstants.ACCESS_TOKEN, accessToken)
                                .e();
                        p requestNew = request.h()
                                .e(headers)
                                .b();
                        return chain.c(requestNew);
                    } else if (request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_AWS_SEND_TOKEN_DEV) || request.j().h().equalsIgnoreCase(ApiConstants.ENDPOINT_AWS_SEND_TOKEN_PROD)
                            || request.j().h().contains(ApiConstants.SEND_EMAIL)
                            || request.j().h().contains(ApiConstants.CHANGE_MOBILE_NUMBER)
                            || request.j().h().contains(ApiConstants.UPDATE_MOBILE_NUMBER)) {
                        // If the sandbox layer cannot be obtained, the request goes out unchanged,
                        // with no key and no language. Otherwise the key is
                        // CognitoHelper.getCountryCode(), not a SandboxTokens value.
                        SandboxLayerController controller = getSandboxLayer();
                        if (controller == null) {
                            return chain.c(request);
                        } else {
                            p requestNew = request.h()
                                    .d(ApiConstants.X_API_KEY, CognitoHelper.getCountryCode())
                                    .d(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                    .f(request.g(), request.a())
                                    .b();
                            return chain.c(requestNew);
                        }
                    } else if (request.j().h().contains(ApiConstants.ENDPOINT_SURVEY_INVITATION)) {
                        // The identifier is the fixed SHELL_SURVEY_INVITE value. The secret is
                        // read through decryptSurveyKey() on every request.
                        p requestSurvey = request.h()
                                .d(ApiConstants.CONSUMER_IDENTIFIER, ApiConstants.SHELL_SURVEY_INVITE)
                                .d(ApiConstants.CONSUMER_SECRET_KEY, getSandboxLayer().decryptSurveyKey())
                                .b();
                        return chain.c(requestSurvey);
                    } else if (request.j().h().contains(ApiConstants.FILTER_OFFERS)) {
                        // Without the sandbox layer, or with either credential empty, the request
                        // is forwarded with no Authorization and no language header.
                        if (getSandboxLayer() == null)
                            return chain.c(request);
                        String userName = getSandboxLayer().decryptXxxyy();
                        String password = getSandboxLayer().decryptTyqi12345();
                        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                            return chain.c(request);
                        }
                        String basicAuthHeader = BasicAuth.basicAuthHeader(userName, password);
                        k headers = request.e()
                                .f()
                                .a(ApiConstants.AUTHORIZATION, basicAuthHeader)
                                .a(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .e();
                        p requestNew = request.h()
                                .e(headers)
                                .b();

                        return chain.c(requestNew);
                    } else if (request.j().h().contains(ApiConstants.ENDPOINT_CLOSESTN)
                            || request.j().h().contains(ApiConstants.ENDPOINT_CLOSEST)
                            || request.j().h().contains(ApiConstants.ENDPOINT_ALONG_ROUTE)
                            || request.j().h().contains(ApiConstants.ENDPOINT_STATIONS)) {
                        // For station endpoints this class adds no header.
                        k headers = request.e();
                        p requestNew = request.h()
                                .e(headers)
                                .b();
                        return chain.c(requestNew);
                    } else if (request.j().h().contains(ApiConstants.ENDPOINT_SURVEY_INVITATION)) {
                        p requestSurvey = request.h()
                                .d(ApiConstants.CONSUMER_IDENTIFIER, ApiConstants.SHELL_SURVEY_INVITE)
                                .d(ApiConstants.CONSUMER_SECRET_KEY, SandboxTokens.getFirstToken())
                                .b();
                        return chain.c(requestSurvey);
                    } else if (ApiConstants.containsPath(request.j())) {
                        // Cognito-listed paths get the country code as api key plus the language.
                        // They reach this branch only when no earlier rule matched.
                        p requestCognito = request.h()
                                .d(ApiConstants.X_API_KEY, CognitoHelper.getCountryCode())
                                .d(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .b();
                        return chain.c(requestCognito);
                    } else if (request.j().h().contains(ApiConstants.ENDPOINT_DELETE_2WLS_ACCOUNT)) {
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        // Account deletion is the one branch that sends the access token, the
                        // second sandbox token and the language together.
                        p requestCognito = request.h()
                                .d(ApiConstants.ACCESS_TOKEN, accessToken)
                                .d(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .d(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .b();
                        return chain.c(requestCognito);
                    }else if (request.j().h().contains(ApiConstants.ENDPOINT_GAMIFICATION_REWARDS)) {
                        ShellApplication.getInstance().getStateHolder().getAccessToken();
                        // Gamification calls send no access token header, and they send the fixed
                        // context "APPIBM".
                        p requestCognito = request.h()
                                .d(ApiConstants.X_API_KEY, SandboxTokens.getSecondToken())
                                .d(ApiConstants.CONTEXT, "APPIBM")
                                .d(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                .b();
                        return chain.c(requestCognito);
                    }else {
                        // Fallback: token and language are added only when the token is non-empty.
                        // With no token the request is forwarded untouched.
                        String accessToken = ShellApplication.getInstance().getStateHolder().getAccessToken();
                        if (!TextUtils.isEmpty(accessToken)) {
                            p requestNew = request.h()
                                    .d(ApiConstants.ACCESS_TOKEN, accessToken)
                                    .d(ApiConstants.ACCEPT_LANGUAGE, Builder.this.getSelectedLanguageCode())
                                    .f(request.g(), request.a())
                                    .b();
                            return chain.c(requestNew);
                        } else {
                            return chain.c(request);
                        }
                    }
                }
            };
        }

        private o getRetrofit(String baseUrl, n okHttpClient) {
            return new o.b().c(baseUrl).g(okHttpClient)
                    .b(JsonConverterFactory.create())
                    .a(new NetworkResponseAdapterFactory())
                    .e();
        }

        public FlowSDKApiClient create() {
            n okHttpClient = getOkhttp3Client();
            // The events are assigned after the client exists. That works because
            // TokenRefreshCallback reads builder.liveSessionExpireEvent when a refresh fails, not
            // when it is built. Calling create() again replaces the Builder's events, so
            // authenticators of earlier clients then fire the newest event.
            apiService = getRetrofit(baseUrl, okHttpClient)
                    .b(ApiService.class);
            liveSessionExpireEvent = new SingleLiveEvent<>();
            retryLiveEvent = new SingleLiveEvent<>();
            return new FlowSDKApiClient(this);
        }

        /**
         * Sets no events. A refresh failure on this client fires whatever liveSessionExpireEvent
         * the Builder last received from create().
         */
        public UserApiService createUserApiService() {
            n okHttpClient = getOkhttp3Client();
            return getRetrofit(baseUrl, okHttpClient)
                    .b(UserApiService.class);
        }

        public String getSelectedLanguageCode() {
            // A null or empty code gives "en".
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

        public Builder setSelectedLanguageCode(UserSession userSession) {
            // A null session or null country settings leave the previous code in place. When
            // country settings exist, the rest of the chain must be non-null.
            if (userSession != null && userSession.getCountrySettings() != null) {
                this.languageCode = userSession.getCountrySettings().getLanguageSettings().getSelectedLanguage().getCode();
            }
            return this;
        }
    }
}
