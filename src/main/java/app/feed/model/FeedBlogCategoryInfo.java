/*
 * Holds a three-level category position as CategoryId, SubCategoryId and SubSubCategoryId, plus a
 * routing name string. The constructor sets all four together and setters change them one at a
 * time. No check ties the three ids to each other, so a sub-id can be set without its parent.
 */
package app.feed.model;

public class FeedBlogCategoryInfo {

    private int     CategoryId;
    private int     SubCategoryId;
    private int     SubSubCategoryId;
    private String  CategoryRoutingName;

    /**
     * The three int arguments are adjacent, so passing them in the wrong order compiles and simply
     * stores the wrong ids.
     */
    public FeedBlogCategoryInfo(int categoryId, int subCategoryId, int subSubCategoryId, String categoryRoutingName) {
        CategoryId = categoryId;
        SubCategoryId = subCategoryId;
        SubSubCategoryId = subSubCategoryId;
        CategoryRoutingName = categoryRoutingName;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCategoryRoutingName() {
        return CategoryRoutingName;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryRoutingName(String categoryRoutingName) {
        CategoryRoutingName = categoryRoutingName;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    @Override
    public String toString() {
        // Prints under the label FeedBlogCategoryInfoModel, with the routing name in quotes.
        return "FeedBlogCategoryInfoModel{" +
                "CategoryId=" + CategoryId +
                ", SubCategoryId=" + SubCategoryId +
                ", SubSubCategoryId=" + SubSubCategoryId +
                ", CategoryRoutingName='" + CategoryRoutingName + '\'' +
                '}';
    }
}
