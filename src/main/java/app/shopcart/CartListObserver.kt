/*
 * Rebuilds the cart screen whenever the observed cart list changes. Incoming items are sorted by
 * profileId. A background GetAllCartDataJob then reads the stored cart rows, and its callback
 * copies the stored quantity, size, color and group onto each item, sets fragment-wide flags and
 * records deals that are not live. The callback then refills fragment.cartItemsInfo with one
 * header row per profile, each followed by that profile's items. Meanwhile the title shows the
 * product count and, when there are product ids, a frequently-bought-together request is sent and
 * CartDealsCallback handles its reply.
 */
package app.shopcart

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.PriceFormatter
import app.blog.FrequentlyBoughtRequest
import app.cart.CartDataListModel
import app.cart2.CartEntity
import app.cart2.GetAllCartDataJob
import app.data.RetrofitSingleton
import app.deal.viewer.DealViewerAdapter2
import app.network.api.RecommendationApi
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartListObserver<T>(
    private val fragment: ShopCartFragment
) : Observer<T> {
    
    override fun onChanged(data: T) {
        val cartItems = data as MutableList<CartDataListModel>
        
        if (cartItems.isEmpty()) {
            fragment.cartItemsInfo.clear()
        } else {
            fragment.cartItemsInfo.clear()
            
            if (cartItems.size > 1) {
                val comparator = ProfileIdComparator<CartDataListModel>()
                if (cartItems.size > 1) {
                    // sortWith is stable, so items of the same profile keep their incoming order,
                    // and profiles [7, 3, 7] become [3, 7, 7].
                    cartItems.sortWith(comparator)
                }
            }
        
            // Create the callback lambda for GetAllCartDataJob
            val callback: (List<CartEntity>) -> Unit = { cartDBData: List<CartEntity> ->
                // Process cart items with database data
                for (cartItem in cartItems) {
                    // Find matching cart entity by dealId
                    val cartEntity = cartDBData.firstOrNull { it.dealId == cartItem.dealId }
                    
                    // Items with no stored row keep the quantity, size, color and group they
                    // arrived with.
                    if (cartEntity != null) {
                        cartItem.cartDealQuantity = cartEntity.dealQuantity
                        cartItem.selectedSize = cartEntity.dealSize
                        cartItem.selectedColor = cartEntity.dealColor
                        cartItem.cardGroup = cartEntity.cartGroup
                    }
                    
                    // Check delivery settings
                    if (cartItem.deliveryChargeInfo.productSize == "L") {
                        // This callback only sets these flags and never clears them, so one
                        // matching item is enough to set them for the whole cart.
                        fragment.isCheckoutInProgress = true
                    }
                    if (cartItem.deliveryChargeInfo.deliveryPaymentType == 1) {
                        fragment.cartType = 1
                    }
                    
                    // Track deals that are no longer live
                    if (cartItem.isDealLive == 0) {
                        // CartItemListener removes a deal id from cartDeals when that deal's row
                        // is deleted.
                        fragment.cartDeals.add(cartItem.dealId)
                    }
                }
                
                // Group by profileId and add headers
                val uniqueProfileIds = cartItems.map { it.profileId }.distinct()
                
                // For each profile, add header then its items
                for (profileId in uniqueProfileIds) {
                    // distinct keeps first-seen order and filter keeps list order, so after the
                    // sort the sellers appear by ascending profileId: [3, 7, 7] becomes header 3,
                    // item, header 7, item, item.
                    val itemsForThisProfile = cartItems.filter { it.profileId == profileId }
                    
                    if (itemsForThisProfile.isNotEmpty()) {
                        // Add header for this profile
                        val header = CartDataListModel(
                            profileId = profileId,
                            merchantName = itemsForThisProfile.first().merchantName,  // Get from first item
                            isMerchant = true
                        )
                        // The header carries isMerchant = true and the first item's merchantName.
                        // The title count in CartItemListener relies on there being one header per
                        // profile.
                        fragment.cartItemsInfo.add(header)
                        
                        // Add all items for this profile
                        fragment.cartItemsInfo.addAll(itemsForThisProfile)
                    }
                }
                
                fragment.cartAdapter.notifyDataSetChanged()
                fragment.updateCartTotals(true, false)
            }
            
            val repository = fragment.repository
            // launch returns at once, so the code below and the final updateCartTotals may run
            // before the callback has refilled the list.
            CoroutineScope(Dispatchers.IO).launch(block = GetAllCartDataJob(repository, callback))
            
            // Load frequently bought items
            fragment.maxCartItems = fragment.cartProductIds.size
            val txt = PriceFormatter.format(fragment.maxCartItems, true)
            fragment.binding?.titleText?.text = txt
            
            if (fragment.cartProductIds.isNotEmpty()) {
                fragment.frequentlyBoughtProducts.clear()
                val adapter = DealViewerAdapter2(fragment.requireContext(), fragment.frequentlyBoughtProducts)
                val recyclerView = fragment.binding?.secondListView!!
                recyclerView.setHasFixedSize(false)
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.setLayoutManager(GridLayoutManager(fragment.requireContext(), 3, 1, false))
                recyclerView.setAdapter(adapter)
                adapter.clickListener = FrequentlyBoughtClickListener(fragment)
                
                val retrofit = RetrofitSingleton.getRetrofit(fragment.context, "rAndD")
                val recommendationApi = retrofit.create(RecommendationApi::class.java)
                
                fragment.binding?.contentLayout?.visibility = View.VISIBLE
                fragment.binding?.secondShimmerLayout?.visibility = View.VISIBLE
                // CartDealsCallback stops this shimmer on both success and failure.
                fragment.binding?.secondShimmerLayout?.startShimmer()
                
                val request = FrequentlyBoughtRequest(fragment.cartProductIds, fragment.deviceId)
                recommendationApi.getFrequentlyBoughtTogether(request).enqueue(CartDealsCallback(fragment, adapter))
            }
        }
        
        // This runs for empty and non-empty lists alike, so an emptied cart still recomputes its
        // totals.
        fragment.updateCartTotals(true, false)
    }
}
