/*
 * Gson-mapped record for one subcategory, with each field bound to a lower-case JSON key by
 * @SerializedName; SubCategoryDataModel collects these into its data list.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

public class SubCategoryModel {
    @SerializedName("icon")
    private String icon;

    /**
     * This is a primitive int, so a response without an id key leaves it at 0 rather than null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    @SerializedName("picture")
    private String picture;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSlug() {
        return slug;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String toString() {
        // Prints id first, then name, slug, icon and picture, which is not the order the fields
        // are declared in.
        return "SubCategoryModelSheba{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", icon='" + icon + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
