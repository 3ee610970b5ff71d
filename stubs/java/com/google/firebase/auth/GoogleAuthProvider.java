// Stand-in for Firebase Auth's Google provider (not served): turns the Google ID token into a credential. The
// token is a JWT whose payload carries the account's email and name; its signature is not checked here.
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }

    static final class Claims {
        final String email;
        final String name;

        private Claims(String email, String name) {
            this.email = email;
            this.name = name;
        }

        static Claims parse(String idToken) {
            String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
            if (parts.length < 2) {
                return null;
            }
            try {
                JSONObject payload = new JSONObject(new String(
                        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                        StandardCharsets.UTF_8));
                String email = payload.optString("email");
                return email.isEmpty() ? null : new Claims(email.toLowerCase(), payload.optString("name"));
            } catch (JSONException | IllegalArgumentException e) {
                return null;
            }
        }
    }
}
