package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (not served here).
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
