/*
 * Shows one classified listing (image pager, price, title, seller name and location, description
 * lines and policy link) above a three-column grid of related listings, and lets the user call the
 * seller, open a chat or toggle a favorite. The listing comes from productResponseModel, set by
 * newInstance, or from a details request by id when pendingDealId is positive. loadProductInfo
 * copies the model into plain fields and updateUi renders those fields, so updateUi must follow
 * loadProductInfo, as it does at start-up and when a related listing is tapped. Each updateUi call
 * also clears the related grid and re-requests it, with results going to ClassifiedListCallback.
 */
package app.classified

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.chat.model2.UserInfo
import app.classified.deal.ClassifiedDealRepository
import app.classified.deal.DealTaskType
import app.data.RetrofitSingleton
import app.deal.viewer.ProductDescriptionAdapter
import app.network.api.ClassifiedDealApi
import app.network.api.NewCategoryWiseProductInterface
import app.network.client.AudioRecorder
import classified.ClassifiedItem
import classified.ProductIdRequest
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity
import com.belrirex.app.android.deal_details.fragments.ShowImageFragment
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.regex.Pattern

/**
 * Holds two kinds of state: view references bound in onViewCreated, and listing values written by
 * loadProductInfo and read by updateUi, the click listeners and openChat. The lateinit views must
 * not be touched before onViewCreated has bound them.
 */
class DealDetailsClassifiedFragment : Fragment() {

    /**
     * Stored in onAttach so it can be used for prefs, adapters, drawables and the web view in
     * onViewCreated.
     */
    private lateinit var context: Context
    private lateinit var sessionManager: AppPrefs
    /**
     * The listing to display. When pendingDealId is positive, onViewCreated ignores this and
     * requests the listing instead.
     */
    var productResponseModel: ClassifiedItem? = null
    /**
     * Must be set before the view is created. Any value above zero makes onViewCreated show a
     * progress dialog and fetch that single id.
     */
    var pendingDealId: Int = 0
    /**
     * Created from the shared Retrofit instance in onViewCreated and used by updateUi to load
     * related listings.
     */
    lateinit var newCategoryWiseProductInterface: NewCategoryWiseProductInterface
    /**
     * Also created in onViewCreated; used only for the details request by pendingDealId.
     */
    lateinit var classifiedDealInterface: ClassifiedDealApi

    private lateinit var mainScrollView: NestedScrollView
    private lateinit var backButton: ImageView
    private lateinit var imageViewFirst: ImageView
    private lateinit var imageRelativeLayout: RelativeLayout
    private lateinit var imageViewPager: ViewPager
    lateinit var favButton: ToggleButton
    private lateinit var dotsLayout: LinearLayout
    private lateinit var imageCountText: TextView
    private lateinit var dealPriceText: TextView
    private lateinit var priceDiscountLayout: LinearLayout
    private lateinit var reviewLayout: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var shareBlockLayout: LinearLayout
    private lateinit var classifiedBadge: ImageView
    private lateinit var merchantNameText: TextView
    private lateinit var merchantLocationText: TextView
    private lateinit var dealCodeTitleText: TextView
    private lateinit var dealIdText: TextView
    private lateinit var productDescriptionRecycler: RecyclerView
    private lateinit var classifiedPolicyLayout: LinearLayout
    lateinit var allClassifiedMoreLayout: LinearLayout
    private lateinit var allClassifiedRecyclerView: RecyclerView
    private lateinit var classifiedBtnLayout: LinearLayout
    private lateinit var classifiedChatLayout: LinearLayout

    private lateinit var productDescriptionAdapter: ProductDescriptionAdapter
    /**
     * Filled by updateUi from the '$'-separated description; the same list object was passed to
     * productDescriptionAdapter, so it is cleared and refilled in place, never reassigned.
     */
    var productDescriptionLines: MutableList<String> = ArrayList()

    lateinit var classifiedAdapter: ClassifiedDealAdapter
    private lateinit var layoutManagerGrid: GridLayoutManager
    /**
     * Backs the related-listings grid. The click listener indexes into it by adapter position, and
     * updateUi clears it before each new request.
     */
    val classifiedItems: MutableList<ClassifiedItem> = ArrayList()

    /**
     * Copied from the model by loadProductInfo. It is shown as the product code, sent with chat
     * and call analytics, and used for the favorite lookup.
     */
    var classifiedId: Int = 0
    /**
     * Page count for the image pager; updateUi raises 0 to 1 so the pager always has one page.
     */
    private var imageCount: Int = 0
    var firstImageUrl: String = ""
    var smallImageLinks: List<String>? = null
    private var largeImageLinks: List<String>? = null
    var sellingPrice: Int = 0
    var productTitle: String? = null
    private var productDescription: String? = null
    private var policyUrl: String = ""
    var productType: Int = 0
    var customerId: Int = 0
    private var merchantName: String = ""
    private var merchantPhone: String = ""
    /**
     * Shown when the model has no district. loadProductInfo restores this same text when
     * districtBng is an empty string.
     */
    private var merchantLocation: String = "বিক্রেতার লোকেশন জানতে কল করুন"
    private var categoryId: Int = 0
    private var subCategoryId: Int = 0
    private var subSubCategoryId: Int = 0
    /**
     * Stays 0 until openChat sets it to 1 just before passing it as the "classified" extra.
     */
    private var isClassifiedChat: Int = 0

    private var productWebView: BelriRexWebView? = null
    /**
     * Sent to the chat screen as its roomName extra.
     */
    private val chatRoomName: String = "customerOTOmsg"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        activity?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_deal_details_classified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.deal_details_toolbar)
        backButton = view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        val searchButton = view.findViewById<ImageView>(R.id.search_btn_voice)
        mainScrollView = view.findViewById(R.id.deal_details_scrollView)
        imageViewFirst = view.findViewById(R.id.imageFirst)
        imageRelativeLayout = view.findViewById(R.id.ImageRelativeLayout)
        imageViewPager = view.findViewById(R.id.container)
        val fabLayout = view.findViewById<RelativeLayout>(R.id.item_view_deal_details_fab_layout)
        favButton = view.findViewById(R.id.dealdetails_favorite_like_button)
        dotsLayout = view.findViewById(R.id.dotsa)
        imageCountText = view.findViewById(R.id.tv_image_count)
        val groupBuyTriangle = view.findViewById<ImageView>(R.id.group_buy_traingle)
        val groupSelectionRecycler = view.findViewById<RecyclerView>(R.id.groupSelectionShowRecycler)
        dealPriceText = view.findViewById(R.id.dealdetails_dealPrice_text_view)
        priceDiscountLayout = view.findViewById(R.id.deal_details_product_price_discount_layout)
        val regularPriceText = view.findViewById<TextView>(R.id.dealRegularPrice)
        val discountPriceText = view.findViewById<TextView>(R.id.appPriceText)
        reviewLayout = view.findViewById(R.id.deal_details_rating_review_layout)
        val ratingBar = view.findViewById<RatingBar>(R.id.dealdetails_ratingBar)
        val reviewText = view.findViewById<TextView>(R.id.dealdetails_Review_text_view)
        val totalCountText = view.findViewById<TextView>(R.id.dealdetails_total_count_text_view)
        titleText = view.findViewById(R.id.dealdetails_title_text_view)
        shareBlockLayout = view.findViewById(R.id.deal_details_comment_share_block)
        val commentButton = view.findViewById<ImageView>(R.id.commendId)
        val shareButton = view.findViewById<ImageView>(R.id.shareId)
        classifiedBadge = view.findViewById(R.id.deal_details_badge_classified)
        merchantNameText = view.findViewById(R.id.item_view_deal_details_classified_merchant_name)
        merchantLocationText = view.findViewById(R.id.item_view_deal_details_classified_merchant_location)
        dealCodeTitleText = view.findViewById(R.id.dealdetails_ProductDescription_deal_code_title)
        dealIdText = view.findViewById(R.id.dealdetails_Id_text_view)
        productDescriptionRecycler = view.findViewById(R.id.dealdetails_ProductDescription_recyclerview)
        classifiedPolicyLayout = view.findViewById(R.id.deal_details_classified_policy_layout)
        allClassifiedMoreLayout = view.findViewById(R.id.all_classified_more_layout)
        allClassifiedRecyclerView = view.findViewById(R.id.all_classified_rv)
        classifiedBtnLayout = view.findViewById(R.id.classifiedOrderBtnLayout)
        classifiedChatLayout = view.findViewById(R.id.classified_chat)

        // Kept in a field because the chat click listener later checks isLoggedIn on it.
        sessionManager = AppPrefs(context)
        val userId = sessionManager.userId

        // If the web view cannot be built, productWebView stays null and the policy click listener
        // does nothing.
        try {
            productWebView = BelriRexWebView(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both API interfaces are built from the same Retrofit instance.
        val retrofit = RetrofitSingleton.getRetrofit(activity, "apiBase")
        newCategoryWiseProductInterface = retrofit.create(NewCategoryWiseProductInterface::class.java)
        classifiedDealInterface = retrofit.create(ClassifiedDealApi::class.java)

        productDescriptionAdapter = ProductDescriptionAdapter(productDescriptionLines)
        // Nested scrolling is turned off so the description list scrolls with the outer
        // NestedScrollView rather than by itself.
        productDescriptionRecycler.setHasFixedSize(true)
        productDescriptionRecycler.setNestedScrollingEnabled(false)
        productDescriptionRecycler.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        productDescriptionRecycler.setAdapter(productDescriptionAdapter)

        // viewType 1 is set before the adapter is attached to the grid.
        classifiedAdapter = ClassifiedDealAdapter(context, classifiedItems)
        classifiedAdapter.viewType = 1
        layoutManagerGrid = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        allClassifiedRecyclerView.setHasFixedSize(true)
        allClassifiedRecyclerView.setNestedScrollingEnabled(false)
        allClassifiedRecyclerView.setLayoutManager(layoutManagerGrid)
        allClassifiedRecyclerView.setAdapter(classifiedAdapter)

        classifiedAdapter.setOnDealClickListener(object : ClassifiedDealAdapter.OnDealClickListener {
            override fun onDealClick(clickedView: View, position: Int) {
                // Tapping a related listing turns it into the current listing on this screen, with
                // no new screen opened. loadProductInfo rewrites the fields, and updateUi scrolls
                // to the top, redraws everything and reloads the related grid for the new
                // category.
                val clickedItem = classifiedItems[position]
                productResponseModel = clickedItem
                loadProductInfo()
                updateUi()
                AnalyticsTracker.trackProduct(getContext(), clickedItem.classifiedId, "", 0.0, "", 0, "AllClasified")
            }
        })

        // Fetch path: the screen stays blank until the response arrives. The dialog and this
        // fragment are both handed to ProductDetailCallback.
        if (pendingDealId > 0) {
            val progressDialog = ProgressDialog(context)
            progressDialog.setMessage("অনুগ্রহপূর্বক অপেক্ষা করুন")
            progressDialog.show()

            // The request body takes a list of ids; here the list holds only pendingDealId.
            val productIds = ArrayList<Int>()
            productIds.add(pendingDealId)
            val productIdRequest = ProductIdRequest(productIds)

            val productDetailsCall = classifiedDealInterface.loadClassifiedDealDetails(productIdRequest)
            productDetailsCall?.enqueue(ProductDetailCallback(this, progressDialog))
        } else {
            // Direct path: the model passed to newInstance is rendered at once.
            loadProductInfo()
            updateUi()
        }

        // Share and review blocks are always hidden on classified listings, and the call button is
        // always shown.
        shareBlockLayout.setVisibility(View.GONE)
        reviewLayout.setVisibility(View.GONE)
        classifiedBtnLayout.setVisibility(View.VISIBLE)

        classifiedBtnLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                if (isAdded) {
                    if (isAdded) {
                        // ACTION_DIAL opens the dialer with the seller's number already filled in,
                        // so the user still has to place the call. An analytics event tagged with
                        // the listing id follows.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$merchantPhone")))
                        AnalyticsTracker.logEvent(context, "Classified_calling_$classifiedId")
                    }
                }
            }
        })

        classifiedPolicyLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                // Opens policyUrl in the web view. loadProductInfo hides this layout when the URL
                // is empty, so a click normally comes with a non-empty URL.
                if (isAdded && productWebView != null) {
                    productWebView!!.showLocationPage(policyUrl, "Policy")
                }
            }
        })

        classifiedChatLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                // Users who are not logged in are sent to sign-in first. onActivityResult then
                // opens the chat if the sign-in succeeds.
                if (sessionManager.isLoggedIn()) {
                    openChat()
                } else {
                    val intent = Intent(getContext(), SignInNewActivity::class.java)
                    startActivityForResult(intent, LOGIN_REQUEST_CODE_FOR_CHAT)
                }
            }
        })

        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                activity?.onBackPressed()
            }
        })

        val classifiedRepository = ClassifiedDealRepository(context)
        val drawableResId = R.drawable.ic_star_orange
        val orangeStar = context.getDrawable(drawableResId)

        val grayStar = context.getDrawable(R.drawable.ic_star_gray)

        // Both star drawables are passed so the listeners can switch the toggle's look between
        // favorite and not favorite.
        favButton.setOnClickListener(FavoriteClickListener(this, orangeStar, classifiedRepository, grayStar))

        val dealId = classifiedId
        // Checks with DealTaskType IS_DEAL_EXIST whether classifiedId is already stored, and
        // reports to FavoriteStateListener. On the fetch path this runs before the response has
        // set classifiedId.
        val favoriteListener = FavoriteStateListener(this, orangeStar, grayStar)
        ClassifiedDealRepository.DealTask(favoriteListener, DealTaskType.IS_DEAL_EXIST, null, dealId).execute()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the sign-in started by the chat button gets here; the chat
        // is opened as if the first click had been allowed.
        if (requestCode == LOGIN_REQUEST_CODE_FOR_CHAT && resultCode == Activity.RESULT_OK) {
            val userId = sessionManager.userId
            openChat()
        }
    }

    /**
     * Opens the one-to-one chat with the seller, using customerId as the merchant id and passing
     * the listing id. It then copies the stored chat user into AudioRecorder's static fields.
     */
    fun openChat() {
        isClassifiedChat = 1
        val intent = Intent(activity, OTOChatActivity::class.java)
        intent.putExtra("merchantProId", customerId.toString())
        intent.putExtra("merchantName", merchantName)
        intent.putExtra("roomName", chatRoomName)
        intent.putExtra("dealID", classifiedId)
        intent.putExtra("merchantImgUrl", "")
        intent.putExtra("position", 0.toString())
        intent.putExtra("historyKey", "janeDoe")
        intent.putExtra("classified", isClassifiedChat)
        startActivity(intent)

        AnalyticsTracker.logEvent(activity, "Classified_MerchantChat_$merchantName$customerId")

        // A user is read only when the "chatData" prefs hold an "id" key. Without it, userInfo is
        // null and the AudioRecorder fields keep their old values.
        val prefs = requireActivity().getSharedPreferences("chatData", Context.MODE_PRIVATE)
        val userInfo = if (prefs.contains("id")) {
            UserInfo(
                prefs.getString("name", ""),
                prefs.getString("email", ""),
                prefs.getString("pass", ""),
                "" + prefs.getInt("id", 0).toString(),
                prefs.getString("imgUrl", "")
            )
        } else {
            null
        }

        if (userInfo != null) {
            // userAuthId was built from the stored int id, so converting it back with toInt gives
            // that same number, for example "42" becomes 42.
            AudioRecorder.recordState = userInfo.userAuthId.toInt()
            AudioRecorder.description = userInfo.imageUrl
            AudioRecorder.title = "" + userInfo.userName
        }
        if (userInfo != null) {
            val userAuthId = userInfo.userAuthId
        }
    }

    /**
     * Renders every field that loadProductInfo set, then starts a new related-listings request. It
     * runs again on every related-item click, so each step overwrites the previous listing's
     * state.
     */
    fun updateUi() {
        // With a single target value, each animator runs from the current scroll offset to 0, so
        // the page scrolls smoothly back to the top.
        val objectAnimatorX = ObjectAnimator.ofInt(mainScrollView, "scrollX", 0)
        val objectAnimatorY = ObjectAnimator.ofInt(mainScrollView, "scrollY", 0)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
        animatorSet.start()

        titleText.setText(productTitle)
        dealCodeTitleText.setText("প্রোডাক্ট কোড:")
        dealIdText.setText(PriceFormatter.format(classifiedId.toString()))

        val requestOptions = RequestOptions().centerCrop()
        if (activity != null) {
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads. The activity check avoids requireContext throwing once the fragment is
            // detached.
            Glide.with(requireContext()).load(firstImageUrl).thumbnail(0.1f).apply(requestOptions).into(imageViewFirst)
        }

        if (imageCount == 0) imageCount = 1
        imageViewPager.setOffscreenPageLimit(1)

        if (isAdded) {
            // A new adapter is set on each call. Every page is a new ShowImageFragment that gets
            // its position, both link lists and the page count.
            imageViewPager.setAdapter(object : FragmentStatePagerAdapter(childFragmentManager, 0) {
                override fun getItem(position: Int): Fragment {
                    return ShowImageFragment().apply {
                        this.position = position
                        thumbnailUrls = smallImageLinks
                        imageUrls = largeImageLinks
                        totalCount = imageCount
                    }
                }

                override fun getCount(): Int {
                    return imageCount
                }
            })
        }

        // The dots are shown only when there is more than one image.
        if (imageCount == 1) {
            dotsLayout.setVisibility(View.GONE)
        } else {
            dotsLayout.setVisibility(View.VISIBLE)
        }
        imageCountText.setText("1/$imageCount")

        imageViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // position is zero-based, so with 3 images the last page shows "3/3".
                imageCountText.setText("" + (position + 1) + "/" + imageCount)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        imageRelativeLayout.setVisibility(View.VISIBLE)
        imageViewFirst.setVisibility(View.GONE)

        dealPriceText.setText(" ৳ " + PriceFormatter.format(sellingPrice))
        priceDiscountLayout.setVisibility(View.GONE)

        merchantNameText.setText(merchantName)
        merchantLocationText.setText(merchantLocation)

        val description = productDescription
        if (description != null) {
            // Each '$' in the description starts a new line
            val regexPattern = Pattern.quote("$")
            // Example: "Red$ Size L \r\n$Cotton$" splits to ["Red", " Size L \r\n", "Cotton", ""].
            // dropLastWhile removes the trailing "", the "\n" removal gives " Size L \r", and
            // trim, which drops every char up to ' ', leaves "Size L".
            val splitLines = description.split(regexPattern.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in splitLines.indices) {
                splitLines[i] = splitLines[i].replace("\r\n$", "")
                splitLines[i] = splitLines[i].replace("\n", "")

                val trimmedLine = splitLines[i].trim { it <= ' ' }
                splitLines[i] = trimmedLine
            }

            productDescriptionLines.clear()
            productDescriptionLines.addAll(splitLines.toList())
            productDescriptionAdapter.notifyDataSetChanged()
            productDescriptionRecycler.setVisibility(View.VISIBLE)
        }

        // The badge is only ever made visible here, never hidden. Once a productType 1 listing has
        // been shown, it stays visible for later listings on this screen.
        if (productType == 1) {
            classifiedBadge.setVisibility(View.VISIBLE)
            Glide.with(context).load(R.drawable.ic_badge_used).into(classifiedBadge)
        }

        // The grid is cleared before the request so items from the previous listing are not shown
        // under the new one. The request uses this listing's category ids and productType.
        classifiedItems.clear()
        classifiedAdapter.notifyDataSetChanged()
        newCategoryWiseProductInterface.getClassifiedProducts(categoryId, subCategoryId, subSubCategoryId, 0, 0, productType, 0, 21, 0, "", 0, 0, 0, "")
            .enqueue(ClassifiedListCallback(this))
    }

    /**
     * Copies the model into fields and changes only the values the model provides. A null section,
     * such as priceInfo or imageInfo, leaves the previous listing's values in place. It does
     * nothing when productResponseModel is null.
     */
    fun loadProductInfo() {
        val model = productResponseModel
        if (model != null) {
            classifiedId = model.classifiedId
            customerId = model.customerId
            merchantName = model.customerName ?: ""

            val districtBng = model.districtBng
            // A null district leaves merchantLocation as it was; an empty one resets it to the
            // default prompt.
            if (districtBng != null) {
                merchantLocation = if (districtBng.length == 0) "বিক্রেতার লোকেশন জানতে কল করুন" else districtBng
            }

            val imageInfo = model.imageInfo
            if (imageInfo != null) {
                val smallImagesLink = imageInfo.smallImagesLink
                // firstImageUrl is updated only when there is at least one small image. Otherwise
                // it keeps its earlier value, which starts as "".
                if (smallImagesLink != null && !smallImagesLink.isEmpty()) {
                    firstImageUrl = imageInfo.smallImagesLink!![0]
                }
                imageCount = imageInfo.imageCount
                smallImageLinks = imageInfo.smallImagesLink
                largeImageLinks = imageInfo.largeImagesLink
            }

            val priceInfo = model.priceInfo
            if (priceInfo != null) {
                sellingPrice = priceInfo.sellingPrice.toInt()
            }

            val productInfo = model.productInfo
            if (productInfo != null) {
                productTitle = productInfo.productTitle
                productDescription = productInfo.productDescription
                merchantPhone = productInfo.customerMobile ?: ""
                productType = productInfo.productType
                policyUrl = productInfo.policyUrl ?: ""

                // This touches a view, so loadProductInfo must not run before onViewCreated has
                // bound classifiedPolicyLayout.
                if (policyUrl.length == 0) {
                    classifiedPolicyLayout.setVisibility(View.GONE)
                } else {
                    classifiedPolicyLayout.setVisibility(View.VISIBLE)
                }
            }

            val categoryDetails = model.productCategoryDetails
            if (categoryDetails != null) {
                categoryId = categoryDetails.categoryId
                subCategoryId = categoryDetails.subCategoryId
                subSubCategoryId = categoryDetails.subSubCategoryId
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * The same code is checked in onActivityResult to tell the chat sign-in result apart from
         * other results.
         */
        private const val LOGIN_REQUEST_CODE_FOR_CHAT = 585

        /**
         * Sets the model before the fragment is added, so onViewCreated takes the direct path
         * unless pendingDealId is also set.
         */
        fun newInstance(productResponseModel: ClassifiedItem): DealDetailsClassifiedFragment {
            val fragment = DealDetailsClassifiedFragment()
            fragment.productResponseModel = productResponseModel
            return fragment
        }

        fun getFragmentName(): String = DealDetailsClassifiedFragment::class.java.name
    }
}
