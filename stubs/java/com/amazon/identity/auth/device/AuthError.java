package com.amazon.identity.auth.device;

/** Stand-in for Login with Amazon (a sign-in service, not served here): a failed authorization or user fetch. */
public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
