package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in (stubs/) for the AWS SDK's access token: the JWT as issued and the expiry its payload holds.
 */
public class CognitoAccessToken {
    private final String token;

    public CognitoAccessToken(String token) {
        this.token = token;
    }

    public String getJWTToken() {
        return token;
    }

    /** The expiry ("exp", in seconds) in milliseconds; 0 when the token has none. */
    public long getExpiration() {
        try {
            String payload = new String(Base64.decode(token.split("\\.")[1],
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
            return claims.get("exp").getAsLong() * 1000;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
