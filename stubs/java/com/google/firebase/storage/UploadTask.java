package com.google.firebase.storage;

/**
 * Part of the Cloud Storage stand-in: the result type of a finished upload.
 */
public final class UploadTask {
    private UploadTask() {
    }

    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
