package app.dealdetails

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.cart2.CartEntity
import app.cart2.CartRepository
import app.chat.model2.UserInfo
import app.checkout.confirm.DistrictSelectionFragment
import app.checkout.ordertype.DealInfo
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderType
import app.data.RetrofitSingleton
import app.deal.live.model.DeliveryInfo
import app.deal.viewer.DealViewerAdapter
import app.deal.viewer.ReviewAdapter
import app.deal.viewer.SizeButtonAdapter
import app.network.api.DealDetailsApi
import app.network.api.MerchantApi
import app.network.api.ProductRatingApi
import app.network.api.RecommendationApi
import app.network.api.WishlistApi
import app.product.model.Product
import app.product.model.ProductsThumbnail
import app.remote.model.ProductReview
import app.remote.model.RatingRequest
import app.remote.model.VideoItem
import app.shopcart.CartInteractionListener
import app.size.adapter.PositionAdapter
import app.wishlist.db.WishlistDbHelper
import com.belrirex.app.android.R
import com.belrirex.app.android.deal_details.fragments.ReviewFragment
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealDetailsFragment : Fragment() {

    @JvmField var product: Product? = null
    /**
     * Alias for product; reading or writing either one changes the same field.
     */
    var productResponseModel: Product?
        get() = product
        set(value) { product = value }
    @JvmField var orderType: OrderType = OrderType.SINGLE
    var dealType = 0
    var eventType = 0
    var dealEventId = 0
    var dealEventType = 0
    var catalogId = 0

    lateinit var mContext: Context
    lateinit var sessionManager: AppPrefs
    var cartInteractionListener: CartInteractionListener? = null
    var webView: BelriRexWebView? = null
    var userInfo: UserInfo? = null
    val signInRequestCode = 640

    lateinit var dealDetailsApi: DealDetailsApi
    lateinit var recommendationApi: RecommendationApi
    lateinit var categoryWiseProductApi: WishlistApi
    lateinit var cartRepository: CartRepository
    lateinit var wishlistManager: WishlistDbHelper
    lateinit var recentlyViewedHandler: RecentlyViewedDbHelper

    // deal
    var dealId = 0
    var dealTitle: String? = ""
    var dealImageUrl: String? = ""
    var dealDescription: String? = ""
    var dealPrice = 0
    var regularPrice = 0
    var appDiscountPrice = 0
    var discountPercent = 0
    var categoryId = 0
    var subCategoryId = 0
    var categoryName: String? = ""
    var brandId = 0
    var brandName: String = ""
    var sellerId = 0
    var variantId = 0
    var eventId = 0
    var productSource = 0
    var thirdPartyProductId = 0
    var thirdPartyMerchantId = 0
    var imageUrls: List<String>? = null
    var thumbnailUrls: List<String>? = null
    var totalCount = 0
    var imageCount = 0
    val sizeList = ArrayList<String>()
    var selectedSize = ""
    var quantity = 1
    var minOrder = 0
    var quantityAfterBooking = 0
    // The quantity that can still be ordered: what is left of the deal after bookings
    val maxQuantity: Int get() = quantityAfterBooking
    var averageRating = 0f
    var reviewCount = 0
    var ratingCount = 0
    var totalMicroBlog = 0
    var isDealLive = false
    var emiAvailable = 0
    var unlockCommission = 0
    var commissionPerCoupon = 0
    var deliveryType = DeliveryType.NONE
    var deliveryInfo: DeliveryInfo? = null
    var productSize: String? = ""
    var deliveryPaymentType = 0
    var isLargeDelivery = false
    var deliveryChargeLimit = -1
    var districtExists = 0
    var dealOptions = ""
    var hoursAvailable = 0
    var specialMerchantType = 0
    val isSpecialMerchant: Boolean get() = specialMerchantType == 1
    var collectionChargePercentage = 0
    var dealPerishable = 0
    var cartGroupMode = 0
    var vsCatalogId = 0
    var qtnLimitPerUser = 0
    val maxOrderLimit: Int get() = qtnLimitPerUser
    var customiseContent: String? = null
    var customiseContentImageLink: String? = null

    // merchant
    var merchantId = 0
    var merchantProId = 0
    var merchantName: String? = ""
    var merchantImgUrl: String? = ""
    var roomName: String? = ""
    var profileId = 0
    var companyName: String? = ""
    var mobile: String? = null
    var logoImageLink: String? = ""
    var mob = 1
    var cartCount = 0

    // cart state
    var cartCheckEnabled = true
    var cartCheckLocked = false
    var pendingToast = false
    var isCardTimeoutEnabled = false
    var needsRefresh = false

    // screen state
    var scrollToolbarEnabled = true
    var toolbarState = 0
    var hasLoadedRelated = false
    var isStackActive = false
    val detailStack = ArrayList<Product>()
    var recentlyViewedIds: MutableList<Int> = ArrayList()

    val whoBoughtList = ArrayList<Product>()
    val whoViewedList = ArrayList<Product>()
    val recentlyViewedList = ArrayList<Product>()
    val popularProductList = ArrayList<Product?>()
    val otherProductList = ArrayList<Product?>()
    lateinit var whoBoughtAdapter: DealViewerAdapter
    lateinit var whoViewedAdapter: DealViewerAdapter
    lateinit var recentlyViewedAdapter: DealViewerAdapter
    lateinit var mAdapterPopularProduct: DealViewerAdapter
    lateinit var mAdapterOtherProductMerchant: DealViewerAdapter
    lateinit var sizeAdapter: SizeButtonAdapter
    lateinit var positionAdapter: PositionAdapter

    private var progressDialog: ProgressDialog? = null
    private val catalogVideos = MutableLiveData<List<VideoItem>>()
    private val viewModel: DealDetailsViewModel by lazy(ServiceLazyProvider(this, null, null))

    // views
    lateinit var toolbar: Toolbar
    lateinit var mainScrollView: NestedScrollView
    lateinit var imagePager: ViewPager
    lateinit var imageCountText: TextView
    lateinit var titleTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var originalPriceView: TextView
    lateinit var discountTextView: TextView
    lateinit var descriptionTextView: TextView
    lateinit var liveLayout: View
    lateinit var notLiveLayout: View
    lateinit var wishlistButton: ToggleButton
    lateinit var cartCheckBox: CompoundButton
    lateinit var orderButton: Button
    lateinit var sizeRecycler: RecyclerView
    lateinit var ratingLayout: View
    lateinit var ratingCountTextView: TextView
    lateinit var mRatingBar: RatingBar
    lateinit var reviewCountView: TextView
    lateinit var reviewCountTV: TextView
    lateinit var mReviewRatingTitleTV: TextView
    lateinit var mReviewTextView: TextView
    lateinit var reviewList: RecyclerView
    lateinit var questionCountTv: TextView
    lateinit var blogCountTV: TextView
    lateinit var emiOfferLayout: View
    lateinit var paymentOfferCard: View
    lateinit var paymentOfferTV: TextView
    lateinit var paymentOfferImg: ImageView
    lateinit var customiseContentMessageCardView: View
    lateinit var customiseContentMessageTextView: TextView
    lateinit var customOfferWebViewLayout: View
    lateinit var customOfferWebView: WebView
    lateinit var deliveryMainLayout: View
    lateinit var deliveryChargeNormalLayout: View
    lateinit var deliveryChargeLargeLayout: View
    lateinit var deliveryChargeLargeTV: TextView
    lateinit var deliveryImageView: ImageView
    lateinit var districtExistsTV: TextView
    lateinit var vsCatalogLayout: View
    lateinit var mMerchantNameTV: TextView
    lateinit var mMerchantPhoneTV: View
    lateinit var merchantPhoneButton: Button
    lateinit var mMerchantTotalOrderTV: TextView
    lateinit var mMerchantTotalScoreTV: TextView
    lateinit var mMerchantReviewPercentTV: TextView
    lateinit var mProductQualityRatingBar: RatingBar
    lateinit var mDeliverySpeedRatingBar: RatingBar
    lateinit var mMerchantAwardButton: Button
    lateinit var awardLayout: LinearLayout
    lateinit var whoBoughtLayout: View
    lateinit var whoViewedLayout: View
    lateinit var recentlyViewedLayout: View
    lateinit var popularProductContainer: View
    lateinit var mPopularProductTextView: TextView
    lateinit var otherProductContainer: View
    lateinit var mCompanyNameTextView: TextView
    lateinit var recommendedContainer: View
    lateinit var recommendedList: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Stays null when the host activity does not implement CartInteractionListener.
        cartInteractionListener = context as? CartInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything here needs mContext, which onAttach sets first.
        sessionManager = AppPrefs(mContext)
        dealDetailsApi = RetrofitSingleton.getRetrofit(mContext, "apiBase").create(DealDetailsApi::class.java)
        recommendationApi = RetrofitSingleton.getRetrofit(mContext, "rAndD").create(RecommendationApi::class.java)
        categoryWiseProductApi = RetrofitSingleton.getRetrofit(mContext, "apiBase").create(WishlistApi::class.java)
        cartRepository = CartRepository(mContext)
        wishlistManager = WishlistDbHelper(mContext)
        recentlyViewedHandler = RecentlyViewedDbHelper(mContext)
        // Arguments are read first so that a product passed to newInstance overwrites them in
        // bindProduct. The product lives only in a field, not in the arguments, so a fragment the
        // system recreates starts with product null and loadDeal fetches it by dealId.
        readArguments(arguments)
        product?.let { bindProduct(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deal_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.deal_details_toolbar)
        mainScrollView = view.findViewById(R.id.deal_details_scroll)
        imagePager = view.findViewById(R.id.deal_details_image_pager)
        imageCountText = view.findViewById(R.id.deal_details_image_count)
        titleTextView = view.findViewById(R.id.deal_details_title)
        priceTextView = view.findViewById(R.id.deal_details_price)
        originalPriceView = view.findViewById(R.id.deal_details_regular_price)
        discountTextView = view.findViewById(R.id.deal_details_discount)
        descriptionTextView = view.findViewById(R.id.deal_details_description)
        liveLayout = view.findViewById(R.id.deal_details_live_layout)
        notLiveLayout = view.findViewById(R.id.deal_details_not_live_layout)
        wishlistButton = view.findViewById(R.id.deal_details_wishlist)
        cartCheckBox = view.findViewById(R.id.deal_details_cart_toggle)
        orderButton = view.findViewById(R.id.deal_details_order_button)
        sizeRecycler = view.findViewById(R.id.deal_details_size_list)
        ratingLayout = view.findViewById(R.id.deal_details_rating_layout)
        ratingCountTextView = view.findViewById(R.id.deal_details_rating_count)
        mRatingBar = view.findViewById(R.id.deal_details_rating_bar)
        reviewCountView = view.findViewById(R.id.deal_details_review_count)
        reviewCountTV = view.findViewById(R.id.deal_details_review_count_text)
        mReviewRatingTitleTV = view.findViewById(R.id.deal_details_review_title)
        mReviewTextView = view.findViewById(R.id.deal_details_all_reviews)
        reviewList = view.findViewById(R.id.deal_details_review_list)
        questionCountTv = view.findViewById(R.id.deal_details_question_count)
        blogCountTV = view.findViewById(R.id.deal_details_blog_count)
        emiOfferLayout = view.findViewById(R.id.deal_details_emi_layout)
        paymentOfferCard = view.findViewById(R.id.deal_details_payment_offer_card)
        paymentOfferTV = view.findViewById(R.id.deal_details_payment_offer_text)
        paymentOfferImg = view.findViewById(R.id.deal_details_payment_offer_image)
        customiseContentMessageCardView = view.findViewById(R.id.deal_details_message_card)
        customiseContentMessageTextView = view.findViewById(R.id.deal_details_message_text)
        customOfferWebViewLayout = view.findViewById(R.id.deal_details_offer_web_layout)
        customOfferWebView = view.findViewById(R.id.deal_details_offer_web)
        deliveryMainLayout = view.findViewById(R.id.deal_details_delivery_layout)
        deliveryChargeNormalLayout = view.findViewById(R.id.deal_details_delivery_normal_layout)
        deliveryChargeLargeLayout = view.findViewById(R.id.deal_details_delivery_large_layout)
        deliveryChargeLargeTV = view.findViewById(R.id.deal_details_delivery_large_charge)
        deliveryImageView = view.findViewById(R.id.deal_details_delivery_image)
        districtExistsTV = view.findViewById(R.id.deal_details_district_text)
        vsCatalogLayout = view.findViewById(R.id.deal_details_catalog_layout)
        mMerchantNameTV = view.findViewById(R.id.deal_details_merchant_name)
        mMerchantPhoneTV = view.findViewById(R.id.deal_details_merchant_phone_layout)
        merchantPhoneButton = view.findViewById(R.id.deal_details_merchant_phone)
        mMerchantTotalOrderTV = view.findViewById(R.id.deal_details_merchant_total_order)
        mMerchantTotalScoreTV = view.findViewById(R.id.deal_details_merchant_total_score)
        mMerchantReviewPercentTV = view.findViewById(R.id.deal_details_merchant_review_percent)
        mProductQualityRatingBar = view.findViewById(R.id.deal_details_quality_rating)
        mDeliverySpeedRatingBar = view.findViewById(R.id.deal_details_delivery_rating)
        mMerchantAwardButton = view.findViewById(R.id.deal_details_merchant_award)
        awardLayout = view.findViewById(R.id.deal_details_award_layout)
        whoBoughtLayout = view.findViewById(R.id.deal_details_who_bought_layout)
        whoViewedLayout = view.findViewById(R.id.deal_details_who_viewed_layout)
        recentlyViewedLayout = view.findViewById(R.id.deal_details_recently_viewed_layout)
        popularProductContainer = view.findViewById(R.id.deal_details_popular_layout)
        mPopularProductTextView = view.findViewById(R.id.deal_details_popular_title)
        otherProductContainer = view.findViewById(R.id.deal_details_other_layout)
        mCompanyNameTextView = view.findViewById(R.id.deal_details_other_title)
        recommendedContainer = view.findViewById(R.id.deal_details_recommended_layout)
        recommendedList = view.findViewById(R.id.deal_details_recommended_list)
        webView = BelriRexWebView(requireActivity())

        (activity as? HomeActivity)?.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        whoBoughtAdapter = relatedList(view, R.id.deal_details_who_bought_list, whoBoughtList)
        whoViewedAdapter = relatedList(view, R.id.deal_details_who_viewed_list, whoViewedList)
        recentlyViewedAdapter = relatedList(view, R.id.deal_details_recently_viewed_list, recentlyViewedList)
        @Suppress("UNCHECKED_CAST")
        mAdapterPopularProduct = relatedList(view, R.id.deal_details_popular_list, popularProductList as List<Product>)
        @Suppress("UNCHECKED_CAST")
        mAdapterOtherProductMerchant = relatedList(view, R.id.deal_details_other_list, otherProductList as List<Product>)

        sizeAdapter = SizeButtonAdapter(mContext, sizeList)
        sizeAdapter.listener = SizeButtonAdapter.OnSizeSelectedListener { _, _, size -> selectedSize = size }
        sizeRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        sizeRecycler.adapter = sizeAdapter
        positionAdapter = PositionAdapter(sizeList)

        imagePager.addOnPageChangeListener(ImagePageChangeListener(this))
        imagePager.setOnTouchListener(GestureTouchListener(GestureDetector(mContext, ImageTapListener(this))))
        mainScrollView.viewTreeObserver.addOnScrollChangedListener(ScrollToolbarListener(this))

        wishlistButton.setOnClickListener(WishToggleListener(this))
        // orderType must be set before the view is created; only EARN_MONEY goes to the reseller
        // flow.
        if (orderType == OrderType.EARN_MONEY) orderButton.setOnClickListener { openResellOrder() } else orderButton.setOnClickListener(CheckOrderClickListener(this))
        view.findViewById<View>(R.id.deal_details_cart_icon).setOnClickListener(DealDetailsClickListener(this))
        view.findViewById<View>(R.id.deal_details_search).setOnClickListener(OpenSearchClickListener(this))
        view.findViewById<View>(R.id.deal_details_share).setOnClickListener { shareDeal() }
        view.findViewById<View>(R.id.deal_details_chat).setOnClickListener(ChatClickListener(this))
        view.findViewById<View>(R.id.deal_details_reload).setOnClickListener(ReloadClickListener(this))
        view.findViewById<View>(R.id.deal_details_question_layout).setOnClickListener(OpenQuestionAnswerClickListener(this))
        view.findViewById<View>(R.id.deal_details_comment).setOnClickListener(ProductCommentClickListener(this))
        view.findViewById<View>(R.id.deal_details_write_review).setOnClickListener(OpenReviewEditorClickListener(this))
        view.findViewById<View>(R.id.deal_details_write_blog).setOnClickListener(OpenBlogEditorClickListener(this))
        view.findViewById<View>(R.id.deal_details_brand).setOnClickListener(OpenBrandProductsClickListener(this))
        view.findViewById<View>(R.id.deal_details_refund_policy).setOnClickListener(RefundPolicyClickListener(this))
        view.findViewById<View>(R.id.deal_details_replacement_policy).setOnClickListener(ReplacementPolicyClickListener(this))
        view.findViewById<View>(R.id.deal_details_merchant_rating_info).setOnClickListener(MerchantRatingDialogClickListener(this))
        // The lambda reads merchantId at click time, so a merchant changed later by showDetail is
        // used.
        view.findViewById<View>(R.id.deal_details_merchant_logo).setOnClickListener { MerchantIconClickListener(this, merchantId).onClick(it) }
        mMerchantNameTV.setOnClickListener { MerchantNameClickListener(this, merchantId).onClick(it) }
        view.findViewById<View>(R.id.deal_details_merchant_store).setOnClickListener { MerchantStoreClickListener(this, merchantId).onClick(it) }
        vsCatalogLayout.setOnClickListener { openCatalogVideos() }

        // viewLifecycleOwner removes these observers when the view is destroyed, so they never
        // touch stale views.
        viewModel.catalogInfo.observe(viewLifecycleOwner) { state ->
            if (state is app.analytics.ViewState.ShowMessage) Toast.makeText(mContext, state.message, Toast.LENGTH_SHORT).show()
        }
        // vsCatalogId is passed by value here; a catalog id bound later does not reach this
        // observer.
        catalogVideos.observe(viewLifecycleOwner, VideoListObserver(this, vsCatalogId))

        // Shows the argument or product values right away, before the network answer arrives.
        updateProductUi()
        loadDeal(true)
        // Only a real deal id is recorded in recently viewed and logged.
        if (dealId > 0) {
            recentlyViewedHandler.insert(dealId)
            AnalyticsTracker.logEvent(mContext, "DealDetails")
        }
    }

    override fun onResume() {
        super.onResume()
        // This flag lives in the companion, so all instances share it. It is cleared so the cart
        // refresh runs once per return.
        if (isRestoredFromBackStack) {
            isRestoredFromBackStack = false
            refreshCart()
        }
    }

    private fun relatedList(root: View, id: Int, items: List<Product>): DealViewerAdapter {
        val adapter = DealViewerAdapter(mContext, items)
        adapter.setItemClickListener(object : DealViewerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, info: Product?, more: Boolean) {
                if (info != null) {
                    // Each click pushes the current product, if any, and then the clicked one. The
                    // stack counts as active once it holds more than one entry.
                    product?.let { detailStack.add(it) }
                    detailStack.add(info)
                    isStackActive = detailStack.size > 1
                    showDetail(info)
                }
            }
        })
        val list = root.findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Lets the outer NestedScrollView handle vertical scrolling while these horizontal lists
        // sit inside it.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
        return adapter
    }

    private fun readArguments(args: Bundle?) {
        // Each getter falls back to the current field value, so a missing key keeps what is
        // already there. Keys must match the ones callers put in the bundle exactly.
        if (args == null) return
        dealId = args.getInt("dealid", dealId)
        dealTitle = args.getString("dealtitle", dealTitle)
        // The "dealprice" key holds the regular price; the app discount price is also used as
        // dealPrice.
        regularPrice = args.getInt("dealprice", regularPrice)
        appDiscountPrice = args.getInt("appDealPrice", appDiscountPrice)
        dealPrice = appDiscountPrice
        dealDescription = args.getString("dealDiscription", dealDescription)
        dealImageUrl = args.getString("urlofimage", dealImageUrl)
        imageCount = args.getInt("imageCountDeal", imageCount)
        args.getStringArray("smallImageDeal")?.let { thumbnailUrls = it.toList() }
        args.getStringArray("bigImageDeal")?.let { imageUrls = it.toList() }
        // Derived from the large image array; 0 when that array is absent.
        totalCount = imageUrls?.size ?: 0
        categoryId = args.getInt("categoryId", categoryId)
        subCategoryId = args.getInt("subCategoryId", subCategoryId)
        merchantId = args.getInt("merchantId", merchantId)
        merchantName = args.getString("merchantName", merchantName)
        eventId = args.getInt("eventId", eventId)
        eventType = args.getInt("eventType", eventType)
        commissionPerCoupon = args.getInt("AppDealCommissionPerCoupon", commissionPerCoupon)
        args.getString("dealSize")?.let { setSizes(it) }
    }

    private fun bindProduct(item: Product) {
        dealId = item.dealId
        // Only non-null sections overwrite fields. A null section leaves the values from the
        // earlier product or the arguments in place.
        item.basicInfo?.let { info ->
            dealTitle = info.dealTitle
            brandId = info.brandId
            quantityAfterBooking = info.qtnAfterBooking
            info.sizes?.let { setSizes(it) }
        }
        item.productPrice?.let {
            regularPrice = it.regularPrice
            appDiscountPrice = it.appDiscountPrice
            dealPrice = it.appDiscountPrice
        }
        item.imageInfo?.let { info ->
            imageUrls = info.largeImagesLink
            thumbnailUrls = info.smallImagesLink
            imageCount = info.imageCount
            totalCount = info.largeImagesLink?.size ?: 0
            // Falls back to an empty string when there are no small images.
            dealImageUrl = info.smallImagesLink?.firstOrNull() ?: ""
        }
        item.productCategoryDetails?.let {
            categoryId = it.categoryId
            subCategoryId = it.subCategoryId
        }
        item.merchantInfo?.let {
            merchantId = it.profileId
            merchantName = it.companyName
            companyName = it.companyName
            merchantImgUrl = it.logoImageLink
        }
    }

    private fun setSizes(sizes: String) {
        sizeList.clear()
        // Clears first, then drops blanks. For example, "S, M,,L " gives [S, M, L] and "" gives an
        // empty list, so no size is required in addToCart.
        sizes.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { sizeList.add(it) }
    }

    fun updateProductUi() {
        // Network callbacks also call this; the lateinit views exist only after onViewCreated.
        if (view == null) return
        titleTextView.text = dealTitle
        descriptionTextView.text = dealDescription
        priceTextView.text = "৳ " + PriceFormatter.format(appDiscountPrice, true)
        // The struck-through regular price appears only when it is above the discount price.
        if (regularPrice > appDiscountPrice) {
            originalPriceView.text = "৳ " + PriceFormatter.format(regularPrice, true)
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.visibility = View.VISIBLE
        } else {
            originalPriceView.visibility = View.GONE
        }
        if (discountPercent > 0) {
            // The percent is passed as text, so it gets no grouping, only Bangla digits.
            discountTextView.text = PriceFormatter.format(discountPercent.toString()) + "%"
            discountTextView.visibility = View.VISIBLE
        } else {
            discountTextView.visibility = View.GONE
        }
        emiOfferLayout.visibility = if (emiAvailable == 1) View.VISIBLE else View.GONE
        // Shows "1/imageCount" when large images exist, else "0/imageCount".
        imageCountText.text = (if (totalCount > 0) 1 else 0).toString() + "/" + imageCount
        // A new adapter on every call makes the pager reload images for the current product.
        imagePager.adapter = ProductImagePagerAdapter(this, childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        sizeAdapter.notifyDataSetChanged()
        refreshCart()
        wishlistButton.isChecked = wishlistManager.findDealId(dealId) > 0
        wishlistButton.setBackgroundResource(if (wishlistButton.isChecked) R.drawable.redheart else R.drawable.heartassh)
    }

    fun loadDeal(firstLoad: Boolean) {
        if (dealId <= 0) return
        // On the first load a product handed in by newInstance is used as is. A reload or a
        // missing product always fetches.
        if (product == null || !firstLoad) {
            dealDetailsApi.getDealInformation(dealId).enqueue(object : Callback<ProductsThumbnail<Product>> {
                override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
                    val loaded = response.body()?.data?.appProductResponseModel?.firstOrNull()
                    // The answer can arrive after the fragment is detached; isAdded keeps it from
                    // binding then.
                    if (response.isSuccessful && loaded != null && isAdded) {
                        product = loaded
                        bindProduct(loaded)
                        updateProductUi()
                        loadDealSections(dealId, categoryId, sellerId, variantId)
                    }
                }

                override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
                    if (isAdded) notLiveLayout.visibility = View.VISIBLE
                }
            })
        } else {
            loadDealSections(dealId, categoryId, sellerId, variantId)
        }
    }

    fun loadDealSections(dealId: Int, categoryId: Int, sellerId: Int, variantId: Int) {
        // The live check reads productSource, eventId, eventType and the third-party ids from the
        // fragment's fields. ProductLiveCallback handles the result.
        dealDetailsApi.checkIsDealLive(dealId, productSource, eventId, eventType, thirdPartyProductId, thirdPartyMerchantId)
            .enqueue(ProductLiveCallback(this))
    }

    fun reloadDeal() {
        // Clears the flag saveDealState sets, then forces a network fetch by passing firstLoad =
        // false.
        needsRefresh = false
        loadDeal(false)
    }

    fun showDetail(item: Product) {
        product = item
        bindProduct(item)
        // Related sections and the toolbar state restart for the new product, and the page scrolls
        // back to the top.
        hasLoadedRelated = false
        toolbarState = 0
        mainScrollView.scrollTo(0, 0)
        updateProductUi()
        loadDealSections(dealId, categoryId, sellerId, variantId)
    }

    /**
     * Linear map from one range to another; value 50 in 0..100 mapped to 0..255 gives 127.5. The
     * arithmetic is Float, so inMin == inMax gives Infinity or NaN rather than an exception.
     */
    fun mapRange(value: Float, inMin: Int, inMax: Int, outMin: Int, outMax: Int): Float =
        (value - inMin) * (outMax - outMin) / (inMax - inMin) + outMin

    fun showProfile(profileId: Int) {
        RetrofitSingleton.getRetrofit(mContext, "apiBase").create(MerchantApi::class.java)
            .getMerchant(profileId).enqueue(MerchantInfoCallback(this))
    }

    fun getReviewSummary() {
        dealDetailsApi.getProductRatings(dealId).enqueue(ReviewSummaryCallback(this))
    }

    fun populateRating(request: RatingRequest) {
        RetrofitSingleton.getRetrofit(mContext, "imageUploadBase").create(ProductRatingApi::class.java)
            .getRatingDetails(dealId, request).enqueue(object : Callback<List<ProductReview>> {
                override fun onResponse(call: Call<List<ProductReview>>, response: Response<List<ProductReview>>) {
                    val reviews = response.body()
                    if (response.isSuccessful && reviews != null && isAdded) {
                        ratingCount = reviews.size
                        // The rating count is hidden together with the layout when the list is
                        // empty. A failed call leaves the previous rating views as they were.
                        ratingLayout.visibility = if (reviews.isEmpty()) View.GONE else View.VISIBLE
                        ratingCountTextView.visibility = ratingLayout.visibility
                        ratingCountTextView.text = PriceFormatter.format(ratingCount.toString())
                        reviewList.layoutManager = LinearLayoutManager(mContext)
                        reviewList.adapter = ReviewAdapter(reviews, reviewList, mContext)
                    }
                }

                override fun onFailure(call: Call<List<ProductReview>>, t: Throwable) {}
            })
    }

    fun openReviews() {
        val reviewFragment = ReviewFragment()
        reviewFragment.arguments = Bundle().apply {
            putInt("dealId", dealId)
            putString("url", dealImageUrl)
        }
        val tag = ReviewFragment::class.java.name
        // add keeps this fragment underneath, and the back stack entry returns to it.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, reviewFragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun openOtherProducts(merchantId: Int, companyName: String?) {
        openMerchant(merchantId)
    }

    fun openMerchant(merchantId: Int) {
        // Marks needsRefresh before leaving for the merchant screen.
        saveDealState()
        val tag = MerchantViewFragment::class.java.name
        val merchantFragment = MerchantViewFragment()
        merchantFragment.arguments = Bundle().apply {
            // The merchant id goes as a String under this exact key.
            putString("merchentId", merchantId.toString())
            putInt("follow", 0)
            putBoolean("isHome", false)
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, merchantFragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun openCart() {
        (activity as? HomeActivity)?.openCart()
    }

    private fun openCatalogVideos() {
        // Zero means the deal has no catalog. The results reach catalogVideos, which the observer
        // set in onViewCreated shows.
        if (vsCatalogId == 0) return
        lifecycleScope.launch(Dispatchers.IO) {
            CatalogInfoContinuation(viewModel, vsCatalogId, kotlin.jvm.internal.Ref.ObjectRef<MutableLiveData<List<VideoItem>>>().also {
                it.element = catalogVideos
            }).invokeSuspend()
        }
    }

    fun clearVideoSelection() {
        vsCatalogLayout.isSelected = false
    }

    private fun shareDeal() {
        // The dialog is cancelable; hideProgress dismisses it once DynamicLinkCompleteListener
        // gets the link.
        progressDialog = ProgressDialog.show(mContext, "", "অনুগ্রহ করে অপেক্ষা করুন", true, true)
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://m.shop.example/deal/$dealId"))
            .setDomainUriPrefix("https://links.shop.example")
            .buildShortDynamicLink()
            .addOnCompleteListener(DynamicLinkCompleteListener(this))
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    fun setToolbarMode(mode: Int) {
        // The toolbar shows only for modes 0 and 5. The mode is kept in the tag so it can be read
        // back.
        toolbar.visibility = if (mode == 5 || mode == 0) View.VISIBLE else View.GONE
        toolbar.tag = mode
    }

    fun saveDealState() {
        needsRefresh = true
    }

    fun hideDealInfo() {
        saveDealState()
    }

    fun dismissPopups() {
        progressDialog?.dismiss()
    }

    fun handleFragmentClick() {
        dismissPopups()
    }

    fun refreshCart() {
        // The cart count is updated through a callback. The per-deal lookup runs on IO and returns
        // to Main for the views.
        cartRepository.loadCartCount { count -> cartCount = count }
        lifecycleScope.launch(Dispatchers.IO) {
            val entity = cartRepository.cartDao.getCartByDealId(dealId)
            withContext(Dispatchers.Main) {
                // The view may be gone by the time the database answers.
                if (view != null) {
                    // Removing the listener first stops CartLoadCallback's checkbox update from
                    // acting as a user tap.
                    cartCheckBox.setOnCheckedChangeListener(null)
                    CartLoadCallback(this@DealDetailsFragment).invoke(entity)
                }
            }
        }
    }

    fun refreshCartState() {
        refreshCart()
    }

    fun refreshCartFlag() {
        cartCheckLocked = false
    }

    fun clearPendingCart() {
        pendingToast = false
        cartCheckLocked = false
    }

    fun onCartChecked() {
        pendingToast = true
        addToCart()
    }

    fun addToCart() {
        // A deal with sizes needs a pick first; the dialog opens with next = false.
        if (sizeList.isNotEmpty() && selectedSize.isEmpty()) {
            showPositionDialog(false)
            return
        }
        // Locks the cart checkbox until proceedWithCart, inflateAlert, clearPendingCart or
        // refreshCartFlag releases it.
        cartCheckLocked = true
        lifecycleScope.launch(Dispatchers.IO) { cartGroupCheck() }
    }

    suspend fun proceedWithCart() {
        // The quantity is minOrder when positive, else 1. dealEventId is set only by the event
        // newInstance.
        val entity = CartEntity(
            dealId = dealId,
            merchantId = merchantId,
            dealQuantity = if (minOrder > 0) minOrder else 1,
            dealSize = selectedSize,
            eventId = dealEventId,
            eventType = dealEventType,
            isPerishable = dealPerishable,
            cartGroup = cartGroupMode,
            insertDate = System.currentTimeMillis()
        )
        withContext(Dispatchers.Main) {
            cartRepository.insertCartData(entity, CartSyncAction(this@DealDetailsFragment))
            // The lock is released on Main right after the insert is handed to the repository.
            cartCheckLocked = false
        }
    }

    fun inflateAlert(message: String) {
        cartCheckLocked = false
        val dialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.check_order_alert)
        dialog.findViewById<TextView>(R.id.alert_tv_info).text = message
        dialog.findViewById<View>(R.id.alert_btn_add_to_card).visibility = View.GONE
        dialog.findViewById<View>(R.id.alert_btn_ok).setOnClickListener(CancelDialogClickListener(this, dialog))
        dialog.show()
        // The item was not added, so the checkbox is turned back off if the view still exists.
        if (view != null) cartCheckBox.isChecked = false
    }

    fun showOrderLimitMessage() {
        Toast.makeText(mContext, "আপনি এই প্রোডাক্টটি আর অর্ডার করতে পারবেন না", Toast.LENGTH_SHORT).show()
    }

    private fun showPositionDialog(next: Boolean) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        // One adapter is reused for every dialog; replacing its listener means only the latest
        // dialog gets the pick.
        positionAdapter.listener = PositionSelectListener(this, next, dialog)
        list.adapter = positionAdapter
        dialog.setContentView(list)
        dialog.show()
    }

    // A reseller orders for a customer: district, delivery speed, then ResellingCheckOutFragment
    fun openResellOrder() {
        val builder = DealInfo.OrderBuilder().setDealId(dealId).setMerchantId(merchantId)
        // The quantity passed on is at least 1 even when minOrder is 0.
        val fragment = DistrictSelectionFragment.newInstance(OrderType.EARN_MONEY, builder, dealImageUrl, appDiscountPrice, maxOf(minOrder, 1),
            maxOrderLimit, "", merchantName, deliveryInfo, deliveryType, catalogId)
        parentFragmentManager.beginTransaction().add(R.id.containerHome, fragment, "DistrictFragment").addToBackStack("DistrictFragment").commit()
    }

    fun openNextStep() {
        // Copies the size picked in the dialog into the size buttons so the highlighted button
        // matches it.
        sizeAdapter.selectedSize = selectedSize
        sizeAdapter.notifyDataSetChanged()
        CheckOrderClickListener(this).onClick(orderButton)
    }

    fun finishStep() {
        sizeAdapter.selectedSize = selectedSize
        sizeAdapter.notifyDataSetChanged()
        addToCart()
    }

    companion object {
        /**
         * Shared by every instance of this fragment; onResume resets it after one refresh.
         */
        @JvmStatic
        var isRestoredFromBackStack = false

        @JvmStatic
        fun getFragmentTag(): String = DealDetailsFragment::class.java.name

        @JvmStatic
        fun newInstance(): DealDetailsFragment = DealDetailsFragment()

        @JvmStatic
        fun newInstance(product: Product): DealDetailsFragment = DealDetailsFragment().also {
            // The product is set on the instance, not in the arguments.
            it.product = product
            it.orderType = OrderType.SINGLE
        }

        @JvmStatic
        fun newInstance(product: Product, eventId: Int, isEvent: Boolean): DealDetailsFragment = DealDetailsFragment().also {
            it.product = product
            it.orderType = if (isEvent) OrderType.EVENT_SINGLE else OrderType.SINGLE
            it.eventId = eventId
            // dealEventId is the event id stored with cart entries in proceedWithCart.
            it.dealEventId = eventId
        }

        @JvmStatic
        fun newInstance(orderType: OrderType, product: Product, catalogId: Int): DealDetailsFragment = DealDetailsFragment().also {
            it.product = product
            it.orderType = orderType
            it.catalogId = catalogId
        }
    }
}
