package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication's OAuth provider (Apple sign-in; not served here).
 */
public class OAuthProvider {
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> parameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
