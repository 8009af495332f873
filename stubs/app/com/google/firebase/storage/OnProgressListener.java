// Stand-in for Firebase Storage, which the registry does not serve: files kept in a temporary folder on this
// device, answered with file:// URLs; only the members this app calls, written from its callers.
package com.google.firebase.storage;

/** Told the state of an upload as it goes (see UploadTask.addOnProgressListener). */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
