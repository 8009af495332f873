/*
 * Drives the home feed. items holds one RecommendedDealPayload per row, and HomeAdapter renders
 * that same list in a single RecyclerView. refreshHome lays down placeholder rows, several tied to
 * lists this fragment owns. It then enqueues the requests that fill them, most with a callback
 * object that is handed this fragment. Scrolling near the end pulls further recommended-deal pages
 * starting at pageOffset. Adapter clicks open screens over containerHome through openScreen or
 * follow an action model through openAction. The live and video-category rows exist only when the
 * Koin-backed view model could be built.
 */
package com.belrirex.app.android.home.page_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.view.View as AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.checkout.web.HomeFragmentViewModel
import app.data.RetrofitSingleton
import app.data.repository.DealRepository
import app.home.adapter2.BrivaTroCallback
import app.home.adapter2.CategoryListCallback
import app.home.adapter2.CategoryListObserver
import app.home.adapter2.ClassifiedCallback
import app.home.adapter2.CrazyDealCallback
import app.home.adapter2.HomeAdapter
import app.home.adapter2.HomeBannerCallback
import app.home.adapter2.HomeConfigCallback
import app.home.adapter2.HomeItemsCallback
import app.home.adapter2.HomeSectionCallback
import app.home.adapter2.LiveListObserver
import app.live.list.LiveListFragment
import app.home.adapter2.ProductPageCallback
import app.home.adapter2.PromotionPopupCallback
import app.home.adapter2.RecommendedDealCallback
import app.home.adapter2.SubCategoryCallback
import app.home.recommendeddeal.payload.RecommendedDealPayload
import app.model.services.CategoryModel
import app.network.api.BrandApi
import app.network.api.EventApi
import app.network.api.HomeApiInterface
import app.network.api.ObteraCategoryApi
import app.remote.model.HomeViewType
import app.remote.model.ObteraCategory
import app.remote.model.SliderBanner
import app.remote.model.config.AppConfigData
import app.remote.model.config.AppConfigData2
import app.talrador.BrivaTroInfo
import app.brand.product.BrandWiseProductFragment
import app.brivatro.BrivaTroFragment2
import app.sheba.location.ShebaLocationFragment
import app.cart.ui.ProductSelectFragment
import app.classified.DealDetailsClassifiedFragment
import app.dealdetails.DealDetailsFragment
import app.events.Category
import app.product.model.Product
import app.remote.model.action.ActionModel
import brand.BrandModel
import classified.ClassifiedItem
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.utilities.BelriRexWebView
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.R
import obtera.category.ObteRaMainCategoryFragment
import org.koin.android.ext.android.get

class HomeNewFragment : Fragment() {

    /**
     * Filled by setAppConfig and null until then; applyAppConfig does nothing while it is null.
     */
    @JvmField
    var appConfigData: AppConfigData? = null

    /**
     * The adapter's data: one payload per home row, in display order. The adapter holds this same
     * list instance, so any change here must be followed by a notify call.
     */
    val items = ArrayList<RecommendedDealPayload>()
    /**
     * sections, homeItemList and getHomeItems all return items itself, not a copy.
     */
    val sections: ArrayList<RecommendedDealPayload> get() = items
    val homeItemList: ArrayList<RecommendedDealPayload> get() = items

    /**
     * lateinit and set in onCreateView; reading it, homePageAdapter or the companion getter before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var mHomePageAdapter: HomeAdapter
    val homePageAdapter: HomeAdapter get() = mHomePageAdapter
    lateinit var mParentProgressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var homeApi: HomeApiInterface
    /**
     * Null when the Koin lookup or the view model factory failed. Every use goes through a null
     * check, so the live and video features are then skipped.
     */
    private var viewModel: HomeFragmentViewModel? = null

    var pendingRemovePosition = -1
    /**
     * Keeps the scroll listener from starting a second page request; loadMoreProducts sets it to
     * true.
     */
    var isLoadingMore = false
    /**
     * Offset of the next recommended-deal page. refreshHome resets it to 0 and sets it to 20 after
     * queuing the first page of 20.
     */
    var pageOffset = 0

    /**
     * Lists referenced by the rows refreshHome builds. They are vals and are only emptied in
     * place, so a row keeps seeing later additions.
     */
    val flashDeals = ArrayList<BrivaTroInfo>()
    val categoryList = ArrayList<ObteraCategory>()
    val categories = ArrayList<CategoryModel>()
    val bannerList = ArrayList<SliderBanner>()
    private val brandList = ArrayList<BrandModel>()
    /**
     * Keyed by string; refreshHome puts the classified row's position under "0".
     */
    val classifiedHashMap = HashMap<String, Int>()

    /**
     * Looked up through indexOf on each read, so they follow rows that shift after an insert or a
     * removal.
     */
    val bannerPosition: Int get() = indexOf(HomeViewType.TYPE_BANNER_SLIDER)
    val categoryPosition: Int get() = indexOf(HomeViewType.TYPE_SHEBA)
    val sectionIndex: Int get() = indexOf(HomeViewType.TYPE_CHAL_DAL)
    val brivaTroPosition: Int get() = indexOf(HomeViewType.TYPE_FLASH_DEAL)
    val subCategoryPosition: Int get() = indexOf(HomeViewType.TYPE_SUB_CATEGORY)
    val liveListPosition: Int get() = indexOf(HomeViewType.TYPE_LIVE)

    fun getHomeItems(): ArrayList<RecommendedDealPayload> = items
    fun getBrandList(): ArrayList<BrandModel> = brandList
    fun getBrandIndex(): Int = indexOf(HomeViewType.TYPE_BRAND)
    fun getVideoIndex(): Int = indexOf(HomeViewType.TYPE_VIDEO_SHOPPING)
    fun getVideoCategoryIndex(): Int = indexOf(HomeViewType.TYPE_VIDEO_CATEGORY)
    /**
     * Both report only isAdded.
     */
    fun isAttached(): Boolean = isAdded
    fun isFragmentReady(): Boolean = isAdded
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getActivityContext(): Context = requireActivity()

    // A section's callback removes its row and then notifies the position it had
    private val lastIndex = HashMap<HomeViewType, Int>()
    /**
     * Returns the position of the first row of the given type and stores it in lastIndex. If no
     * row has that type, it returns the stored position, or -1 if the type was never found.
     * Example: getBrandIndex returns 6 in a fresh list and stores 6; after the brand row is
     * removed, it still returns 6.
     */
    private fun indexOf(type: HomeViewType): Int = items.indexOfFirst { it.homeViewType == type }
        .let { if (it >= 0) it.also { lastIndex[type] = it } else lastIndex[type] ?: -1 }

    /**
     * Order matters here. homeApi and the adapter with its listeners must exist before refreshHome
     * fires requests. viewModel must be assigned before refreshHome decides whether to add the
     * live rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_new, container, false)
        recyclerView = view.findViewById(R.id.home_recycler_view)
        mParentProgressBar = view.findViewById(R.id.home_parent_progress)
        homeApi = RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(HomeApiInterface::class.java)
        mHomePageAdapter = HomeAdapter(requireContext(), items)
        setAdapterListeners()
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mHomePageAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pages only on downward scrolls with no request pending, once the last visible
                // row is within two of the end: with 30 rows, reaching position 28 starts loading.
                if (dy > 0 && !isLoadingMore && layoutManager.findLastVisibleItemPosition() >= items.size - 2) {
                    loadMoreProducts()
                }
            }
        })
        // get() resolves DealRepository from Koin, and the factory builds HomeFragmentViewModel
        // with it, scoped to this fragment. Any exception along the way leaves viewModel null.
        viewModel = try {
            val repository: DealRepository = get()
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                    HomeFragmentViewModel(repository) as T
            })[HomeFragmentViewModel::class.java]
        } catch (e: Exception) {
            null
        }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added anew on each onCreateView.
        viewModel?.liveShowList?.observe(viewLifecycleOwner, LiveListObserver(this))
        viewModel?.videoCategoryList?.observe(viewLifecycleOwner, CategoryListObserver<Any>(this))
        refreshHome()
        return view
    }

    /**
     * Rebuilds the feed from scratch: placeholder rows first, so each row can be found by type,
     * then the requests that fill them.
     */
    fun refreshHome() {
        items.clear()
        flashDeals.clear()
        categoryList.clear()
        categories.clear()
        bannerList.clear()
        brandList.clear()
        classifiedHashMap.clear()
        pageOffset = 0
        // Fixed row order: TYPE_BANNER_SLIDER at 0 through TYPE_CLASSIFIED at 8. TYPE_LIVE at 9
        // and TYPE_VIDEO_CATEGORY at 10 follow only when viewModel exists.
        items.add(RecommendedDealPayload(HomeViewType.TYPE_BANNER_SLIDER, sliderBannerList = bannerList))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_FLASH_DEAL, brivaTroList = flashDeals, spanCount = 1))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_CHAL_DAL, obteRaCategoryList = categoryList, spanCount = 4))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_BANGLAMEDS, spanCount = 1))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_SHEBA, shebaCategoryList = categories, spanCount = 1))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_CARZY_DEAL, crazyDealList = ArrayList(), spanCount = 1))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_BRAND, brandList = brandList, spanCount = 1))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_SUB_CATEGORY, subCategoryList = ArrayList(), spanCount = 1, blockActionName = "সকল ক্যাটাগরি"))
        items.add(RecommendedDealPayload(HomeViewType.TYPE_CLASSIFIED, classfiedList = ArrayList(), spanCount = 1))
        if (viewModel != null) {
            items.add(RecommendedDealPayload(HomeViewType.TYPE_LIVE, liveList = ArrayList(), spanCount = 1))
            items.add(RecommendedDealPayload(HomeViewType.TYPE_VIDEO_CATEGORY, videoCategoryList = ArrayList(), spanCount = 1))
        }
        // The whole list was replaced, so it is a full refresh rather than ranged notifications.
        mHomePageAdapter.notifyDataSetChanged()

        val context = requireContext()
        val userId = AppPrefs.getInstance(context).userId
        // ANDROID_ID may be null, so the config request gets an empty string instead. The same
        // holds for a missing or unreadable versionName.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        // These requests run concurrently, and their callbacks may arrive in any order; each
        // callback is given this fragment.
        homeApi.getAppConfig(userId, androidId, version).enqueue(HomeConfigCallback(this))
        homeApi.getSliderBanners().enqueue(HomeBannerCallback(this))
        RetrofitSingleton.getRetrofit(context, "apiBase").create(EventApi::class.java)
            .getEventFlashDeals(0, 0, 20).enqueue(BrivaTroCallback(this))
        RetrofitSingleton.getRetrofit(context, "apiBase").create(ObteraCategoryApi::class.java)
            .getObteraCategories().enqueue(HomeSectionCallback(this))
        homeApi.getShebaCategories().enqueue(CategoryListCallback(this))
        // The second argument is the crazy-deal row's current position, 5 in a freshly built list.
        homeApi.getBlockDeals("crazy", indexOf(HomeViewType.TYPE_CARZY_DEAL)).enqueue(CrazyDealCallback(this, "crazy"))
        RetrofitSingleton.getRetrofit(context, "apiBase").create(BrandApi::class.java)
            .loadBrands(0, 20).enqueue(HomeItemsCallback(this))
        homeApi.getSubCategories(0).enqueue(SubCategoryCallback(this))
        // Recorded before the request is sent: the classified row's position, 8 in a fresh list.
        classifiedHashMap["0"] = indexOf(HomeViewType.TYPE_CLASSIFIED)
        homeApi.getClassifiedDeals(0).enqueue(ClassifiedCallback(this))
        homeApi.getRecommendedDeals(userId, 0, 20).enqueue(RecommendedDealCallback(this))
        // The first page covered offsets 0 to 19, so the next page starts at 20.
        pageOffset = 20
        homeApi.getPromotionPopup().enqueue(PromotionPopupCallback(this))
        // Skipped when viewModel is null, matching the rows left out above.
        viewModel?.fetchLiveShows(10)
        viewModel?.fetchVideoCategories()
    }

    /**
     * add rather than replace keeps this fragment and its loaded rows under the new screen. The
     * back-stack entry lets Back remove the new screen. tag may be null.
     */
    private fun openScreen(fragment: Fragment, tag: String?) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    private fun openDeal(product: Product) {
        openScreen(DealDetailsFragment.newInstance(product), DealDetailsFragment.getFragmentTag())
    }

    /**
     * Picks one target. A non-zero actionId opens the category screen for it; otherwise a
     * non-empty actionUrl opens the web page. A null model, or a zero id with no URL, does
     * nothing.
     */
    private fun openAction(actionModel: ActionModel?) {
        if (actionModel == null) return
        if (actionModel.actionId != 0) {
            openScreen(
                NewCategoryWiseFragment.newInstanceWithSubCategory(
                    true, actionModel.actionId, 0, 0, actionModel.actionName, false, "", 0, false, 0
                ),
                NewCategoryWiseFragment::class.java.simpleName
            )
        } else if (!actionModel.actionUrl.isNullOrEmpty()) {
            BelriRexWebView(requireContext()).showLocationPage(actionModel.actionUrl, "Home")
        }
    }

    /**
     * Most handlers open a fragment over containerHome through openScreen; web pages and the video
     * activity are the exceptions.
     */
    private fun setAdapterListeners() {
        mHomePageAdapter.setBannerClickListener(object : HomeAdapter.BannerClickListener {
            override fun onBannerClick(model: SliderBanner, position: Int, viewType: Int) {
                openAction(model.actionModel)
            }
        })
        mHomePageAdapter.setSubCategoryClickListener(object : HomeAdapter.SubCategoryClickListener {
            override fun onSubCategoryClick(view: AndroidView, position: Int, category: Category) {
                openScreen(
                    NewCategoryWiseFragment.newInstanceWithSubCategory(
                        true, category.getmCategoryId(), 0, 0, category.getmBanglaTitle(), false, "", 0, false, 0
                    ),
                    NewCategoryWiseFragment::class.java.simpleName
                )
            }
        })
        mHomePageAdapter.setRecommendedClickListener(object : HomeAdapter.RecommendedClickListener {
            override fun onRecommendedClick(view: AndroidView?, position: Int, payload: RecommendedDealPayload?) {
                // Null payloads from the adapter are ignored, here and in the deal listener below.
                if (payload != null) openDeal(payload)
            }
        })
        mHomePageAdapter.setDealListener(object : HomeAdapter.DealListener {
            override fun onDealClick(view: AndroidView?, position: Int, deal: Product?) {
                if (deal != null) openDeal(deal)
            }

            override fun onDealActionClick(view: AndroidView?, position: Int, actionModel: ActionModel) {
                openAction(actionModel)
            }
        })
        mHomePageAdapter.setBrivaTroListener(object : HomeAdapter.BrivaTroListener {
            override fun onBrivaTroItemClick(view: AndroidView?, position: Int, subPos: Int) {
                // subPos indexes flashDeals; a value outside that list is ignored.
                if (subPos in flashDeals.indices) openDeal(flashDeals[subPos])
            }

            override fun onBrivaTroMoreClick(view: AndroidView?, position: Int) {
                // The event id comes from the row at position in items.
                openScreen(BrivaTroFragment2.newInstance(items[position].brivaTroEventID), BrivaTroFragment2.getFragmentName())
            }
        })
        mHomePageAdapter.setSheebaListener(object : HomeAdapter.SheebaListener {
            // a booking starts with the location; the tapped service's category is then picked on the category screen
            override fun onShebaItemClick(view: AndroidView?, position: Int) {
                // selectedIndex gets the id of categories[position], or 0 when position is outside
                // the list.
                openScreen(ShebaLocationFragment().apply { selectedIndex = categories.getOrNull(position)?.id ?: 0 }, ShebaLocationFragment::class.java.name)
            }

            override fun onShebaActionClick(view: AndroidView?, position: Int) {
                openScreen(ShebaLocationFragment(), ShebaLocationFragment::class.java.name)
            }
        })
        mHomePageAdapter.setPrivacyListener(object : HomeAdapter.PrivacyListener {
            override fun onPrivacyClick(view: AndroidView?, position: Int, isNext: Boolean) {
                // Opens a fixed privacy page in the in-app web view under the label Privacy.
                BelriRexWebView(requireContext()).showLocationPage("https://m.shopnest.example/privacypolicy.aspx?id=1", "Privacy")
            }
        })
        mHomePageAdapter.setBrandListener(object : HomeAdapter.BrandListener {
            override fun onBrandClick(view: AndroidView?, position: Int, model: BrandModel) {
                // A null brandName is passed as an empty string.
                openScreen(BrandWiseProductFragment.newInstance(model.brandId, model.brandName ?: ""), BrandWiseProductFragment::class.java.simpleName)
            }
        })
        // The live row: "more" opens the live shows, a show opens the list on that show
        mHomePageAdapter.liveMoreCallback = { openScreen(LiveListFragment.newInstance(), LiveListFragment.TAG) }
        mHomePageAdapter.liveItemCallback = { live, _, _ -> openScreen(LiveListFragment.newInstance(live.id), LiveListFragment.TAG) }
        // The video category row: a category opens video shopping on it, as push 28 does
        mHomePageAdapter.videoCategoryCallback = { category, _, _ ->
            requireActivity().startActivityForResult(Intent(requireContext(), VideoShoppingActivity::class.java)
                .putExtra("categoryId", category.id).putExtra("categoryName", category.categoryBng), 8920)
        }
        mHomePageAdapter.setBannerItemListener(object : HomeAdapter.BannerItemListener {
            override fun onBannerItemClick(view: AndroidView?, position: Int, actionModel: ActionModel?) {
                openAction(actionModel)
            }
        })
        mHomePageAdapter.setCategoryItemListener(object : HomeAdapter.CategoryItemListener {
            override fun onClassifiedClick(view: AndroidView?, position: Int, classifiedItem: ClassifiedItem) {
                openScreen(DealDetailsClassifiedFragment.newInstance(classifiedItem), DealDetailsClassifiedFragment.getFragmentName())
            }

            override fun onClassifiedActionClick(view: AndroidView?, position: Int, actionModel: ActionModel) {
                openAction(actionModel)
            }
        })
        // The medicine row (orientation 0 shows both): 1 opens the ObteRa shop, 2 BanglaMeds
        mHomePageAdapter.setCategoryListener(object : HomeAdapter.CategoryListener {
            override fun onCategoryClick(position: Int) {
                // Position 2 opens ProductSelectFragment; any other position opens
                // ObteRaMainCategoryFragment.
                if (position == 2) openScreen(ProductSelectFragment(), ProductSelectFragment.TAG)
                else openScreen(ObteRaMainCategoryFragment(), ObteRaMainCategoryFragment.TAG)
            }
        })
    }

    /**
     * Asks for 20 recommended deals starting at pageOffset and shows the parent progress bar.
     * pageOffset itself is not advanced here.
     */
    private fun loadMoreProducts() {
        isLoadingMore = true
        mParentProgressBar.visibility = View.VISIBLE
        homeApi.getRecommendedDeals(AppPrefs.getInstance(requireContext()).userId, pageOffset, 20)
            .enqueue(ProductPageCallback(this))
    }

    /**
     * Only stores the payload's data; applyAppConfig must run afterwards for it to take effect.
     */
    fun setAppConfig(data: AppConfigData2) {
        appConfigData = data.data
    }

    fun applyAppConfig() {
        val config = appConfigData ?: return
        // Saves imageBaseUrl in the private AppConfigPref preferences; apply writes to disk in the
        // background.
        requireContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE)
            .edit()
            .putString("imageBaseUrl", config.imageBaseUrl)
            .apply()
    }

    companion object {
        /**
         * Companion helpers that take the fragment explicitly. Without JvmStatic, Java reaches
         * them through HomeNewFragment.Companion. getAppContext throws when the fragment is
         * detached.
         */
        fun getHomePageAdapter(fragment: HomeNewFragment): HomeAdapter = fragment.mHomePageAdapter

        fun getAppContext(fragment: HomeNewFragment): Context = fragment.requireContext()
    }
}
