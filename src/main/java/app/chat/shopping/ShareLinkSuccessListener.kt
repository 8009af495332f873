package app.chat.shopping

import android.content.Intent
import f.j.f.k.d

class ShareLinkSuccessListener(private val sheet: ShareLinkAction) :
    f.j.a.d.o.f_2<Any?> {
    override fun b(result: Any?) {
        val pendingDynamicLinkData: d = result as d
        sheet.progressDialog.dismiss()

        // Short link created
        val shortLink = pendingDynamicLinkData.r()
        val flowchartLink = pendingDynamicLinkData.w()

        h0.a.a.d.a(
            "createDynamicLink shortLink: $shortLink flowchartLink: $flowchartLink"
        )

        // show share menu
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        val body = "ডেমোশপে লাইভ শপিং করুন।\n$shortLink"
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)

        sheet.fragment.N()?.startActivity(shareIntent)
    }
}
