/*
 * Handles the response listing other products of the deal's merchant: when the fragment is still
 * added and the list is non-empty it shows the container, sets a clickable heading that opens the
 * full list for the stored position, and swaps the products into the fragment's list before
 * notifying its adapter.
 */
package app.dealdetails

import android.view.View
import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherProductCallback(private val fragment: DealDetailsFragment, private val position: Int) :
    Callback<ProductsThumbnail<Product>?> {
    override fun onResponse(
        call: Call<ProductsThumbnail<Product>?>,
        response: Response<ProductsThumbnail<Product>?>
    ) {
        val body = response.body()
        // The isAdded check keeps getString and view updates from running after the fragment has
        // left its activity; a null body, data or product list changes nothing.
        if (response.isSuccessful && body != null && fragment.isAdded) {
            val dataWrapper = body.data
            if (dataWrapper != null) {
                val products: List<Product?>? = dataWrapper.appProductResponseModel
                if (products != null) {
                    if (products.isNotEmpty()) {
                        fragment.otherProductContainer.visibility =
                            View.VISIBLE
                        val otherProductsText =
                            fragment.getString(R.string.other_product_of_same_merchant)
                        fragment.mCompanyNameTextView.text =
                            otherProductsText
                        fragment.mCompanyNameTextView.setOnClickListener(
                            View.OnClickListener {
                                // companyName is read when the heading is tapped, so it reflects
                                // any value MerchantInfoCallback set after this response.
                                fragment.openOtherProducts(
                                    position,
                                    fragment.companyName
                                )
                            })

                        // Replace the list and refresh the adapter
                        fragment.otherProductList.clear()
                        fragment.otherProductList.addAll(products)
                        fragment.mAdapterOtherProductMerchant.notifyDataSetChanged()
                    } else {
                        fragment.otherProductContainer.visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    override fun onFailure(
        call: Call<ProductsThumbnail<Product>?>,
        throwable: Throwable
    ) {
        throwable.message
        // Any failure hides the section.
        fragment.otherProductContainer.visibility = View.GONE
    }
}
