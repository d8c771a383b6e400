package com.amazon.identity.auth.device.api.authorization;

/** Stand-in for Login with Amazon (a sign-in service, not served here): a granted authorization. */
public class AuthorizeResult {
    private final User user;

    AuthorizeResult(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
