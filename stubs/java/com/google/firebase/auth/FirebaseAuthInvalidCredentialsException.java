package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's exceptions (not served here).
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        super(code, message);
    }
}
