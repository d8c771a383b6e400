package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for Login with Amazon (a sign-in service, not served here): an authorization is granted
 * at once and its result handed to the listeners registered on the request's context.
 */
public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    public static void authorize(AuthorizeRequest request) {
        request.context.deliver(new AuthorizeResult(User.signIn()));
    }
}
