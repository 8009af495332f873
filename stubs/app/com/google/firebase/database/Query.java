// Stand-in for Firebase Realtime Database, which the registry does not serve: an in-memory tree on this device;
// only the members this app calls, written from its callers.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The data at a path, optionally cut to a range of its children. Children are always in key order here
 * (nothing in this app sets priorities), so orderByKey() keeps that order.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String endAtKey;
    private final int lastCount;

    Query(FirebaseDatabase database, List<String> path, String endAtKey, int lastCount) {
        this.database = database;
        this.path = path;
        this.endAtKey = endAtKey;
        this.lastCount = lastCount;
    }

    public Query orderByKey() {
        return new Query(database, path, endAtKey, lastCount);
    }

    /** Only the children whose keys come at or before key. */
    public Query endAt(String key) {
        return new Query(database, path, key, lastCount);
    }

    /** Only the last limit children. */
    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        return new Query(database, path, endAtKey, limit);
    }

    /** Calls listener with the data now and after every change to it, on the main thread, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new FirebaseDatabase.Registration(this, listener));
        return listener;
    }

    /** Calls listener once with the data now, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(this, listener, null);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(this, listener);
    }

    DatabaseReference getRefInternal() {
        return new DatabaseReference(database, path);
    }

    /** The node as this query sees it: a map node cut to endAt / limitToLast; other nodes as they are. */
    Object view(Object node) {
        if (!(node instanceof Map) || (endAtKey == null && lastCount == 0)) return node;
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            String key = (String) entry.getKey();
            if (endAtKey == null || FirebaseDatabase.KEY_ORDER.compare(key, endAtKey) <= 0) {
                kept.add(new java.util.AbstractMap.SimpleEntry<>(key, entry.getValue()));
            }
        }
        if (lastCount > 0 && kept.size() > lastCount) kept = kept.subList(kept.size() - lastCount, kept.size());
        TreeMap<String, Object> cut = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Map.Entry<String, Object> entry : kept) cut.put(entry.getKey(), entry.getValue());
        return cut.isEmpty() ? null : cut;
    }
}
