package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's exceptions (not served here).
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String code, String message) {
        super(code, message);
    }
}
