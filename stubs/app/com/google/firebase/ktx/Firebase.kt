// Stand-in for the Firebase KTX module firebase-common-ktx, which the registry does not serve: only the members
// this app calls, written from its callers.
package com.google.firebase.ktx

/** What the KTX extensions (Firebase.database, Firebase.dynamicLinks) hang on. */
object Firebase
