package app.deal.review

import android.text.Html
import f.j.f.i.n

internal class ReviewValueListener(val reviewFragment: ReviewFragment2): n {

    override fun a(databaseError: f.j.f.i.b) { }

    override fun b(dataSnapshot: f.j.f.i.a) {
        // the snapshot's value read as a String
        val value = f.j.f.i.r.y0.q.a.b(dataSnapshot.a_4.g.value, String::class.java)

        value?.let {
            try {
                val dataSource = it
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
