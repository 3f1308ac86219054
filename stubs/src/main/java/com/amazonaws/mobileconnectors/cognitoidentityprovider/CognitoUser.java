package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (stubs/) for the AWS SDK's Cognito user, with the members the app calls: the session (from
 * the stored tokens, refreshed with the refresh token, else signed in with the details the handler
 * gives), the user's attributes, password change and sign-out. Work runs off the main thread; the
 * handlers are called on the main thread, as the SDK calls them.
 */
public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;
    private final Handler main = new Handler(Looper.getMainLooper());

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void getSessionInBackground(final AuthenticationHandler handler) {
        new Thread(() -> {
            try {
                CognitoUserSession session = storedSession();
                if (session != null) {
                    main.post(() -> handler.onSuccess(session, null));
                    return;
                }
            } catch (Exception e) {
                // The stored tokens no longer serve: sign in again below.
            }
            AuthenticationContinuation continuation = new AuthenticationContinuation(this, handler);
            main.post(() -> handler.getAuthenticationDetails(continuation, userId));
        }).start();
    }

    /** Signs in with the details given to the continuation; called off the main thread. */
    public void authenticate(AuthenticationDetails details, AuthenticationHandler handler) {
        try {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("USERNAME", details.getUserId() != null ? details.getUserId() : userId);
            parameters.addProperty("PASSWORD", details.getPassword());
            JsonObject request = new JsonObject();
            // USER_PASSWORD_AUTH sends the password itself and ignores
            // details.getAuthenticationType(); the SDK signs in with SRP for its default
            // PASSWORD_VERIFIER type and sends no password.
            request.addProperty("AuthFlow", "USER_PASSWORD_AUTH");
            request.add("AuthParameters", parameters);
            // A reply that sets a challenge instead of an AuthenticationResult makes store throw,
            // so onFailure is called; the SDK hands such a reply to getMFACode or
            // authenticationChallenge instead.
            CognitoUserSession session = store(pool.call("InitiateAuth", request), null);
            main.post(() -> handler.onSuccess(session, null));
        } catch (Exception e) {
            main.post(() -> handler.onFailure(e));
        }
    }

    public void getDetailsInBackground(final GetDetailsHandler handler) {
        new Thread(() -> {
            try {
                JsonObject request = new JsonObject();
                request.addProperty("AccessToken", validSession().getAccessToken().getJWTToken());
                Map<String, String> attributes = new LinkedHashMap<>();
                for (JsonElement each : pool.call("GetUser", request).getAsJsonArray("UserAttributes")) {
                    JsonObject attribute = each.getAsJsonObject();
                    attributes.put(attribute.get("Name").getAsString(), attribute.get("Value").getAsString());
                }
                CognitoUserDetails details = new CognitoUserDetails(new CognitoUserAttributes(attributes));
                main.post(() -> handler.onSuccess(details));
            } catch (Exception e) {
                main.post(() -> handler.onFailure(e));
            }
        }).start();
    }

    public void changePasswordInBackground(final String oldUserPassword, final String newUserPassword,
                                           final GenericHandler callback) {
        new Thread(() -> {
            try {
                JsonObject request = new JsonObject();
                request.addProperty("AccessToken", validSession().getAccessToken().getJWTToken());
                request.addProperty("PreviousPassword", oldUserPassword);
                request.addProperty("ProposedPassword", newUserPassword);
                pool.call("ChangePassword", request);
                main.post(callback::onSuccess);
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    /** Forgets the stored tokens of this user, as the SDK's signOut does; no call is made. */
    public void signOut() {
        pool.getTokenStore().edit().remove(key("accessToken")).remove(key("idToken"))
                .remove(key("refreshToken")).apply();
    }

    private CognitoUserSession validSession() throws Exception {
        CognitoUserSession session = storedSession();
        if (session == null) {
            throw new NotAuthorizedException("User is not authenticated");
        }
        return session;
    }

    /**
     * The stored session while its access token holds; else one refreshed with the stored refresh token;
     * null when no tokens are stored.
     */
    private CognitoUserSession storedSession() throws Exception {
        SharedPreferences store = pool.getTokenStore();
        String access = store.getString(key("accessToken"), null);
        String refresh = store.getString(key("refreshToken"), null);
        if (access != null) {
            CognitoUserSession session = new CognitoUserSession(store.getString(key("idToken"), null), access, refresh);
            if (session.isValid()) {
                return session;
            }
        }
        if (refresh == null) {
            return null;
        }
        JsonObject parameters = new JsonObject();
        parameters.addProperty("REFRESH_TOKEN", refresh);
        JsonObject request = new JsonObject();
        request.addProperty("AuthFlow", "REFRESH_TOKEN_AUTH");
        request.add("AuthParameters", parameters);
        return store(pool.call("InitiateAuth", request), refresh);
    }

    private CognitoUserSession store(JsonObject reply, String oldRefreshToken) {
        JsonObject result = reply.getAsJsonObject("AuthenticationResult");
        String refresh = result.has("RefreshToken") ? result.get("RefreshToken").getAsString() : oldRefreshToken;
        CognitoUserSession session = new CognitoUserSession(result.get("IdToken").getAsString(),
                result.get("AccessToken").getAsString(), refresh);
        pool.getTokenStore().edit().putString(key("idToken"), session.getIdToken().getJWTToken())
                .putString(key("accessToken"), session.getAccessToken().getJWTToken())
                .putString(key("refreshToken"), refresh).apply();
        return session;
    }

    private String key(String token) {
        return "CognitoIdentityProvider." + pool.getClientId() + "." + userId + "." + token;
    }
}
