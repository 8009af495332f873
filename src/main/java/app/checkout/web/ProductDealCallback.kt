/*
 * Opens the details screen for a product fetched from the server: when the response succeeds with
 * at least one product, it adds a DealDetailsFragment for the first product over the home
 * container and puts it on the back stack. Failures, empty bodies and empty product lists are
 * ignored.
 */
package app.checkout.web

import app.dealdetails.DealDetailsFragment
import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDealCallback(private val activity: HomeActivity) : Callback<ProductsThumbnail<Product>> {
    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        val products = response.body()?.data?.appProductResponseModel
        if (response.isSuccessful && !products.isNullOrEmpty()) {
            val tag = DealDetailsFragment.getFragmentTag()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(R.id.containerHome, DealDetailsFragment.newInstance(products[0]), tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {}
}
