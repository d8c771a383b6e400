package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's field values (not served here): serverTimestamp is written as the
 * time of the write.
 */
public abstract class FieldValue {
    FieldValue() {}

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            public String toString() {
                return "FieldValue.serverTimestamp()";
            }
        };
    }
}
