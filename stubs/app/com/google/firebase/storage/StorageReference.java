// Stand-in for Firebase Storage, which the registry does not serve: files kept in a temporary folder on this
// device, answered with file:// URLs; only the members this app calls, written from its callers.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A path in the store; its object is the file at that path under the store's folder. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at a relative path below this one. */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(part);
        }
        return new StorageReference(storage, childPath.toString());
    }

    /** Stores the content at uri (a file, or what the app's content resolver opens) here. */
    public UploadTask putFile(Uri uri) {
        try {
            InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                    ? new FileInputStream(uri.getPath())
                    : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException(uri.toString());
            return putStream(in);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }

    /** Stores the bytes of stream here, reading it to its end and closing it. */
    public UploadTask putStream(InputStream stream) {
        File file = file();
        try (InputStream in = stream) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return new UploadTask(new UploadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }

    /** The file:// URL of the object stored here; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(storage.folder, path);
    }
}
