package com.amazon.identity.auth.device.api.authorization;

/** Stand-in for Login with Amazon (a sign-in service, not served here): an authorization the user cancelled. */
public class AuthCancellation {
}
