/*
 * Shows classified categories in a three-column grid under a search toolbar. It loads them through
 * NewCategoryWiseProductInterface and lets CategoryCallback fill the shared categoryItems list
 * that CategoryAdapter displays. A tap on a leaf category, a subcategory picked in
 * SubCategoryBottomSheet, or a search all end in one of two outcomes chosen by searchMode. When
 * searchMode is true, AllClassifiedFragment replaces the contents of classified_container with the
 * chosen ids, name and search key. Otherwise the choice goes to categorySelectListener and the
 * screen pops itself with a back press. The adapter must exist before the request is sent, because
 * the callback refreshes it.
 */
package app.classified

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.RetrofitSingleton
import app.network.api.NewCategoryWiseProductInterface
import classified.ClassifiedCategory
import com.belrirex.app.android.R
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.facebook.shimmer.ShimmerFrameLayout

class ClassifiedCategoryFragment : Fragment() {
    private lateinit var mContext: Context
    /**
     * Number of grid columns used by layoutManagerGrid.
     */
    val spanCount = 3
    lateinit var categoryWiseProductInterface: NewCategoryWiseProductInterface
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var layoutManagerGrid: GridLayoutManager


    private var megaMenuListener: Mega_menu_main.MegaMenuListener? = null
    /**
     * Decides the outcome of every selection: true opens AllClassifiedFragment in place, false
     * reports to categorySelectListener and goes back. It defaults to false and is not changed in
     * this class.
     */
    var searchMode = false
    /**
     * Receives selections when searchMode is false. If it is null the choice is dropped, yet the
     * screen still goes back.
     */
    var categorySelectListener: CategorySelectListener? = null
    /**
     * This same list instance is handed to CategoryAdapter, so after CategoryCallback clears and
     * refills it, notifyDataSetChanged makes the grid show the new items.
     */
    val categoryItems = ArrayList<classified.ClassifiedCategory>()




    // Toolbar Search Layout
    private lateinit var searchLayout: ConstraintLayout
    private lateinit var backBtn: ImageView

    private lateinit var searchET: EditText
    private lateinit var searchBtn: Button

    // Category recyclerView
    private lateinit var classifiedRecyclerView: RecyclerView
    /**
     * Nullable and public so CategoryCallback can stop it. It stays null until onViewCreated finds
     * it.
     */
    var shimmerLayout: ShimmerFrameLayout? = null

    private var progressBar: ProgressBar? = null

    companion object {
        /**
         * Id passed for any of the three category levels a caller leaves unset in
         * openCategoryDeals.
         */
        const val defaultId = 0
        /**
         * Returns the fully qualified class name, usable as a fragment tag.
         */
        fun getClassName(): String {
            return ClassifiedCategoryFragment::class.java.name
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (activity != null) {

        }

        // If the host does not implement MegaMenuListener, the ClassCastException is only printed
        // and megaMenuListener stays null.
        try {
            megaMenuListener = context as Mega_menu_main.MegaMenuListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Initialize Toolbar Views
        searchLayout = view.findViewById(R.id.toolbar_mega_menu_second)
        backBtn = view.findViewById(R.id.imageArrow)
        searchET = view.findViewById(R.id.search_income)
        searchBtn = view.findViewById(R.id.search_btn)

        // Initialize Recyclerview view
        classifiedRecyclerView = view.findViewById(R.id.classified_category_rv)
        shimmerLayout = view.findViewById(R.id.classified_category_shimmer)
        progressBar = view.findViewById(R.id.classified_category_progressBar)


        // Show Toolbar
        searchLayout.visibility = View.VISIBLE

        // Bengali hint text shown in the search field.
        searchET.hint = "ক্লাসিফাইড নাম বা আইডি দিয়ে সার্চ করুন"

        // initialize RetrofitInterface
        categoryWiseProductInterface = RetrofitSingleton.getRetrofit(
            activity, "apiBase"
        ).create(
            NewCategoryWiseProductInterface::class.java
        )

        // The adapter and layout manager are created before the request below is enqueued.
        // CategoryCallback calls categoryAdapter.notifyDataSetChanged, and this lateinit would
        // otherwise still be unset.
        categoryAdapter = CategoryAdapter(mContext, categoryItems)
        layoutManagerGrid = GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false)
        classifiedRecyclerView.setHasFixedSize(true)
        classifiedRecyclerView.layoutManager = layoutManagerGrid
        classifiedRecyclerView.adapter = categoryAdapter
        // Grid taps go to CategoryClickListener, which looks up categoryItems by the tapped
        // position.
        categoryAdapter.listener = CategoryClickListener()


        // The shimmer stays visible until CategoryCallback reports either a response or a failure.
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        categoryWiseProductInterface.categories.enqueue(CategoryCallback(this))

        // Toolbar Back Button
        backBtn.setOnClickListener {
            // The guard skips the back press once the fragment is detached, where requireActivity
            // would throw.
            if (activity != null) {
                requireActivity().onBackPressed();
            }
        }

        searchBtn.setOnClickListener {
            try {
                // Hiding the keyboard is best effort. Any exception here, including from the cast
                // when activity is null, is printed and the search continues.
                val imm = (if (activity != null) activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) else null) as InputMethodManager
                imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The text is read before the field is cleared. An empty field is forwarded as an
            // empty query without any check.
            val query = searchET.text.toString()
            searchET.text.clear()

            // In search mode, results open for the typed query under the generic Bengali title,
            // with all ids at 0. Otherwise the query is reported with ids 0 and blank names, and
            // the screen goes back.
            if (searchMode) {
                openCategoryDeals(
                    categoryName = "ক্লাসিফাইড",
                    searchKey = query
                )
            } else {
                categorySelectListener?.onCategorySelected(
                    categoryId = 0,
                    subCategoryId = 0,
                    subSubCategoryId = 0,
                    bngCatName = "",
                    bngSubCatName = "",
                    bngSubSubCatName = "",
                    searchKey = query
                )

                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
        }

        searchET.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            /**
             * Called when an action is being performed.
             *
             * @param v        The view that was clicked.
             * @param actionId Identifier of the action.  This will be either the
             * identifier you supplied, or [EditorInfo.IME_NULL] if
             * being called due to the enter key being pressed.
             * @param event    If triggered by an enter key, this is the event;
             * otherwise, this is null.
             * @return Return true if you have consumed the action, else false.
             */
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is routed to the button, so both share one
                // path. Other actions return false and are left to the system.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtn.performClick()
                    true
                } else {
                    false
                }
            }
        })
    }

    private inner class CategoryClickListener : CategoryAdapter.OnItemClickListener{
        override fun onItemClick(v: View, position: Int) {


            // position indexes categoryItems directly, so it must lie within the list's bounds.
            val category: classified.ClassifiedCategory = categoryItems[position]

            // hasChild 0 marks a category that is selected directly. Any other value opens its
            // subcategories in a bottom sheet, and a null subcategory list makes the tap do
            // nothing.
            if (category.hasChild == 0) {
                if (searchMode) {
                    // A missing bngTitle falls back to the generic Bengali title here, but to an
                    // empty name in the report branch below.
                    openCategoryDeals(
                        categoryId = category.categoryId,
                        subCategoryId = category.subCategoryId,
                        subSubCategoryId = category.subSubCategoryId,
                        categoryName = category.bngTitle ?: "ক্লাসিফাইড"
                    )
                } else {
                    // The lower-level names are reported blank and searchKey is "0", the same
                    // default openCategoryDeals uses.
                    categorySelectListener?.onCategorySelected(
                        categoryId = category.categoryId,
                        subCategoryId = category.subCategoryId,
                        subSubCategoryId = category.subSubCategoryId,
                        bngCatName = category.bngTitle ?: "",
                        bngSubCatName = "",
                        bngSubSubCatName = "",
                        searchKey = "0"
                    )

                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }
                }
            } else {
                val subCategories = category.classifiedSubCategory
                if (subCategories != null) {
                    val sheetTag = SubCategoryBottomSheet::class.java.name
                    val name = category.bngTitle ?: ""
                    val categoryBottomSheet = SubCategoryBottomSheet()
                    // The sheet's list is cleared before filling, so it holds exactly this
                    // category's subcategories.
                    categoryBottomSheet.subCategories.clear()
                    categoryBottomSheet.subCategories.addAll(subCategories)
                    categoryBottomSheet.subCategoryName = name
                    categoryBottomSheet.show(parentFragmentManager, sheetTag)
                    // The listener is set right after show(). show() commits its transaction
                    // asynchronously, so the listener is in place before the sheet can take a tap.
                    categoryBottomSheet.listener =
                        SubCategorySelectListener(
                            categoryBottomSheet,
                            category
                        )
                }
            }

        }

        /**
         * Receives the sheet's choice. Both branches dismiss the sheet, and the report branch also
         * pops this screen.
         */
        inner class SubCategorySelectListener(
            private val sheet: SubCategoryBottomSheet,
            private val item: ClassifiedCategory
        ): SubCategoryBottomSheet.CategorySelectListener {
            override fun onCategorySelected(
                categoryId: Int,
                subCategoryId: Int,
                subSubCategoryId: Int,
                catName: String,
                subCatName: String,
                subSubCatName: String
            ) {
                if (searchMode) {
                    // The sheet is dismissed first. The results then open titled with the
                    // subcategory name.
                    sheet.dismiss()
                    openCategoryDeals(
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        subSubCategoryId = subSubCategoryId,
                        categoryName = subCatName
                    )
                } else {
                    // All three names from the sheet pass through unchanged, with searchKey "0".
                    categorySelectListener?.onCategorySelected(
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        subSubCategoryId = subSubCategoryId,
                        bngCatName = catName,
                        bngSubCatName = subCatName,
                        bngSubSubCatName = subSubCatName,
                        searchKey = "0"
                    )
                    sheet.dismiss()

                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }


    /**
     * Values are set as properties on the new fragment rather than through arguments. routingName
     * is always empty from here.
     */
    private fun openCategoryDeals(
        categoryId: Int = defaultId,
        subCategoryId: Int = defaultId,
        subSubCategoryId: Int = defaultId,
        categoryName: String = "ক্লাসিফাইড",
        searchKey: String = "0"
    ) {
        val tag = AllClassifiedFragment::class.java.name
        val allClassifiedFragment = AllClassifiedFragment()
        allClassifiedFragment.categoryId = categoryId
        allClassifiedFragment.subCategoryId = subCategoryId
        allClassifiedFragment.subSubCategoryId = subSubCategoryId
        allClassifiedFragment.categoryName = categoryName
        allClassifiedFragment.searchKey = searchKey
        allClassifiedFragment.routingName = ""

        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        // replace swaps out whatever is in classified_container. No back stack entry is added, so
        // back does not return to this grid. With no activity, the safe calls make this a no-op.
        fragmentTransaction?.replace(R.id.classified_container, allClassifiedFragment, tag)
        fragmentTransaction?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_classified_category, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Implemented by the host to receive a final choice: three category ids, their Bengali names
     * and a search key. The key is the typed text for searches and "0" for category picks.
     */
    interface CategorySelectListener {
        fun onCategorySelected(
            categoryId: Int,
            subCategoryId: Int,
            subSubCategoryId: Int,
            bngCatName: String,
            bngSubCatName: String,
            bngSubSubCatName: String,
            searchKey: String
        )
    }

}
