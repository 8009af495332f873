/*
 * Switches the app-wide Firebase database handle to one named by a string read from the realtime
 * database; a null or empty value falls back to the default instance, and a cancelled read is only
 * logged.
 */
package app.checkout.web

import com.belrirex.app.android.home.MainApplication
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

/** Reads rootParents/SellerDatabaseInfo/key (the seller database's URL) and opens that database as MainApplication.firebaseDatabase. */
class SellerConfigListener(private val application: MainApplication) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val key = dataSnapshot.getValue(String::class.java)
        MainApplication.firebaseDatabase =
            if (key.isNullOrEmpty()) FirebaseDatabase.getInstance() else FirebaseDatabase.getInstance(key)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Timber.e(databaseError.toException())
    }
}
