package app.di.modules

import app.category.selection.CategoryViewModel
import app.channel.feed.ChannelHostViewModel
import app.chat.shopping.VideoPagerViewModel
import app.checkout.web.HomeFragmentViewModel
import app.checkout2.CheckoutLiveViewModel
import app.comment.sheet.CommentSheetViewModel
import app.comment.sheet.list.CommentListViewModel
import app.data.repository.DealRepository
import app.data.source.DataSourceRepository
import app.feed.viewmodel.FeedViewModel
import app.live.list.LiveListViewModel
import app.network.api.SearchApi
import app.network.api.VideoShoppingApi
import app.network.api.VideoViewApi
import app.search.result.SearchViewModel
import app.shopcart.ShopCartViewModel
import app.ui.shopping.player.BririVikViewModel
import app.video.liveproduct.LiveProductListViewModel
import app.video.shopping.CatalogService
import app.video.shopping.VideoShoppingViewModel
import app.video.shopping.comments.VideoCommentsViewModel
import c0.d
import c0.d0_2
import f.j.a.b.j1
import f.j.h.k
import f0.c0_2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * ============================================
 * AppModule - Koin 依賴注入模塊
 * ============================================
 */
object AppModule {

    val appModule = module {

        // ==========================================
        // 🔧 網絡基礎設施
        // ==========================================

        single<k> {
            GsonFactory.provide()
        }

        single<d> {
            HttpCacheFactory.provide(get())
        }

        single<d0_2> {
            HttpClientFactory.build(
                context = get(),
                cache = get()
            )
        }

        // 上傳用的 HTTP 客戶端
        single<d0_2>(named("clientUpload")) {
            HttpClientFactory.buildForUpload(
                context = get(),
                cache = get()
            )
        }

        // ==========================================
        // 🌐 Retrofit 實例
        // ==========================================

        single<c0_2>(named("api")) {
            RetrofitClientFactory.createApiService(get(), get())
        }

        single<c0_2>(named("adm")) {
            RetrofitClientFactory.createAdmService(get(), get())
        }

        single<c0_2>(named("ana")) {
            RetrofitClientFactory.createAnaService(get(), get())
        }

        single<c0_2>(named("merchant")) {
            RetrofitClientFactory.createMerchantService(get(), get())
        }

        single<c0_2>(named("search")) {
            RetrofitClientFactory.createSearchService(get(), get())
        }

        // ==========================================
        // 📡 API 服務
        // ==========================================

        single<VideoViewApi> { ApiServiceFactory.provide(get(named("api"))) }
        single<VideoShoppingApi> { AnaServiceFactory.provide(get(named("adm"))) }
        single<SearchApi> { SearchServiceFactory.provide(get(named("search"))) }

        // ==========================================
        // 📦 Repository
        // ==========================================

        single<DealRepository> { BookingRepositoryFactory.provide(get(), get()) }

        // ==========================================
        // 🎮 ExoPlayer
        // ==========================================

        single<j1> {
            ExoPlayerFactory.provide(get())
        }

        single<CatalogService> {
            CatalogServiceFactory.provide(get())
        }

        single<DataSourceRepository> {
            DataSourceFactory.provide(get(), get())
        }

        // ==========================================
        // 🎯 Fragment ViewModels
        // ==========================================

        viewModel { VideoPagerViewModel(get()) }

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
        viewModel { CommentListViewModel(get()) }

    }
}
