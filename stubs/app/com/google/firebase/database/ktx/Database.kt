// Stand-in for the Firebase KTX module firebase-database-ktx, which the registry does not serve: only the members
// this app calls, written from its callers, on the Realtime Database stand-in.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The database (FirebaseDatabase.getInstance()). */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
