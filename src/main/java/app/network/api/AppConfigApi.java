/*
 * Declares Retrofit calls for app configuration and vouchers: spin, BOGO and shake settings,
 * sellable and scratch voucher lists, a voucher purchase, and the deals tied to a voucher. Each
 * method returns an unexecuted Call, and nothing is sent until the caller runs execute or enqueue
 * on it.
 */
package app.network.api;

import app.bogo.products.SpinModel;
import app.checkout.coupon.ApiResponse;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.ShakeInfo;
import app.voucher.model.VoucherListItem;
import app.remote.model.voucher.ScratchVoucher;
import f.a.a.a.h.i.b5.voucher.BogoInfoModel;
import f.a.a.a.h.i.b5.voucher.BuyVoucherReqBody;
import f.a.a.a.h.i.b5.voucher.BuyVoucherResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface AppConfigApi {
    @GET("/AppConfig/SpinInfoV2")
    Call<SpinModel> getSpinInfo();
    @GET("/AppConfig/BogoInfoV4")
    Call<BogoInfoModel> getBogoInfo();
    /**
     * Paging is done by index and count in the path. For example, type 1, index 0 and count 20
     * request /Coupon/GetSellableVoucherList/1/0/20.
     */
    @GET("/Coupon/GetSellableVoucherList/{type}/{index}/{count}")
    Call<ApiResponse<List<VoucherListItem>>> getSellableVouchers(
            @Path("type") int type,
            @Path("index") int index,
            @Path("count") int count
    );
    /**
     * All six path values are ints and fill the segments in this order, including the lowercase
     * subsubCategory segment.
     */
    @GET("/Voucher/v2/GetDealDataByVoucherId/{VoucherId}/{Index}/{Count}/{Category}/{SubCategory}/{subsubCategory}")
    Call<ProductsThumbnail<Product>> getDealsByVoucher(
            @Path("VoucherId") int voucherId,
            @Path("Index") int index,
            @Path("Count") int count,
            @Path("Category") int category,
            @Path("SubCategory") int subCategory,
            @Path("subsubCategory") int subsubCategory
    );
    @GET("/AppConfig/ShakeInfo")
    Call<ApiResponse<List<ShakeInfo>>> getShakeInfo();
    @POST("/Coupon/InsertSellableVoucher")
    Call<BuyVoucherResponse> insertSellableVoucher(@Body BuyVoucherReqBody request);
    @GET("/Coupon/GetScratchVoucherList")
    Call<ApiResponse<List<ScratchVoucher>>> getScratchVouchers();
}
