package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;

/**
 * Stand-in for Cloud Firestore's collection (not served here).
 */
public class CollectionReference {
    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path + "/" + id);
    }

    public Task<QuerySnapshot> get() {
        return CompletedTask.success(new QuerySnapshot(db.list(path)));
    }
}
