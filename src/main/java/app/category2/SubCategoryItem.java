/*
 * Plain holder for a sub-category with its id, two names and its child sub-sub-categories. The
 * constructor sets only those four fields. CategoryId and RoutingName are public and have no
 * setter, so they stay 0 and null unless something writes them directly.
 */
package app.category2;

import java.util.List;

public class SubCategoryItem {
    private int SubCategoryId;
    private String SubCategoryName, SubCategoryNameInEnglish;
    public int CategoryId;
    public String RoutingName;
    private List<SubSubCategoryItem> SubSubCategory;

    public SubCategoryItem(int subCategoryId, String subCategoryName, String subCategoryNameInEnglish, List<SubSubCategoryItem> subSubCategory) {
        SubCategoryId = subCategoryId;
        SubCategoryName = subCategoryName;
        SubCategoryNameInEnglish = subCategoryNameInEnglish;
        SubSubCategory = subSubCategory;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getRoutingName() {
        return RoutingName;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public String getSubCategoryNameInEnglish() {
        return SubCategoryNameInEnglish;
    }

    /**
     * Returns the list passed in, not a copy.
     */
    public List<SubSubCategoryItem> getSubSubCategory() {
        return SubSubCategory;
    }
}
