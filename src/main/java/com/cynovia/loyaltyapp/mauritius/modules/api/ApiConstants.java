/*
 * Holds the header names, the timeout, the response markers and the endpoint paths that the HTTP
 * layer uses, plus two helpers that work on OkHttp URLs. withBackendHost lets one system property
 * move every base URL to another host while keeping its path. containsPath tells the request
 * interceptor whether a URL is a gateway call whose second path segment names one of the listed
 * operations. containsPath itself goes through withBackendHost, so the base URLs and this host
 * check follow the same property.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class ApiConstants {
    public static final String X_API_KEY = "x-api-key";
    public static final String TLSV1_2 = "TLSv1.2";
    public static final String AUTHORIZATION = "Authorization";
    public static final String ACCESS_TOKEN = "accesstoken";
    public static final String CONSUMER_SECRET_KEY = "Consumer-Secret-Key";
    public static final String CONSUMER_IDENTIFIER = "Consumer-Identifier";
    public static final String SHELL_SURVEY_INVITE = "shell_survey_invite";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     * Used for the connect, write and read timeouts of each OkHttp client, so each of those phases
     * may take up to 30 seconds.
     */
    public static final int RETROFIT_CONNECTION_TIMEOUT_SECONDS = 30;
    public static final String CONTEXT = "context";

    /**
     * System property naming the one host (e.g. "http://127.0.0.1:8080") that takes the place of
     * the scheme, host and port of every base URL; the paths stay. Absent, the hosts stay as written.
     */
    public static final String BACKEND_URL_PROPERTY = "loyalty.backend.url";

    private ApiConstants() {
    }

    /**
     * The given URL with its scheme, host and port replaced by the host of BACKEND_URL_PROPERTY
     * when that is set, else the URL itself.
     */
    public static String withBackendHost(String url) {
        // The property is read on every call, not once, so setting it later changes URLs built
        // afterwards but not those already handed to Retrofit.
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        return backend == null ? url : backend.replaceAll("/+$", "") + HttpUrl.get(url).encodedPath();
    }


    /**
     * The interceptor in FlowSDKApiClient tests some of these paths against the request's encoded
     * path with equalsIgnoreCase, which needs the whole path including any leading slash. It tests
     * others with contains, which is case-sensitive and also matches longer paths.
     */
    public static final String REGISTER = "vivocustomerinsert.php";
    public static final String STORES = "StoreList.php";
    public static final String PROFESSIONS = "professions";
    public static final String INSURANCES = "insurances";
    public static final String FILTER_OFFERS = "filterOffers";
    public static final String PLACE_ORDER = "/vivoorderinsert.php";
    public static final String LOTTERY_HISTORY = "/vivocustomerlotteryhistory.php";
    /**
     * In /dev/forgotpassword/ghana/v1 the second segment is forgotpassword, the kind of value
     * containsPath looks up in the cognito list.
     */
    public static final String ENDPOINT_MIDDLEWARE_SEND_OTP = "/dev/forgotpassword/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_FORGOT_PSWD = "/dev/setpassword/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_CHANGE_ATTRIBUTES = "/dev/changeuserattributes/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_FORGOT_USER_ONE = "/dev/forgotusername/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_FORGOT_USER_TWO = "/dev/getusername/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_CHECK_USER = "/dev/checkuser/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_REGISTER_USER = "/dev/register/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_FORCE_APP_UPDATE = "/dev/forceupdate/ghana/v1";
    public static final String ENDPOINT_MIDDLEWARE_CREATE_NON_LOYALTY_USER = "/dev/createnonloyaltyuser/ghana/v1";
    public static final String ENDPOINT_DELETE_FORGOT_PSWD_USERNAME_RECORD = "/dev/fpudeleteuser/ghana/v1";

    public static final String ENDPOINT_CITIES_PROFILE = "/CitiesList.php";

    public static final String ENDPOINT_ORDERS_HISTORY = "/vivocustomerorderhistory.php";
    public static final String ENDPOINT_SURVEY_INVITATION = "RequestStoreSurveyInvitation";

    public static final String SEND_ORDER_CODE = "sendOrderCode";
    public static final String SET_VIRTUAL_CARD = "setVirtualCard";

    public static final String ENDPOINT_RESEND_SECURITY_CODE = "/apiMobile/update_security_code";
    public static final String ENDPOINT_GAMIFICATION_REWARDS = "vivocustomeraddingpoints.php";
    public static final String ENDPOINT_FIRST_TIME_GAME_PLAY = "getscratchcardstatus/{country}/v1";
    public static final String ENDPOINT_CHANGE_CARD = "/vivocustomermerge.php";

    public static final String ENDPOINT_DELETE_2WLS_ACCOUNT = "/vivocustomerdelete.php";
    public static final String ENDPOINT_UPDATE_PROFILE = "/vivocustomerupdate.php";
    public static final String ENDPOINT_MY_PROFILE = "/vivocustomerselect.php";
    public static final String ENDPOINT_CHANGE_PD = "/apiMobile/changepassword";
    public static final String ENDPOINT_FORGOT_PD = "/apiMobile/passwordRecovery";
    public static final String ENDPOINT_LOGIN = "/apiMobile/login";
    public static final String ENDPOINT_STATIC_API = "/vivostatic.php";

    public static final String ENDPOINT_CATALOG_PRODUCTS = "/apiMobile/redeemProducts";
    public static final String ENDPOINT_CATALOG_CATEGORIES = "/apiMobile/redeemCategories";
    public static final String ENDPOINT_VIVO_COGNITO_CHECKUSER = "/apiMobile/checkUsername";
    public static final String ENDPOINT_VIVO_COGNITO_GET_MEMBERTYPES = "/apiMobile/memberTypes";
    public static final String ENDPOINT_VIVO_COGNITO_UPDATE_ACCOUNT = "UpdateAccount.php";
    public static final String GENERATE_VIRTUAL_CARD = "vivogetcard.php";

    public static final String ENDPOINT_CLOSEST = "closeststation_drive/";
    public static final String ENDPOINT_CLOSESTN = "closeststations/";
    public static final String ENDPOINT_STATIONS = "stations/";
    public static final String ENDPOINT_ALONG_ROUTE = "stationsalongroute/";

    /**
     * These are compared with equalsIgnoreCase against the whole encoded path, so only a request
     * to exactly /dev or /prod, in any case, matches them, not a path beneath them.
     */
    public static final String ENDPOINT_AWS_SEND_TOKEN_DEV = "/dev";
    public static final String ENDPOINT_AWS_SEND_TOKEN_PROD = "/prod";
    public static final String ENDPOINT_INSERT_VEHICLE = "insertvehicleinfo/mauritius/v1";
    public static final String ENDPOINT_GET_LUBES = "getlubricants/mauritius/v1";
    public static final String ENDPOINT_GET_LUBES_BR_BRAND_MODEL = "lubricantbybrandmodel/mauritius/v1";
    public static final String ENDPOINT_DELETE_VEHICLE = "deletevehicleinfo/mauritius/v1";
    public static final String ENDPOINT_GET_VEHICLE_MODEL = "vehiclemodel/mauritius/v1";
    public static final String ENDPOINT_UPDATE_VEHICLE = "updatevehicle/mauritius/v1";
    public static final String ENDPOINT_VEHICLE_BRAND = "vehiclebrand/mauritius/v1";
    public static final String ENDPOINT_GET_VEHICLE = "getvehicle/mauritius/v1";
    public static final String SEND_EMAIL = "sendemail/mauritius/v1";
    public static final String CHANGE_MOBILE_NUMBER = "changemobilenumber/mauritius/v1";
    public static final String UPDATE_MOBILE_NUMBER = "updatemobilenumber/mauritius/v1";
    public static final int API_RESPONSE_STATUS_CODE = 200;
    public static final String API_RESPONSE_STATUS_SUCCESS = "success";

    /**
     * A new list is built on each call, so a caller can change it without affecting later calls.
     * Order does not matter, because containsPath only asks whether any entry matches.
     */
    private static List<String> getCognitoPathList() {
        List<String> cognitoPathList = new ArrayList<>();
        cognitoPathList.add("forgotpassword");
        cognitoPathList.add("setpassword");
        cognitoPathList.add("forgotusername");
        cognitoPathList.add("getusername");
        cognitoPathList.add("changeattributes");
        cognitoPathList.add("changeuserattributes");
        cognitoPathList.add("checkuser");
        cognitoPathList.add("register");
        cognitoPathList.add("forceupdate");
        cognitoPathList.add("nonloyaltycreateuser");
        cognitoPathList.add("fpudeleteuser");
        cognitoPathList.add("clicktoconnect");
        cognitoPathList.add("clicktocollectstation");
        cognitoPathList.add("checkuserbyfb");
        cognitoPathList.add("createnonloyaltyuserbyfb");
        cognitoPathList.add("regusterfb");
        cognitoPathList.add("gettokenbyfb");
        cognitoPathList.add("getuserbyfb");
        cognitoPathList.add("setcognitouser");
        cognitoPathList.add("confirmuser");
        cognitoPathList.add("linkfb");
        cognitoPathList.add("delinkfb");
        cognitoPathList.add("linkuserfb");
        cognitoPathList.add("generatevirtualcard");
        cognitoPathList.add("createplatformendpoint");
        cognitoPathList.add("updatepusharn");
        cognitoPathList.add("checkemail");
        cognitoPathList.add("nonloyaltyregister");
        cognitoPathList.add("getpaymenttoken");
        cognitoPathList.add("getorderstatus");
        cognitoPathList.add("insertvehicleinfo");
        cognitoPathList.add("vehiclebrand");
        cognitoPathList.add("updatevehicle");
        cognitoPathList.add("getvehicle");
        cognitoPathList.add("deletevehicleinfo");
        cognitoPathList.add("vehiclemodel");
        cognitoPathList.add("lubricantbybrandmodel");
        cognitoPathList.add("getlubricants");
        cognitoPathList.add("deluser");
        cognitoPathList.add("getnotificationdetails");
        cognitoPathList.add("submitanswer");
        cognitoPathList.add("readquiz");
        cognitoPathList.add("getscratchcardstatus");
        cognitoPathList.add("checkotp");
        cognitoPathList.add("insertuserdetails");
        cognitoPathList.add("checkdbuser");
        return cognitoPathList;
    }

    /**
     * True only when url.host() equals the same value taken from the fixed base, ignoring case, and
     * the element at index 1 of url.pathSegments() is in the cognito list. Element 0 is never compared. The
     * base is parsed again on every call.
     */
    public static boolean containsPath(HttpUrl url) {
        HttpUrl base = HttpUrl.get(withBackendHost("https://api.gateway.example/prod/"));
        boolean containsPath = false;
        if (url.host().equalsIgnoreCase(base.host())) {
            List<String> listPath = url.pathSegments();
            if (listPath.size() > 1) {
                List<String> cognitoPathList = getCognitoPathList();
                for (String path : cognitoPathList) {
                    // Case is ignored on both sides, so a segment CheckUser matches checkuser. The
                    // segment must equal an entry exactly; containing one is not enough.
                    if (path.equalsIgnoreCase(listPath.get(1))) {
                        containsPath = true;
                        break;
                    }
                }
            }
        }

        return containsPath;
    }
}
