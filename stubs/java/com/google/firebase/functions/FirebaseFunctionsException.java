package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Cloud Functions for Firebase's exception (not served here).
 */
public class FirebaseFunctionsException extends FirebaseException {
    public enum Code { NOT_FOUND, INTERNAL }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
