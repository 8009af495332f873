package app.chat.shopping

import app.data.toast

class ShareLinkFailureListener(private val sheet: ShareLinkAction) :
    f.j.a.d.o.e {
    override fun c(exception: Exception) {
        sheet.progressDialog.dismiss()
        h0.a.a.d.b(exception)
        sheet.fragment.Q()?.let {
            it.toast("কোথাও কোনো সমস্যা হচ্ছে")
        }
    }
}
