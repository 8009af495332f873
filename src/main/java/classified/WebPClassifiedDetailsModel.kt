package classified

import com.google.gson.annotations.SerializedName

/*
* This class is used to get Classified Details
 */
data class WebPClassifiedDetailsModel(@SerializedName("Total_Rows")
                                      var totalRows: Int,
                                      @SerializedName("ClassifiedId")
                                      var classifiedId: Int,
                                      @SerializedName("ProductTitle")
                                      var productTitle: String?,
                                      @SerializedName("ProductDescription")
                                      var productDescription: String?,
                                      @SerializedName("IsActive")
                                      var isActive: Int,
                                      @SerializedName("CustomerId")
                                      var customerId: Int,
                                      @SerializedName("DiscountInPercent")
                                      var discountInPercent: Int,
                                      @SerializedName("SellingPrice")
                                      var sellingPrice: Double,
                                      @SerializedName("Quantity")
                                      var quantity: Int,
                                      @SerializedName("FolderName")
                                      var folderName: String?,
                                      @SerializedName("Priority")
                                      var priority: Int,
                                      @SerializedName("CategoryId")
                                      var categoryId: Int,
                                      @SerializedName("SubCategoryId")
                                      var subCategoryId: Int,
                                      @SerializedName("SubSubCategoryId")
                                      var subSubCategoryId: Int,
                                      @SerializedName("CustomerMobile")
                                      var customerMobile: String?,
                                      @SerializedName("PolicyUrl")
                                      var policyUrl: String?,
                                      @SerializedName("IsClosed")
                                      var isClosed: Int,
                                      @SerializedName("Sizes")
                                      var sizes: String?,
                                      @SerializedName("ProductType")
                                      var productType: Int,
                                      @SerializedName("ImageCount")
                                      var imageCount: Int,
                                      @SerializedName("Colors")
                                      var colors: String?,
                                      @SerializedName("ClassifiedButtonInfo")
                                      var classifiedButtonInfo: List<Any>,
                                      @SerializedName("ImageInfo")
                                      var imageInfo: ImageInfo)
