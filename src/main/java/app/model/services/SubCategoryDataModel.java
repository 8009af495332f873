/*
 * Wraps the subcategory list that Gson reads from the JSON "data" array. The list stays null when
 * that key is missing, so callers must check it before iterating, and toString prints it.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryDataModel {

    @SerializedName("data")
    private List<SubCategoryModel> subCategoryDataList = null;

    public List<SubCategoryModel> getSubCategoryDataList() {
        return subCategoryDataList;
    }

    public void setSubCategoryDataList(List<SubCategoryModel> subCategoryDataList) {
        this.subCategoryDataList = subCategoryDataList;
    }

    @Override
    public String toString() {
        return "SubCategoryDataModelSheba{" +
                "subCategoryDataList=" + subCategoryDataList +
                '}';
    }
}
