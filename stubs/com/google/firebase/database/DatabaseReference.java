// Stand-in for Firebase Realtime Database (not served here): a small in-memory tree kept for the
// process; writes land in it and succeed, nothing reaches a server.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A path into the in-memory tree of FirebaseDatabase. */
public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path == null ? "" : path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        if (path.isEmpty()) return null;
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** The tree is in memory, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /** A new child under a unique, time-ordered key. */
    public DatabaseReference push() {
        return child(System.currentTimeMillis() + "-" + UUID.randomUUID().toString().substring(0, 8));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (db.root) {
            Map<String, Object> node = db.root;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = node.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(parts[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(parts[parts.length - 1]);
            else node.put(parts[parts.length - 1], value);
        }
        return Tasks.forResult(null);
    }

    /** The value stored at this path (null when none). */
    @SuppressWarnings("unchecked")
    public Object getValue() {
        synchronized (db.root) {
            Object node = db.root;
            for (String part : path.split("/")) {
                if (part.isEmpty()) continue;
                if (!(node instanceof Map)) return null;
                node = ((Map<String, Object>) node).get(part);
            }
            return node;
        }
    }
}
