/*
 * Feeds a RecyclerView from a list of VideoShoppingFeed rows. Each row becomes one of three
 * product-card layouts, a nested grid of classified deals or a nested grid of shopping videos.
 * getItemViewType picks a type code from each row's flags or from defaultViewType,
 * onCreateViewHolder inflates the matching XML, and onBindViewHolder fills the holder, building a
 * fresh child adapter for the two nested kinds. spanCount and gridOrientation are shared state
 * read only when nested rows bind, so setGridLayout affects only rows bound after it runs. Taps
 * leave the adapter through itemClickListener and two lambda listeners.
 */
package app.category.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.classified.ClassifiedDealAdapter
import app.wishlist.db.WishlistDbHelper
import classified.ClassifiedItem
import app.shopping.feed.VideoShoppingFeed
import app.product.model.Product
import app.remote.model.VideoItem
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * The constructor context and list seed the context and dataList properties, and the wishlist
 * helper is built from the same context in init.
 */
class CategoryAdapter(
    mContext: Context,
    dataList: List<VideoShoppingFeed>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for Glide loads, award icon Views and child adapters; holders inflate from the parent's
     * context instead.
     */
    val context: Context = mContext
    /**
     * Read by every count, type, bind and click lookup. The default setter does not notify the
     * adapter, so a caller that assigns a new list must notify it as well.
     */
    var dataList: List<VideoShoppingFeed> = dataList
    /**
     * Wishlist database helper, created once in init from the constructor context.
     */
    val wishlistHandler: WishlistDbHelper
    /**
     * Receives card taps, play-icon taps, nested classified deal taps and classified more-button
     * taps; while null, those taps do nothing.
     */
    var itemClickListener: ItemClickListener? = null
    /**
     * Forwarded from each nested video adapter's item click, with the video and its position
     * inside that nested list.
     */
    var videoClickListener: ((VideoItem, Int) -> Unit)? = null
    /**
     * Invoked by a video row's more button with the whole feed row and its adapter position.
     */
    var productClickListener: ((VideoShoppingFeed, Int) -> Unit)? = null
    /**
     * Shared Glide options for the main card image: cache both source and transformed images on
     * disk, and show a placeholder drawable until loading finishes.
     */
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.ad_placeholder_220)
    /**
     * Type code for rows that are neither classified nor video. 2 and 3 select the second and
     * third card layouts; any other value, including the initial 1, falls to the first layout in
     * onCreateViewHolder.
     */
    var defaultViewType = 1
    /**
     * Span count for the GridLayoutManager of nested classified and video rows only; the outer
     * list's layout manager is not set by this adapter.
     */
    var spanCount = 1
    /**
     * Orientation for the nested GridLayoutManager, where 0 is horizontal and 1 vertical as in
     * RecyclerView's constants. With the defaults, a nested row is a single sideways-scrolling
     * strip.
     */
    var gridOrientation = 0

    init {
        wishlistHandler = WishlistDbHelper(mContext)
        wishlistHandler.dealIds
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // 4 = classified row, 5 = video shopping row, otherwise the current grid layout
    override fun getItemViewType(position: Int): Int {
        // The flags are nullable, so == true treats null as false. Classified is tested first, so
        // a row flagged both ways becomes type 4.
        return when {
            dataList[position].isClassified == true -> 4
            dataList[position].isVideoShopping == true -> 5
            else -> defaultViewType
        }
    }

    /**
     * Fields shared by the three card layouts are derived once up front, then the holder's class
     * picks the branch. Because holders are recycled, each optional icon or section is set both
     * when shown and when hidden, so a previous row's state does not linger.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val feedDataModel = dataList[position]

        // Safe access to nested objects with null checks
        val price = "\u09F3 " + PriceFormatter.format(
                feedDataModel.productPrice?.appDiscountPrice ?: 0,
                true
            )
        // Only a null or zero brandId hides the brand icon below; any other id builds the brand
        // image URL.
        val brandId = feedDataModel.basicInfo?.brandId
        // Takes the first small image when the list is non-null and non-empty; otherwise the
        // literal after ?: is what Glide is given.
        val imageUrl = feedDataModel.imageInfo?.smallImagesLink?.takeIf { it.isNotEmpty() }?.get(0) ?: "image link"
        // Empty when merchant info is missing. It is compared against "Gold" and "Diamond" to pick
        // award icons, so an empty value yields icons with no background.
        val merchantAwardName = feedDataModel.merchantInfo?.merchantAwardName ?: ""
        val merchantName = feedDataModel.merchantInfo?.companyName ?: ""
        // A non-zero value shows the play icon, and tapping that icon forwards this id.
        val vscatalogId = feedDataModel.vsCatalogId
        // Only the first banner text and image are used, and the text alone decides whether the
        // cashback section appears.
        val offer = feedDataModel.offerBannerInfo
        val cashBackDesc = offer?.offerBannerText1
        val cashbackImageUrl = offer?.offerBannerImage1

        when (holder) {
            is LayoutOneHolder -> {
                // thumbnail(0.1f) first shows a tenth-resolution copy, then swaps in the full
                // image loaded with the shared options.
                Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(holder.imageView)

                holder.titleView.setText(feedDataModel.basicInfo?.dealTitle)
                holder.priceView.setText(price)
                holder.merchantNameView.setText(merchantName)

                // The rating arrives as text. For example, "4.5" sets 4.5 stars and tints the
                // layers, while null, "" or "0" take the else branch and clear the bar, so a
                // recycled bar never keeps an old value.
                val rating = feedDataModel.basicInfo?.productRating
                if (rating?.isNotEmpty() == true && rating != null && rating.toFloat() != 0.0f) {
                    holder.ratingBar.setRating(rating.toFloat())
                    // A RatingBar's progress drawable is a LayerDrawable whose layers 0, 1 and 2
                    // are background, secondary progress and progress. The filled layer gets one
                    // colour and the other two share a second one, applied only when a rating is
                    // shown.
                    val stars = holder.ratingBar.progressDrawable as LayerDrawable
                    stars.getDrawable(2).setColorFilter(
                        Color.parseColor("#f05a2b"),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    stars.getDrawable(0).setColorFilter(
                        Color.parseColor("#9E9E9E"),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    stars.getDrawable(1).setColorFilter(
                        Color.parseColor("#9E9E9E"),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    holder.ratingBar.setRating(0f)
                }

                // When basicInfo is null, brandIconView is left untouched. Otherwise a missing or
                // zero brandId hides it, and any other id loads that brand's image from a URL
                // built with the id.
                if (feedDataModel.basicInfo != null) {
                    if (brandId == null || brandId == 0) {
                        holder.brandIconView.visibility = View.GONE
                    } else {
                        Glide.with(holder.brandIconView)
                            .load("https://static.shop.example/img/brand/${feedDataModel.basicInfo?.brandId}.png")
                            .into(holder.brandIconView)
                        holder.brandIconView.visibility = View.VISIBLE
                    }
                }

                // isSoldOut is text: "True" in any letter case, such as "TRUE" or "true", shows
                // the badge; any other text or null hides it.
                feedDataModel.isSoldOut?.let { isSoldOut ->
                    if (isSoldOut.equals("True", ignoreCase = true)) {
                        holder.soldOutIconView.visibility = View.VISIBLE
                    } else {
                        holder.soldOutIconView.visibility = View.GONE
                    }
                } ?: run {
                    holder.soldOutIconView.visibility = View.GONE
                }

                // Shown for any non-zero vsCatalogId and hidden for 0; the icon's tap handler
                // lives in the holder.
                if (vscatalogId != 0) {
                    holder.playIconView.visibility = View.VISIBLE
                } else {
                    holder.playIconView.visibility = View.GONE
                }

                // The section appears only when a banner exists and its first text is non-empty
                // and not the literal word "null". The text is parsed as HTML in legacy mode so
                // markup renders as styled spans, and the banner image loads beside it.
                if (offer != null) {
                    if (cashBackDesc != null && cashBackDesc.isNotEmpty() && cashBackDesc != "null") {
                        holder.cashBackLayout.visibility = View.VISIBLE
                        holder.cashBackTitleView.setText(
                            HtmlCompat.fromHtml(
                                cashBackDesc,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        Glide.with(holder.cashBackImageView.context)
                            .load(cashbackImageUrl)
                            .into(holder.cashBackImageView)
                    } else {
                        holder.cashBackLayout.visibility = View.GONE
                    }
                } else {
                    holder.cashBackLayout.visibility = View.GONE
                }
            }
            is LayoutTwoHolder -> {
                // Handles image, text, brand, sold-out, play and cashback exactly as the first
                // layout, but shows merchant award icons in place of a RatingBar.
                Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(holder.imageView)

                holder.titleView.setText(feedDataModel.basicInfo?.dealTitle)
                holder.priceView.setText(price)
                holder.merchantNameView.setText(merchantName)

                // Clearing first is needed because the holder is recycled; without it, icons from
                // earlier rows would pile up in the layout.
                holder.ratingLayout.removeAllViews()
                // One award icon per merchant rating point
                val ranking = feedDataModel.merchantInfo?.merchantRating ?: 0
                // Example: merchantRating 3 with award "Gold" adds three 28×28 pixel gold icons,
                // and "Diamond" adds three diamond icons. Any other name adds three Views with
                // neither background nor explicit size, and a rating of 0 or less adds nothing. An
                // exception is printed and keeps the icons already added.
                try {
                    for (i in 0 until ranking) {
                        val icon = View(context)
                        if (merchantAwardName == "Gold") {
                            icon.setBackgroundResource(R.drawable.gold)
                            icon.layoutParams = LinearLayout.LayoutParams(28, 28)
                        } else if (merchantAwardName == "Diamond") {
                            icon.setBackgroundResource(R.drawable.blue_diamond)
                            icon.layoutParams = LinearLayout.LayoutParams(28, 28)
                        }
                        holder.ratingLayout.addView(icon)
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                // Same brand, sold-out, play and cashback rules as the first layout.
                if (feedDataModel.basicInfo != null) {
                    if (brandId == null || brandId == 0) {
                        holder.brandIconView.visibility = View.GONE
                    } else {
                        Glide.with(holder.brandIconView)
                            .load("https://static.shop.example/img/brand/${feedDataModel.basicInfo?.brandId}.png")
                            .into(holder.brandIconView)
                        holder.brandIconView.visibility = View.VISIBLE
                    }
                }

                feedDataModel.isSoldOut?.let { isSoldOut ->
                    if (isSoldOut.equals("True", ignoreCase = true)) {
                        holder.soldOutIconView.visibility = View.VISIBLE
                    } else {
                        holder.soldOutIconView.visibility = View.GONE
                    }
                } ?: run {
                    holder.soldOutIconView.visibility = View.GONE
                }

                if (vscatalogId != 0) {
                    holder.playIconView.visibility = View.VISIBLE
                } else {
                    holder.playIconView.visibility = View.GONE
                }

                if (offer != null) {
                    if (cashBackDesc != null && cashBackDesc.isNotEmpty() && cashBackDesc != "null") {
                        holder.cashBackLayout.visibility = View.VISIBLE
                        holder.cashBackTitleView.setText(
                            HtmlCompat.fromHtml(
                                cashBackDesc,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        Glide.with(holder.cashBackImageView.context)
                            .load(cashbackImageUrl)
                            .into(holder.cashBackImageView)
                    } else {
                        holder.cashBackLayout.visibility = View.GONE
                    }
                } else {
                    holder.cashBackLayout.visibility = View.GONE
                }
            }
            is LayoutThreeHolder -> {
                // Binds exactly like the second layout; only the inflated XML and view ids differ.
                Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(holder.imageView)

                holder.titleView.setText(feedDataModel.basicInfo?.dealTitle)
                holder.priceView.setText(price)
                holder.merchantNameView.setText(merchantName)

                // Award icons are rebuilt from an empty layout on each bind, as in the second
                // layout.
                holder.ratingLayout.removeAllViews()
                // One award icon per merchant rating point
                val ranking = feedDataModel.merchantInfo?.merchantRating ?: 0
                try {
                    for (i in 0 until ranking) {
                        val icon = View(context)
                        if (merchantAwardName == "Gold") {
                            icon.setBackgroundResource(R.drawable.gold)
                            icon.layoutParams = LinearLayout.LayoutParams(28, 28)
                        } else if (merchantAwardName == "Diamond") {
                            icon.setBackgroundResource(R.drawable.blue_diamond)
                            icon.layoutParams = LinearLayout.LayoutParams(28, 28)
                        }
                        holder.ratingLayout.addView(icon)
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

                if (feedDataModel.basicInfo != null) {
                    if (brandId == null || brandId == 0) {
                        holder.brandIconView.visibility = View.GONE
                    } else {
                        Glide.with(holder.brandIconView)
                            .load("https://static.shop.example/img/brand/${feedDataModel.basicInfo?.brandId}.png")
                            .into(holder.brandIconView)
                        holder.brandIconView.visibility = View.VISIBLE
                    }
                }

                feedDataModel.isSoldOut?.let { isSoldOut ->
                    if (isSoldOut.equals("True", ignoreCase = true)) {
                        holder.soldOutIconView.visibility = View.VISIBLE
                    } else {
                        holder.soldOutIconView.visibility = View.GONE
                    }
                } ?: run {
                    holder.soldOutIconView.visibility = View.GONE
                }

                if (vscatalogId != 0) {
                    holder.playIconView.visibility = View.VISIBLE
                } else {
                    holder.playIconView.visibility = View.GONE
                }

                if (offer != null) {
                    if (cashBackDesc != null && cashBackDesc.isNotEmpty() && cashBackDesc != "null") {
                        holder.cashBackLayout.visibility = View.VISIBLE
                        holder.cashBackTitleView.setText(
                            HtmlCompat.fromHtml(
                                cashBackDesc,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        Glide.with(holder.cashBackImageView.context)
                            .load(cashbackImageUrl)
                            .into(holder.cashBackImageView)
                    } else {
                        holder.cashBackLayout.visibility = View.GONE
                    }
                } else {
                    holder.cashBackLayout.visibility = View.GONE
                }
            }
            is ClassifiedHolder -> {
                // When the list is null, the nested RecyclerView keeps whatever adapter and layout
                // manager an earlier bind gave it.
                val classifiedDealList = feedDataModel.classifiedDealList
                if (classifiedDealList != null) {
                    // A new child adapter and layout manager are created every time this row
                    // binds.
                    val categoryClassifiedAdapter = ClassifiedDealAdapter(context, classifiedDealList)
                    // With vertical orientation, as set by setGridLayout, the child adapter's
                    // viewType becomes 1; otherwise it keeps its own default.
                    if (gridOrientation == 1) {
                        categoryClassifiedAdapter.viewType = 1
                    }

                    // Tells the nested RecyclerView that its own size does not change with its
                    // content, so content changes do not trigger a relayout of its size.
                    holder.classifiedRecyclerView.setHasFixedSize(true)
                    holder.classifiedRecyclerView.layoutManager = GridLayoutManager(
                        holder.classifiedRecyclerView.context,
                        spanCount,
                        gridOrientation,
                        false
                    )
                    holder.classifiedRecyclerView.adapter = categoryClassifiedAdapter

                    categoryClassifiedAdapter.setOnDealClickListener(object : ClassifiedDealAdapter.OnDealClickListener {
                        override fun onDealClick(view: View, position: Int) {
                            // The inner position indexes classifiedDealList, while the outer row
                            // position is read from holder.layoutPosition at tap time.
                            itemClickListener?.onClassifiedItemClick(classifiedDealList[position], holder.layoutPosition)
                        }
                    })
                }
            }
            is VideoHolder -> {
                val videoList = feedDataModel.videoList
                if (videoList != null) {
                    // The child adapter is filled by clearing and refilling its item list, then
                    // notified so it draws the videos.
                    val videoShoppingAdapterCategory = VideoShoppingAdapter()
                    videoShoppingAdapterCategory.items.clear()
                    videoShoppingAdapterCategory.items.addAll(videoList)
                    videoShoppingAdapterCategory.notifyDataSetChanged()

                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.layoutManager = GridLayoutManager(
                        holder.recyclerView.context,
                        spanCount,
                        gridOrientation,
                        false
                    )
                    holder.recyclerView.adapter = videoShoppingAdapterCategory

                    // The lambda reads videoClickListener at tap time, so a listener assigned
                    // after binding still receives taps.
                    videoShoppingAdapterCategory.itemClickListener = { item, pos ->
                        videoClickListener?.invoke(item, pos)
                    }
                }
            }
        }
    }

    /**
     * Maps type codes to layouts: 2, 3, 4 and 5 each have their own XML, and every other code
     * inflates the first card layout. Inflating with attachToRoot false lets RecyclerView attach
     * the view itself while still using the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> LayoutTwoHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.gridview_layout_2,
                    parent,
                    false
                )
            )
            3 -> LayoutThreeHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.gridview_layout_3,
                    parent,
                    false
                )
            )
            4 -> ClassifiedHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_category_classified,
                    parent,
                    false
                )
            )
            5 -> VideoHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_category_video_shopping,
                    parent,
                    false
                )
            )
            else -> LayoutOneHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.gridview_layout_1,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Switches nested rows to a three-span vertical grid. The outer list is unchanged, and nested
     * rows already on screen keep the old grid until they are rebound.
     */
    fun setGridLayout() {
        spanCount = 3
        gridOrientation = 1
    }

    /**
     * Tap callbacks for the outer list; every position it receives is a position in dataList, not
     * in a nested list.
     */
    interface ItemClickListener {
        /**
         * Sent by the three card layouts with the tapped row.
         */
        fun onItemClick(item: Product, position: Int)
        /**
         * Sent by the play icon with the row's vsCatalogId and adapter position.
         */
        fun onVsCatalogClick(vsCatalogId: Int, position: Int)
        /**
         * Sent by a nested classified deal tap with the deal and the outer row position.
         */
        fun onClassifiedItemClick(item: ClassifiedItem, position: Int)
        /**
         * Sent by a classified row's more button with that row's adapter position.
         */
        fun onMoreClick(position: Int)
    }

    /**
     * Holds the first card layout's views, looked up once so binding needs no findViewById. Its
     * click listeners are attached once per holder and read the current position at tap time, so
     * they stay correct after recycling.
     */
    inner class LayoutOneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val priceView: TextView
        val imageView: ImageView
        val merchantNameView: TextView
        val ratingBar: RatingBar
        val cashBackLayout: LinearLayout
        val cashBackTitleView: TextView
        val cashBackImageView: ImageView
        val brandIconView: ImageView
        val soldOutIconView: ImageView
        val playIconView: ImageView

        init {
            titleView = itemView.findViewById(R.id.textViewTitle_layout1)
            priceView = itemView.findViewById(R.id.textViewPrice_layout1)
            imageView = itemView.findViewById(R.id.image_layout1)
            val wishlistView = itemView.findViewById<ImageView>(R.id.wishlist_layout1)
            merchantNameView = itemView.findViewById(R.id.textView_merchant_name_one)
            ratingBar = itemView.findViewById(R.id.merchant_rating)
            cashBackLayout = itemView.findViewById(R.id.cashBackLayout)
            cashBackTitleView = itemView.findViewById(R.id.cashBackTitleTv)
            cashBackImageView = itemView.findViewById(R.id.cashBackImage)
            brandIconView = itemView.findViewById(R.id.brandIcon)
            soldOutIconView = itemView.findViewById(R.id.soldOutIcon)
            playIconView = itemView.findViewById(R.id.playIcon)

            // Checking layoutPosition against dataList.indices keeps a tap during a list change
            // from indexing outside the list.
            itemView.setOnClickListener {
                val position = layoutPosition
                if (position in dataList.indices) {
                    itemClickListener?.onItemClick(dataList[position], position)
                }
            }

            // An adapterPosition of -1 is RecyclerView.NO_POSITION, seen while the item is being
            // removed or is not yet laid out; taps are then ignored.
            playIconView.setOnClickListener {
                if (adapterPosition != -1) {
                    val vsCatalogId = dataList[adapterPosition].vsCatalogId
                    itemClickListener?.onVsCatalogClick(vsCatalogId, adapterPosition)
                }
            }
        }
    }

    /**
     * Holds the second card layout's views. A LinearLayout of award icons replaces the RatingBar,
     * and the brand, sold-out, play and cashback views share ids with the first layout.
     */
    inner class LayoutTwoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val priceView: TextView
        val imageView: ImageView
        val merchantNameView: TextView
        val ratingLayout: LinearLayout
        val brandIconView: ImageView
        val soldOutIconView: ImageView
        val playIconView: ImageView
        val cashBackLayout: LinearLayout
        val cashBackTitleView: TextView
        val cashBackImageView: ImageView

        init {
            titleView = itemView.findViewById(R.id.textView_Title_Layout2)
            priceView = itemView.findViewById(R.id.textView_Price_Layout2)
            imageView = itemView.findViewById(R.id.image_Layout2)
            val wishlistView = itemView.findViewById<ImageView>(R.id.wishlist_Layout2)
            merchantNameView = itemView.findViewById(R.id.textView_merchant_name_two)
            ratingLayout = itemView.findViewById(R.id.ratinBar_merchant_ranking_two)
            brandIconView = itemView.findViewById(R.id.brandIcon)
            soldOutIconView = itemView.findViewById(R.id.soldOutIcon)
            playIconView = itemView.findViewById(R.id.playIcon)
            cashBackLayout = itemView.findViewById(R.id.cashBackLayout)
            cashBackTitleView = itemView.findViewById(R.id.cashBackTitleTv)
            cashBackImageView = itemView.findViewById(R.id.cashBackImage)

            // layoutPosition is used both to fetch the row and as the reported position.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(dataList[layoutPosition], layoutPosition)
            }

            // Ignored while the holder has no adapter position; otherwise forwards the row's
            // catalog id.
            playIconView.setOnClickListener {
                if (adapterPosition != -1) {
                    val vsCatalogId = dataList[adapterPosition].vsCatalogId
                    itemClickListener?.onVsCatalogClick(vsCatalogId, adapterPosition)
                }
            }
        }
    }

    /**
     * Same fields and listeners as the second holder, looked up by the third layout's ids.
     */
    inner class LayoutThreeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val priceView: TextView
        val imageView: ImageView
        val merchantNameView: TextView
        val ratingLayout: LinearLayout
        val brandIconView: ImageView
        val soldOutIconView: ImageView
        val playIconView: ImageView
        val cashBackLayout: LinearLayout
        val cashBackTitleView: TextView
        val cashBackImageView: ImageView

        init {
            titleView = itemView.findViewById(R.id.textView_Title_Layout3)
            priceView = itemView.findViewById(R.id.textView_Price_Layout3)
            imageView = itemView.findViewById(R.id.image_Layout3)
            val wishlistView = itemView.findViewById<ImageView>(R.id.wishlist_Layout3)
            merchantNameView = itemView.findViewById(R.id.textView_merchant_name_three)
            ratingLayout = itemView.findViewById(R.id.ratinBar_merchant_ranking_three)
            brandIconView = itemView.findViewById(R.id.brandIcon)
            soldOutIconView = itemView.findViewById(R.id.soldOutIcon)
            playIconView = itemView.findViewById(R.id.playIcon)
            cashBackLayout = itemView.findViewById(R.id.cashBackLayout)
            cashBackTitleView = itemView.findViewById(R.id.cashBackTitleTv)
            cashBackImageView = itemView.findViewById(R.id.cashBackImage)

            itemView.setOnClickListener {
                itemClickListener?.onItemClick(dataList[layoutPosition], layoutPosition)
            }

            playIconView.setOnClickListener {
                if (adapterPosition != -1) {
                    val vsCatalogId = dataList[adapterPosition].vsCatalogId
                    itemClickListener?.onVsCatalogClick(vsCatalogId, adapterPosition)
                }
            }
        }
    }

    /**
     * Holds a classified row: a nested RecyclerView that binding fills with a deal grid, and a
     * more button.
     */
    inner class ClassifiedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val classifiedRecyclerView: RecyclerView
        val moreButton: TextView

        init {
            classifiedRecyclerView = itemView.findViewById(R.id.item_view_category_classified_rv)
            moreButton = itemView.findViewById(R.id.item_view_category_classified_more)

            // Reports the adapter position read at tap time, not at bind time.
            moreButton.setOnClickListener {
                itemClickListener?.onMoreClick(adapterPosition)
            }
        }
    }

    /**
     * Holds a video row: a nested RecyclerView for the video grid and a more button that reports
     * the whole feed row.
     */
    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView
        val moreButton: TextView

        init {
            recyclerView = itemView.findViewById(R.id.recyclerView)
            moreButton = itemView.findViewById(R.id.moreBtn)

            moreButton.setOnClickListener {
                // Skips taps while the holder has no adapter position, so dataList is only indexed
                // with a bound position.
                if (adapterPosition != -1) {
                    productClickListener?.invoke(dataList[adapterPosition], adapterPosition)
                }
            }
        }
    }
}
