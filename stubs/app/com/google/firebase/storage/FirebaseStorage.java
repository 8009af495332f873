// Stand-in for Firebase Storage, which the registry does not serve: files kept in a temporary folder on this
// device, answered with file:// URLs; only the members this app calls, written from its callers.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The store: one folder on this device for the run. Needs no FirebaseApp. */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                instance = new FirebaseStorage(Files.createTempDirectory("firebase-storage").toFile());
            } catch (IOException e) {
                throw new IllegalStateException("No folder for the storage stand-in", e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
