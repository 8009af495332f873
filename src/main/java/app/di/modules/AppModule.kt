/*
 * Declares one Koin module that registers the app's network stack, Retrofit instances, API
 * services, a repository, a player and the screen view models, so other code obtains them from the
 * container instead of constructing them. Each single entry is built once per Koin container the
 * first time it is requested, and then shared. Each viewModel entry yields an instance tied to the
 * requesting ViewModelStoreOwner. The view models get their dependency through get(), which Koin
 * resolves by type, so that type must be registered without a qualifier or resolution fails at
 * runtime.
 */
package app.di.modules

import app.category.selection.CategoryViewModel
import app.channel.feed.ChannelHostViewModel
import app.chat.shopping.VideoPagerViewModel
import app.checkout.web.HomeFragmentViewModel
import app.checkout2.CheckoutLiveViewModel
import app.comment.sheet.CommentSheetViewModel
import app.comment.sheet.list.CommentListViewModel
import app.feed.viewmodel.FeedViewModel
import app.live.list.LiveListViewModel
import app.search.result.SearchViewModel
import app.shopcart.ShopCartViewModel
import app.ui.shopping.player.BririVikViewModel
import app.video.liveproduct.LiveProductListViewModel
import app.video.shopping.VideoShoppingViewModel
import app.comment.sheet.VideoCommentsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import unnamed.HttpClientFactory
import unnamed.RetrofitClientFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * ============================================
 * AppModule - Koin 依賴注入模塊
 * ============================================
 */
object AppModule {

    /**
     * Only a description: nothing here is created until the module is loaded into Koin and a
     * definition is first requested.
     */
    val appModule = module {

        // ==========================================
        // 🔧 網絡基礎設施
        // ==========================================

        single(definition = GsonFactory)

        single(definition = HttpCacheFactory)

        // This client has no qualifier, so any unqualified request for its type gets this one and
        // never the upload client below.
        single(definition = HttpClientFactory.SHORT_TIMEOUT)

        // 上傳用的 HTTP 客戶端
        single(named("clientUpload"), definition = HttpClientFactory.LONG_TIMEOUT)

        // ==========================================
        // 🌐 Retrofit 實例
        // ==========================================

        single(named("api"), definition = RetrofitClientFactory.API)

        // Definitions of the same type are told apart only by these named strings, so a consumer
        // must request the exact string.
        single(named("adm"), definition = RetrofitClientFactory.ADM)

        single(named("ana"), definition = RetrofitClientFactory.ANALYTICS)

        single(named("merchant"), definition = RetrofitClientFactory.MERCHANT)

        // The qualifier and the factory are independent: get(named("search")) returns whatever
        // RetrofitClientFactory.UPLOAD builds.
        single(named("search"), definition = RetrofitClientFactory.UPLOAD)

        // ==========================================
        // 📡 API 服務
        // ==========================================

        single(definition = AnaServiceFactory)
        single(definition = ApiServiceFactory)
        single(definition = SearchServiceFactory)

        // ==========================================
        // 📦 Repository
        // ==========================================

        single(definition = BookingRepositoryFactory)

        // ==========================================
        // 🎮 ExoPlayer
        // ==========================================

        single { ExoPlayerFactory(this, it) }

        // Registered as view models rather than singles, so each owner gets its own instance
        // instead of a shared one.
        viewModel(definition = ServiceValidatorFactory)

        viewModel(definition = DataSourceFactory)

        // ==========================================
        // 🎯 Fragment ViewModels
        // ==========================================

        viewModel { VideoPagerViewModel(get()) }

        // Each view model takes one constructor argument inferred by get(), so changing a
        // constructor means updating its line here.
        viewModel { HomeFragmentViewModel(get()) }

        viewModel { FeedViewModel(get()) }

        viewModel { VideoShoppingViewModel(get()) }

        viewModel { CategoryViewModel(get()) }

        viewModel { VideoCommentsViewModel(get()) }

        viewModel { BririVikViewModel(get()) }

        viewModel { LiveProductListViewModel(get()) }

        viewModel { ShopCartViewModel(get()) }

        // ════════════════════════════════════════════════════════
        // 搜索模块
        // ════════════════════════════════════════════════════════
        viewModel { SearchViewModel(get()) }

        // ════════════════════════════════════════════════════════
        // 直播模块
        // ════════════════════════════════════════════════════════
        viewModel { LiveListViewModel(get()) }

        viewModel { ChannelHostViewModel(get()) }
        viewModel { CheckoutLiveViewModel(get()) }
        viewModel { CommentSheetViewModel(get()) }
        // A view model not declared in a loaded module cannot be obtained through Koin's viewModel
        // delegates.
        viewModel { CommentListViewModel(get()) }

    }
}
