package app.feed.viewmodel

import android.content.Intent
import com.belrirex.app.android.feed_management.FeedFragment
import app.data.RetrofitSingleton

class DynamicLinkListener<TResult>( private var fragment: FeedFragment ) :
    f.j.a.d.o.d<f.j.f.k.d>
{

    override fun a(task: f.j.a.d.o.h<f.j.f.k.d>)
    {
        if (task.s())
        {
            // Short link created
            val shortLinkResult = task.o()
            val shortLink = shortLinkResult!!.r()
            val flowchartLinkResult = task.o()
            val flowchartLink = flowchartLinkResult!!.w()
            h0.a.a.d.a("createDynamicLink shortLink: $shortLink flowchartLink: $flowchartLink")

            val promotionMsg = "দোকানঘরে শপিং করুন\n$shortLink"
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, promotionMsg)
            fragment.q1(intent)
        }
        else
        {
            fragment.Q()?.let {
                RetrofitSingleton.showToast(it, "কোথাও কোনো সমস্যা হচ্ছে") }
        }
    }
}
