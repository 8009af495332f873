package app.category.selection;

import java.util.List;

import f.a.a.a.h.i.category.CategoryModel;
import f.a.a.a.h.i.category.SubAndSubSubModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Interface for the fetching category and subcategory data from server.
 *
 * Contains endpoints path.
 */
public interface CategoryApi {

    // Function to get Category data from server
    @GET("/AppApi/Categories/GetCategorieswithid/0/0")
    Call<List<CategoryModel>> getCategories();

    // Function to get subcategory data from server
    @GET("/AppApi/Categories/GetCategorieswithid/{categoryId}/{subCategoryId}/{routingName}")
    Call<List<SubAndSubSubModel>> getSubCategories(@Path("categoryId") int categoryId,
                                                   @Path("subCategoryId") int subCategoryId,
                                                   @Path("routingName") String routingName);


}
