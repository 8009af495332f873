/*
 * Wraps the JSON "data" array as a list of CategoryModel. The list stays null if the key is
 * absent, and toString prints it for logging.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDataModel {
    @SerializedName("data")
    private List<CategoryModel> categoryDataList;

    public List<CategoryModel> getCategoryDataList() {
        return categoryDataList;
    }

    public void setCategoryDataList(List<CategoryModel> categoryDataList) {
        this.categoryDataList = categoryDataList;
    }

    @Override
    public String toString() {
        return "CategoryDataModelSheba{" +
                "categoryDataList=" + categoryDataList +
                '}';
    }
}
