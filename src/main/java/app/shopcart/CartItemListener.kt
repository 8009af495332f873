/*
 * Reacts to user actions on rows of the cart list that CartListObserver builds, where each
 * seller's items follow one header row. Opening a row fetches its deal and hands the reply to
 * DealDetailsCallback. Removing a row updates fragment.cartItemsInfo and the adapter at once, then
 * deletes the deal from the repository and refreshes totals, cartDeals and the cart count in the
 * delete callback. Quantity changes are written to the repository first, and totals are recomputed
 * only when the update reports back.
 */
package app.shopcart

import android.app.ProgressDialog
import android.view.View
import app.analytics.PriceFormatter

/**
 * CartItemListener - Handles all cart item interactions (clicks, quantity changes, removals)
 */
class CartItemListener(
    private val fragment: ShopCartFragment
) : CartAdapter.CartActionListener {
    
    /**
     * Handle image click to navigate to deal details
     */
    override fun onImageClick(view: View, position: Int) {
        if (position < 0) return
        
        val cartItem = fragment.cartItemsInfo[position]
        val profileId = cartItem.profileId
        
        // Rows whose profileId equals fragment.cartRequestCode are not opened.
        if (profileId == fragment.cartRequestCode) return
        
        val dealId = cartItem.dealId
        // The dialog cannot be cancelled, so it stays up until DealDetailsCallback dismisses it on
        // response or failure.
        val progressDialog = ProgressDialog(fragment.activity).apply {
            setIndeterminate(true)
            setMessage("অনুগ্রহ করে অপেক্ষা করুন")
            setCancelable(false)
            show()
        }
        
        fragment.dealDetailsApi.getDealInformation(dealId).enqueue(
            DealDetailsCallback(fragment, progressDialog)
        )
    }
    
    /**
     * Handle deal removal from cart
     */
    override fun onRemoveClick(view: View, position: Int) {
        if (position < 0) return
        
        val cartItem = fragment.cartItemsInfo[position]
        val profileId = cartItem.profileId
        
        // Remove item
        fragment.cartItemsInfo.removeAt(position)
        fragment.cartAdapter.notifyItemRangeRemoved(position, 1)
        
        // Remove a profile group that has only one entry (its header) left
        val sameProfileItems = fragment.cartItemsInfo.filter { it.profileId == profileId }
        // After a removal, a profile with exactly one entry left has only its header, so the
        // header is removed too. For example, a seller with a header and one item loses both rows.
        // A profile with no entries left needs nothing.
        if (!sameProfileItems.isEmpty() && sameProfileItems.size < 2) {
            fragment.cartItemsInfo.removeAll(sameProfileItems)
            fragment.cartAdapter.notifyDataSetChanged()
        }
        
        // Delete from database
        fragment.repository.deleteByDealId(cartItem.dealId) { deletedRows ->
            fragment.updateCartTotals(false, true)
            fragment.cartDeals.remove(cartItem.dealId)
            fragment.cartListener?.refreshFragmentFlags(cartItem.dealId)
            fragment.activityListener?.updateCartCount(-1)
        }
        
        // Update title by number of items
        val itemCount = fragment.cartItemsInfo.size - fragment.cartItemsInfo.map { it.profileId }.distinct().size
        val txt = PriceFormatter.format(itemCount, true)
        fragment.binding?.titleText?.text = txt
    }
    
    /**
     * Handle quantity decrease
     */
    override fun onQuantityDecreased(view: View, position: Int, newQuantity: Int) {
        val cartItem = fragment.cartItemsInfo[position]
        fragment.repository.updateQuantity(cartItem.dealId, newQuantity) { updatedRows ->
            fragment.updateCartTotals(false, true)
        }
    }
    
    /**
     * Handle quantity increase
     */
    override fun onQuantityIncreased(view: View, position: Int, newQuantity: Int) {
        val cartItem = fragment.cartItemsInfo[position]
        fragment.repository.updateQuantity(cartItem.dealId, newQuantity) { updatedRows ->
            fragment.updateCartTotals(true, true)
        }
    }
}
