/*
 * Shows one brand's products in a three-column grid and pages through them from BrandApi.
 * onViewCreated sets up the views, the adapter and tap handling, then requests the first page
 * through FirstPageCallback while a shimmer stands in for content. A scroll listener requests
 * later pages through NextPageCallback once the user nears the end. The callbacks write back into
 * products, totalCount, offset and isLoading, and the adapter reads products by reference.
 * categoryId and title come from newInstance and must be set before the view is created.
 */
package app.brand.product

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.dealdetails.DealDetailsFragment
import app.network.api.BrandApi
import app.checkout.ordertype.OrderType
import app.product.model.Product
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout

class BrandWiseProductFragment : Fragment() {
    private lateinit var mContext: Context
    private lateinit var toolbarTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var classifiedRecyclerView: RecyclerView
    var shimmerLayout: ShimmerFrameLayout? = null
    var progressBar: ProgressBar? = null

    private lateinit var sessionManager: AppPrefs
    private lateinit var brandInterface: BrandApi
    lateinit var classifiedAdapter: BrandProductAdapter
    lateinit var layoutManagerGrid: GridLayoutManager
    /**
     * The adapter's backing list; only the callbacks change it, and each change is followed by a
     * notify call.
     */
    val products: ArrayList<Product> = ArrayList()

    /**
     * Sent as brandId on every page request.
     */
    private var categoryId = 0

    private var title = ""

    /**
     * Stays true from a next-page request until NextPageCallback answers, so scrolling cannot
     * start a second overlapping request.
     */
    var isLoading = false
    /**
     * Items per request; 21 fills seven rows of the three-column grid.
     */
    private val pageSize = 21
    // remaining items before the end at which the next page is requested
    private val preloadThreshold = 5

    /**
     * Filled in from the first page's response. While it is 0, offset < totalCount fails and no
     * further pages load.
     */
    var totalCount = 0
    /**
     * Index of the next item to request; NextPageCallback adds pageSize after each successful
     * page.
     */
    var offset = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext=context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brand_wise_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarTV=view.findViewById(R.id.custom_appbar_toolbar_title_tv)
        backBtn=view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        classifiedRecyclerView=view.findViewById(R.id.brandWise_product_rv)
        shimmerLayout=view.findViewById(R.id.brandWise_product_shimmer)
        progressBar=view.findViewById(R.id.brandWise_product_progressBar)

        toolbarTV.text = title

        activity?.window?.statusBarColor = Color.parseColor("#ae482f")

        sessionManager = AppPrefs.getInstance(mContext)
        val userId = sessionManager.userId

        val mRetrofit = RetrofitSingleton.getRetrofit(activity, "apiBase")
        brandInterface = mRetrofit!!.create(BrandApi::class.java)

        // RecyclerView setup
        classifiedAdapter = BrandProductAdapter(mContext, products)
        // Three columns, scrolling vertically.
        layoutManagerGrid = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        classifiedRecyclerView.setHasFixedSize(true)
        classifiedRecyclerView.layoutManager = layoutManagerGrid
        classifiedRecyclerView.adapter = classifiedAdapter

        classifiedAdapter.setOnItemClickListener(object : BrandProductAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The position comes from the holder's adapter position over this same list, so it
                // indexes the tapped product.
                val model: Product = products[position]

                val dealDetailsTag = DealDetailsFragment::class.java.name
                val dealDetailsFragment = DealDetailsFragment().apply {
                    productResponseModel = model
                    orderType = OrderType.SINGLE
                }
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    // add, rather than replace, keeps this fragment under the details screen, and
                    // the back stack entry lets Back return here.
                    add(R.id.containerHome, dealDetailsFragment, dealDetailsTag)
                    addToBackStack(dealDetailsTag)
                    commit()
                }
            }
        })

        val mShimmerViewContainer: ShimmerFrameLayout? = shimmerLayout
        mShimmerViewContainer?.visibility = View.VISIBLE
        mShimmerViewContainer?.startShimmer()

        // the first page covers the items before this offset
        offset = pageSize

        // The first page starts at index 0; FirstPageCallback hides the shimmer on any outcome.
        brandInterface.getProductsByBrand(brandId = categoryId, index = 0, count = pageSize)
            .enqueue(
                FirstPageCallback(this@BrandWiseProductFragment)
            )

        backBtn.setOnClickListener{
            activity?.onBackPressed()
        }

        classifiedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can approach the end, so other scroll events are ignored.
                if (dy > 0) {
                    val totalItems = layoutManagerGrid.itemCount
                    val lastVisible = layoutManagerGrid.findLastVisibleItemPosition()

                    val storedOffset = offset

                    // With 21 items loaded, positions run from 0 to 20. The load fires once the
                    // last visible position reaches 16, since 21 <= 16 + 5, as long as no load is
                    // running and offset 21 is below totalCount.
                    if (!isLoading && (totalItems <= lastVisible + preloadThreshold) && offset < totalCount) {

                        // Set before enqueueing so that later scroll events in the same gesture
                        // skip the check.
                        isLoading = true
                        progressBar?.visibility = View.VISIBLE

                        // Requesting from offset picks up right after the items already asked for.
                        brandInterface.getProductsByBrand(brandId = categoryId, index = offset, count = pageSize)
                            .enqueue(NextPageCallback(this@BrandWiseProductFragment,pageSize))
                    }
                }
            }
        })

    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        val TAG: String = BrandWiseProductFragment::class.java.name
        val NO_FRAGMENT: BrandWiseProductFragment? = null

        /**
         * Assigns categoryId and title as fields of the new instance; onViewCreated reads them
         * when building the toolbar and the first request.
         */
        fun newInstance(categoryId: Int,title: String): BrandWiseProductFragment {
            return BrandWiseProductFragment().apply {
                this.categoryId = categoryId
                this.title=title
            }
        }
    }
}
