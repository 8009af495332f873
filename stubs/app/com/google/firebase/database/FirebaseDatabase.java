// Stand-in for Firebase Realtime Database, which the registry does not serve: an in-memory tree on this device;
// only the members this app calls, written from its callers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The database: one tree of nested maps (children in key order) with String, Long, Double and Boolean leaves.
 * Writes replace the maps along their path (snapshots taken earlier stay as they were) and tell the value
 * listeners whose data changed, on the main thread. Needs no FirebaseApp.
 */
public class FirebaseDatabase {

    /** Database key order: keys that are 32-bit integers first, by value; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long pushCount;

    private FirebaseDatabase() {
    }

    private static final java.util.Map<String, FirebaseDatabase> byUrl = new java.util.HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** A database at another URL: a tree of its own. */
    public static synchronized FirebaseDatabase getInstance(String url) {
        // Firebase returns the same instance for getInstance() and for getInstance with the
        // default database URL. Here every URL, the default one included, gets a tree of its own,
        // apart from the one getInstance() returns.
        FirebaseDatabase database = byUrl.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            byUrl.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /** A value listener on a query, until it is removed. */
    static final class Registration {
        final Query query;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    // ---- the tree ----

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    void write(List<String> path, Object value) {
        Object stored = normalize(value);
        List<Registration> changed = new ArrayList<>();
        List<Object> views = new ArrayList<>();
        synchronized (this) {
            List<Registration> related = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) {
                if (isPrefix(registration.query.path, path) || isPrefix(path, registration.query.path)) {
                    related.add(registration);
                    before.add(registration.query.view(read(registration.query.path)));
                }
            }
            root = put(root, path, 0, stored);
            for (int i = 0; i < related.size(); i++) {
                Object after = related.get(i).query.view(read(related.get(i).query.path));
                if (!Objects.equals(before.get(i), after)) {
                    changed.add(related.get(i));
                    views.add(after);
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            Registration registration = changed.get(i);
            DataSnapshot snapshot = new DataSnapshot(registration.query.getRefInternal(), views.get(i));
            mainHandler.post(() -> {
                if (registration.active) registration.listener.onDataChange(snapshot);
            });
        }
    }

    /** The node with [value] set at path[from..]; maps on the way are copied, never changed. */
    private static Object put(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) copy.put((String) entry.getKey(), entry.getValue());
        }
        String key = path.get(from);
        Object child = put(copy.get(key), path, from + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    // ---- listeners ----

    synchronized void register(Registration registration) {
        registrations.add(registration);
        deliver(registration.query, registration.listener, registration);
    }

    synchronized void unregister(Query query, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.query.path.equals(query.path)) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    /** Posts the query's current data to the listener (a one-time read when registration is null). */
    synchronized void deliver(Query query, ValueEventListener listener, Registration registration) {
        DataSnapshot snapshot = new DataSnapshot(query.getRefInternal(), query.view(read(query.path)));
        mainHandler.post(() -> {
            if (registration == null || registration.active) listener.onDataChange(snapshot);
        });
    }

    /** A new child key: the time, then a running count, so later keys sort after earlier ones. */
    synchronized String nextPushId() {
        char[] id = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        // Firebase fills these last 12 characters with random ones and bumps them by one when the
        // millisecond repeats. This stub writes a per-database running count instead, starting at
        // 0 in each process.
        long count = pushCount++;
        for (int i = 19; i >= 8; i--) {
            id[i] = PUSH_CHARS.charAt((int) (count % 64));
            count /= 64;
        }
        return new String(id);
    }

    // ---- values ----

    static Integer asIndex(String key) {
        try {
            int value = Integer.parseInt(key);
            return Integer.toString(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** What is stored for a written value: null (nothing), a leaf, or a key-ordered map; objects go through JSON. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Firebase refuses Short, Byte and any Number other than Integer, Long, Float and Double;
        // this stub stores them all as numbers.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 9.0E18) return (long) number;
            return number;
        }
        // Firebase refuses Characters and arrays, and stores an enum by its name(). This stub
        // turns a Character or enum into a string with toString() and stores an array like a list.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                // Firebase refuses maps whose keys are not strings; here any key becomes a string
                // through String.valueOf.
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = normalize(items.get(i));
                if (child != null) map.put(Integer.toString(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) {
            JsonElement json = (JsonElement) value;
            if (json.isJsonNull()) return null;
            if (json.isJsonPrimitive()) {
                JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isBoolean()) return primitive.getAsBoolean();
                if (primitive.isString()) return primitive.getAsString();
                return normalize(primitive.getAsDouble());
            }
            if (json.isJsonArray()) {
                List<JsonElement> items = new ArrayList<>();
                json.getAsJsonArray().forEach(items::add);
                return normalize(items);
            }
            JsonObject object = json.getAsJsonObject();
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        // Gson reads an object's fields directly, whereas Firebase maps its public getters and
        // public fields. The keys stored here can therefore differ for the same object.
        return normalize(GSON.toJsonTree(value));
    }

    /** A stored node as plain Java values: maps whose keys are 0..n (mostly filled) read back as lists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean indexed = true;
        for (Object key : map.keySet()) {
            Integer index = asIndex((String) key);
            if (index == null || index < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Arrays.asList(new Object[max + 1]));
            for (Map.Entry<?, ?> entry : map.entrySet()) list.set(asIndex((String) entry.getKey()), toPlain(entry.getValue()));
            return list;
        }
        Map<String, Object> plain = new java.util.HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        return plain;
    }
}
