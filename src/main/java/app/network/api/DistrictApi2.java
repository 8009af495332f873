/*
 * Declares Retrofit calls that load districts, all from the same LoadAllDistrictFromJson route
 * with zero, one or three path values.
 */
package app.network.api;

import app.remote.model.CourierDistrictResponse;
import app.remote.model.DistrictListResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DistrictApi2 {
    /**
     * These paths have no leading slash, so they resolve relative to the base URL's path. The
     * slash-prefixed routes elsewhere resolve from the host root instead.
     */
    @GET("District/v3/LoadAllDistrictFromJson")
    Call<DistrictListResponse> getAllDistricts();

    // Get districts by parent ID
    @GET("District/v3/LoadAllDistrictFromJson/{parentId}")
    Call<DistrictListResponse> getDistrictsByParent(
            @Path("parentId") int parentId
    );

    // Get districts by parent ID, district ID and courier flag
    @GET("District/v3/LoadAllDistrictFromJson/{parentid}/{districtId}/{isCourier}")
    Call<CourierDistrictResponse> getDistrictForCourier(
            @Path("parentid") int parentId,
            @Path("districtId") int districtId,
            @Path("isCourier") int isCourier
    );
}
