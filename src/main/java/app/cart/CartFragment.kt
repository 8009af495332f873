/*
 * Bottom sheet listing the cart's products, with removal per item and a checkout button. The
 * catalog id and products arrive as arguments built by newInstance and are copied into
 * cartProducts in onCreate. When the view is created, the adapter's own items list is filled from
 * cartProducts, and each removal is applied to both lists. Callers hook in through onCheckout,
 * which receives cartProducts, and onResume, which is called each time the sheet resumes.
 */
package app.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.remote.model.CartProduct
import app.ui.binding.FragmentLiveCartBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import f.a.a.a.c.a.livecart.ProductListAdapter

class CartFragment : BottomSheetDialogFragment() {

    var bottomSheetBinding: FragmentLiveCartBinding? = null
    var onResume: (() -> Unit)? = null
    var onCheckout: ((List<CartProduct>) -> Unit)? = null
    var outsideDhakaCodPaymentDeliveryCharge: Int = 0
    var catalogId: Int = 0
    val cartProducts = ArrayList<CartProduct>()
    private val productListAdapter = ProductListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catalogId = arguments?.getInt("catalogId") ?: 0
        arguments?.getParcelableArrayList<CartProduct>("cartProducts")?.let { cartProducts.addAll(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The show listener needs the shown dialog to reach the bottom sheet container.
            setOnShowListener(BottomSheetHost(this@CartFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLiveCartBinding.inflate(inflater, container, false).also {
            bottomSheetBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productListAdapter.items.addAll(cartProducts)
        // Removing from both lists keeps cartProducts and the adapter rows in step. The position
        // comes from the adapter, so it indexes the adapter's items. Removing the last product
        // closes the sheet.
        productListAdapter.onRemoveClick = { product, position ->
            cartProducts.remove(product)
            productListAdapter.items.removeAt(position)
            productListAdapter.notifyItemRemoved(position)
            if (cartProducts.isEmpty()) dismiss()
        }
        bottomSheetBinding?.recyclerview?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productListAdapter
        }
        bottomSheetBinding?.checkoutBtn?.setOnClickListener {
            // Passes the live list rather than a copy, then closes the sheet.
            onCheckout?.invoke(cartProducts)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        onResume?.invoke()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view tree be collected while the fragment itself lives on.
        bottomSheetBinding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = CartFragment::class.java.name

        /**
         * A null catalogId becomes 0. The products are copied into an ArrayList so the Bundle can
         * store them as a parcelable list.
         */
        fun newInstance(catalogId: Int?, cartProducts: List<CartProduct>): CartFragment {
            return CartFragment().apply {
                arguments = bundleOf(
                    "catalogId" to (catalogId ?: 0),
                    "cartProducts" to ArrayList(cartProducts)
                )
            }
        }
    }
}
