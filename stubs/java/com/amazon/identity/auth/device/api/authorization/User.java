package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

import java.util.UUID;

/**
 * Stand-in for Login with Amazon (a sign-in service, not served here): the signed-in Amazon
 * customer. The stand-in has one customer per process, signed in once an authorization is granted.
 */
public class User {
    private static User signedIn;

    private final String userId;

    private User(String userId) {
        this.userId = userId;
    }

    static synchronized User signIn() {
        if (signedIn == null) signedIn = new User("amzn1.account." + UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return signedIn;
    }

    public static void fetch(Context context, Listener<User, AuthError> listener) {
        User user;
        synchronized (User.class) {
            user = signedIn;
        }
        if (user == null) listener.onError(new AuthError("No authorized customer"));
        else listener.onSuccess(user);
    }

    public String getUserId() {
        return userId;
    }
}
