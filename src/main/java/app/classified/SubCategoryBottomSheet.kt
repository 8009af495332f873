/*
 * Shows a bottom sheet with a three-column grid of subcategories under a heading set by the
 * caller, and reports the tapped entry through CategorySelectListener. The caller fills
 * subCategories and sets subCategoryName before the view is created, because onViewCreated reads
 * both while building the adapter and the heading. onAttach keeps the context, onCreate applies
 * the sheet theme, and onViewCreated wires the grid, the item clicks and the close button.
 */
package app.classified

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.android.R
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.data.RetrofitSingleton
import app.network.api.NewCategoryWiseProductInterface
import classified.ClassifiedCategory2

class SubCategoryBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mContext: Context

    /**
     * Set in onAttach by casting the host context; it stays null when the cast fails.
     */
    private var megaMenuListener: Mega_menu_main.MegaMenuListener? = null

    /**
     * Handed to the adapter, and tap positions index straight into it, so its order is the order
     * the grid shows.
     */
    val subCategories: MutableList<ClassifiedCategory2> = mutableListOf()
    private lateinit var subCategoryAdapter: ClassifiedCategoryAdapter
    private lateinit var categoryApi: NewCategoryWiseProductInterface

    private lateinit var layoutManagerGrid: GridLayoutManager
    private val spanCount = 3

    private lateinit var subCatNameTV: TextView
    private lateinit var crossBtn: ImageView
    private lateinit var classifiedRecyclerView: RecyclerView

    /**
     * Read once in onViewCreated for the heading and passed back as categoryName on every
     * selection.
     */
    var subCategoryName: String = ""
    /**
     * When null, taps on grid items do nothing.
     */
    var listener: CategorySelectListener? = null

    /**
     * Receives the ids of the tapped entry together with the heading name and its Bangla title.
     */
    interface CategorySelectListener {
        fun onCategorySelected(
            categoryId: Int,
            subCategoryId: Int,
            subSubCategoryId: Int,
            categoryName: String,
            bangTitle: String,
            brandId: String,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subCatNameTV = view.findViewById(R.id.sub_cat_bottom_sheet_cat_came)
        crossBtn = view.findViewById(R.id.sub_cat_bottom_sheet_cat_cross)
        classifiedRecyclerView = view.findViewById(R.id.sub_cat_bottom_sheet_rv)
        val shimmerLayout: ShimmerFrameLayout? = view.findViewById(R.id.sub_cat_bottom_sheet_shimmer)

        subCatNameTV.text = subCategoryName

        categoryApi = RetrofitSingleton.getRetrofit(activity, "apiBase").create(
            NewCategoryWiseProductInterface::class.java
        )
        subCategoryAdapter = ClassifiedCategoryAdapter(mContext, subCategories)
        layoutManagerGrid =
            GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false)
        classifiedRecyclerView.setHasFixedSize(true)
        classifiedRecyclerView.layoutManager = layoutManagerGrid
        classifiedRecyclerView.adapter = subCategoryAdapter

        subCategoryAdapter.listener = object : ClassifiedCategoryAdapter.OnCategoryClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // The position from the adapter is used as an index into subCategories without a
                // bounds check.
                val subCategory = subCategories[position]
                // A null bngTitle becomes "" and brandId is always "", so the listener always gets
                // non-null strings.
                listener?.onCategorySelected(
                    subCategory.categoryId,
                    subCategory.subCategoryId,
                    subCategory.subSubCategoryId,
                    subCategoryName,
                    subCategory.bngTitle ?: "",
                    ""
                )
            }
        }

        crossBtn.setOnClickListener {
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The nullable cast throws ClassCastException when the context does not implement
        // MegaMenuListener; the catch prints it and returns, leaving the listener null.
        megaMenuListener = try {
            context as Mega_menu_main.MegaMenuListener?
        } catch (classCastException: Exception) {
            classCastException.printStackTrace()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sub_cat_bottom_sheet, container, false)
    }


    override fun onDestroyView() = super.onDestroyView()

}
