/*
 * Gson-mapped category entry keyed by CategoryId, CategoryName and ImageLink. The no-argument
 * constructor gives a mapper an empty instance to fill, while the two-argument one builds an entry
 * by hand.
 */
package f.a.a.a.h.i.category;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("CategoryId")
    private int categoryId;

    /**
     * The JSON key CategoryName is stored in a field called category, so its accessors are
     * getCategory and setCategory.
     */
    @SerializedName("CategoryName")
    private String category;

    @SerializedName("ImageLink")
    private String ImageLink;

    public CategoryModel() {
    }

    /**
     * Sets only the id and the name, so ImageLink stays null until setImageLink is called.
     */
    public CategoryModel(int categoryId, String category) {
        this.categoryId = categoryId;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    @Override
    public String toString() {
        return "CategoryModel{" +
                "categoryId=" + categoryId +
                ", category='" + category + '\'' +
                ", ImageLink='" + ImageLink + '\'' +
                '}';
    }
}
