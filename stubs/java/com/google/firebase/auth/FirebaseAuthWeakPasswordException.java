package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's exceptions (not served here): a password too weak.
 */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String code, String message) {
        super(code, message);
    }
}
