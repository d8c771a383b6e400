package com.google.firebase.firestore;

import com.google.firebase.ValueMapper;

import java.util.Map;

/**
 * Stand-in for Cloud Firestore's document snapshot (not served here).
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** Null when the document does not exist. */
    public <T> T toObject(Class<T> valueClass) {
        return ValueMapper.fromPlain(data, valueClass);
    }
}
