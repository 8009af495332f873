package app.model.services;

import java.util.List;

public class SubCategoryDataModel {

    @f.j.h.a0.b("data")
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
