/*
 * Builds the AWS clients used here: a Cognito user pool and S3 clients for transfers. The pool id,
 * app client id and client secret are static fields filled from SandboxLayerController when the
 * class is first used. The constructor hands them to CognitoUserPool in the EU West 1 region and
 * accepts only the Mauritius microapp. createTransferUtility builds its client through
 * createS3Client and starts the SDK's TransferService before returning the utility, and getUser
 * fetches pool users, raising the session-expire event on an empty id while logged in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.app.sandbox.SandboxLayerController;
import com.cynovia.loyaltyapp.mauritius.modules.api.ApiConstants;
import timber.log.Timber;

public class CognitoHelper {

    /**
     * These three initializers run once, in declaration order, when the class is initialized, so
     * the first touch of any static member calls SandboxLayerController.getInstance().
     */
    public static final String USER_POOL_ID = SandboxLayerController.getInstance().decryptRepoolId();
    public static final String APP_CLIENT_ID = SandboxLayerController.getInstance().decryptCInKId();
    public static final String APP_CLIENT_SECRET = SandboxLayerController.getInstance().decryptKkshId();

    /**
     * Unlike the static fields, this value is fetched from SandboxLayerController again on every
     * call.
     */
    public static String getCountryCode() {
        return SandboxLayerController.getInstance().decryptPushHdKE();
    }
    public static String getAppClientId(){
        return APP_CLIENT_ID;
    }
    public static String getAppClientSecret(){
        return APP_CLIENT_SECRET;
    }
    public static String getAccessKey(){
        return "";
    }
    public static String getSecretKey(){
        return "";
    }
    public static String getSessionToken(){
        return "";
    }
    public static AmazonS3Client createS3Client(){
        BasicAWSCredentials credentials = new BasicAWSCredentials(getAccessKey(), getSessionToken());
        AmazonS3Client s3Client = new AmazonS3Client(credentials, Region.getRegion(Regions.EU_WEST_1));
        // The override applies only if the backend-URL system property is set when this client is
        // built; otherwise the client keeps the region's default S3 endpoint.
        if (System.getProperty(ApiConstants.BACKEND_URL_PROPERTY) != null) {
            // The setting's host takes the place of the region's S3 endpoint; the bucket goes in the path.
            s3Client.setEndpoint(ApiConstants.withBackendHost("https://s3.eu-west-1.amazonaws.com/"));
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }
    public static TransferUtility createTransferUtility(final Context context){
        AmazonS3Client s3Client = createS3Client();
        // What the SDK's transfers need on Android: its network-loss handler, which the TransferService
        // (declared in the manifest) registers for connectivity changes.
        TransferNetworkLossHandler.getInstance(context);
        context.startService(new Intent(context, TransferService.class));
        return new TransferUtility(s3Client, context);
    }

    private final CognitoUserPool userPool;

    /**
     * Any microapp other than "Mauritius" (compared case-sensitively, null included) throws
     * RuntimeException before a pool is created.
     */
    public CognitoHelper(Context context, String microapp) {
        SandboxLayerController.getInstance().decryptRepoolId();

        String userPoolId = null;
        String clientId = null;
        String clientSecret = null;

        // The user pool is chosen by country
        if ("Mauritius".equals(microapp)) {

            Timber.d("CognitoHelper: COUNTRY_MAURITIUS");
            userPoolId = USER_POOL_ID;
            Timber.d("CognitoHelper: COUNTRY_MAURITIUS DEV_MAURITIUS_COGNITO_USER_POOL_ID: " + userPoolId);
            clientId = APP_CLIENT_ID;
            Timber.d("CognitoHelper: COUNTRY_MAURITIUS DEV_MAURITIUS_COGNITO_APP_CLIENT_ID: " + clientId);
            clientSecret = APP_CLIENT_SECRET;
            Timber.d("CognitoHelper: COUNTRY_MAURITIUS DEV_MAURITIUS_COGNITO_APP_CLIENT_SECRET set");

        } else {
            throw new RuntimeException("Unknown Country for country " + microapp);
        }
        userPool = new CognitoUserPool(context, userPoolId, clientId, clientSecret, Regions.EU_WEST_1);
    }

    public void setCurrentUser(String userId){
    }
    /**
     * Returns the CognitoUser for the given user id.
     */
    public CognitoUser getUser(String userId) {
        // A null or empty id while a user is logged in fires the session-expire event but does not
        // stop the lookup: userPool.getUser is still called with the same id.
        if (TextUtils.isEmpty(userId) && AppUtils.isUserLoggedIn()) {
            ShellApplication.getInstance().getSessionExpireEvent().call();
        }
        return userPool.getUser(userId);
    }


}
