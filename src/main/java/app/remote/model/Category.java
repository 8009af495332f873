/*
 * Category model read by Gson, with a name, a product count and three levels of ids. The ids have
 * getters only, so after parsing they change only through Gson. The name and count also have
 * setters, and int fields stay 0 when their keys are absent.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("ProductCount")
    private int productCount;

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

    public String getCategoryName() {
        return categoryName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
