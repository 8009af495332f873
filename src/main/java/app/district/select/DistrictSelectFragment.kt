/*
 * Lists products fetched page by page as tappable rows, with a search box that restarts the query
 * and a scroll listener that fetches further pages. loadPage sends the request and, in its
 * callback, appends parsed products to products and matching display rows to districts, then
 * updates totalItems and hasMoreItems. DistrictScrollListener and SearchTextWatcher read and
 * change these paging fields directly, so all three share one state. A row tap sends the chosen
 * product to onDistrictSelected, hides the keyboard and pops the back stack.
 */
package app.district.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.BMProduct
import app.catalog.BMProductsMainResponse
import app.network.ApiDispatcher
import app.network.ApiRequestType
import com.belrirex.app.android.R
import com.google.gson.Gson

class DistrictSelectFragment : Fragment() {

    /**
     * Set both by newInstance and again to the activity in onViewCreated, and cast to
     * FragmentActivity when popping the back stack.
     */
    lateinit var mContext: Context
    private lateinit var etDistrictSearch: AutoCompleteTextView
    private lateinit var rvSelectDistrict: RecyclerView
    private lateinit var distCross: ImageView
    private lateinit var listAdapter: DistrictAdapter
    private lateinit var pbBMProduct: ProgressBar
    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Paging state shared with DistrictScrollListener and SearchTextWatcher; pageNumber starts at
     * 1 so the first load counts as a fresh search.
     */
    var hasMoreItems = true
    var lastVisibleItem: Int = 0
    var totalItems: Int = 0
    var pageNumber: Int = 1
    /**
     * Used as the query when newInstance receives an empty one.
     */
    var searchQuery: String = "AB"
    var categoryId = 0
    var onDistrictSelected: ((Int, String, Int, Int, BMProduct) -> Unit)? = null
    var searchHint: String = ""
    /**
     * districts and products grow together in the same order, so an adapter position in districts
     * also indexes the matching product.
     */
    private var districts = ArrayList<CustomModel>()
    private var products = mutableListOf<BMProduct>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_district_thana_aria_select, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        rvSelectDistrict = v.findViewById(R.id.rvSelectDistrict)
        distCross = v.findViewById(R.id.distCross)
        etDistrictSearch = v.findViewById(R.id.etDistrictSearch)
        val rvDistrictSuggestion: RecyclerView = v.findViewById(R.id.rvDistrictSuggestion)
        pbBMProduct = v.findViewById(R.id.pbBMProduct)

        etDistrictSearch.addTextChangedListener(SearchTextWatcher(this))
        etDistrictSearch.hint = searchHint

        // The same layout manager is read by DistrictScrollListener to find the last visible row.
        mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        mContext = requireActivity()
        listAdapter = DistrictAdapter(mContext, districts)
        rvSelectDistrict.layoutManager = mLayoutManager
        rvSelectDistrict.adapter = listAdapter
        rvSelectDistrict.addItemDecoration(DividerItemDecoration(rvSelectDistrict.context, DividerItemDecoration.VERTICAL))

        // Looks up the product by adapter position, which works because both lists are filled and
        // cleared together.
        listAdapter.onItemClick = { adapterPosition, name, index, position ->
            onDistrictSelected?.invoke(adapterPosition, name, index, position, products[adapterPosition])
            val activity = requireActivity()
            try {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Passing the focused view's window token hides the keyboard; a null token is
                // allowed when nothing has focus.
                inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (mContext as FragmentActivity).supportFragmentManager.popBackStack()
        }

        distCross.setOnClickListener {
            val activity = requireActivity()
            try {
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (mContext as FragmentActivity).supportFragmentManager.popBackStack()
        }

        // The first page is requested before the scroll listener is attached, so scrolling cannot
        // start a second load ahead of it.
        loadPage(searchQuery, pageNumber)

        rvSelectDistrict.addOnScrollListener(DistrictScrollListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * categoryId 0 picks the general product list; any other value sends the category request with
     * that id.
     */
    fun loadPage(query: String, page: Int) {

        // The progress bar stays visible until the response callback runs.
        pbBMProduct.visibility = View.VISIBLE

        val dispatcher = ApiDispatcher()
        if (categoryId == 0)
            dispatcher.dispatch(ApiRequestType.PRODUCTS_LIST, 0, query, page)
        else
            dispatcher.dispatch(ApiRequestType.CAT_PRODUCTS_LIST, categoryId, query, page)

        dispatcher.callback = { _, _, response ->

            pbBMProduct.visibility = View.GONE

            var productList: BMProductsMainResponse? = null
            try {
                // If parsing throws, productList stays null, so nothing is added and hasMoreItems
                // keeps its current value.
                productList = Gson().fromJson(response, BMProductsMainResponse::class.java)

            } catch (e: Exception) {

            }

            if (page == 1) {
                products.clear()
                districts.clear()
                listAdapter.notifyDataSetChanged()
            }

            if (productList != null && productList.data.isNotEmpty()) {

                products.addAll(productList.data)

                val suggestions = ArrayList<CustomModel>()
                var counter = 0
                // counter restarts at 0 for each page, so listPosition is the row's index within
                // its own page, not within the whole list.
                productList.data.forEach { item ->
                    val formatted = String.format("%.2f", item.price.toDouble())

                    suggestions.add(
                        CustomModel(
                            item.productId.toInt(),
                            "${item.productName}\$\u09f3 $formatted",
                            "${item.genericName}",
                            counter++
                        )
                    )

                }

                districts.addAll(suggestions)
                listAdapter.notifyDataSetChanged()

                totalItems = products.size

                // A full page is taken as 19 items. Example: page 1 returning 19 gives 19 <= 19,
                // so more pages may follow; 18 gives false and paging stops. Page 2 needs 38 items
                // in total.
                hasMoreItems = page * 19 <= totalItems

            }

        }

    }

    companion object {
        @JvmStatic
        val TAG: String = DistrictSelectFragment::class.java.name

        /**
         * Fills in the fields before the view exists; onViewCreated later reads searchHint,
         * searchQuery and categoryId to set up the box and the first load.
         */
        fun newInstance(context: Context, hint: String, query: String, categoryId: Int): DistrictSelectFragment {
            val fragment = DistrictSelectFragment()
            fragment.mContext = context
            fragment.searchHint = hint
            if (query.isNotEmpty()) fragment.searchQuery = query
            fragment.categoryId = categoryId
            return fragment
        }
    }
}
