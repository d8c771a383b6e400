package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Cloud Storage for Firebase (not served here): one store per bucket, kept in memory
 * for the process, each object held as its bytes under its path.
 */
public final class FirebaseStorage {
    private static final Map<String, FirebaseStorage> BUCKETS = new HashMap<>();

    final String bucket;
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** The bucket named by a "gs://bucket" address (a trailing slash is ignored). */
    public static synchronized FirebaseStorage getInstance(String url) {
        String bucket = url.replaceFirst("^gs://", "").replaceAll("/+$", "");
        return BUCKETS.computeIfAbsent(bucket, FirebaseStorage::new);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Drops every bucket and object, as a new process would start. */
    public static synchronized void clear() {
        BUCKETS.clear();
    }
}
