package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
 * one tree of plain values kept in memory for the process. Writes replace or remove a node, and
 * every value listener whose node changed is told at once, on the writer's thread.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Children in the service's key order: integer keys first, by value, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        boolean ia = a.matches("-?\\d{1,9}"), ib = b.matches("-?\\d{1,9}");
        if (ia && ib) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        if (ia != ib) return ia ? -1 : 1;
        return a.compareTo(b);
    };

    private final Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> listeners = new ArrayList<>();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Data lives in memory only here, so there is nothing to keep on disk. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        for (String s : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(s);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object plain) {
        List<Registration> changed = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        synchronized (this) {
            List<Registration> affected = new ArrayList<>();
            for (Registration r : listeners) {
                if (r.path.equals(path) || r.path.startsWith(path.isEmpty() ? "" : path + "/") || path.startsWith(r.path.isEmpty() ? "" : r.path + "/")) {
                    affected.add(r);
                    before.add(read(r.path));
                }
            }
            String[] seg = segments(path);
            Object stored = toTree(plain);
            if (seg.length == 0) {
                root.clear();
                if (stored instanceof Map) root.putAll((Map<String, Object>) stored);
            } else {
                List<Map<String, Object>> trail = new ArrayList<>();
                Map<String, Object> node = root;
                for (int i = 0; i < seg.length - 1; i++) {
                    trail.add(node);
                    Object next = node.get(seg[i]);
                    if (!(next instanceof Map)) {
                        if (stored == null) { node = null; break; }
                        next = new TreeMap<String, Object>(KEY_ORDER);
                        node.put(seg[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (node != null) {
                    if (stored == null) node.remove(seg[seg.length - 1]);
                    else node.put(seg[seg.length - 1], stored);
                    // empty parents disappear, as in the service
                    for (int i = trail.size() - 1; i >= 0 && node.isEmpty(); i--) {
                        trail.get(i).remove(seg[i]);
                        node = trail.get(i);
                    }
                }
            }
            for (int i = 0; i < affected.size(); i++) {
                if (!Objects.equals(before.get(i), read(affected.get(i).path))) changed.add(affected.get(i));
            }
        }
        for (Registration r : changed) r.listener.onDataChange(snapshot(r.path));
    }

    /** Lists are kept as nodes keyed by index, as the service keeps them. */
    @SuppressWarnings("unchecked")
    private static Object toTree(Object plain) {
        if (plain instanceof Map) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) plain).entrySet()) {
                Object v = toTree(e.getValue());
                if (v != null) out.put(e.getKey(), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (plain instanceof List) {
            Map<String, Object> out = new TreeMap<>(KEY_ORDER);
            List<Object> list = (List<Object>) plain;
            for (int i = 0; i < list.size(); i++) {
                Object v = toTree(list.get(i));
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (plain instanceof java.util.Date) return ((java.util.Date) plain).getTime();
        return plain;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    DataSnapshot snapshot(String path) {
        return new DataSnapshot(new DatabaseReference(this, path), read(path));
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Registration(path, listener));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.removeIf(r -> r.listener == listener && r.path.equals(path));
    }
}
