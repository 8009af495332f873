package app.recharge

import android.view.View

class BalanceCallback(private val fragment:BalanceRechargeFragment):f.j.f.i.n {

    override fun a(p0: f.j.f.i.b) {
        fragment.suggestionShimmer.c()
    }

    override fun b(p0: f.j.f.i.a) {
        if (p0.a()) {
            val resultObj = p0.a_4.g
            fragment.rvBalanceSuggest.visibility= View.VISIBLE
            fragment.suggestionShimmer.c()
            fragment.suggestionShimmer.visibility=View.GONE
            fragment.rechargeCallback = f.j.f.i.r.y0.q.a.b<BalanceSuggestion>(resultObj.value, BalanceSuggestion::class.java)
            fragment.getBalanceSuggestAdapter()
            fragment.minAmount = (if (fragment.rechargeCallback != null) fragment.rechargeCallback!!.minRecharge else null)!!
            fragment.maxAmount = if (fragment.rechargeCallback != null) fragment.rechargeCallback!!.maxRecharge else null
            val displayList = ArrayList<String>()
            for (i in listOf(*fragment.rechargeCallback!!.suggestionAmount))
                displayList.add(i)
        }
    }

}
