/*
 * Declares Retrofit calls for group buying: creating a group, loading free products by category
 * and routing name, listing a customer's groups, and adding a reselling catalog.
 */
package app.network.api;

import app.blog.GroupCreateRequest;
import app.group.model.CreateCatalogRequest;
import app.group.model.CreateCatalogResponse;
import app.group.model.CreateNewGroupModel;
import app.group.model.GetFreeProductLoadModel;
import app.group.model.MyGroupListModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GroupBuyApi {

    @POST("/GroupBuy/CreateNewGroup")
    Call<CreateNewGroupModel> createGroup(
            @Body GroupCreateRequest request
    );
    /**
     * The six path segments are filled in order. routingName is a String that gets URL-encoded,
     * and a null value there makes Retrofit throw when the request is built.
     */
    @GET("/GroupBuy/GetFreeProductLoad/{CategoryId}/{SubCategoryId}/{SubSUbCategoryId}/{routingname}/{Index}/{Count}")
    Call<GetFreeProductLoadModel> getFreeProductLoad(
            @Path("CategoryId") int categoryId,
            @Path("SubCategoryId") int subCategoryId,
            @Path("SubSUbCategoryId") int subSubCategoryId,
            @Path("routingname") String routingName,
            @Path("Index") int index,
            @Path("Count") int count
    );
    /**
     * type selects which groups to list, and index and count page through them.
     */
    @GET("/GroupBuy/MyGroupList/{customerId}/{type}/{index}/{count}")
    Call<MyGroupListModel> getMyGroupList(
            @Path("customerId") int customerId,
            @Path("type") int type,
            @Path("index") int index,
            @Path("count") int count
    );
    /**
     * This route sits under /ResellingOrder, not /GroupBuy.
     */
    @POST("/ResellingOrder/AddCatalog")
    Call<CreateCatalogResponse> addCatalog(@Body CreateCatalogRequest request);
}
