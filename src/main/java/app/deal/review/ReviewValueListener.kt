/*
 * Fills the review fragment's info text from one Firebase string: the value is split on #, and its
 * first three parts become HTML with the middle part bold and blue. Any failure is printed and
 * leaves the text unchanged, and a cancelled read does nothing.
 */
package app.deal.review

import android.text.Html
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class ReviewValueListener(val reviewFragment: ReviewFragment2): ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) { }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // the snapshot's value read as a String
        val value = dataSnapshot.getValue(String::class.java)

        value?.let {
            try {
                val dataSource = it
                // Example: "a#b#c#" gives [a, b, c] and then a<b> <font color='blue'>b</font></b>
                // c; fewer than three parts throws an index error that the catch absorbs.
                val firebaseDataArray = dataSource.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val blue = "<font color='blue'>"
                val endTag = "</font>"

                // html text with the middle part shown bold and blue
                val data =
                    firebaseDataArray[0] + "<b> " + blue + firebaseDataArray[1] + endTag + "</b> " + firebaseDataArray[2]

                reviewFragment.firebaseDataTv.text = Html.fromHtml(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
