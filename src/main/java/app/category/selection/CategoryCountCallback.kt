package app.category.selection

import app.analytics.PriceFormatter
import app.remote.model.ProductCount
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class CategoryCountCallback(val fragment: NewCategoryWiseFragment) : Callback<ProductCount?> {
    override fun onResponse(call: Call<ProductCount?>, response: Response<ProductCount?>) {
        if (response.body() != null && response.isSuccessful) {
            val productCounts = ArrayList<ProductCount?>()
            productCounts.add(response.body())
            fragment.productLimit = response.body()!!.count
            fragment.mTextViewTotalProductTwo!!.text = PriceFormatter.format(response.body()!!.count.toString())
        }
    }

    override fun onFailure(call: Call<ProductCount?>, t: Throwable) {}

}
