/*
 * Three levels of category ids for a product, filled by Gson and kept Serializable so Product can
 * parcel it. Each id stays 0 when its key is absent, and the setters only replace the stored
 * value.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductCategoryDetails implements Serializable {
    @SerializedName("CategoryId")
    private int categoryId;

    @SerializedName("SubCategoryId")
    private int subCategoryId;

    @SerializedName("SubSubCategoryId")
    private int subSubCategoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public int getSubSubCategoryId() {
        return subSubCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        this.subSubCategoryId = subSubCategoryId;
    }
}
