/*
 * Two Retrofit reads: the full category list, and the page categories for one mobile menu id
 * placed in the path.
 */
package app.network.api;

import app.remote.model.ObteraCategory;
import app.remote.model.MidPageCategory;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

public interface ObteraCategoryApi {

    @GET("/thirdparty/v2/getchaldalcategory")
    Call<List<ObteraCategory>> getObteraCategories();

    @GET("/thirdparty/getcategoryinfoforchaldal/{MobileMenuId}")
    Call<List<MidPageCategory>> getCategoryInfoForObtera(
            @Path("MobileMenuId") int mobileMenuId);
}
