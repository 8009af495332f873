/*
 * Holds one group of deal products together with the merchant and product-type values that
 * describe the group, as a plain mutable bean. The constructor fills every field at once, and each
 * setter replaces one field. toString prints the whole group, including every nested product
 * through that product's own toString. Nothing is validated or copied, so the stored list is the
 * caller's own object.
 */
package app.feed.model;

import java.util.List;

public class FeedDataDetailsModel {
  private String ProductTypeName;
  private int ProductType;
  private String ProductTypeNameBng;
  private int MerchantId;
  private String MerchantName;
  private String MerchantImage;
  /**
   * TotalProduct is stored apart from Products, and nothing keeps it equal to the list size, so a
   * count of 20 beside a 5-element list is accepted as is.
   */
  private int TotalProduct;
  private String TimeSpan;
  /**
   * May be null if passed so; getProducts then returns null and toString prints Products=null.
   */
  private List<FeedDataProductDealDetailsModel> Products;

  public FeedDataDetailsModel(String productTypeName, int productType, String productTypeNameBng,
      int merchantId, String merchantName, String merchantImage, int totalProduct,
      String timeSpan, List<FeedDataProductDealDetailsModel> products) {
    ProductTypeName = productTypeName;
    ProductType = productType;
    ProductTypeNameBng = productTypeNameBng;
    MerchantId = merchantId;
    MerchantName = merchantName;
    MerchantImage = merchantImage;
    TotalProduct = totalProduct;
    TimeSpan = timeSpan;
    // The list reference is kept, not copied, so items the caller later adds or removes show up
    // through getProducts and toString.
    Products = products;
  }

  public int getMerchantId() {
    return MerchantId;
  }

  public String getMerchantImage() {
    return MerchantImage;
  }

  public String getMerchantName() {
    return MerchantName;
  }

  public int getProductType() {
    return ProductType;
  }

  public String getProductTypeName() {
    return ProductTypeName;
  }

  public String getProductTypeNameBng() {
    return ProductTypeNameBng;
  }

  public List<FeedDataProductDealDetailsModel> getProducts() {
    return Products;
  }

  public String getTimeSpan() {
    return TimeSpan;
  }

  public int getTotalProduct() {
    return TotalProduct;
  }

  public void setMerchantId(int merchantId) {
    MerchantId = merchantId;
  }

  public void setMerchantImage(String merchantImage) {
    MerchantImage = merchantImage;
  }

  public void setMerchantName(String merchantName) {
    MerchantName = merchantName;
  }

  public void setProductType(int productType) {
    ProductType = productType;
  }

  public void setProductTypeName(String productTypeName) {
    ProductTypeName = productTypeName;
  }

  public void setProductTypeNameBng(String productTypeNameBng) {
    ProductTypeNameBng = productTypeNameBng;
  }

  public void setProducts(List<FeedDataProductDealDetailsModel> products) {
    Products = products;
  }

  public void setTimeSpan(String timeSpan) {
    TimeSpan = timeSpan;
  }

  public void setTotalProduct(int totalProduct) {
    TotalProduct = totalProduct;
  }

  @Override
  public String toString() {
    // Strings are wrapped in single quotes and numbers are not, and a null string prints as the
    // text null inside the quotes, for example MerchantName='null'.
    return "FeedDataDetailsModel{" +
        "ProductTypeName='" + ProductTypeName + '\'' +
        ", ProductType=" + ProductType +
        ", ProductTypeNameBng='" + ProductTypeNameBng + '\'' +
        ", MerchantId=" + MerchantId +
        ", MerchantName='" + MerchantName + '\'' +
        ", MerchantImage='" + MerchantImage + '\'' +
        ", TotalProduct=" + TotalProduct +
        ", TimeSpan='" + TimeSpan + '\'' +
        ", Products=" + Products +
        '}';
  }
}
