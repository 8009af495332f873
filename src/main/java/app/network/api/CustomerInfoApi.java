/*
 * Declares Retrofit calls for a customer's orders and profile: delivered-order feedback, order
 * lists and counts, delivery-date changes, coupon processing, order cancellation, password and
 * personal-info updates, third-party order history and pre-shipment reject statuses. Six methods
 * post to the same DeliveredOrderProcessAndFeedback route and differ only in how many multipart
 * parts follow Params, so callers pick the overload that matches the parts they have.
 */
package app.network.api;

import app.checkout.coupon.ApiResponse;
import app.remote.model.CancelOrderRequest;
import app.remote.model.CouponProcessItem;
import app.remote.model.CouponReliveResponse;
import app.remote.model.CustomerStatus;
import app.remote.model.OrderCountResponse;
import app.remote.model.OrderListRequest;
import app.remote.model.OrderListResponse;
import app.remote.model.PasswordChangeRequest;
import app.remote.model.PasswordUpdateResponse;
import app.remote.model.PersonalInfoRequest;
import app.remote.model.PersonalInfoResponse;
import app.remote.model.delivery.DeliveryDateRequest;
import app.remote.model.delivery.DeliveryDateResponse;
import app.model.services.SebaOrderListMainResponse;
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

public interface CustomerInfoApi {

    /**
     * Params is a named form part. The other five are MultipartBody.Part values with no name here,
     * so each one must carry its own form name, as built with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackFull(
            @Part("Params") RequestBody params,
            @Part MultipartBody.Part orderfeedback,
            @Part MultipartBody.Part map,
            @Part MultipartBody.Part orderreturndetails,
            @Part MultipartBody.Part CanBeReOrdered,
            @Part MultipartBody.Part cancelreason
    );

    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackBasic(
            @Part("Params") RequestBody params,
            @Part MultipartBody.Part orderfeedback,
            @Part MultipartBody.Part map
    );

    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackExtended(
            @Part("Params") RequestBody params,
            @Part MultipartBody.Part orderfeedback,
            @Part MultipartBody.Part map,
            @Part MultipartBody.Part orderreturndetails
    );

    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackWithImages(
            @Part("Params") RequestBody params,
            @Part MultipartBody.Part orderfeedback,
            @Part MultipartBody.Part map,
            @Part MultipartBody.Part orderreturndetails,
            @Part MultipartBody.Part CanBeReOrdered
    );
    /**
     * Sends only the Params part, for a submission with no feedback, map or return data attached.
     */
    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackMinimal(
            @Part("Params") RequestBody params
    );
    @Multipart
    @POST("/CustomerInfo/V2/DeliveredOrderProcessAndFeedback")
    Call<CouponReliveResponse> submitDeliveredOrderFeedbackSimple(
            @Part("Params") RequestBody params,
            @Part MultipartBody.Part orderfeedback
    );

    /**
     * Mixes path values and a JSON body: customerId and status go into the URL, while
     * OrderListRequest is serialized as the request body.
     */
    @POST("/CustomerInfo/OrderListWithImage/{customerId}/{status}")
    Call<OrderListResponse> getOrderListWithImage(
            @Path("customerId") int customerId,
            @Path("status") int status,
            @Body OrderListRequest request
    );

    @GET("/CustomerInfo/OrderListCountV2/{customerId}")
    Call<OrderCountResponse> getOrderListCount(
            @Path("customerId") int customerId
    );
    /**
     * The route starts with /order, outside the CustomerInfo prefix, and the result comes inside
     * the checkout ApiResponse envelope.
     */
    @POST("/order/UpdateDeliveryDate")
    Call<ApiResponse<DeliveryDateResponse>> updateDeliveryDate(
            @Body DeliveryDateRequest request
    );


    @POST("/CustomerInfo/ProcessCouponsByCustomer")
    Call<CouponReliveResponse> processCustomerCoupons(@Body List<CouponProcessItem> request);


    @POST("/CustomerInfo/ReLiveCancelOrder")
    Call<CouponReliveResponse> cancelLiveOrder(@Body CancelOrderRequest request);

    /**
     * Posts to a CustomerAccess route. The customer id goes in the path and the change request in
     * the body.
     */
    @POST("/CustomerAccess/UpdatePassword/{CustomerId}")
    Call<PasswordUpdateResponse> updatePassword(
            @Path("CustomerId") int customerId,
            @Body PasswordChangeRequest request
    );

    /**
     * fromDate and toDate are Strings placed in path segments. Retrofit URL-encodes them, so a
     * slash inside a date becomes %2F instead of adding a segment, and a null value makes Retrofit
     * throw when the request is built.
     */
    @GET("/ThirdParty/LoadThirdPartyOrder/{customerId}/{fromDate}/{toDate}/{index}/{count}")
    Call<SebaOrderListMainResponse> getThirdPartyOrders(
            @Path("customerId") int customerId,
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate,
            @Path("index") int index,
            @Path("count") int count
    );
    /**
     * Uses the ApiResponse type from app.remote.model, written fully qualified because the
     * checkout ApiResponse is already imported under that simple name.
     */
    @POST("/CustomerInfo/v2/UpdatePersonalInfo")
    Call<app.remote.model.ApiResponse> updatePersonalInfo(@Body PersonalInfoRequest request);


    @GET("/CustomerInfo/GetPreshipmentRejectStatus")
    Call<List<CustomerStatus>> getPreshipmentRejectStatus();

}
