package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's credential (not served here): a provider and the
 * identity it vouches for.
 */
public class AuthCredential {
    private final String provider;
    private final String subject;

    AuthCredential(String provider, String subject) {
        this.provider = provider;
        this.subject = subject;
    }

    public String getProvider() {
        return provider;
    }

    String getSubject() {
        return subject;
    }
}
