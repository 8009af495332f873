/*
 * Shows a two-list picker. The first list holds service categories fetched for latitude and
 * longitude. The second holds the subcategories of the chosen category; picking one adds
 * ShebaServicesFragment on top. onAttach must run before onViewCreated, because the API client and
 * adapters are built from mContext. The category response selects a row, highlights it and
 * requests that category's subcategories, and each category tap repeats the subcategory request.
 * shebaCategoryShimmer1 stands in for the category list while it loads, and shebaCategoryShimmer
 * for the subcategory list.
 */
package app.category.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.booking.selectedservices.ShebaServicesFragment
import app.data.RetrofitSingleton
import app.model.services.CategoryDataModel
import app.model.services.CategoryModel
import app.model.services.SubCategoryDataModel
import app.model.services.SubCategoryModel
import app.network.api.VendorApi
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShebaCategoryFragment : Fragment() {

    private lateinit var mContext: Context
    /**
     * Public because SettingsClickListener reads the package name through it. It is assigned in
     * onAttach only when an activity is available.
     */
    lateinit var mActivity: FragmentActivity
    private lateinit var shebaInterface: VendorApi
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var categoryAdapter: ShebaCategoryAdapter
    /**
     * Shared with categoryAdapter. The callbacks clear and refill it in place, so the adapter
     * keeps seeing the same list object.
     */
    private lateinit var categoryList: MutableList<CategoryModel>
    private lateinit var subCategoryRecyclerView: RecyclerView
    private lateinit var subCategoryAdapter: CategoryAdapter
    private lateinit var subCategoryList: MutableList<SubCategoryModel>

    private lateinit var backBtn: ImageView
    private lateinit var titleTV: TextView
    private lateinit var shebaCategoryShimmer : ShimmerFrameLayout
    private lateinit var shebaCategoryShimmer1 : ShimmerFrameLayout
    /**
     * The location and area fields are public and are only read here. With nothing assigned,
     * requests go out with 0.0, 0.0, and empty district and thana are passed on.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Acts as a preselection: the category callback looks for a row with this id. After that it
     * holds the id of the category being shown.
     */
    var categoryId = 0
    var district = ""
    var thana = ""
    /**
     * Keeps its last value when no row matches categoryId. On the first load that falls back to
     * row 0.
     */
    private var selectedCategoryIndex = 0
    /**
     * Matched in onRequestPermissionsResult, where it is also reused when the request is repeated.
     */
    private val permissionRequestCode = 523
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private var categoryName = ""
    private var subCategoryName = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }
    object FragmentNames{
        /**
         * Gives the fully qualified class name, which can be used as a fragment tag.
         */
        fun getFragmentName(): String{
            return ShebaCategoryFragment::class.java.name
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sheba_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        categoryRecyclerView = view.findViewById(R.id.sheba_cat_recyclerView)
        subCategoryRecyclerView = view.findViewById(R.id.sheba_subCat_recyclerView)
        shebaCategoryShimmer = view.findViewById(R.id.sheba_category_shimmer)
        shebaCategoryShimmer1 = view.findViewById(R.id.sheba_category_shimmer1)
        titleTV.text = "ক্যাটাগরি বাছাই করুন"

        shebaInterface = RetrofitSingleton.getRetrofit(mContext, "sheba").create(VendorApi::class.java)

        categoryList = ArrayList()
        categoryAdapter = ShebaCategoryAdapter(mContext, categoryList)
        // Tells RecyclerView that adapter changes do not alter the view's own size, so it skips
        // re-measuring itself.
        categoryRecyclerView.setHasFixedSize(true)

        val categoryLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        categoryRecyclerView.layoutManager = categoryLayoutManager
        categoryRecyclerView.adapter = categoryAdapter
        // Disables the layout animation so rows appear without one.
        categoryRecyclerView.layoutAnimation = null

        categoryAdapter.setOnItemClickListener(object : ShebaCategoryAdapter.OnCategoryClickListener {
            // Hides the subcategory list behind the shimmer until SubCategoryCallback ends the
            // load. The adapter moves the highlight itself after this returns.
            override fun onItemClick(view: View, position: Int) {
                categoryId = categoryList[position].id
                categoryName = categoryList[position].name ?: ""
                shebaCategoryShimmer.visibility = View.VISIBLE
                subCategoryRecyclerView.visibility = View.GONE
                shebaCategoryShimmer.startShimmer()
                loadSubCategories(categoryId)
            }
        })

        subCategoryList = ArrayList()
        subCategoryAdapter = CategoryAdapter(mContext, subCategoryList)
        subCategoryRecyclerView.setHasFixedSize(true)

        val subCategoryLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        subCategoryRecyclerView.layoutManager = subCategoryLayoutManager
        subCategoryRecyclerView.adapter = subCategoryAdapter

        subCategoryAdapter.onItemClickListener = (object : CategoryAdapter.OnCategoryClickListener{
            override fun onItemClick(view: View, position: Int) {
                val subCategoryId = subCategoryList[position].id
                subCategoryName = subCategoryList[position].name

                // The services fragment is added on top rather than replacing this one, and it
                // goes onto the back stack under its class name. Going back therefore returns to
                // this fragment with its lists intact.
                val fragmentTag = ShebaServicesFragment.className
                val servicesFragment = ShebaServicesFragment.newInstance(categoryId, subCategoryId, latitude, longitude, district, thana)
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                fragmentTransaction?.add(R.id.containerHome, servicesFragment, fragmentTag)
                fragmentTransaction?.addToBackStack(fragmentTag)
                fragmentTransaction?.commit()

                // The event name joins both names. For example, category "Cleaning" and
                // subcategory "Sofa" give "Sheba_cat_Cleaning_subCat_Sofa".
                AnalyticsTracker.logEvent(mContext, "Sheba_cat_${categoryName}_subCat_${subCategoryName}")
            }
        })

        // The category list stays hidden until CategoryCallback shows it. shebaCategoryShimmer is
        // started here but keeps the visibility its layout gives it.
        shebaCategoryShimmer1.visibility = View.VISIBLE
        categoryRecyclerView.visibility = View.GONE
        shebaCategoryShimmer1.startShimmer()
        shebaCategoryShimmer.startShimmer()
        shebaInterface.getVendorCategories(latitude, longitude).enqueue(CategoryCallback(this))

        backBtn.setOnClickListener {
            // Hands the back button to the hosting activity's back handling.
            mActivity.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is captured here so that onViewCreated can build the API client and adapters.
        mContext = context
        activity?.let {
            mActivity = it
        }
    }

    override fun onStop() {
        super.onStop()
    }

    private fun loadSubCategories(categoryId: Int) {
        // Uses the current latitude and longitude. SubCategoryCallback replaces subCategoryList
        // with the results.
        shebaInterface.getSecondaryCategories(categoryId, latitude, longitude).enqueue(SubCategoryCallback(this))
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Holds the fragment directly. Every UI change in onResponse is guarded by isAdded.
     */
    private class CategoryCallback(private val fragment: ShebaCategoryFragment) : Callback<CategoryDataModel> {
        override fun onResponse(
                call: Call<CategoryDataModel>?,
                response: Response<CategoryDataModel>?
        ) {
            // A null response, a non-success status, a null body or a detached fragment each lead
            // to the toast. A successful body whose list is null changes nothing.
            if (response != null && response.isSuccessful && response.body() != null && fragment.isAdded) {
                val categories = response.body()!!.categoryDataList

                if (categories != null) {
                    fragment.shebaCategoryShimmer1.stopShimmer()
                    fragment.shebaCategoryShimmer1.visibility = View.GONE
                    fragment.categoryRecyclerView.visibility = View.VISIBLE
                    fragment.categoryList.clear()
                    fragment.categoryList.addAll(categories)

                    fragment.categoryAdapter.notifyDataSetChanged()

                    // Example: categoryId 7 with ids [3, 7, 9] gives index 1. With categoryId 0
                    // and no match, the index stays 0, row 0 (id 3) is chosen and categoryId
                    // becomes 3.
                    if (fragment.categoryList.isNotEmpty()) {
                        for ((p,category) in fragment.categoryList.withIndex()) {
                            if (fragment.categoryId == category.id) {
                                fragment.selectedCategoryIndex = p
                                break
                            }
                        }
                        // categoryId and categoryName are rewritten from the chosen row, so the
                        // subcategory request and the analytics event name both use that row.
                        fragment.categoryId = fragment.categoryList[fragment.selectedCategoryIndex].id
                        fragment.categoryName = fragment.categoryList[fragment.selectedCategoryIndex].name ?: ""
                        fragment.loadSubCategories(fragment.categoryId)
                        // Sets the highlight directly instead of through a tap, so the click
                        // listener is not triggered. The scroll brings a preselected row into
                        // view.
                        fragment.categoryAdapter.selectedPosition = fragment.selectedCategoryIndex
                        fragment.categoryAdapter.notifyDataSetChanged()
                        fragment.categoryRecyclerView.scrollToPosition(fragment.selectedCategoryIndex)
                    }
                }
            } else Toast.makeText(fragment.mContext, "Category not available!", Toast.LENGTH_SHORT).show()
        }

        /**
         * Hides both shimmers and shows the category list, which may be empty. The subcategory
         * list keeps whatever it held before.
         */
        override fun onFailure(call: Call<CategoryDataModel>?, t: Throwable?) {
            fragment.shebaCategoryShimmer1.stopShimmer()
            fragment.shebaCategoryShimmer1.visibility = View.GONE
            fragment.shebaCategoryShimmer.stopShimmer()
            fragment.shebaCategoryShimmer.visibility = View.GONE
            fragment.categoryRecyclerView.visibility = View.VISIBLE
            Toast.makeText(fragment.mContext, "Category not available!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the subcategory rows and ends that list's loading state.
     */
    private class SubCategoryCallback(private val fragment: ShebaCategoryFragment) : Callback<SubCategoryDataModel> {
        override fun onResponse(
                call: Call<SubCategoryDataModel>?,
                response: Response<SubCategoryDataModel>?
        ) {
            if (response != null && response.isSuccessful && response.body() != null && fragment.isAdded) {
                val categories = response.body()!!.subCategoryDataList
                // A null list keeps the previous subcategories, but the list is still made
                // visible.
                if (categories != null) {
                    fragment.subCategoryList.clear()
                    fragment.subCategoryList.addAll(categories)
                    fragment.subCategoryAdapter.notifyDataSetChanged()
                }
                fragment.shebaCategoryShimmer.stopShimmer()
                fragment.shebaCategoryShimmer.visibility = View.GONE
                fragment.subCategoryRecyclerView.visibility = View.VISIBLE
            }else{
                // The subcategory list keeps its current visibility. After a category tap that is
                // GONE, so only the toast is seen.
                fragment.shebaCategoryShimmer.stopShimmer()
                fragment.shebaCategoryShimmer.visibility = View.GONE
                Toast.makeText(fragment.mContext, "Sub category not available!", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<SubCategoryDataModel>?, t: Throwable?) {
            // Ends the loading state without a message. After a tap the subcategory list stays
            // hidden.
            fragment.shebaCategoryShimmer.stopShimmer()
            fragment.shebaCategoryShimmer.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results for permissionRequestCode are handled. A grant needs no further action
        // here.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                    // permission granted; nothing further is done here
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, locationPermissions[0])) {
                // The rationale may still be shown, so the permission is requested again right
                // away.
                requestPermissions(locationPermissions, permissionRequestCode)
            } else {
                // The rationale is not offered, which after a denial typically means further
                // requests will not be shown. The only route left is the app's settings screen.
                // Because the dialog cannot be cancelled, the user must choose Settings or Deny.
                val alertDialog: AlertDialog = AlertDialog.Builder(mContext).create()
                alertDialog.setTitle("Permission Required!")
                alertDialog.setMessage("Please go to Settings to enable Location permission. (Settings-apps--permissions)");
                alertDialog.setCancelable(false)
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Settings", SettingsClickListener(this))
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Deny", CancelClickListener)
                alertDialog.show()
            }
        }
    }
}
