/*
 * Holds one sub-sub-category: an id and two names set by the constructor, plus a category id, a
 * sub-category id, a routing name and an icon set afterwards. The id and names are private behind
 * accessors. The other four are public fields that also have getters and setters.
 */
package app.category2;

public class SubSubCategoryItem {
    private int  SubSubCategoryId;
    private String SubSubCategoryName,SubSubCategoryNameInEnglish;
    /**
     * The constructor never takes these, so after construction the ids are 0 and the strings are
     * null. They stay that way until assigned directly or through their setters.
     */
    public int CategoryId,SubCategoryId;
    public String RoutingName,SubSubCategoryIcon;

    public SubSubCategoryItem(int subSubCategoryId, String subSubCategoryName, String subSubCategoryNameInEnglish) {
        SubSubCategoryId = subSubCategoryId;
        SubSubCategoryName = subSubCategoryName;
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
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

    public String getSubSubCategoryIcon() {
        return SubSubCategoryIcon;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public String getSubSubCategoryName() {
        return SubSubCategoryName;
    }

    public String getSubSubCategoryNameInEnglish() {
        return SubSubCategoryNameInEnglish;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setRoutingName(String routingName) {
        RoutingName = routingName;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubSubCategoryIcon(String subSubCategoryIcon) {
        SubSubCategoryIcon = subSubCategoryIcon;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    public void setSubSubCategoryName(String subSubCategoryName) {
        SubSubCategoryName = subSubCategoryName;
    }

    public void setSubSubCategoryNameInEnglish(String subSubCategoryNameInEnglish) {
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
    }

    /**
     * Prints only the id and the two names under the label SubSubCategoryPayload. CategoryId,
     * SubCategoryId, RoutingName and SubSubCategoryIcon are left out, so two items that differ
     * only in those fields print the same text.
     */
    @Override
    public String toString() {
        return "SubSubCategoryPayload{" +
                "SubSubCategoryId=" + SubSubCategoryId +
                ", SubSubCategoryName='" + SubSubCategoryName + '\'' +
                ", SubSubCategoryNameInEnglish='" + SubSubCategoryNameInEnglish + '\'' +
                '}';
    }
}
