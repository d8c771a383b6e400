package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;
import com.google.firebase.ValueMapper;

/**
 * Stand-in for Firebase Realtime Database's reference (not served here): a path in the in-memory
 * tree of {@link FirebaseDatabase}.
 */
public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    public DatabaseReference child(String pathString) {
        String sub = normalize(pathString);
        return new DatabaseReference(db, path.isEmpty() ? sub : sub.isEmpty() ? path : path + "/" + sub);
    }

    public DatabaseReference getRef() {
        return this;
    }

    /** The last part of the path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes the value, or removes the node for null. */
    public Task<Void> setValue(Object value) {
        try {
            db.write(path, ValueMapper.toPlain(value));
            return CompletedTask.success(null);
        } catch (RuntimeException e) {
            return CompletedTask.failure(new DatabaseException(e.getMessage(), e));
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Tells the listener the node's value now and after every change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
        listener.onDataChange(db.snapshot(path));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(db.snapshot(path));
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).db == db && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
