package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;
import com.google.firebase.ValueMapper;

import java.util.Map;

/**
 * Stand-in for Cloud Firestore's document (not served here).
 */
public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, path + "/" + name);
    }

    /** Replaces the document with the object's properties. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object plain = ValueMapper.toPlain(data);
        if (!(plain instanceof Map)) {
            return CompletedTask.failure(new IllegalArgumentException("Invalid document: " + data));
        }
        db.put(path, (Map<String, Object>) plain);
        return CompletedTask.success(null);
    }

    public Task<DocumentSnapshot> get() {
        return CompletedTask.success(new DocumentSnapshot(db.get(path)));
    }
}
