package com.google.firebase.functions;

/**
 * Stand-in for Cloud Functions for Firebase's call result (not served here).
 */
public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
