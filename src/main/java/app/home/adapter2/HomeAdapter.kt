/*
 * Turns a list of RecommendedDealPayload items into the home screen's vertical list of blocks,
 * with one RecyclerView row per payload. getItemViewType maps each payload's homeViewType to a
 * private integer code. onCreateViewHolder inflates the layout and inner holder for that code, and
 * onBindViewHolder fills the holder from the same payload, often by building a nested RecyclerView
 * with its own adapter and GridLayoutManager. Taps leave the adapter in two ways: through nullable
 * lambda properties that report the block position plus a sub-position, and through listener
 * interfaces stored by the setters. Most list blocks follow one pattern: content is drawn only for
 * a non-empty list, isLoading toggles a shimmer, and isFailed hides the whole block.
 */
package app.home.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PriceFormatter
import app.classified.ClassifiedDealAdapter
import app.wishlist.db.WishlistDbHelper
import app.events.Category
import app.brivatro.BrivaTroAdapter2
import app.home.adapter.BrandAdapter
import app.home.adapter.ObteRaCategoryAdapter
import app.home.adapter.CrazyDealAdapter
import app.home.adapter.HomeCategoryAdapter
import app.home.adapter.HomeTopFeaturesAdapter
import app.home.adapter.HotDealAdapter
import app.home.adapter.LiveShoppingAdapter
import app.home.adapter.ShebaCategoryAdapter
import app.home.adapter.VideoCategoryAdapter
import app.home.recommendeddeal.payload.RecommendedDealPayload
import app.remote.model.HomeViewType
import app.product.model.Product
import app.remote.model.ObteraCategory
import app.remote.model.SliderBanner
import app.remote.model.action.ActionModel
import app.remote.model.live.LiveItem
import app.remote.model.VideoItem
import app.remote.model.videocategory.VideoCategory
import f.a.a.a.slider.ImageSlider
import app.ui.binding.HomeHotDealItemBinding
import app.ui.binding.ItemViewHomeLiveShoppingBinding
import app.ui.binding.ItemViewHomeVideoShoppingBinding
import app.ui.binding.ItemViewHomeVideoShoppingCategoryBinding
import app.ui.shopping.player.VideoShoppingAdapter
import brand.BrandModel
import classified.ClassifiedItem
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.amar.ExoRecyclerView
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.signature.ObjectKey
import com.facebook.shimmer.ShimmerFrameLayout
import timber.log.Timber
import java.util.Calendar

/**
 * The adapter never changes mHomePageDataList. getItemCount, getItemViewType and every bind read
 * it directly, so a caller that changes the list's contents must call the matching RecyclerView
 * notify method for the rows to update.
 */
class HomeAdapter(
    val mContext: Context,
    private val mHomePageDataList: List<RecommendedDealPayload>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from mContext once, when the adapter is constructed. In this file its only use is
     * the dealIds read that fills wishlistIds.
     */
    private val mWishlistHandler = WishlistDbHelper(mContext)
    /**
     * Placeholder options built once and reused for both BanglaMeds images. Other blocks either
     * build their own RequestOptions per bind or load with no placeholder at all.
     */
    private val placeholderOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
    /**
     * Read once through dealIds when the adapter is constructed. Its elements are nullable Ints,
     * and recommended rows check it by dealId.
     */
    private val wishlistIds: ArrayList<Int?> = mWishlistHandler.dealIds
    /**
     * Points to the nested RecyclerView of the most recently bound video-shopping block and is
     * replaced on each such bind. It stays null until a video-shopping row has been bound. It is
     * public so code outside the adapter can reach that list.
     */
    var videoRecyclerView: ExoRecyclerView? = null
    /**
     * Invoked when a product inside a hot-deal or gadget-deal grid is tapped. It gets the outer
     * block position captured at bind time and the product's index inside the nested grid.
     */
    var hotDealItemClickCallback: ((product: Product, position: Int, subPos: Int) -> Unit)? = null
    /**
     * Invoked from a HotDealViewHolder's more button with the holder's current adapterPosition.
     * The holder skips the call while it has no position.
     */
    var positionClickCallback: ((pos:Int) -> Unit)? = null
    /**
     * Invoked for a tap on a video-shopping item. position is the block's bind-time position and
     * subPos comes from VideoShoppingAdapter.
     */
    var videoItemClickCallback: ((model: VideoItem, position: Int, subPos: Int) -> Unit)? = null
    /**
     * Invoked by a video-shopping block's more button with the block position captured when that
     * row was bound.
     */
    var videoMoreClickCallback: ((pos:Int) -> Unit)? = null
    /**
     * Invoked when VideoShoppingAdapter reports a play tap. It uses the same position and subPos
     * pairing as videoItemClickCallback.
     */
    var videoPlayCallback: ((model: VideoItem, position: Int, subPos: Int) -> Unit)? = null
    /**
     * Invoked for a tap on a live item, with the live block's bind-time position and the item's
     * index from LiveShoppingAdapter.
     */
    var liveItemCallback: ((model: LiveItem, position: Int, subPos: Int) -> Unit)? = null
    /**
     * Invoked by the live block's action text with the block's bind-time position.
     */
    var liveMoreCallback: ((pos:Int) -> Unit)? = null
    /**
     * Invoked for a tap inside a video-category grid, with the block position and the index that
     * VideoCategoryAdapter reports.
     */
    var videoCategoryCallback: ((model: VideoCategory, position: Int, subPos: Int) -> Unit)? = null
    /**
     * The internal listener fields can be read anywhere in the module, unlike the private ones,
     * which only this class and its inner holders reach. Each listener starts as null until its
     * setter is called.
     */
    internal var bannerClickListener: BannerClickListener? = null
    internal var subCategoryClickListener: SubCategoryClickListener? = null
    private var homeListener: HomeListener? = null
    private var recommendedClickListener: RecommendedClickListener? = null
    /**
     * Read by ShebaViewHolder's action text click. The safe call there means a tap before
     * setSheebaListener does nothing.
     */
    internal var sheebaListener: SheebaListener? = null
    /**
     * Dereferenced with !! in the crazy-deal action click. setDealListener must run before a user
     * can tap that text.
     */
    internal var dealListener: DealListener? = null
    private var spinnerListener: SpinnerListener? = null
    private var emptyListener: EmptyListener? = null
    /**
     * No code in this file invokes it.
     */
    internal var privacyListener: PrivacyListener? = null
    /**
     * Read at tap time by BrivaTroViewHolder's more text, so a null value makes that tap do
     * nothing.
     */
    internal var brivaTroListener: BrivaTroListener? = null
    internal var brandListener: BrandListener? = null
    /**
     * Receives the codes 1 or 2 from the BanglaMeds holder's two layouts.
     */
    private var categoryListener: CategoryListener? = null
    private var bannerItemListener: BannerItemListener? = null
    /**
     * Dereferenced with !! in the classified block's more-text click. It must be set before that
     * text can be tapped.
     */
    internal var categoryItemListener: CategoryItemListener? = null

    /**
     * Shared bind for the two view types that use HotDealViewHolder, VIEW_TYPE_HOT_DEAL and
     * VIEW_TYPE_HOT_BANNER_DEAL. It styles the block from isHotDeal, loads the logo, builds the
     * product grid, and then applies the loading and failed states in that order.
     */
    private fun bindHotDealBlock(holder: HotDealViewHolder, position: Int) {
        with(holder.binding) {
            val model = mHomePageDataList[position]
            val list = model.crazyDealList
            // isHotDeal works as a style selector. The value 15 picks the hot-deal background
            // drawables and 141 picks the gadget-deal ones. Any other value leaves both
            // backgrounds as they were.
            when(model.isHotDeal)
            {
                15->{
                    recyclerView.background = recyclerView.context.getDrawable(R.drawable.bg_hot_deal)
                    moreBtn.background = recyclerView.context.getDrawable(R.drawable.bg_hot_deal_more)
                }
                141->{
                    recyclerView.background = recyclerView.context.getDrawable(R.drawable.bg_gadget_deal)
                    moreBtn.background = recyclerView.context.getDrawable(R.drawable.bg_gadget_deal_more)
                }
            }

            val banner: ImageView = logoIV
            // The logo loads from imageUrl whether or not the product list has items, so a block
            // with an empty list still shows its logo.
            Glide.with(banner.context).load(model.imageUrl).into(logoIV)
            // The nested grid is built only for a non-null, non-empty crazyDealList. Each bind
            // creates a fresh HotDealAdapter and layout manager, so the inner scroll starts at the
            // first item again.
            if (list != null && list.isNotEmpty()) {
                val adapter = HotDealAdapter()
                adapter.updateList(list)
                // The same isHotDeal codes choose a divider color resource id, which is handed to
                // HotDealAdapter through its selectedPosition property. For other codes that
                // property keeps the adapter's own default.
                when(model.isHotDeal)
                {
                    15->adapter.selectedPosition = R.color.hot_deal_divider
                    141->adapter.selectedPosition = R.color.gadget_deal_divider
                }
                // spanCount must be at least 1, because GridLayoutManager rejects smaller values
                // with IllegalArgumentException. For example, spanCount 2 with six products lays
                // out three vertical rows of two.
                val manager = GridLayoutManager(mContext, model.spanCount, RecyclerView.VERTICAL, false)
                // Fixed size tells the nested RecyclerView that adapter content changes do not
                // alter its own dimensions, so it can skip a full relayout of itself on item
                // updates.
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = manager
                recyclerView.adapter = adapter
                // The lambda captures the bind-time position. Taps report that value until this
                // row is bound again, while subPos is whatever HotDealAdapter passes for the
                // tapped product.
                adapter.onItemClick = { product: Product, subPos: Int ->
                    hotDealItemClickCallback?.invoke(product, position, subPos)
                }
            }

            // The shimmer runs only while the payload is marked as loading. Otherwise it is
            // stopped and removed from layout.
            if (model.isLoading) {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            } else {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }

            // This check runs after the loading check, so a failed payload wins even when
            // isLoading is also true. With isLoading=true and isFailed=true, the shimmer starts,
            // is stopped again, and parent is set to GONE.
            if (model.isFailed) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                parent.visibility = View.GONE
            }
        }
    }

     override fun getItemCount(): Int {
        // Each payload is exactly one row, so the row count equals the list size, and an empty
        // list shows nothing.
        return mHomePageDataList.size
    }

    /**
     * Returns one of the private codes from the companion object. That code decides which holder
     * class onCreateViewHolder builds and which branch of onBindViewHolder runs.
     */
    override fun getItemViewType(position: Int): Int {
        // VIEW_TYPE_RECOMMENDED (7) is the fallback, used for a position outside the list and for
        // any homeViewType not matched below. For example, a payload whose type has no entry here
        // is drawn as a recommended card.
        var returnValue = VIEW_TYPE_RECOMMENDED
        // The bounds check lets an out-of-range position fall back to the default instead of
        // throwing IndexOutOfBoundsException.
        if (position in mHomePageDataList.indices) {
            when (mHomePageDataList[position].homeViewType) {
                HomeViewType.TYPE_BANNER_SLIDER -> returnValue = VIEW_TYPE_HOME_SLIDER
                HomeViewType.TYPE_APP_FEATURES -> returnValue = VIEW_TYPE_APP_FEATURE
                HomeViewType.TYPE_CATEGORY -> returnValue = VIEW_TYPE_CATEGORY
                // TYPE_CHAL_DAL is mapped to the Obtera block.
                HomeViewType.TYPE_CHAL_DAL -> returnValue = VIEW_TYPE_OBTERA
                HomeViewType.TYPE_FLASH_DEAL -> returnValue = VIEW_TYPE_FLASH_DEAL
                HomeViewType.TYPE_CUSTOM_EVENT -> returnValue = VIEW_TYPE_EVENT
                HomeViewType.TYPE_RECOMMENDED_DEAL_TITLE -> returnValue = VIEW_TYPE_RECOMMENDED_TITLE
                HomeViewType.TYPE_RECOMMENDED_DEAL -> returnValue = VIEW_TYPE_RECOMMENDED
                HomeViewType.TYPE_SHEBA -> returnValue = VIEW_TYPE_SHEBA
                HomeViewType.TYPE_CARZY_DEAL -> returnValue = VIEW_TYPE_CRAZY_DEAL
                HomeViewType.TYPE_SPIN -> returnValue = VIEW_TYPE_SPINNER
                // TYPE_HOT_DEAL and TYPE_GADGET_DEAL get different codes, 11 and 19. Both codes
                // still produce a HotDealViewHolder bound by bindHotDealBlock.
                HomeViewType.TYPE_HOT_DEAL -> returnValue = VIEW_TYPE_HOT_DEAL
                HomeViewType.TYPE_BRAND -> returnValue = VIEW_TYPE_BRAND_DEAL
                HomeViewType.TYPE_POLICY -> returnValue = VIEW_TYPE_PRIVACY
                HomeViewType.TYPE_BANGLAMEDS -> returnValue = VIEW_TYPE_BANGLA_MEDS
                HomeViewType.TYPE_BANNER -> returnValue = VIEW_TYPE_BANNER
                HomeViewType.TYPE_CLASSIFIED -> returnValue = VIEW_TYPE_CLASSIFIED
                HomeViewType.TYPE_SUB_CATEGORY -> returnValue = VIEW_TYPE_SUB_CATEGORY
                HomeViewType.TYPE_VIDEO_SHOPPING -> returnValue = VIEW_TYPE_VIDEO_SHOPPING
                HomeViewType.TYPE_GADGET_DEAL -> returnValue = VIEW_TYPE_HOT_BANNER_DEAL
                HomeViewType.TYPE_LIVE -> returnValue = VIEW_TYPE_LIVE_SHOPPING
                HomeViewType.TYPE_VIDEO_CATEGORY -> returnValue = VIEW_TYPE_VIDEO_CATEGORY
                else -> {
                }
            }
        }
        // The code here must match the code checked in both onCreateViewHolder and
        // onBindViewHolder. A new HomeViewType needs an entry in all three places.
        return returnValue
    }

    /**
     * Each setter only stores the reference and triggers no rebind. Where this file uses a
     * listener field, it reads it inside a click lambda at tap time, so a listener set after rows
     * are bound still receives later taps.
     */
    fun setBannerClickListener(listen: BannerClickListener) {
        this.bannerClickListener = listen
    }

    fun setSubCategoryClickListener(listen: SubCategoryClickListener) {
        this.subCategoryClickListener = listen
    }

    fun setHomeListener(listener: HomeListener) {
        this.homeListener = listener
    }

    fun setRecommendedClickListener(listener: RecommendedClickListener) {
        this.recommendedClickListener = listener
    }

    fun setSheebaListener(listener: SheebaListener) {
        this.sheebaListener = listener
    }

    fun setBrivaTroListener(listener: BrivaTroListener) {
        this.brivaTroListener = listener
    }

    fun setDealListener(listener: DealListener) {
        this.dealListener = listener
    }

    fun setSpinnerListener(listener: SpinnerListener) {
        this.spinnerListener = listener
    }

    fun setEmptyListener(listener: EmptyListener) {
        this.emptyListener = listener
    }

    fun setPrivacyListener(listen: PrivacyListener) {
        this.privacyListener = listen
    }

    fun setBrandListener(listen: BrandListener) {
        this.brandListener = listen
    }

    fun setCategoryListener(listen: CategoryListener) {
        this.categoryListener = listen
    }

    fun setCategoryItemListener(listener: CategoryItemListener) {
        this.categoryItemListener = listener
    }

    fun setBannerItemListener(listen: BannerItemListener) {
        this.bannerItemListener = listen
    }

    /**
     * Dispatches on holder.itemViewType, the code from getItemViewType. Each branch also checks
     * the holder class with is, so a holder of the wrong class is skipped without binding. Most
     * branches read their payload as mHomePageDataList[position], which assumes the bind position
     * is valid for the current list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_HOME_SLIDER -> {
                if (holder is SliderViewHolder) {
                    val sliderViewHolder = holder
                    val homeSliderData = mHomePageDataList[position]
                    val imageList = ArrayList<String>()

                    // An empty or null banner list hides the slider layout entirely. A non-empty
                    // list makes it visible again, which matters because recycled holders may
                    // arrive hidden.
                    if (homeSliderData.sliderBannerList != null && homeSliderData.sliderBannerList?.isNotEmpty() == true) {
                        sliderViewHolder.parentLayout.visibility = View.VISIBLE
                        for (sliderBanner: SliderBanner in homeSliderData.sliderBannerList!!) {
                            // A null imageUrl becomes an empty string instead of being dropped.
                            // imageList therefore keeps one entry per banner, and index i in it
                            // matches index i in sliderBannerList.
                            imageList.add(sliderBanner.imageUrl ?: "")
                        }
                        // getInstance's result is forced with !!, so a null return throws here.
                        // The slider is set up inside parentLayout with the URL list and the fixed
                        // value 4000 on every bind.
                        val imageSlider = ImageSlider.getInstance(mContext)
                        imageSlider!!.setupSlider(sliderViewHolder.parentLayout, imageList, 4000)
                        // The page listener is built from this adapter and the current payload, so
                        // page events are tied to the banner list that was just shown.
                        imageSlider.pageListener = SliderBannerClickListener(this, homeSliderData)
                    } else {
                        sliderViewHolder.parentLayout.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_APP_FEATURE -> {
                if (holder is AppFeatureViewHolder) {
                    val appFeatureViewHolder = holder
                    val homeAppFeatureData = mHomePageDataList[position]
                    // appFeatureList is forced with !!. A TYPE_APP_FEATURES payload must carry a
                    // non-null feature list, or binding throws.
                    val homeTopFeaturesAdapter =
                        HomeTopFeaturesAdapter(mContext, homeAppFeatureData.appFeatureList!!)
                    // A vertical grid of spanCount columns. For example, spanCount 4 with eight
                    // features gives two rows.
                    val homeTopFeatureLayoutManager = GridLayoutManager(
                        mContext,
                        homeAppFeatureData.spanCount,
                        RecyclerView.VERTICAL,
                        false
                    )
                    appFeatureViewHolder.featureRecyclerView.setHasFixedSize(true)
                    appFeatureViewHolder.featureRecyclerView.layoutManager = homeTopFeatureLayoutManager
                    appFeatureViewHolder.featureRecyclerView.adapter = homeTopFeaturesAdapter
                    // The item listener is an object built around this adapter. It is attached
                    // after the adapter is set on the RecyclerView, before any tap can happen.
                    homeTopFeaturesAdapter.setItemSelectListener(SectionItemClickListener(this))
                }
            }
            VIEW_TYPE_CATEGORY -> {
                if (holder is CategoryViewHolder) {
                    val categoryViewHolder = holder
                    val homeCategoryData = mHomePageDataList[position]
                    // Title and action texts come straight from the payload on every bind, which
                    // resets any label left by the expand toggle on a recycled holder.
                    categoryViewHolder.categoryName.text = homeCategoryData.blockName
                    categoryViewHolder.actionName.text = homeCategoryData.blockActionName
                    // blockTextColor must be a color string that Color.parseColor accepts, such as
                    // "#RRGGBB" or "#AARRGGBB". Any other non-null value throws
                    // IllegalArgumentException during bind.
                    if (homeCategoryData.blockTextColor != null) {
                        categoryViewHolder.categoryName.setTextColor(
                            Color.parseColor(homeCategoryData.blockTextColor)
                        )
                        categoryViewHolder.actionName.setTextColor(
                            Color.parseColor(homeCategoryData.blockTextColor)
                        )
                    }
                    // A null blockColor falls back to white explicitly, so a recycled holder does
                    // not keep the previous block's background.
                    if (homeCategoryData.blockColor != null) {
                        categoryViewHolder.categoryRecyclerView.setBackgroundColor(
                            Color.parseColor(
                                homeCategoryData.blockColor
                            )
                        )
                    } else {
                        categoryViewHolder.categoryRecyclerView.setBackgroundColor(Color.WHITE)
                    }
                    // Built with categoryList as given. The horizontal grid below treats spanCount
                    // as the number of rows, so spanCount 2 places categories in two rows that
                    // scroll sideways.
                    val categoryAdapter =
                        HomeCategoryAdapter(mContext, homeCategoryData.categoryList)
                    val categoryLayoutManager = GridLayoutManager(
                        mContext,
                        homeCategoryData.spanCount,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    categoryViewHolder.categoryRecyclerView.setHasFixedSize(true)
                    categoryViewHolder.categoryRecyclerView.layoutManager = categoryLayoutManager
                    categoryViewHolder.categoryRecyclerView.adapter = categoryAdapter
                    // Category item taps go to an ItemClickForwarder built around this adapter.
                    categoryAdapter.listener = ItemClickForwarder(this)
                    // Toggles the block between a horizontal strip and a vertical grid. The
                    // current state is stored in the allCategoryLayout view's tag: 1 means
                    // collapsed and 2 means expanded. First tap: the tag is null, so it becomes 1,
                    // the list switches to vertical, the tag becomes 2 and the label becomes the
                    // close text. Second tap: the tag is 2, so the list goes back to horizontal,
                    // the tag becomes 1 and blockActionName is restored.
                    categoryViewHolder.allCategoryLayout.setOnClickListener { view ->

                        if (view.tag == null) {
                            view.tag = 1
                        }
                        // The cast is safe only because this listener is the only code shown that
                        // writes this tag, and it always writes an Int.
                        when (view.tag as Int) {
                            1 -> {
                                categoryViewHolder.categoryRecyclerView.layoutManager =
                                    GridLayoutManager(
                                        mContext,
                                        homeCategoryData.spanCount,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                // The same list is re-set after the layout manager is swapped, so
                                // the adapter rebinds its items under the new orientation.
                                categoryAdapter.setList(homeCategoryData.categoryList)
                                view.tag = 2
                                categoryViewHolder.actionName.text = "বন্ধ করুন <<"
                            }
                            2 -> {
                                categoryViewHolder.categoryRecyclerView.layoutManager =
                                    GridLayoutManager(
                                        mContext,
                                        homeCategoryData.spanCount,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                // Collapsing reuses the identical list and only the orientation
                                // changes back, matching how the block was first bound.
                                categoryAdapter.setList(homeCategoryData.categoryList)
                                view.tag = 1
                                categoryViewHolder.actionName.text = homeCategoryData.blockActionName

                            }
                        }

                    }
                }
            }
            VIEW_TYPE_OBTERA -> {
                if (holder is ObteraViewHolder) {
                    val obteraViewHolder = holder
                    val obteraData = mHomePageDataList[position]

                    val obteRaCategoryList : List<ObteraCategory>? = obteraData.obteRaCategoryList

                    // The day-of-month signature becomes part of Glide's cache key. On the 14th
                    // the key is 14, so all loads that day share one cached image, and on the 15th
                    // a new key forces a fresh fetch. The banner loads whether or not the category
                    // list has items.
                    Glide.with(mContext).load("http://static.shop.example/images/appimages/thirdparty/obtera/obtera_grocery_banner.png")
                        .apply(RequestOptions().signature(ObjectKey(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))))
                        .into(obteraViewHolder.banner)


                    // The category grid is built only when the list has items. The loading and
                    // failed checks below run in either case.
                    if (obteRaCategoryList != null && obteRaCategoryList.isNotEmpty()) {
                        val obteRaCategoryAdapter =
                            ObteRaCategoryAdapter(obteRaCategoryList, mContext)
                        val obteRaAdapterLayoutManager = GridLayoutManager(
                            mContext,
                            obteraData.spanCount,
                            RecyclerView.VERTICAL,
                            false
                        )
                        obteraViewHolder.recyclerView.setHasFixedSize(true)
                        obteraViewHolder.recyclerView.layoutManager = obteRaAdapterLayoutManager
                        obteraViewHolder.recyclerView.adapter = obteRaCategoryAdapter
                    }

                    if (obteraData.isLoading) {
                        obteraViewHolder.shimmer.visibility = View.VISIBLE
                        obteraViewHolder.shimmer.startShimmer()
                    } else {
                        obteraViewHolder.shimmer.stopShimmer()
                        obteraViewHolder.shimmer.visibility = View.GONE
                    }

                    // As in the other list blocks, the failed state is checked last, so it
                    // overrides the loading branch and hides the whole block.
                    if (obteraData.isFailed) {
                        obteraViewHolder.shimmer.stopShimmer()
                        obteraViewHolder.shimmer.visibility = View.GONE
                        obteraViewHolder.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_FLASH_DEAL -> {
                if (holder is BrivaTroViewHolder) {
                    val brivaTroViewHolder = holder
                    val flashData = mHomePageDataList[position]
                    val brivaTroData = flashData.brivaTroList
                    // Icon, banner, colors and the product strip are all drawn only for a
                    // non-empty brivaTroList. An empty list leaves those views as they are and
                    // only applies the shimmer and failed logic.
                    if (brivaTroData != null && brivaTroData.isNotEmpty()) {
                        // The raw GIF resource goes into a DrawableImageViewTarget. That target
                        // accepts any Drawable, so the animated drawable Glide decodes from the
                        // GIF is shown as is.
                        Glide.with(mContext).load(R.raw.ic_gif_flash)
                            .into(DrawableImageViewTarget(brivaTroViewHolder.flashIcon))
                        Glide.with(mContext).load(flashData.brivaTroBannerImage)
                            .into(DrawableImageViewTarget(brivaTroViewHolder.banner))

                        //dealBackground Colour Check
                        if (flashData.blockColor != null) {
                            brivaTroViewHolder.parent.setBackgroundColor(
                                Color.parseColor(
                                    flashData.blockColor
                                )
                            )
                            brivaTroViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    flashData.blockColor
                                )
                            )
                        } else {
                            brivaTroViewHolder.parent.setBackgroundColor(Color.parseColor("#d3edfa"))
                            brivaTroViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    "#d3edfa"
                                )
                            )
                        }
                        // A horizontal grid with spanCount rows. For example, spanCount 1 gives a
                        // single sideways-scrolling row of deals.
                        val brivaTroAdapter2 = BrivaTroAdapter2(brivaTroData)
                        val brivaTroLayoutManager = GridLayoutManager(
                            mContext,
                            flashData.spanCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        brivaTroViewHolder.recyclerView.apply {
                            setHasFixedSize(true)
                            layoutManager = brivaTroLayoutManager
                            adapter = brivaTroAdapter2
                        }
                        // itemClickListener is assigned through the class name, not the new
                        // instance, so it is a single shared value. Every BrivaTroAdapter2 sees
                        // the listener from the most recently bound flash-deal block.
                        BrivaTroAdapter2.itemClickListener = ItemActionListener(this, brivaTroViewHolder)
                    }

                    if (flashData.isLoading) {
                        brivaTroViewHolder.shimmer.visibility = View.VISIBLE
                        brivaTroViewHolder.shimmer.startShimmer()
                    } else {
                        brivaTroViewHolder.shimmer.stopShimmer()
                        brivaTroViewHolder.shimmer.visibility = View.GONE
                    }

                    if (flashData.isFailed) {
                        brivaTroViewHolder.shimmer.stopShimmer()
                        brivaTroViewHolder.shimmer.visibility = View.GONE
                        brivaTroViewHolder.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_EVENT -> {
                if (holder is CustomEventViewHolder) {
                    val eventViewHolder = holder
                    val eventData = mHomePageDataList[position]
                    // belrirexEventModel is forced with !!, so an event payload without it throws.
                    // loadUrl runs on every bind, which reloads the page each time the row scrolls
                    // back into view.
                    eventViewHolder.webView.loadUrl(eventData.belrirexEventModel!!.url)
                    // Debug log of the position and URL that was just loaded, sent through Timber.
                    Timber.d("EventDebug position $position ${eventData.belrirexEventModel!!.url}")
                }
            }
            VIEW_TYPE_RECOMMENDED_TITLE -> {
                if (holder is RecommendedTitleViewHolder) {
                    val recommendedTitleViewHolder = holder
                }
            }
            VIEW_TYPE_RECOMMENDED -> {
                if (holder is RecommendedViewHolder) {
                    val recommendedViewHolder = holder
                    val recommendedData = mHomePageDataList[position]
                    // A dealId of 0 marks an empty entry, and its card is hidden. Any other id
                    // shows the card and fills title, price and image.
                    if (recommendedData.dealId != 0) {
                        recommendedViewHolder.cardView.visibility = View.VISIBLE
                        recommendedViewHolder.dealName.text = recommendedData.basicInfo?.dealTitle
                        // A missing price object or discount price is formatted as 0, so the text
                        // always has a number after the currency sign.
                        recommendedViewHolder.dealPrice.text =
                            "৳ ${PriceFormatter.format(recommendedData.productPrice?.appDiscountPrice ?: 0)}"
                        if (wishlistIds.contains(recommendedData.dealId)) {
                        }
                        // Uses the first small image link, or null if there is none. In both cases
                        // the placeholder drawable is set while loading.
                        Glide.with(mContext)
                            .load(recommendedData.imageInfo?.smallImagesLink?.firstOrNull())
                            .apply(
                                RequestOptions().placeholder(R.drawable.ad_placeholder_220)
                            )
                            .into(recommendedViewHolder.dealImage)
                    } else {
                        recommendedViewHolder.cardView.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_SHEBA -> {
                if (holder is ShebaViewHolder) {
                    val shebaViewHolder = holder
                    val shebaData = mHomePageDataList[position]
                    val shebaServiceList = shebaData.shebaCategoryList
                    // The text color is applied before the list check, so it takes effect even
                    // when the block has no services. An unparseable value throws.
                    if (shebaData.blockTextColor != null) {
                        shebaViewHolder.titleText.setTextColor(Color.parseColor(shebaData.blockTextColor))
                        shebaViewHolder.actionText.setTextColor(Color.parseColor(shebaData.blockTextColor))
                    }
                    if (shebaServiceList != null && shebaServiceList.isNotEmpty()) {
                        shebaViewHolder.titleText.text = shebaData.blockName
                        shebaViewHolder.actionText.text = shebaData.blockActionName
                        // Both branches paint the parent white. Only the nested list's color
                        // depends on blockColor, with a fixed blue used when it is null.
                        if (shebaData.blockColor != null) {
                            shebaViewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"))
                            shebaViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    shebaData.blockColor
                                )
                            )
                        } else {
                            shebaViewHolder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"))
                            shebaViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    "#0071BB"
                                )
                            )
                        }
                        // A new adapter and layout manager per bind, so the nested strip restarts
                        // at its first item each time this row is rebound.
                        val shebaAdapter = ShebaCategoryAdapter(
                            mContext,
                            shebaServiceList
                        )
                        val shebaLayoutManager = GridLayoutManager(
                            mContext,
                            shebaData.spanCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        shebaViewHolder.recyclerView.setHasFixedSize(true)
                        shebaViewHolder.recyclerView.layoutManager = shebaLayoutManager
                        shebaViewHolder.recyclerView.adapter = shebaAdapter
                        // Item taps are handed to a ViewClickListener built around this adapter.
                        // The action text is wired once in the holder's init block.
                        shebaAdapter.listener = ViewClickListener(this)
                    }
                    if (shebaData.isLoading) {
                        shebaViewHolder.shimmer.visibility = View.VISIBLE
                        shebaViewHolder.shimmer.startShimmer()
                    } else {
                        shebaViewHolder.shimmer.stopShimmer()
                        shebaViewHolder.shimmer.visibility = View.GONE
                    }

                    if (shebaData.isFailed) {
                        shebaViewHolder.shimmer.stopShimmer()
                        shebaViewHolder.shimmer.visibility = View.GONE
                        shebaViewHolder.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_CRAZY_DEAL -> {
                if (holder is CrazyDealViewHolder) {
                    val crazyDealViewHolder = holder
                    val crazyDealData = mHomePageDataList[position]
                    val list : List<Product>? = crazyDealData.crazyDealList
                    // The text colors are set before the list check, so they apply even to an
                    // empty block. The value must parse as a color string.
                    if (crazyDealData.blockTextColor != null) {
                        crazyDealViewHolder.titleText.setTextColor(Color.parseColor(crazyDealData.blockTextColor))
                        crazyDealViewHolder.actionText.setTextColor(Color.parseColor(crazyDealData.blockTextColor))
                    }
                    if (list != null && list.isNotEmpty()) {
                        crazyDealViewHolder.titleText.text = crazyDealData.blockName
                        crazyDealViewHolder.actionText.text = crazyDealData.blockActionName
                        if (crazyDealData.blockColor != null) {
                            crazyDealViewHolder.parent.setBackgroundColor(
                                Color.parseColor(
                                    crazyDealData.blockColor
                                )
                            )
                        } else {
                            crazyDealViewHolder.parent.setBackgroundColor(
                                Color.parseColor(
                                    "#D3EDFA"
                                )
                            )
                        }
                        // This overwrites the blockActionName set two lines above, so the
                        // crazy-deal action label is always this fixed text.
                        crazyDealViewHolder.actionText.text = "আরো >>"
                        // dealListener and actionModel are both forced with !!. The tap throws
                        // unless setDealListener has been called and the payload carries an
                        // actionModel. The position argument is the literal 0, not the block
                        // position.
                        crazyDealViewHolder.actionText.setOnClickListener {
                            dealListener!!.onDealActionClick(
                                crazyDealViewHolder.actionText,
                                0,
                                crazyDealData.actionModel!!
                            )
                        }
                        // The title image loads from imageUrl in the same bind, while titleText
                        // still shows blockName.
                        Glide.with(crazyDealViewHolder.titleImage.context)
                            .load(crazyDealData.imageUrl)
                            .into(crazyDealViewHolder.titleImage)
                        val adapter = CrazyDealAdapter(mContext, list)
                        val factor = GridLayoutManager(
                            mContext,
                            crazyDealData.spanCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        crazyDealViewHolder.recyclerView.setHasFixedSize(true)
                        crazyDealViewHolder.recyclerView.layoutManager = factor
                        crazyDealViewHolder.recyclerView.adapter = adapter
                        // The item listener receives this adapter, the holder and the same list
                        // the adapter shows, so a tapped index can be resolved against that list.
                        adapter.setItemClickListener(ItemClickListener(this, crazyDealViewHolder, list))
                    }
                    if (crazyDealData.isLoading) {
                        crazyDealViewHolder.shimmer.visibility = View.VISIBLE
                        crazyDealViewHolder.shimmer.startShimmer()
                    } else {
                        crazyDealViewHolder.shimmer.stopShimmer()
                        crazyDealViewHolder.shimmer.visibility = View.GONE
                    }
                    if (crazyDealData.isFailed) {
                        crazyDealViewHolder.shimmer.stopShimmer()
                        crazyDealViewHolder.shimmer.visibility = View.GONE
                        crazyDealViewHolder.parent.visibility = View.GONE
                    }
                }
            }
            // Only the banner image is bound here. Its tap goes to spinnerListener through the
            // holder's init block.
            VIEW_TYPE_SPINNER -> {
                if (holder is SpinnerViewHolder) {
                    val spinnerViewHolder = holder
                    val spinnerData = mHomePageDataList[position]
                    Glide.with(spinnerViewHolder.banner.context).load(
                        spinnerData.spinBannerUrl
                    ).into(spinnerViewHolder.banner)
                }
            }
            // Hot-deal rows share bindHotDealBlock with VIEW_TYPE_HOT_BANNER_DEAL. Inside it,
            // isHotDeal picks the styling.
            VIEW_TYPE_HOT_DEAL -> {
                if (holder is HotDealViewHolder) {
                    bindHotDealBlock(holder, position)
                }
            }
            VIEW_TYPE_BRAND_DEAL -> {
                if (holder is BrandViewHolder) {
                    val brandViewHolder = holder
                    val brandData = mHomePageDataList[position]
                    val list : List<BrandModel>? = brandData.brandList
                    if (brandData.blockTextColor != null) {
                        brandViewHolder.titleText.setTextColor(Color.parseColor(brandData.blockTextColor))
                        brandViewHolder.actionText.setTextColor(Color.parseColor(brandData.blockTextColor))
                    }
                    if (list != null && list.isNotEmpty()) {
                        // A non-empty imageUrl switches the header to image mode and blanks the
                        // title text. A null or empty value, whose length counts as 0, shows
                        // blockName instead and does not touch the image.
                        if ((brandData.imageUrl?.length ?: 0) > 0) {
                            Glide.with(brandViewHolder.titleImage.context).load(
                                brandData.imageUrl
                            ).into(brandViewHolder.titleImage)
                            brandViewHolder.titleText.text = ""
                        } else {
                            brandViewHolder.titleText.text = brandData.blockName
                        }
                        brandViewHolder.actionText.text = brandData.blockActionName
                        // A null blockColor falls back to a fixed pale color, so the parent always
                        // gets a background set on bind.
                        if (brandData.blockColor != null) {
                            brandViewHolder.parent.setBackgroundColor(
                                Color.parseColor(
                                    brandData.blockColor
                                )
                            )
                        } else {
                            brandViewHolder.parent.setBackgroundColor(
                                Color.parseColor(
                                    "#ffefcf"
                                )
                            )
                        }
                        // BrandAdapter is built with brandList cast to MutableList. The same list
                        // object is also passed to CategoryClickListener below.
                        val adapter = BrandAdapter(mContext, list as MutableList<BrandModel>)
                        val factory = GridLayoutManager(
                            mContext,
                            brandData.spanCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        brandViewHolder.recyclerView.setHasFixedSize(true)
                        brandViewHolder.recyclerView.layoutManager = factory
                        brandViewHolder.recyclerView.adapter = adapter
                        // Brand taps go to a CategoryClickListener built from this adapter, the
                        // holder and the list.
                        adapter.setItemClickListener(CategoryClickListener(this, brandViewHolder, list))
                    }
                    if (brandData.isLoading) {
                        brandViewHolder.shimmer.visibility = View.VISIBLE
                        brandViewHolder.shimmer.startShimmer()
                    } else {
                        brandViewHolder.shimmer.stopShimmer()
                        brandViewHolder.shimmer.visibility = View.GONE
                    }
                    if (brandData.isFailed) {
                        brandViewHolder.shimmer.stopShimmer()
                        brandViewHolder.shimmer.visibility = View.GONE
                        brandViewHolder.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_PRIVACY -> {
                if (holder is PrivacyViewHolder) {
                    val privacyViewHolder = holder
                    val privacyData = mHomePageDataList[position]
                    // policyText is parsed as HTML, so tags in it become styled spans in the
                    // TextView rather than literal text.
                    privacyViewHolder.privacyText.text = Html.fromHtml(privacyData.policyText)
                }
            }
            VIEW_TYPE_BANGLA_MEDS -> {
                if (holder is BanglaMedsViewHolder) {
                    val medsViewHolder = holder
                    val mediModel = mHomePageDataList[position]

                    // For this block the orientation field selects which tiles appear. 0 loads
                    // both images and shows both layouts. 1 loads category1 and shows only
                    // obteRaLayout. 2 loads category2 and shows only banglaMedsLayout. Any other
                    // value changes nothing.
                    when (mediModel.orientation) {
                        0 -> {
                            Glide.with(medsViewHolder.category1.context)
                                .load("https://static.shop.example/images/banglameds/img_medicine.jpg")
                                .apply(placeholderOptions)
                                .into(medsViewHolder.category1)
                            Glide.with(medsViewHolder.category2.context)
                                .load("https://static.shop.example/images/appimages/thirdparty/obtera/homecategoriesv2/1.jpg")
                                .apply(placeholderOptions)
                                .into(medsViewHolder.category2)
                            medsViewHolder.obteRaLayout.visibility = View.VISIBLE
                            medsViewHolder.banglaMedsLayout.visibility = View.VISIBLE
                        }
                        1 -> {
                            Glide.with(medsViewHolder.category1.context)
                                .load("https://static.shop.example/images/banglameds/img_medicine.jpg")
                                .apply(placeholderOptions)
                                .into(medsViewHolder.category1)
                            medsViewHolder.obteRaLayout.visibility = View.VISIBLE
                            medsViewHolder.banglaMedsLayout.visibility = View.GONE
                        }
                        2 -> {
                            Glide.with(medsViewHolder.category2.context)
                                .load("https://static.shop.example/images/appimages/thirdparty/obtera/homecategoriesv2/1.jpg")
                                .apply(placeholderOptions)
                                .into(medsViewHolder.category2)
                            medsViewHolder.obteRaLayout.visibility = View.GONE
                            medsViewHolder.banglaMedsLayout.visibility = View.VISIBLE
                        }
                    }
                }

            }
            VIEW_TYPE_BANNER -> {
                if (holder is BannerViewHolder) {
                    val bannerViewHolder = holder
                    val bannerData = mHomePageDataList[position]
                    // The day-of-month cache signature means a banner URL whose image changes is
                    // refetched at most once per new day number. The tap handler in
                    // BannerViewHolder reads this payload's actionModel.
                    Glide.with(bannerViewHolder.banner.context).load(
                        bannerData.imageUrl
                    )
                        .apply(RequestOptions().signature(ObjectKey(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))))
                        .into(bannerViewHolder.banner)
                }
            }
            VIEW_TYPE_CLASSIFIED -> {
                if (holder is ClassifiedViewHolder) {
                    val itemViewHolder = holder
                    val clData = mHomePageDataList[position]
                    val dataList : List<ClassifiedItem>? = clData.classfiedList
                    // Only the more text takes blockTextColor here, and it must parse as a color
                    // string. The title keeps its layout color.
                    if (clData.blockTextColor != null) {
                        itemViewHolder.moreText.setTextColor(Color.parseColor(clData.blockTextColor))
                    }
                    if (dataList != null && dataList.isNotEmpty()) {
                        itemViewHolder.titleText.text = clData.blockName
                        itemViewHolder.moreText.text = clData.blockActionName
                        // When blockColor is set, the parent is white and only the nested list
                        // takes the block color. When it is null, both use the same fixed pale
                        // yellow.
                        if (clData.blockColor != null) {
                            itemViewHolder.parentLayout.setBackgroundColor(
                                Color.parseColor(
                                    "#FFFFFF"
                                )
                            )
                            itemViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    clData.blockColor
                                )
                            )
                        } else {
                            itemViewHolder.parentLayout.setBackgroundColor(
                                Color.parseColor(
                                    "#FFFCDD"
                                )
                            )
                            itemViewHolder.recyclerView.setBackgroundColor(
                                Color.parseColor(
                                    "#FFFCDD"
                                )
                            )
                        }
                        // categoryItemListener and actionModel are forced with !!. The tap throws
                        // unless setCategoryItemListener was called and the payload has an
                        // actionModel. The position passed is the one captured at bind time.
                        itemViewHolder.moreText.setOnClickListener {
                            categoryItemListener!!.onClassifiedActionClick(
                                it,
                                position,
                                clData.actionModel!!
                            )
                        }
                        val layoutManager = GridLayoutManager(
                            mContext,
                            clData.spanCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        // ClassifiedDealAdapter shows dataList in a horizontal grid with spanCount
                        // rows. Deal taps go to a ProductClickListener2 that holds the same list.
                        val adapter = ClassifiedDealAdapter(mContext, dataList)
                        itemViewHolder.recyclerView.setHasFixedSize(true)
                        itemViewHolder.recyclerView.layoutManager = layoutManager
                        itemViewHolder.recyclerView.adapter = adapter
                        adapter.setOnDealClickListener(ProductClickListener2(this, itemViewHolder, dataList))
                    }
                    if (clData.isLoading) {
                        itemViewHolder.shimmer.visibility = View.VISIBLE
                        itemViewHolder.shimmer.startShimmer()
                    } else {
                        itemViewHolder.shimmer.stopShimmer()
                        itemViewHolder.shimmer.visibility = View.GONE
                    }

                    if (clData.isFailed) {
                        itemViewHolder.shimmer.stopShimmer()
                        itemViewHolder.shimmer.visibility = View.GONE
                        itemViewHolder.parentLayout.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_SUB_CATEGORY -> {
                if (holder is SubCategoryViewHolder) {
                    val subCategoryViewHolder = holder
                    val subCategoryData = mHomePageDataList[position]
                    // Shares the category layout and ids with VIEW_TYPE_CATEGORY, but it binds
                    // subCategoryList and has no expand toggle of its own here.
                    subCategoryViewHolder.titleText.text = subCategoryData.blockName
                    // A null or empty action name hides the whole allCategory area, which also
                    // removes its click target. A non-empty name only sets the text.
                    if (subCategoryData.blockActionName.isNullOrEmpty()) {
                        subCategoryViewHolder.allCategoryLayout.visibility = View.GONE
                    } else {
                        subCategoryViewHolder.actionText.text = subCategoryData.blockActionName
                    }
                    if (subCategoryData.blockTextColor != null) {
                        subCategoryViewHolder.titleText.setTextColor(
                            Color.parseColor(subCategoryData.blockTextColor)
                        )
                        subCategoryViewHolder.actionText.setTextColor(
                            Color.parseColor(subCategoryData.blockTextColor)
                        )
                    }
                    // A null blockColor leaves the nested list's background unchanged, unlike the
                    // category block, which falls back to white.
                    if (subCategoryData.blockColor != null) {
                        subCategoryViewHolder.categoryRecyclerView.setBackgroundColor(
                            Color.parseColor(
                                subCategoryData.blockColor
                            )
                        )
                    }
                    val list = subCategoryData.subCategoryList
                    val adapter = HomeCategoryAdapter(mContext, list)
                    val layoutManager = GridLayoutManager(
                        mContext,
                        subCategoryData.spanCount,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    subCategoryViewHolder.categoryRecyclerView.setHasFixedSize(true)
                    subCategoryViewHolder.categoryRecyclerView.layoutManager = layoutManager
                    subCategoryViewHolder.categoryRecyclerView.adapter = adapter
                    // Sub-category item taps go through ItemSelectListener2. The allCategory click
                    // goes through a CategoryMenuClickListener that is given this holder.
                    adapter.listener = ItemSelectListener2(this)
                    subCategoryViewHolder.allCategoryLayout.setOnClickListener(CategoryMenuClickListener(this, subCategoryViewHolder))
                }
            }
            VIEW_TYPE_VIDEO_SHOPPING-> {
                if (holder is VideoShoppingViewHolder) {
                    val bindingViewHolder = holder
                    val binding = bindingViewHolder.binding
                    val homeData = mHomePageDataList[position]


                    val videoList:List<VideoItem>? = homeData.videolist
                    // The safe call makes a null list count as empty. The more button, nested
                    // adapter and callbacks are set up only for a non-empty list. Otherwise the
                    // button is hidden.
                    if (videoList?.isNotEmpty() == true) {

                        binding.moreBtn.setOnClickListener {
                            videoMoreClickCallback?.invoke(position)
                        }
                        binding.moreBtn.visibility = View.VISIBLE

                        val adapter = VideoShoppingAdapter(binding.recyclerView.context)
                        // showChannelLogo is set before setItems, so the first bind of the nested
                        // items already uses the logo setting.
                        adapter.showChannelLogo = true
                        adapter.setItems(videoList)

                        // A vertical staggered grid with spanCount columns, so items of different
                        // heights pack into columns without row alignment.
                        val layoutManager = StaggeredGridLayoutManager(homeData.spanCount, StaggeredGridLayoutManager.VERTICAL)

                        // The public property is repointed to this block's list on each bind.
                        // After several video-shopping rows bind, it refers to the last one.
                        videoRecyclerView = binding.recyclerView
                        binding.recyclerView.apply {
                            setHasFixedSize(true)
                            this.layoutManager = layoutManager
                            this.adapter = adapter
                        }

                        // Posted to the RecyclerView's message queue so it runs after the current
                        // bind and layout pass has finished. It sends a partial rebind with the
                        // REFRESH_ITEM payload over every item, from 0 to itemCount.
                        binding.recyclerView.post{
                            adapter.notifyItemRangeChanged(0, adapter.itemCount, VideoShoppingAdapter.Companion.PayLoad.REFRESH_ITEM)
                        }

                        // Both lambdas capture the bind-time block position, and
                        // VideoShoppingAdapter supplies the item and its index.
                        adapter.onItemClick = { item: VideoItem, subPos: Int ->
                            videoItemClickCallback?.invoke(item, position, subPos)
                        }
                        adapter.onPlayClick = { item: VideoItem, subPos: Int ->
                            videoPlayCallback?.invoke(item, position, subPos)
                        }

                    } else {
                        binding.moreBtn.visibility = View.GONE
                    }

                    if (homeData.isLoading) {
                        binding.shimmerLayout.apply {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    } else {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                    }

                    // Failure is checked after loading and hides the parent, whatever the list
                    // branch did.
                    if (homeData.isFailed) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_HOT_BANNER_DEAL -> {
                if (holder is HotDealViewHolder) {
                    bindHotDealBlock(holder, position)
                }
            }
            VIEW_TYPE_LIVE_SHOPPING -> {
                if (holder is LiveShoppingViewHolder) {
                    val bindingViewHolder = holder
                    val binding = bindingViewHolder.binding
                    val homeData = mHomePageDataList[position]

                    val liveList:List<LiveItem>? = homeData.liveList
                    // A non-empty list shows the parent. A null or empty list hides it, so a live
                    // block with no items takes no space.
                    if (liveList?.isNotEmpty() == true) {

                        binding.actionTV.setOnClickListener {
                            liveMoreCallback?.invoke(position)
                        }

                        val adapter = LiveShoppingAdapter ().apply {
                            updateList(liveList)
                        }
                        // homeData.orientation is passed as the GridLayoutManager orientation. It
                        // must be RecyclerView.HORIZONTAL (0) or VERTICAL (1), otherwise the
                        // layout manager rejects it. The same field serves as a tile selector in
                        // the BanglaMeds block.
                        val layoutManager = GridLayoutManager(binding.recyclerView.context, homeData.spanCount, homeData.orientation, false)
                        binding.recyclerView.apply {
                            setHasFixedSize(true)
                            this.layoutManager = layoutManager
                            this.adapter = adapter
                        }

                        // Live item taps report the captured block position and the item's index
                        // inside LiveShoppingAdapter.
                        adapter.onItemClick = { item: LiveItem, subPos: Int ->
                            liveItemCallback?.invoke(item, position, subPos)
                        }

                        // Setting VISIBLE here restores a recycled holder whose parent an earlier
                        // empty or failed bind had hidden.
                        binding.parent.visibility = View.VISIBLE

                    } else {
                        binding.parent.visibility = View.GONE
                    }

                    if (homeData.isLoading) {
                        binding.shimmerLayout.apply {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    } else {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                    }

                    // Running after the list branch lets a failed payload hide the parent even
                    // after it was just made visible. For example, a non-empty list with
                    // isFailed=true ends up GONE.
                    if (homeData.isFailed) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.parent.visibility = View.GONE
                    }
                }
            }
            VIEW_TYPE_VIDEO_CATEGORY-> {
                if (holder is VideoCategoryViewHolder) {
                    val bindingViewHolder = holder
                    val binding = bindingViewHolder.binding
                    val homeData = mHomePageDataList[position]

                    val videoCategoryList:List<VideoCategory>? = homeData.videoCategoryList
                    // Same pattern as the live block: a non-empty list shows the parent and builds
                    // a fresh VideoCategoryAdapter and grid, an empty or null list hides it, and
                    // the failed check at the end overrides both.
                    if (videoCategoryList?.isNotEmpty() == true) {

                        val adapter = VideoCategoryAdapter()
                        adapter.updateList(videoCategoryList)
                        // Uses the payload's spanCount and orientation. A spanCount of 0 or less,
                        // or an orientation other than the two RecyclerView constants, makes
                        // GridLayoutManager throw.
                        val layoutManager = GridLayoutManager(binding.recyclerView.context, homeData.spanCount, homeData.orientation, false)
                        binding.recyclerView.apply {
                            setHasFixedSize(true)
                            this.layoutManager = layoutManager
                            this.adapter = adapter
                        }

                        adapter.onItemClick = { item: VideoCategory, subPos: Int ->
                            videoCategoryCallback?.invoke(item, position, subPos)
                        }

                        binding.parent.visibility = View.VISIBLE

                    } else {
                        binding.parent.visibility = View.GONE
                    }

                    if (homeData.isLoading) {
                        binding.shimmerLayout.apply {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    } else {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                    }

                    if (homeData.isFailed) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.parent.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each code gets its own layout, inflated with attachToRoot false because RecyclerView
     * attaches holder views itself. Several codes share a layout or a holder class, so their ids
     * must match what that holder looks up.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {

            VIEW_TYPE_HOME_SLIDER -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_slider,
                    parent,
                    false
                )
                return SliderViewHolder(view)
            }

            VIEW_TYPE_APP_FEATURE -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_app_features,
                    parent,
                    false
                )
                return AppFeatureViewHolder(view)
            }


            VIEW_TYPE_CATEGORY -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_category,
                    parent,
                    false
                )
                return CategoryViewHolder(view)
            }


            VIEW_TYPE_OBTERA -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_obtera,
                    parent,
                    false
                )
                return ObteraViewHolder(view)
            }

            VIEW_TYPE_FLASH_DEAL -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_flash_deal,
                    parent,
                    false
                )
                return BrivaTroViewHolder(view)
            }


            VIEW_TYPE_EVENT -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_custom_event,
                    parent,
                    false
                )
                return CustomEventViewHolder(view)
            }

            VIEW_TYPE_RECOMMENDED_TITLE -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_recommended_title,
                    parent,
                    false
                )
                return RecommendedTitleViewHolder(view)
            }

            VIEW_TYPE_RECOMMENDED -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_recommanded,
                    parent,
                    false
                )
                return RecommendedViewHolder(view)
            }

            VIEW_TYPE_SHEBA -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_seba,
                    parent,
                    false
                )
                return ShebaViewHolder(view)
            }

            VIEW_TYPE_CRAZY_DEAL -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_crazy_deal,
                    parent,
                    false
                )
                return CrazyDealViewHolder(view)
            }

            VIEW_TYPE_SPINNER -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_spinner,
                    parent,
                    false
                )
                return SpinnerViewHolder(view)
            }

            VIEW_TYPE_HOT_DEAL -> {
                // Binding-based holders get the generated binding object, and each view is read as
                // a binding property instead of through findViewById.
                val view = HomeHotDealItemBinding.inflate(inflater, parent, false)
                return HotDealViewHolder(view)
            }

            VIEW_TYPE_BRAND_DEAL -> {
                // The brand block inflates the crazy-deal layout, which is why BrandViewHolder
                // looks up crazy-deal ids.
                val view = inflater.inflate(
                    R.layout.item_view_home_crazy_deal,
                    parent,
                    false
                )
                return BrandViewHolder(view)
            }

            VIEW_TYPE_PRIVACY -> {
                val view = inflater.inflate(
                    R.layout.item_view_privacy_policy,
                    parent,
                    false
                )
                return PrivacyViewHolder(view)
            }

            VIEW_TYPE_BANGLA_MEDS -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_bangla_meds,
                    parent,
                    false
                )
                return BanglaMedsViewHolder(view)
            }

            VIEW_TYPE_BANNER -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_banner,
                    parent,
                    false
                )
                return BannerViewHolder(view)
            }

            VIEW_TYPE_CLASSIFIED -> {
                val view = inflater.inflate(
                    R.layout.item_view_home_classfied,
                    parent,
                    false
                )
                return ClassifiedViewHolder(view)
            }

            VIEW_TYPE_SUB_CATEGORY -> {
                // The sub-category block reuses the category layout, so SubCategoryViewHolder
                // finds the same ids as CategoryViewHolder.
                val view = inflater.inflate(
                    R.layout.item_view_home_category,
                    parent,
                    false
                )
                return SubCategoryViewHolder(view)
            }

            VIEW_TYPE_VIDEO_SHOPPING -> {
                val binding = ItemViewHomeVideoShoppingBinding.inflate(inflater, parent, false)
                return VideoShoppingViewHolder(binding)
            }


            VIEW_TYPE_HOT_BANNER_DEAL -> {
                // Inflated the same way as VIEW_TYPE_HOT_DEAL. The separate code still gives these
                // rows their own recycled-view pool.
                val view = HomeHotDealItemBinding.inflate(inflater, parent, false)
                return HotDealViewHolder(view)
            }

            VIEW_TYPE_LIVE_SHOPPING -> {
                val binding = ItemViewHomeLiveShoppingBinding.inflate(inflater, parent, false)
                return LiveShoppingViewHolder(binding)
            }

            VIEW_TYPE_VIDEO_CATEGORY -> {
                val binding = ItemViewHomeVideoShoppingCategoryBinding.inflate(inflater, parent, false)
                return VideoCategoryViewHolder(binding)
            }
        }
        // Reached only for a viewType no branch handles. It cannot come from getItemViewType,
        // whose results all appear above.
        throw NullPointerException()
    }

    fun setBlockName(blockName: String) {}


    /**
     * Inner holders can read the adapter's private listener fields and data list directly. Each
     * holder resolves its views once, in its constructor.
     */
    inner class SliderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * JvmField exposes parentLayout as a plain public field to Java callers instead of through
         * a getter and setter.
         */
        @JvmField
        var parentLayout: RelativeLayout = itemView.findViewById(R.id.item_view_home_parent)

    }

    inner class AppFeatureViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var featureRecyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_horizontal_recyclerView)

    }


    inner class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var categoryRecyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_category_recyclerView)

        /**
         * The click target of the expand toggle. Its tag stores the expanded state between taps.
         */
        var allCategoryLayout: LinearLayout = itemView.findViewById(R.id.allCategory)

        var categoryName: TextView = itemView.findViewById(R.id.item_view_home_category_name)
        var actionName: TextView = itemView.findViewById(R.id.item_view_home_category_action_name)

    }

    inner class ObteraViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The outer container. It is hidden when the Obtera payload has failed.
         */
        var parent: ConstraintLayout =
            itemView.findViewById(R.id.item_view_home_obtera_parent)
        var banner: ImageView = itemView.findViewById(R.id.item_view_home_obtera_banner)

        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_obtera_recyclerView)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)
    }

    inner class RecommendedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cardView: CardView =
            itemView.findViewById(R.id.item_view_home_recommended_cardView)
        var dealImage: ImageView =
            itemView.findViewById(R.id.item_view_home_recommended_deal_image)
        var dealName: TextView =
            itemView.findViewById(R.id.item_view_home_recommended_deal_name)
        var dealPrice: TextView =
            itemView.findViewById(R.id.item_view_home_recommended_deal_price)

        /**
         * The click listener is attached once per holder. It reads adapterPosition at tap time, so
         * the reported position and payload follow the row's current place in the list rather than
         * a bind-time copy.
         */
        init {
            cardView.setOnClickListener { v ->
                if (recommendedClickListener != null) {
                    recommendedClickListener!!.onRecommendedClick(v,
                        adapterPosition,
                        mHomePageDataList[adapterPosition])
                }
            }
        }
    }

    inner class RecommendedTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var recyclerTitle: TextView = itemView.findViewById(R.id.item_view_home_recommended_block_title)
    }

    inner class BrivaTroViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parent: ConstraintLayout =
            itemView.findViewById(R.id.item_view_home_flash_deal_parent)
        var flashIcon: ImageView = itemView.findViewById(R.id.item_view_home_flash_deal_flashIcon)
        var moreText: TextView = itemView.findViewById(R.id.item_view_home_flash_deal_more)
        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_flash_deal_recyclerView)
        var banner: ImageView = itemView.findViewById(R.id.item_view_home_flash_deal_banner)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)

        /**
         * The more text is wired once here, and adapterPosition is read at tap time. The safe call
         * makes the tap do nothing while no BrivaTroListener is set.
         */
        init {
            moreText.setOnClickListener {
                brivaTroListener?.onBrivaTroMoreClick(
                    it,
                    adapterPosition
                )
            }
        }
    }

    inner class CustomEventViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * A custom web view whose URL is loaded from the event payload on each bind.
         */
        var webView: BelriRexWebView = itemView.findViewById(R.id.item_view_home_custom_event_webView)
    }

    inner class ShebaViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parent: ConstraintLayout = itemView.findViewById(R.id.item_view_home_sheba_parent)
        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_sheba_recyclerView)
        var titleText: TextView = itemView.findViewById(R.id.item_view_home_sheba_title_tv)
        var actionText: TextView = itemView.findViewById(R.id.item_view_home_sheba_action_tv)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)

        init {
            // Reports the tapped row's current position. No listener means no action.
            actionText.setOnClickListener { sheebaListener?.onShebaActionClick(it, adapterPosition) }
        }
    }

    inner class CrazyDealViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parent: LinearLayout =
            itemView.findViewById(R.id.item_view_home_crazy_deal_parent)
        var titleText: TextView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_title_tv)
        var titleImage: ImageView = itemView.findViewById(R.id.item_view_home_crazy_deal_title_image)
        var actionText: TextView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_action_tv)
        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_recyclerView)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)
    }

    inner class SpinnerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var banner: ImageView = itemView.findViewById(R.id.item_view_home_spin_banner)

        init {
            // Only the position is reported. The listener looks up the payload itself if it needs
            // one.
            banner.setOnClickListener { spinnerListener?.onSpinnerBannerClick(adapterPosition) }
        }
    }


    inner class HotDealViewHolder(val binding: HomeHotDealItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.moreBtn.setOnClickListener {
                // Taps are ignored while the holder has no adapter position, for example during
                // removal animations, so positionClickCallback only ever sees a real index.
                if(adapterPosition != RecyclerView.NO_POSITION )
                {
                    positionClickCallback?.invoke(adapterPosition)
                }

            }
        }
    }

    /**
     * Field for field the same lookups as CrazyDealViewHolder, because both inflate the crazy-deal
     * layout.
     */
    inner class BrandViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parent: LinearLayout =
            itemView.findViewById(R.id.item_view_home_crazy_deal_parent)
        var titleText: TextView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_title_tv)
        var titleImage: ImageView = itemView.findViewById(R.id.item_view_home_crazy_deal_title_image)
        var actionText: TextView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_action_tv)
        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_crazy_deal_recyclerView)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)
    }


    inner class PrivacyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parentLayout: LinearLayout = itemView.findViewById(R.id.item_view_privacy_parent)
        var privacyText: TextView = itemView.findViewById(R.id.item_view_privacy_tv)
    }

    inner class BanglaMedsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parentLayout: LinearLayout = itemView.findViewById(R.id.item_view_home_bangla_meds_parent)
        var obteRaLayout: LinearLayout = itemView.findViewById(R.id.obteRaLayout)
        var banglaMedsLayout: LinearLayout = itemView.findViewById(R.id.banglaMedsLayout)
        var category1: ImageView = itemView.findViewById(R.id.category1)
        var category2: ImageView = itemView.findViewById(R.id.category2)

        init {
            // The two layouts report fixed codes: obteRaLayout sends 1 and banglaMedsLayout sends
            // 2, whichever tiles the orientation value made visible.
            obteRaLayout.setOnClickListener { categoryListener?.onCategoryClick(1) }
            banglaMedsLayout.setOnClickListener { categoryListener?.onCategoryClick(2) }
        }
    }

    inner class BannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var banner: ImageView = itemView.findViewById(R.id.item_view_home_banner_image)

        init {
            // Passes the tapped row's actionModel, looked up from the data list at tap time. The
            // model may be null, which BannerItemListener's nullable parameter allows.
            banner.setOnClickListener { bannerItemListener?.onBannerItemClick(it, adapterPosition, mHomePageDataList[adapterPosition].actionModel) }
        }
    }

    inner class ClassifiedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent_layout)
        var recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_category_classified_rv)
        var moreText: TextView = itemView.findViewById(R.id.item_view_category_classified_more)
        var titleText: TextView = itemView.findViewById(R.id.item_view_category_classified_name)
        var shimmer: ShimmerFrameLayout =
            itemView.findViewById(R.id.item_view_home_shimmer)
    }

    inner class SubCategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var categoryRecyclerView: RecyclerView =
            itemView.findViewById(R.id.item_view_home_category_recyclerView)

        var allCategoryLayout: LinearLayout = itemView.findViewById(R.id.allCategory)

        var titleText: TextView = itemView.findViewById(R.id.item_view_home_category_name)
        var actionText: TextView = itemView.findViewById(R.id.item_view_home_category_action_name)

    }

    /**
     * These three holders keep their whole generated binding, and all their click wiring happens
     * in onBindViewHolder.
     */
    inner class VideoShoppingViewHolder(val binding: ItemViewHomeVideoShoppingBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LiveShoppingViewHolder(val binding: ItemViewHomeLiveShoppingBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VideoCategoryViewHolder(val binding: ItemViewHomeVideoShoppingCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    interface BannerClickListener {
        /**
         * position and viewType describe the row that holds the slider. The model is the banner
         * that was acted on.
         */
        fun onBannerClick(model: SliderBanner, position: Int, viewType: Int)
    }

    interface SubCategoryClickListener {
        fun onSubCategoryClick(view: View, position: Int, category: Category)
    }

    interface RecommendedClickListener {
        /**
         * payload is the list element at the row's position when the card is tapped.
         */
        fun onRecommendedClick(view: View?, position: Int, payload: RecommendedDealPayload?)
    }

    interface HomeListener {
    }

    interface BrivaTroListener {
        /**
         * onBrivaTroMoreClick is called by BrivaTroViewHolder with the row position. Item taps use
         * the listener set on BrivaTroAdapter2.
         */
        fun onBrivaTroItemClick(view: View?, position: Int, subPos: Int)
        fun onBrivaTroMoreClick(view: View?, position: Int)
    }

    interface SheebaListener {
        fun onShebaItemClick(view: View?, position: Int)
        fun onShebaActionClick(view: View?, position: Int)
    }

    interface DealListener {
        fun onDealClick(view: View?, position: Int, deal: Product?)
        /**
         * onDealActionClick receives 0 as its position from the crazy-deal block, together with
         * that payload's non-null actionModel.
         */
        fun onDealActionClick(view: View?, position: Int, actionModel: ActionModel)
    }

    interface SpinnerListener {
        fun onSpinnerBannerClick(position: Int)
    }

    interface EmptyListener {}

    interface PrivacyListener {
        fun onPrivacyClick(view: View?, position: Int, isNext: Boolean)
    }

    interface BrandListener {
        fun onBrandClick(view: View?, position: Int, model: BrandModel)
    }

    interface CategoryListener {
        /**
         * position is the fixed tile code 1 or 2, not an adapter position.
         */
        fun onCategoryClick(position: Int)
    }

    interface BannerItemListener {
        /**
         * actionModel is whatever the banner payload holds at tap time and may be null.
         */
        fun onBannerItemClick(view: View?, position: Int, actionModel: ActionModel?)
    }

    interface CategoryItemListener {
        fun onClassifiedClick(view: View?, position: Int, classifiedItem: ClassifiedItem)
        /**
         * onClassifiedActionClick is called with the block position captured when the classified
         * row was bound.
         */
        fun onClassifiedActionClick(view: View?, position: Int, actionModel: ActionModel)
    }

    /**
     * The codes 0 to 21 must stay distinct. RecyclerView pools recycled holders by these values,
     * and onCreateViewHolder and onBindViewHolder both dispatch on them. Two HomeViewTypes with
     * different codes never share recycled holders, even when, like 11 and 19, they build the same
     * holder class.
     */
    companion object {
        private const val VIEW_TYPE_HOME_SLIDER = 0
        private const val VIEW_TYPE_APP_FEATURE = 1
        private const val VIEW_TYPE_CATEGORY = 2
        private const val VIEW_TYPE_OBTERA = 3
        private const val VIEW_TYPE_FLASH_DEAL = 4
        private const val VIEW_TYPE_EVENT = 5
        private const val VIEW_TYPE_RECOMMENDED_TITLE = 6
        private const val VIEW_TYPE_RECOMMENDED = 7
        private const val VIEW_TYPE_SHEBA = 8
        private const val VIEW_TYPE_CRAZY_DEAL = 9
        private const val VIEW_TYPE_SPINNER = 10
        private const val VIEW_TYPE_HOT_DEAL = 11
        private const val VIEW_TYPE_BRAND_DEAL = 12
        private const val VIEW_TYPE_PRIVACY = 13
        private const val VIEW_TYPE_BANGLA_MEDS = 14
        private const val VIEW_TYPE_BANNER = 15
        private const val VIEW_TYPE_CLASSIFIED = 16
        private const val VIEW_TYPE_SUB_CATEGORY = 17
        private const val VIEW_TYPE_VIDEO_SHOPPING = 18
        private const val VIEW_TYPE_HOT_BANNER_DEAL = 19
        private const val VIEW_TYPE_LIVE_SHOPPING = 20
        private const val VIEW_TYPE_VIDEO_CATEGORY = 21
    }
}
