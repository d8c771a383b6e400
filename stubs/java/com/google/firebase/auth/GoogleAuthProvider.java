package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's Google provider (not served here).
 */
public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
