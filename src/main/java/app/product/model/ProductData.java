/*
 * Holds a list of product items of element type T together with summary values: a total count, a
 * minimum and maximum price, a count, a check flag, a banner address and a BrivaTroDuration. Only
 * the total count, duration and list come through the constructor; every other field stays at 0 or
 * null until its setter runs. ProductsThumbnail wraps an instance as its Data, and toString prints
 * all eight fields under the label ProductDataModel.
 */
package app.product.model;

import app.talrador.BrivaTroDuration;

import java.util.List;

public class ProductData<T> {

    private int TotalCount;

    private int MinPrice;

    private int MaxPrice;

    private int Count;

    /**
     * IsActive-style flags elsewhere are booleans, but IsCheck is an int; its getter returns the
     * raw number with no conversion to true or false.
     */
    private int IsCheck;

    private String BannerUrl;

    private BrivaTroDuration Duration;


    /**
     * The element type is chosen by the caller through T, so one wrapper can carry different item
     * classes; the list reference is stored as given and not copied.
     */
    private List<T> AppProductResponseModel;

    public ProductData(int totalCount, BrivaTroDuration duration, List<T> appProductResponseModel) {
        TotalCount = totalCount;
        Duration = duration;
        AppProductResponseModel = appProductResponseModel;
    }


    public List<T> getAppProductResponseModel() {
        return AppProductResponseModel;
    }

    public String getBannerUrl() {
        return BannerUrl;
    }

    public int getCount() {
        return Count;
    }

    public BrivaTroDuration getDuration() {
        return Duration;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setAppProductResponseModel(List<T> appProductResponseModel) {
        AppProductResponseModel = appProductResponseModel;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDuration(BrivaTroDuration duration) {
        this.Duration = duration;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }

    public void setMaxPrice(int maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        return "ProductDataModel{" +
                "TotalCount=" + TotalCount +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", Count=" + Count +
                ", IsCheck=" + IsCheck +
                ", BannerUrl='" + BannerUrl + '\'' +
                ", Duration=" + Duration +
                ", AppProductResponseModel=" + AppProductResponseModel +
                '}';
    }


}
