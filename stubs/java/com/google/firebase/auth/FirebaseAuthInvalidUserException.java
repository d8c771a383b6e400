package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's exceptions (not served here).
 */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String code, String message) {
        super(code, message);
    }
}
