/*
 * Declares Retrofit calls for coupons: loading a customer's vouchers, checking a coupon, checking
 * extra-coupon availability, and adding a voucher to a customer. Each response comes wrapped in
 * the checkout ApiResponse envelope.
 */
package app.network.api;

import app.checkout.coupon.ApiResponse;
import app.checkout.coupon.CheckCouponRequest;
import app.checkout.coupon.CheckCouponResponse;
import app.checkout.coupon.CustomerVoucher;
import app.checkout.coupon.VoucherItem;
import app.remote.model.xtracoupon.XtraCouponRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface CouponApi {
    @GET("/Coupon/LoadVoucherByCustomer/{customerId}")
    Call<ApiResponse<List<VoucherItem>>> getCustomerVouchers(
            @Path("customerId") int customerId
    );

    @POST("/Coupon/CheckCoupon")
    Call<ApiResponse<CheckCouponResponse>> checkCoupon(@Body CheckCouponRequest request);


    /**
     * This route sits under /ThirdParty rather than /Coupon, and the envelope carries an Integer
     * result.
     */
    @POST("/ThirdParty/XtraCouponAvail")
    Call<ApiResponse<Integer>> checkXtraCouponAvailability(@Body XtraCouponRequest request);

    @POST("/Coupon/AddCustomerVoucher")
    Call<ApiResponse<Boolean>> addCustomerVoucher(@Body CustomerVoucher request);

}
