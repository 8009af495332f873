/*
 * Declares Retrofit calls for the feed and blog: paged comment lists, posting a blog entry with an
 * image, submitting feed answers, and loading the feed home for a customer.
 */
package app.network.api;

import app.blog.BlogAnswerRequest;
import app.checkout.coupon.ApiResponse;
import app.feed.model.CustomerFeedAnswer;
import app.feed.model.FeedHomeModel;
import app.feed.model.FeedDataModel;
import app.remote.model.BlogCommentMainList;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;

public interface FeedApi {
    /**
     * Has the same path shape as getFeedCommentList but calls a different route. Both page by
     * index and count.
     */
    @GET("/Feed/FeedVSCommentList/{blogId}/{index}/{count}")
    Call<ApiResponse<List<BlogCommentMainList>>> getFeedVsCommentList(
            @Path("blogId") int blogId,
            @Path("index") int index,
            @Path("count") int count
    );
    @GET("/Feed/FeedCommentList/{blogId}/{index}/{count}")
    Call<ApiResponse<List<BlogCommentMainList>>> getFeedCommentList(
            @Path("blogId") int blogId,
            @Path("index") int index,
            @Path("count") int count
    );
    /**
     * The data part is named here, while the image part must carry its own form name. Retrofit
     * skips a null image part, so a post can be sent without one.
     */
    @Multipart
    @POST("/Blog/InsertMainBlogPost")
    Call<Boolean> insertMainBlogPost(
            @Part("data") RequestBody params,
            @Part MultipartBody.Part image
    );
    @POST("/Feed/CustomerFeedAnswer")
    Call<CustomerFeedAnswer> submitFeedAnswer(@Body BlogAnswerRequest answers);
    @GET("/Feed/v2/FeedHome/{cusId}/{index}/{count}/{BlogId}")
    Call<FeedHomeModel> getFeedHome(
            @Path("cusId") int customerId,
            @Path("index") int index,
            @Path("count") int count,
            @Path("BlogId") int blogId
    );
}
