/*
 * Holds category filter ids, int price bounds, sort choices, a count, third-party details and
 * display strings for one category block. All nineteen values are set at once through the
 * constructor, and later changes go through setters. There is no empty constructor and no logic
 * beyond plain access. It has no serializer annotations, so a reflective mapper such as Gson would
 * use these PascalCase field names as keys.
 */
package app.remote.model;

public class MidPageCategory {

    //Fields
    private int CategoryId;
    private int SubCategoryId;
    private int SubSubCategoryId;
    private int BrandId;
    /**
     * Price bounds are ints, so they cannot hold fractional prices, unlike the double bounds in
     * CategoryWiseProductRequest.
     */
    private int MinPrice;
    private int MaxPrice;
    private int SortingOption;
    private String SortType;
    private String OrderBy;
    private int CustomerId;

    /**
     * Each argument goes to the field of the same name. The long runs of same-typed ints and
     * Strings mean a swapped argument compiles unnoticed. Unlike CategoryWiseProductRequest, there
     * is no Index argument, and RoutingName, ImageUrl, BlockNameBangla and ThirdPartyName are
     * extra.
     */
    public MidPageCategory(int CategoryId, int SubCategoryId,
                           int SubSubCategoryId, int BrandId, int MinPrice, int MaxPrice, int SortingOption, String SortType, String OrderBy, int CustomerId, String TopSellDealSet, int MerchantId, int Count, int ThirdPartyCategoryId, String RoutingName, String ImageUrl, String BlockNameBangla, int IsHoursAvailable, String ThirdPartyName) {
        this.CategoryId = CategoryId;
        this.SubCategoryId = SubCategoryId;
        this.SubSubCategoryId = SubSubCategoryId;
        this.BrandId = BrandId;
        this.MinPrice = MinPrice;
        this.MaxPrice = MaxPrice;
        this.SortingOption = SortingOption;
        this.SortType = SortType;
        this.OrderBy = OrderBy;
        this.CustomerId = CustomerId;
        this.TopSellDealSet = TopSellDealSet;
        this.MerchantId = MerchantId;
        this.Count = Count;
        this.ThirdPartyCategoryId = ThirdPartyCategoryId;
        this.RoutingName = RoutingName;
        this.ImageUrl = ImageUrl;
        this.BlockNameBangla = BlockNameBangla;
        this.IsHoursAvailable = IsHoursAvailable;
        this.ThirdPartyName = ThirdPartyName;
    }

    /**
     * These fields are declared after the constructor, but Java gives them default values before
     * any constructor body runs, so the assignments above still hold.
     */
    private String TopSellDealSet;
    private int MerchantId;
    private int Count;
    private int ThirdPartyCategoryId;
    private String RoutingName;
    /**
     * ImageUrl and BlockNameBangla are stored exactly as given, with no check for null or format.
     */
    private String ImageUrl;
    private String BlockNameBangla;
    /**
     * IsHoursAvailable is an int rather than a boolean, and its setter accepts any int value.
     */
    private int IsHoursAvailable;
    private String ThirdPartyName;


    public String getBlockNameBangla() {
        return BlockNameBangla;
    }

    public int getBrandId() {
        return BrandId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public int getCount() {
        return Count;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getIsHoursAvailable() {
        return IsHoursAvailable;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public String getRoutingName() {
        return RoutingName;
    }

    public String getSortType() {
        return SortType;
    }

    public int getSortingOption() {
        return SortingOption;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public int getThirdPartyCategoryId() {
        return ThirdPartyCategoryId;
    }

    public String getThirdPartyName() {
        return ThirdPartyName;
    }

    public String getTopSellDealSet() {
        return TopSellDealSet;
    }

    /**
     * Setters take lowercase parameters and assign them to the capitalised fields, so the two
     * names never clash and no this is needed.
     */
    public void setBlockNameBangla(String blockNameBangla) {
        BlockNameBangla = blockNameBangla;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsHoursAvailable(int isHoursAvailable) {
        IsHoursAvailable = isHoursAvailable;
    }

    public void setMaxPrice(int maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public void setRoutingName(String routingName) {
        RoutingName = routingName;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public void setSortingOption(int sortingOption) {
        SortingOption = sortingOption;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    public void setThirdPartyCategoryId(int thirdPartyCategoryId) {
        ThirdPartyCategoryId = thirdPartyCategoryId;
    }

    public void setThirdPartyName(String thirdPartyName) {
        ThirdPartyName = thirdPartyName;
    }

    public void setTopSellDealSet(String topSellDealSet) {
        TopSellDealSet = topSellDealSet;
    }

    /**
     * Uses the label ObteRaMidPageCategory and leaves out IsHoursAvailable and ThirdPartyName, so
     * those two values never appear in printed output.
     */
    @Override
    public String toString() {
        return "ObteRaMidPageCategory{" +
                "CategoryId=" + CategoryId +
                ", SubCategoryId=" + SubCategoryId +
                ", SubSubCategoryId=" + SubSubCategoryId +
                ", BrandId=" + BrandId +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", SortingOption=" + SortingOption +
                ", SortType='" + SortType + '\'' +
                ", OrderBy='" + OrderBy + '\'' +
                ", CustomerId=" + CustomerId +
                ", TopSellDealSet='" + TopSellDealSet + '\'' +
                ", MerchantId=" + MerchantId +
                ", Count=" + Count +
                ", ThirdPartyCategoryId=" + ThirdPartyCategoryId +
                ", RoutingName='" + RoutingName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", BlockNameBangla='" + BlockNameBangla + '\'' +
                '}';
    }
}
