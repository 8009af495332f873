/*
 * Retrofit endpoints that page through a deal's comments for a customer, post a new comment, and
 * file a customer complaint under a separate Coupon path.
 */
package app.network.api;

import app.remote.model.CommentList;
import app.remote.model.CommentPostRequest;
import app.remote.model.ComplaintRequest;
import app.remote.model.ComplaintResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProductCommentApi {

    /**
     * The four ints fill the path in order; paging comes from Index and Count there, not from
     * query parameters.
     */
    @GET("/ProductComment/GetAllComments/{DealId}/{CustomerId}/{Index}/{Count}")
    Call<CommentList> getComments(
            @Path("DealId") int dealId,
            @Path("CustomerId") int customerId,
            @Path("Index") int index,
            @Path("Count") int count
    );

    @POST("/ProductComment/InsertComment")
    Call<Integer> insertComment(@Body CommentPostRequest request);

    @POST("/Coupon/AddCustomerComplain")
    Call<ComplaintResponse> addCustomerComplaint(@Body ComplaintRequest request);
}
