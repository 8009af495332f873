// Stand-in for Firebase Realtime Database, which the registry does not serve: an in-memory tree on this device;
// only the members this app calls, written from its callers. (A tree on this device never refuses a read, so
// nothing here makes one; the type is what the app's listeners are handed.)
package com.google.firebase.database;

/** Why a read was cancelled. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
