/*
 * Holds the details of one catalog (name, image addresses, deal ids, prices, shipping text,
 * description and its list of CatalogDealsInfo deals) and can be passed between Android components
 * as a Parcelable. writeToParcel writes the ten fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is what the platform calls to rebuild an
 * instance. Outside parceling, fields come from the full constructor or from the empty constructor
 * followed by setters.
 */
package app.remote.model.reselling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class ResellCatalogDetailsData implements Parcelable {

    private int CatalogId;

    private String CatalogName;

    /**
     * CatalogImage and CatalogDealId are arrays held by reference: the getters return the stored
     * array itself, so writing into a returned array changes this object.
     */
    private String[] CatalogImage;

    private int[] CatalogDealId;

    private int RegularPrice;

    private int DiscountPrice;

    private int DiscountPercent;

    private String Shipping;

    private String CatalogDescription;

    private List<CatalogDealsInfo> CatalogDealsInfo;

    /**
     * Leaves every field at 0 or null; callers fill the object through setters.
     */
    public ResellCatalogDetailsData() {
    }

    public int[] getCatalogDealId() {
        return CatalogDealId;
    }

    public List<CatalogDealsInfo> getCatalogDealsInfo() {
        return CatalogDealsInfo;
    }

    public String getCatalogDescription() {
        return CatalogDescription;
    }

    public int getCatalogId() {
        return CatalogId;
    }

    public String[] getCatalogImage() {
        return CatalogImage;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public int getDiscountPercent() {
        return DiscountPercent;
    }

    public int getDiscountPrice() {
        return DiscountPrice;
    }

    public int getRegularPrice() {
        return RegularPrice;
    }

    public String getShipping() {
        return Shipping;
    }

    public void setCatalogDealId(int[] catalogDealId) {
        CatalogDealId = catalogDealId;
    }

    public void setCatalogDealsInfo(List<CatalogDealsInfo> catalogDealsInfo) {
        CatalogDealsInfo = catalogDealsInfo;
    }

    public void setCatalogDescription(String catalogDescription) {
        CatalogDescription = catalogDescription;
    }

    public void setCatalogId(int catalogId) {
        CatalogId = catalogId;
    }

    public void setCatalogImage(String[] catalogImage) {
        CatalogImage = catalogImage;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public void setDiscountPercent(int discountPercent) {
        DiscountPercent = discountPercent;
    }

    public void setDiscountPrice(int discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setRegularPrice(int regularPrice) {
        RegularPrice = regularPrice;
    }

    public void setShipping(String shipping) {
        Shipping = shipping;
    }

    @Override
    public String toString() {
        // Arrays.toString is used for the two array fields so the output shows their elements, for
        // example [3, 7], instead of an array identity string.
        return "Resell_CatalogDetails_DataModel{" +
                "CatalogId=" + CatalogId +
                ", CatalogName='" + CatalogName + '\'' +
                ", CatalogImage=" + Arrays.toString(CatalogImage) +
                ", CatalogDealId=" + Arrays.toString(CatalogDealId) +
                ", RegularPrice=" + RegularPrice +
                ", DiscountPrice=" + DiscountPrice +
                ", DiscountPercent=" + DiscountPercent +
                ", Shipping='" + Shipping + '\'' +
                ", CatalogDescription='" + CatalogDescription + '\'' +
                ", CatalogDealsInfo=" + CatalogDealsInfo +
                '}';
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // CatalogDealsInfo is written to the parcel as a list
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor field by field;
        // adding, removing or swapping one write without the same change there shifts every later
        // read onto the wrong data.
        parcel.writeInt(CatalogId);
        parcel.writeString(CatalogName);
        // The array writers also write each length, and a null array is written as length -1,
        // which createStringArray and createIntArray read back as null.
        parcel.writeStringArray(CatalogImage);
        parcel.writeIntArray(CatalogDealId);
        parcel.writeInt(RegularPrice);
        parcel.writeInt(DiscountPrice);
        parcel.writeInt(DiscountPercent);
        parcel.writeString(Shipping);
        parcel.writeString(CatalogDescription);
        // writeList tags each element with its type; CatalogDealsInfo elements are written as
        // Serializable objects, and a null list is written so that readArrayList returns null.
        parcel.writeList(CatalogDealsInfo);
    }


    /**
     * The platform looks up a public static field named exactly CREATOR to rebuild instances;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ResellCatalogDetailsData> CREATOR = new Parcelable.Creator<ResellCatalogDetailsData>() {
        @Override
        public ResellCatalogDetailsData createFromParcel(Parcel source) {
            return new ResellCatalogDetailsData(source);
        }

        @Override
        public ResellCatalogDetailsData[] newArray(int size) {
            return new ResellCatalogDetailsData[size];
        }
    };

    /**
     * Takes all ten fields at once and stores the arrays and the list as passed, without copying.
     */
    public ResellCatalogDetailsData(int catalogId,
                                    String catalogName,
                                    String[] catalogImage,
                                    int[] catalogDealId,
                                    int regularPrice,
                                    int discountPrice,
                                    int discountPercent,
                                    String shipping,
                                    String catalogDescription,
                                    List<CatalogDealsInfo> catalogDealsInfo) {
        this.CatalogId = catalogId;
        this.CatalogName = catalogName;
        this.CatalogImage = catalogImage;
        this.CatalogDealId = catalogDealId;
        this.RegularPrice = regularPrice;
        this.DiscountPrice = discountPrice;
        this.DiscountPercent = discountPercent;
        this.Shipping = shipping;
        this.CatalogDescription = catalogDescription;
        this.CatalogDealsInfo = catalogDealsInfo;
    }

    public ResellCatalogDetailsData(Parcel source) {

        CatalogId = source.readInt();
        CatalogName = source.readString();
        CatalogImage = source.createStringArray();
        CatalogDealId = source.createIntArray();
        RegularPrice = source.readInt();
        DiscountPrice = source.readInt();
        DiscountPercent = source.readInt();
        Shipping = source.readString();
        CatalogDescription = source.readString();
        // readArrayList needs a class loader to resolve element classes; the loader of
        // CatalogDealsInfo is passed so the deal objects can be restored into an ArrayList.
        CatalogDealsInfo = source.readArrayList(CatalogDealsInfo.class.getClassLoader());
    }
}
