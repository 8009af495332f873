/*
 * Declares the suspend Retrofit endpoints for video shopping: video and live lists, catalogs,
 * deals and comments, channel feeds, follows and favourites, blogs, cart loading, orders, sign up,
 * verification and password recovery. Each returns a NetworkResponse, so callers branch on success
 * or error instead of catching exceptions, and the error body stays untyped as Any. Most payloads
 * arrive inside ResponseHeader, but orders, sign up, verification, follow and deal information
 * parse without it. Paths without a leading slash resolve under the base URL's path, and paths
 * with one resolve from the host root.
 */
package app.network.api

import app.cart.CartData
import app.channel.info.ChannelInfo
import app.data.ResponseHeader
import app.remote.model.DealItem
import app.remote.model.DeliveryRequest
import app.remote.model.DeliveryResponse
import app.feed.model.FeedBlogBanner
import app.follow.response.FollowResponse
import app.live.deal.DealIdData
import app.live.deal.LiveDealInsertRequest
import app.remote.model.live.LiveItem
import app.live.model.LiveRequest
import app.remote.model.CartProduct
import app.remote.model.LiveProductRequest
import app.remote.model.OrderRequest
import app.remote.model.OrderResponse
import app.payment.medium.CheckoutData
import app.product.model.ProductData
import app.product.model.Product
import app.remote.model.CartProductRequest
import f.a.a.a.h.i.verification.OTPSendRequest
import f.a.a.a.h.i.verification.UpdateVerificationResponse
import f.a.a.a.h.i.verification.UpdateVerificationStatus
import app.banner.video.VideoBannerModel
import app.video.category.VideoCategory
import app.video.comments.VideoComment
import app.video.comments.VideoCommentRequest
import app.video.comments.VideoReplyRequest
import app.remote.model.VideoItem
import app.remote.model.VideoRequest
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VideoShoppingApi {
    /**
     * Posts a VideoRequest as JSON and gets back a list of video items; loadChannelFeed and
     * loadFavList send the same request type to other paths.
     */
    @POST("api/videoshopping/LoadVideoShoppingList")
    suspend fun loadVideoShoppingList(
        @Body request: VideoRequest
    ): NetworkResponse<ResponseHeader<List<VideoItem>>, Any>

    @GET("api/videoshopping/LoadCatalogInfo/{catalogId}")
    suspend fun loadCatalogInfo(
        @Path("catalogId") catalogId: Int
    ): NetworkResponse<ResponseHeader<List<VideoItem>>, Any>

    @GET("api/videoshopping/LoadCatalogDeals/{catalogId}")
    suspend fun loadCatalogDeals(
        @Path("catalogId") catalogId: Int
    ): NetworkResponse<ResponseHeader<List<DealItem>>, Any>

    /**
     * The final path segment is fixed; live checkout data comes inside ResponseHeader.
     */
    @GET("order/LiveProductDeliveryInfo/1")
    suspend fun getLiveDeliveryInfo(): NetworkResponse<ResponseHeader<CheckoutData>, Any>

    @POST("feed/LoadListChannelWise")
    suspend fun loadChannelFeed(
        @Body request: VideoRequest
    ): NetworkResponse<ResponseHeader<List<VideoItem>>, Any>

    /**
     * Sends all orders in one body and receives a list of OrderResponse with no ResponseHeader
     * wrapper.
     */
    @POST("Order/VideoShoppingOrder")
    suspend fun placeVideoShoppingOrder(
        @Body request: List<OrderRequest>
    ): NetworkResponse<List<OrderResponse>, Any>

    @POST("CustomerAccess/SignUpNew")
    suspend fun signUp(
        @Body request: DeliveryRequest
    ): NetworkResponse<DeliveryResponse, Any>

    @POST("/CustomerAccess/CheckCustomerVerification")
    suspend fun checkCustomerVerification(
        @Body request: UpdateVerificationStatus
    ): NetworkResponse<UpdateVerificationResponse, Any>

    @POST("api/videoshopping/LoadAllLives")
    suspend fun loadAllLives(
        @Body request: LiveRequest
    ): NetworkResponse<ResponseHeader<List<LiveItem>>, Any>

    @POST("api/videoshopping/LoadAllLiveVideoProducts")
    suspend fun loadLiveVideoProducts(
        @Body request: LiveProductRequest
    ): NetworkResponse<ResponseHeader<List<CartProduct>>, Any>

    /**
     * Inserts a list of live deal records in one request and gets DealIdData entries back inside
     * ResponseHeader.
     */
    @POST("api/videoshopping/InsertLiveProductDeal")
    suspend fun insertLiveProductDeal(
        @Body request: List<LiveDealInsertRequest>
    ): NetworkResponse<ResponseHeader<List<DealIdData>>, Any>

    /**
     * Deal information parses as ProductData of Product, not wrapped in ResponseHeader.
     */
    @GET("/DealDetails/DealInformation/{dealId}")
    suspend fun getDealInformation(
        @Path("dealId") dealId: Int
    ): NetworkResponse<ProductData<Product>, Any>

    /**
     * Both comment inserts return a single Int inside ResponseHeader.
     */
    @POST("api/videoshopping/InsertComments")
    suspend fun insertComment(
        @Body request: VideoCommentRequest
    ): NetworkResponse<ResponseHeader<Int>, Any>

    @POST("api/videoshopping/InsertReplyComments")
    suspend fun insertReplyComment(
        @Body request: VideoReplyRequest
    ): NetworkResponse<ResponseHeader<Int>, Any>

    /**
     * Customer id and OTP code are strings placed in path segments, so Retrofit URL-encodes them
     * and the code travels in the URL rather than in a body.
     */
    @GET("Recover/CheckOTP/{customerId}/{OTPCode}")
    suspend fun checkOtp(
        @Path("customerId") customerId: String,
        @Path("OTPCode") otpCode: String
    ): NetworkResponse<ResponseHeader<Int>, Any>

    @POST("Recover/RetrivePassword/app")
    suspend fun retrievePassword(
        @Body request: OTPSendRequest
    ): NetworkResponse<ResponseHeader<String>, Any>

    @GET("api/videoshopping/LoadVSBanner")
    suspend fun loadVsBanner(): NetworkResponse<ResponseHeader<VideoBannerModel>, Any>

    /**
     * Comments are paged, with index and count placed in the path.
     */
    @GET("api/videoshopping/LoadComments/{catalogId}/{index}/{count}")
    suspend fun loadComments(
        @Path("catalogId") catalogId: Int,
        @Path("index") index: Int,
        @Path("count") count: Int
    ): NetworkResponse<ResponseHeader<List<VideoComment>>, Any>

    /**
     * The cart lines are posted as a list, and the reply is CartData inside ResponseHeader.
     */
    @POST("/Cart/LoadCartProducts")
    suspend fun loadCartProducts(
        @Body request: List<CartProductRequest>
    ): NetworkResponse<ResponseHeader<CartData>, Any>

    /**
     * Follows a channel through a GET with both ids in the path; FollowResponse parses without
     * ResponseHeader.
     */
    @GET("Merchant/ChannelFollow/{channelId}/{customerId}")
    suspend fun followChannel(
        @Path("channelId") channelId: Int,
        @Path("customerId") customerId: Int
    ): NetworkResponse<FollowResponse, Any>

    @GET("feed/LoadChannelInfo/{channelId}/{customerId}")
    suspend fun loadChannelInfo(
        @Path("channelId") channelId: Int,
        @Path("customerId") customerId: Int
    ): NetworkResponse<ResponseHeader<ChannelInfo>, Any>

    /**
     * isFav is sent as an Int path segment, not a Boolean, and the reply is an Int inside
     * ResponseHeader.
     */
    @GET("api/videoshopping/FavInsert/{channelId}/{customerId}/{catalogId}/{isFav}")
    suspend fun insertFav(
        @Path("channelId") channelId: Int,
        @Path("customerId") customerId: Int,
        @Path("catalogId") catalogId: Int,
        @Path("isFav") isFav: Int
    ): NetworkResponse<ResponseHeader<Int>, Any>

    /**
     * Takes the same channel, customer and catalog ids as insertFav, without isFav, and returns an
     * Int.
     */
    @GET("api/videoshopping/LoadFavCustomerWise/{channelId}/{customerId}/{catalogId}")
    suspend fun loadFavCustomerWise(
        @Path("channelId") channelId: Int,
        @Path("customerId") customerId: Int,
        @Path("catalogId") catalogId: Int
    ): NetworkResponse<ResponseHeader<Int>, Any>

    @GET("api/videoshopping/VideoShoppingCategoryList")
    suspend fun loadCategories(): NetworkResponse<ResponseHeader<List<VideoCategory>>, Any>

    @POST("api/videoshopping/LoadVideoShoppingFavList")
    suspend fun loadFavList(
        @Body request: VideoRequest
    ): NetworkResponse<ResponseHeader<List<VideoItem>>, Any>

    /**
     * In this paged blog list, index and count come before channelId both in the path and in the
     * arguments, so positional callers must keep that order.
     */
    @GET("feed/LoadAllBlogs/{index}/{count}/{channelId}")
    suspend fun loadAllBlogs(
        @Path("index") index: Int,
        @Path("count") count: Int,
        @Path("channelId") channelId: Int
    ): NetworkResponse<ResponseHeader<List<FeedBlogBanner>>, Any>

    /**
     * The reply's data is typed Any, so callers get no parsed fields from it.
     */
    @GET("Feed/V2/BlogFeedLike/{blogId}/{videoCatalogId}/{customerId}")
    suspend fun likeBlog(
        @Path("blogId") blogId: Int,
        @Path("videoCatalogId") videoCatalogId: Int,
        @Path("customerId") customerId: Int
    ): NetworkResponse<ResponseHeader<Any>, Any>
}
