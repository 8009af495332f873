// Stand-in for Firebase Realtime Database, which the registry does not serve: an in-memory tree on this device;
// only the members this app calls, written from its callers.
package com.google.firebase.database.core.utilities.encoding;

import com.google.gson.Gson;

/** Turns database values (maps, lists, leaves) into the app's model classes, through JSON with Gson. */
public class CustomClassMapper {
    private static final Gson GSON = new Gson();

    public static <T> T convertToCustomClass(Object value, Class<T> valueType) {
        if (value == null) return null;
        // Maps by field names through Gson; Firebase uses getters, setters and @PropertyName.
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }
}
