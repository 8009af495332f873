/*
 * Describes one category: its names, routing name, banner fields and icon, plus lists of
 * SubCategoryItem and BrandItem entries. Two constructors fill different subsets of fields, so
 * which one was used decides which getters return null until a setter is called. toString reaches
 * into the nested lists, so printing a category also prints its brands.
 */
package app.category2;

import java.util.List;

public class CategoryItem {
    /**
     * Both ints start at 0. No constructor sets IsSubCategoryAvailable, so it stays 0 until
     * setIsSubCategoryAvailable is called.
     */
    private  int CategoryId,IsSubCategoryAvailable;
    private  String CategoryName,CategoryNameInEnglish,RoutingName,BannerImage,BannerActionUrl,CategoryIcon;
    private  List<SubCategoryItem> SubCategory;
    private  List<BrandItem> Brand;

    /**
     * Builds a category with its nested lists, while RoutingName, BannerImage and BannerActionUrl
     * stay null. The lists are stored by reference, so later changes the caller makes to them show
     * up here.
     */
    public CategoryItem(int categoryId, String categoryName, String categoryNameInEnglish, List<SubCategoryItem> subCategory, List<BrandItem> brand, String categoryIcon) {
        CategoryId = categoryId;
        CategoryName = categoryName;
        CategoryNameInEnglish = categoryNameInEnglish;
        SubCategory = subCategory;
        Brand = brand;
        CategoryIcon = categoryIcon;
    }



    public String getBannerActionUrl() {
        return BannerActionUrl;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller adding to it changes this
     * category.
     */
    public List<BrandItem> getBrand() {
        return Brand;
    }

    public String getCategoryIcon() {
        return CategoryIcon;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategoryNameInEnglish() {
        return CategoryNameInEnglish;
    }

    public int getIsSubCategoryAvailable() {
        return IsSubCategoryAvailable;
    }

    public String getRoutingName() {
        return RoutingName;
    }

    public List<SubCategoryItem> getSubCategory() {
        return SubCategory;
    }

    public void setBannerActionUrl(String bannerActionUrl) {
        BannerActionUrl = bannerActionUrl;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public void setBrand(List<BrandItem> brand) {
        Brand = brand;
    }

    public void setCategoryIcon(String categoryIcon) {
        CategoryIcon = categoryIcon;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setCategoryNameInEnglish(String categoryNameInEnglish) {
        CategoryNameInEnglish = categoryNameInEnglish;
    }

    public void setIsSubCategoryAvailable(int isSubCategoryAvailable) {
        IsSubCategoryAvailable = isSubCategoryAvailable;
    }

    public void setRoutingName(String routingName) {
        RoutingName = routingName;
    }

    public void setSubCategory(List<SubCategoryItem> subCategory) {
        SubCategory = subCategory;
    }

    /**
     * The output is labelled Category_payLoad, and null strings or lists print as null. Each list
     * prints through its own toString, which calls toString on every element.
     */
    @Override
    public String toString() {
        return "Category_payLoad{" +
                "CategoryId=" + CategoryId +
                ", CategoryName='" + CategoryName + '\'' +
                ", CategoryNameInEnglish='" + CategoryNameInEnglish + '\'' +
                ", RoutingName='" + RoutingName + '\'' +
                ", BannerImage='" + BannerImage + '\'' +
                ", BannerActionUrl='" + BannerActionUrl + '\'' +
                ", CategoryIcon='" + CategoryIcon + '\'' +
                ", SubCategory=" + SubCategory +
                ", Brand=" + Brand +
                '}';
    }

    /**
     * Builds a category without nested lists, so getSubCategory and getBrand return null until
     * their setters are called. The banner fields also stay null.
     */
    public CategoryItem(int categoryId, String categoryName, String categoryNameInEnglish, String routingName, String categoryIcon) {
        CategoryId = categoryId;
        CategoryName = categoryName;
        CategoryNameInEnglish = categoryNameInEnglish;
        RoutingName = routingName;
        CategoryIcon = categoryIcon;
    }
}
