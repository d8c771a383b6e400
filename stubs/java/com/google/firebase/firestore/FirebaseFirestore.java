package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): the
 * documents of the process kept in memory by path ("collection/doc/collection/doc"), each a map of
 * plain values.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void put(String path, Map<String, Object> data) {
        documents.put(path, data);
    }

    synchronized Map<String, Object> get(String path) {
        return documents.get(path);
    }

    /** The documents right under a collection, in id order. */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String p = e.getKey();
            if (p.startsWith(collectionPath + "/") && p.indexOf('/', collectionPath.length() + 1) < 0) {
                out.add(new DocumentSnapshot(e.getValue()));
            }
        }
        return out;
    }
}
