package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in (stubs/) for the AWS Cognito user pool of the AWS SDK, with only the members the app calls
 * (unnamed.CognitoHelper, UserViewModel, ProfileRepository). The SDK's own pool refuses the empty pool
 * and client ids the app has without its native keys; this one takes any ids and sends the user pool's
 * calls (InitiateAuth, GetUser, ChangePassword) to the local back end named by the system property
 * loyalty.backend.url, or to the region's Cognito endpoint when that is absent. Sign-in succeeds only
 * when the password matches a member the back end holds. Tokens are kept in shared preferences, as the
 * SDK keeps them, so that a later start can refresh the session.
 */
public class CognitoUserPool {
    private final Context context;
    private final String userPoolId;
    private final String clientId;
    private final String endpoint;

    /**
     * clientSecret is ignored, so no SECRET_HASH goes with any call; the SDK adds one for an app
     * client that has a secret.
     */
    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userPoolId = userPoolId;
        this.clientId = clientId;
        String backend = System.getProperty("loyalty.backend.url");
        this.endpoint = backend != null ? backend.replaceAll("/+$", "") + "/"
                : "https://cognito-idp." + region.getName() + ".amazonaws.com/";
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    String getClientId() {
        return clientId;
    }

    SharedPreferences getTokenStore() {
        return context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
    }

    /**
     * One user pool call in Cognito's JSON protocol. An error reply becomes the exception of its type;
     * a failed connection stays an IOException.
     */
    JsonObject call(String operation, JsonObject request) throws Exception {
        request.addProperty("ClientId", clientId);
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1");
        connection.setRequestProperty("X-Amz-Target", "AWSCognitoIdentityProviderService." + operation);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        String body = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
        connection.disconnect();
        JsonObject reply = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        // Only three error types get their own class here; any other __type, such as
        // UserNotFoundException, becomes a plain AmazonServiceException carrying that type as its
        // error code, where the SDK has a class for each.
        if (code >= 400) {
            String type = reply.has("__type") ? reply.get("__type").getAsString() : "";
            String message = reply.has("message") ? reply.get("message").getAsString() : "HTTP " + code;
            AmazonServiceException e;
            if (type.endsWith("NotAuthorizedException")) {
                e = new NotAuthorizedException(message);
            } else if (type.endsWith("InvalidParameterException")) {
                e = new InvalidParameterException(message);
            } else if (type.endsWith("LimitExceededException")) {
                e = new LimitExceededException(message);
            } else {
                e = new AmazonServiceException(message);
            }
            e.setErrorCode(type);
            e.setStatusCode(code);
            throw e;
        }
        return reply;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
