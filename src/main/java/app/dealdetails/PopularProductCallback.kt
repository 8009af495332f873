/*
 * Fills the popular products section of a DealDetailsFragment: a successful, non-empty list while
 * the fragment is added shows the container titled with the category name and replaces the list
 * behind the popular products adapter; an empty list or a network failure hides it.
 */
package app.dealdetails

import android.view.View
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PopularProductCallback(private val fragment: DealDetailsFragment) :
    Callback<ProductsThumbnail<Product>?> {
    override fun onResponse(
        call: Call<ProductsThumbnail<Product>?>,
        response: Response<ProductsThumbnail<Product>?>
    ) {
        val code = response.raw().code
        // A null body, data wrapper or product list leaves the section as it was, unlike the empty
        // case, which hides it.
        if (response.isSuccessful && fragment.isAdded) {
            val body = response.body()
            if (body != null) {
                val dataWrapper = body.data
                if (dataWrapper != null) {
                    val products: List<Product?>? = dataWrapper.appProductResponseModel
                    if (products != null) {
                        if (products.isNotEmpty()) {
                            fragment.popularProductContainer.visibility =
                                View.VISIBLE

                            // Title with the category name
                            fragment.mPopularProductTextView.text =
                                "জনপ্রিয় " + fragment.categoryName

                            // Replace the list and refresh the adapter
                            fragment.popularProductList.clear()
                            // Clearing before addAll keeps a repeated response from appending
                            // duplicates to the adapter's list.
                            fragment.popularProductList.addAll(products)
                            fragment.mAdapterPopularProduct.notifyDataSetChanged()
                        } else {
                            fragment.popularProductContainer.visibility =
                                View.GONE
                        }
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
        fragment.popularProductContainer.visibility = View.GONE
    }
}
