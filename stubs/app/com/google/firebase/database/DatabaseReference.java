// Stand-in for Firebase Realtime Database, which the registry does not serve: an in-memory tree on this device;
// only the members this app calls, written from its callers.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** A path in the tree: read it (as a Query), write it, or go to a child. */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, 0);
    }

    /** The reference at a relative path below this one ("a" or "a/b"). */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A new child under a fresh key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushId());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the data here (null removes it): strings, numbers, booleans, maps, lists, or objects via JSON. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
