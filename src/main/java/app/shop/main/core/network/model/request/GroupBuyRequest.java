/*
 * Carries the paging, sort, category and search parameters of a group-buy query. Gson writes each
 * private field under the key named in its SerializedName, so index goes out as Index. The
 * constructor fixes every value, since the class has no setters.
 */
package app.shop.main.core.network.model.request;

import com.google.gson.annotations.SerializedName;

public class GroupBuyRequest {
    @SerializedName("Index")
    private int index;

    @SerializedName("Count")
    private int count;

    @SerializedName("SortId")
    private int sortId;

    @SerializedName("SubCategoryId")
    private int subCategoryId;

    @SerializedName("SearchText")
    private String searchText;

    public GroupBuyRequest(int index, int count, int sortId, int subCategoryId, String searchText) {
        this.index = index;
        this.count = count;
        this.sortId = sortId;
        this.subCategoryId = subCategoryId;
        this.searchText = searchText;
    }
}
