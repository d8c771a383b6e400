package com.amazon.identity.auth.device.api.authorization;

/** Stand-in for Login with Amazon (a sign-in service, not served here): a data scope asked for. */
public interface Scope {
    String getName();
}
