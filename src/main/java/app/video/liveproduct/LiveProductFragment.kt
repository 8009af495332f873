package app.video.liveproduct

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ViewState
import app.remote.model.CartProduct
import app.ui.binding.FragmentLiveProductBinding
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class LiveProductFragment : BottomSheetDialogFragment() {

    var binding: FragmentLiveProductBinding? = null
    var onCartClick: ((CartProduct, Int) -> Unit)? = null
    var onBuyNowClick: ((CartProduct, Int) -> Unit)? = null
    private val productAdapter = LiveProductAdapter()
    private val viewModel: LiveProductListViewModel by lazy { LiveProductListViewModel(get()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(LiveProductDialog(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveProductBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.closeBtn.setOnClickListener(DismissClickListener(dialog as AppCompatDialog))
        productAdapter.onCartClick = { product, position -> onCartClick?.invoke(product, position) }
        productAdapter.onBuyNowClick = { product, position -> onBuyNowClick?.invoke(product, position) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = productAdapter

        viewModel.products.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.ShowMessage) {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
        val products = MutableLiveData<List<CartProduct>>()
        products.observe(viewLifecycleOwner) { list ->
            productAdapter.products.clear()
            productAdapter.products.addAll(list)
            productAdapter.notifyDataSetChanged()
        }
        val videoId = arguments?.getInt("videoId", 0) ?: 0
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchLiveProducts(videoId, products)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = LiveProductFragment::class.java.name

        fun newInstance(videoId: Int, cartProducts: List<CartProduct>): LiveProductFragment = LiveProductFragment().apply {
            arguments = Bundle().apply { putInt("videoId", videoId) }
            productAdapter.cartProducts = cartProducts
        }
    }
}
