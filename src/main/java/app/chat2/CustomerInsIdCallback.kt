/*
 * Reads the chat partner's push token from a snapshot into the fragment. It logs when the location
 * is missing or the read is cancelled.
 */
package app.chat2

import timber.log.Timber
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CustomerInsIdCallback(private val fragment: ChatFragment) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Timber.d("chatDebug: customerInsIDRef ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            snapshot.children.forEach {
                // Each child overwrites pushToken, so with several children the last one wins. A
                // null value becomes an empty string.
                fragment.pushToken = it.getValue(String::class.java) ?: ""
                Timber.d("chatDebug: lastSeenEvent ${fragment.pushToken}")
            }
        } else {
            Timber.d("chatDebug: lastSeenEvent not found")
        }

    }
}
