/*
 * Builds the rows of a category mega menu from one CategoryItem. Row 0 shows the banner, row 1 a
 * grid of brands, and each later row one sub category with its own grid of sub sub categories. A
 * click on a brand, a sub category name or a sub sub category casts subAndSubClickEvents to
 * SubCategoryClickHandler and reads its menu. A nonzero menu.menuType hands the choice to
 * menuListener and goes back; 0 adds a NewCategoryWiseFragment over containerHome. Banner clicks
 * always add the fragment, and every click is reported to AnalyticsTracker. expandedPosition
 * carries the open sub category grid across rebinds.
 */
package f.a.a.a.i0.megamenu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.bumptech.glide.Glide
import app.analytics.AnalyticsTracker
import app.category2.BrandItem
import app.category2.CategoryItem
import app.category2.SubSubCategoryItem
import f.a.a.a.megamenu.SubCategoryClickHandler

/**
 * This menuType belongs to the adapter and is separate from the click handler's menu.menuType;
 * values 4 and 6 hide the banner and brand rows. category_payLoad must be non-null whenever the
 * list counts or binds rows.
 */
class MegaMenuAdapter(var menuType: Int, private var category_payLoad: CategoryItem?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the row whose sub sub category grid was last expanded; -1 matches no row, so
     * every grid starts collapsed.
     */
    private var expandedPosition = -1
    /**
     * Reading this in a click before it is assigned throws, and every click casts it to
     * SubCategoryClickHandler, so the assigned object must be one.
     */
    lateinit var subAndSubClickEvents: SubAndSubClickEvents

    /**
     * Declares no members; it only gives the handler field a type.
     */
    interface SubAndSubClickEvents

    inner class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val bannerImage: ImageView = itemView.findViewById(R.id.imageView_banner)
    }

    inner class BrandsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val brandName: TextView = itemView.findViewById(R.id.brandText)
        val brandsRecycler: RecyclerView = itemView.findViewById(R.id.rv_brands)
    }

    inner class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subCatName: TextView = itemView.findViewById(R.id.subCatName)
        val subCatsRecycler: RecyclerView = itemView.findViewById(R.id.rv_subCats)
        val divider: View = itemView.findViewById(R.id.view_devider)
        val dropIcon: ImageView = itemView.findViewById(R.id.image_drop)
    }

    /**
     * The type depends on position alone, so the banner and brand rows exist even when hidden;
     * onCreateViewHolder and onBindViewHolder rely on the same 1, 2, 3 mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1 // 1 value for banner
            1 -> 2 // 2 value for brands
            else -> 3 // 3 value for sub cat
        }
    }

    /**
     * Two fixed rows plus one per sub category: with 3 sub categories there are 5 rows, and
     * positions 2 to 4 map to subCategory[0] to [2].
     */
    override fun getItemCount() = category_payLoad!!.subCategory.size + 2

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            // banner
            1 -> {
                // The cast holds because view type 1 is only ever created as BannerViewHolder.
                viewHolder as BannerViewHolder
                // load banner image
                if (menuType == 4 || menuType == 6){
                    // hide banner for menu types 4 and 6
                    viewHolder.itemView.visibility = View.GONE
                } else {
                    // The item's context is cast to Activity, so the list must be inflated from an
                    // Activity context; thumbnail(0.1f) shows a tenth-size load while the full
                    // banner arrives.
                    Glide.with(viewHolder.itemView.context as Activity)
                            .load(category_payLoad!!.bannerImage)
                            .thumbnail(0.1f)
                            .into(viewHolder.bannerImage)

                    // banner click handling
                    viewHolder.itemView.setOnClickListener {
                        // Cast at click time, not bind time, so the handler only has to be set
                        // before the user taps.
                        val clickHandler = subAndSubClickEvents as SubCategoryClickHandler
                        val routingName: String = category_payLoad!!.routingName
                        // The banner's fragment gets the category's routingName, the title
                        // "Products", and 0 in every numeric slot except the last.
                        val fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, 0, 0, 0, "Products", true,
                                0, routingName, 0, false, 0, 1)
                        // With no activity the fragment is skipped, but the analytics call below
                        // still runs.
                        if (clickHandler.menu.activity != null) {
                            val transaction = clickHandler.menu.activity!!.supportFragmentManager.beginTransaction()
                            // add keeps the current fragment underneath, and addToBackStack lets
                            // Back remove the added one again.
                            transaction.add(R.id.containerHome, fragment, "NewCategoryWiseFragment")
                            transaction.addToBackStack("NewCategoryWiseFragment")
                            transaction.commit()
                        }
                        // Reported with tag CBanner and all ids 0.
                        AnalyticsTracker.trackCategoryClick(clickHandler.menu.activity, "CBanner", 0, 0, 0, 0)
                    }
                }
            }

            // brands
            2 -> {
                viewHolder as BrandsViewHolder
                // As with the banner, menuType 4 or 6 hides the whole row and skips binding its
                // grid.
                if (menuType == 4 || menuType == 6 ){
                    viewHolder.itemView.visibility = View.GONE
                } else {
                    // show the brand title only if there are brands
                    if (category_payLoad!!.brand.size > 0) {
                        // An empty brand list hides only the title; the grid below is still bound,
                        // just with no items.
                        viewHolder.brandName.visibility = View.VISIBLE
                    } else {
                        viewHolder.brandName.visibility = View.GONE
                    }

                    // configure rv
                    viewHolder.brandsRecycler.layoutManager =
                            GridLayoutManager(viewHolder.itemView.context, 3)

                    // A fresh three-column BrandAdapter and listener are made on each bind of this
                    // row.
                    val brandAdapter = BrandAdapter(category_payLoad!!.brand)
                    viewHolder.brandsRecycler.adapter = brandAdapter
                    // brand click listener
                    brandAdapter.setListener(object : BrandAdapter.BrandSelectListener {
                        override fun onBrandSelected(brandPayload: BrandItem) {
                            val clickHandler = subAndSubClickEvents as SubCategoryClickHandler
                            val megaMenu = clickHandler.menu
                            // Any nonzero value here passes the brand to menuListener and goes
                            // back instead of opening a fragment.
                            if (megaMenu.menuType != 0) {
                                megaMenu.menuListener.onBannerSelected(brandPayload)
                                clickHandler.menu.activity!!.onBackPressed()
                            } else {
                                // Passes the menu's selectedCategoryId, the brand name as title,
                                // an empty routing name and brandId in the second-to-last slot.
                                val fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, megaMenu.selectedCategoryId, 0, 0,
                                        brandPayload.brandName, true, 0, "", 0, false, brandPayload.brandId, 1)
                                if (clickHandler.menu.activity != null) {
                                    val transaction = clickHandler.menu.activity!!.supportFragmentManager.beginTransaction()
                                    transaction.add(R.id.containerHome, fragment, "NewCategoryWiseFragment")
                                    transaction.addToBackStack("NewCategoryWiseFragment")
                                    transaction.commit()
                                }
                            }
                            // Runs after either branch, so every brand click is reported with tag
                            // CBrand and its brandId.
                            AnalyticsTracker.trackCategoryClick(clickHandler.menu.activity, "CBrand", brandPayload.brandId, 0, 0, 0)
                        }
                    })
                }

            }

            // sub category
            3 -> {
                viewHolder as SubCategoryViewHolder
                // there is no sub cat & sub sub cat in banner and brand index. so dynamic indexing
                // is required eta basically banner and brand position(0,1) hide hoyi srf 2 tai hoe
                // so manual approach dara index niyse.
                val subCatIndex = position - 2

                // get the sub category item for this position
                val subcategory = category_payLoad!!.subCategory[subCatIndex]

                // Shown by this row regardless of whether its grid is expanded.
                viewHolder.subCatName.text = subcategory.subCategoryName.toString()

                // sub sub categories handling here
                viewHolder.subCatsRecycler.layoutManager =
                        GridLayoutManager(viewHolder.itemView.context, 3)

                // Same element as subcategory above; its subSubCategory list fills a three-column
                // grid.
                val subSubAdapter = SubSubCategoryAdapter(category_payLoad!!.subCategory[subCatIndex].subSubCategory)
                viewHolder.subCatsRecycler.adapter = subSubAdapter

                subSubAdapter.setListener(object : SubSubCategoryAdapter.SubSubCategorySelectListener {
                    override fun onSubSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem) {
                        val clickHandler = subAndSubClickEvents as SubCategoryClickHandler
                        val megaMenu = clickHandler.menu
                        // Nonzero menuType sends the item and the menu's defaultValue to
                        // menuListener and goes back; 0 opens a fragment keyed by all three ids
                        // and the item's routingName.
                        if (megaMenu.menuType != 0) {
                            megaMenu.menuListener.onSubCategorySelected(subSubCategoryPayload, megaMenu.defaultValue)
                            clickHandler.menu.activity!!.onBackPressed()
                        } else {
                            val fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, subSubCategoryPayload.categoryId,
                                    subSubCategoryPayload.subCategoryId, subSubCategoryPayload.subSubCategoryId,
                                    subSubCategoryPayload.subSubCategoryName, true, 0,
                                    subSubCategoryPayload.routingName, 0, false, 0, 1)
                            if (clickHandler.menu.activity != null) {
                                val transaction = clickHandler.menu.activity!!.supportFragmentManager.beginTransaction()
                                transaction.add(R.id.containerHome, fragment, "NewCategoryWiseFragment")
                                transaction.addToBackStack("NewCategoryWiseFragment")
                                transaction.commit()
                            }
                        }
                        // Reported after either branch with tag SSc and the category, sub category
                        // and sub sub category ids.
                        AnalyticsTracker.trackCategoryClick(clickHandler.menu.activity, "SSc", subSubCategoryPayload.categoryId,
                                subSubCategoryPayload.subCategoryId, subSubCategoryPayload.subSubCategoryId, 0)
                    }
                })
                // sub_cat name click handling here
                viewHolder.subCatName.setOnClickListener {
                    val clickHandler = subAndSubClickEvents as SubCategoryClickHandler
                    // position is the value captured at bind time, so position - 2 names the same
                    // sub category as subCatIndex while the row keeps its position.
                    val categoryItem = category_payLoad!!.subCategory[position - 2]
                    val megaMenu = clickHandler.menu
                    // Same split as the sub sub category click, but the sub category item goes to
                    // onSubCategoryItemSelected and the fragment gets 0 as sub sub category id.
                    if (megaMenu.menuType != 0) {
                        megaMenu.menuListener.onSubCategoryItemSelected(categoryItem, megaMenu.defaultValue)
                        clickHandler.menu.activity!!.onBackPressed()
                    } else {
                        val fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, categoryItem.categoryId,
                                categoryItem.subCategoryId, 0, categoryItem.subCategoryName, true, 0,
                                categoryItem.routingName, 0, false, 0, 1)
                        if (clickHandler.menu.activity != null) {
                            val transaction = clickHandler.menu.activity!!.supportFragmentManager.beginTransaction()
                            transaction.add(R.id.containerHome, fragment, "NewCategoryWiseFragment")
                            transaction.addToBackStack("NewCategoryWiseFragment")
                            transaction.commit()
                        }
                    }
                    // Tagged Sc with the category and sub category ids.
                    AnalyticsTracker.trackCategoryClick(clickHandler.menu.activity, "Sc", categoryItem.categoryId,
                            categoryItem.subCategoryId, 0, 0)
                }

                // for showing devider and icon , the category should have sub sub cat
                try {
                    // The divider and drop icon appear only when there is something to expand; an
                    // empty subSubCategory list hides both.
                    val categoryItem = category_payLoad!!.subCategory[subCatIndex]
                    // if this category has sub sub cat show drop icon and divider
                    if (categoryItem.subSubCategory.isNotEmpty()) {
                        viewHolder.divider.visibility = View.VISIBLE
                        viewHolder.dropIcon.visibility = View.VISIBLE
                    } else {
                        // hide the icon and divider if it has no sub sub category.
                        viewHolder.divider.visibility = View.GONE
                        viewHolder.dropIcon.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // Toggles this row's grid on the view directly; expanding also stores position so
                // a later rebind of this row keeps the grid open.
                viewHolder.dropIcon.setOnClickListener {
                        if (viewHolder.subCatsRecycler.visibility != View.VISIBLE) {
                            // Only one position is kept, so expanding this row makes any earlier
                            // open row bind collapsed next time it is rebound.
                            expandedPosition = position
                            viewHolder.subCatsRecycler.visibility = View.VISIBLE
                        } else {
                            viewHolder.subCatsRecycler.visibility = View.GONE
                        }
                }

                // Every bind sets the grid from expandedPosition, so a recycled holder never keeps
                // another row's open state.
                if (expandedPosition == position) {
                    viewHolder.subCatsRecycler.visibility = View.VISIBLE
                } else {
                    viewHolder.subCatsRecycler.visibility = View.GONE
                }


            }
        }
    }

    /**
     * viewType comes from getItemViewType, which yields only 1, 2 or 3; each layout must contain
     * the ids its holder looks up.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> BannerViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_mega_menu_banner, viewGroup, false))
            2 -> BrandsViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_mega_menu_brands, viewGroup, false))
            3 -> SubCategoryViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_mega_menu_sub_cats, viewGroup, false))
            // else will never trigger
            else -> SubCategoryViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_mega_menu_sub_cats, viewGroup, false))
        }
    }

    /**
     * Clears expandedPosition so no grid from the previous category reopens; rows already bound
     * keep the old data until they are rebound.
     */
    fun setCategory(category_payLoad: CategoryItem){
        expandedPosition = -1
        this.category_payLoad = category_payLoad
    }

}
