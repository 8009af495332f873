package app.chat2

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CustomerInsIdCallback(private val fragment: ChatFragment) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        h0.a.a.d.a("chatDebug: customerInsIDRef ${error.b}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.a()) {
            snapshot.children.forEach {
                fragment.pushToken = it.getValue(String::class.java) ?: ""
                h0.a.a.d.a("chatDebug: lastSeenEvent ${fragment.pushToken}")
            }
        } else {
            h0.a.a.d.a("chatDebug: lastSeenEvent not found")
        }

    }
}
