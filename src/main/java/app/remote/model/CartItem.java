/*
 * Holds one cart line for a deal and carries it between Android components as a Parcelable:
 * identity, chosen size and colour, voucher, prices, six delivery-charge amounts, valid payment
 * codes and a discount percentage. Three constructors fill different subsets of fields and leave
 * the rest at Java defaults, while getters and setters read or replace single fields.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must walk the fields in the
 * same order, because a Parcel stores values by position with no names. toString lists every field
 * except the discount percentage.
 */
package app.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class CartItem implements Parcelable {

    /**
     * Deal identity and the buyer's choices (title, id, quantity, size and colour strings), copied
     * in by the constructors with no checks, so null or empty strings pass through unchanged.
     */
    private String DealTitle;
    private String DealId;
    private int CouponQtn;
    private String Sizes;
    private String Colors;
    private int VoucherId;
    private String VoucherCode;
    private String ProcessType;
    private int ProductType;
    private String ImageLink;
    /**
     * CouponPrice is an int while the cashback, discount and offer prices are doubles, so
     * arithmetic that mixes them widens to double.
     */
    private int CouponPrice;
    private double CashbackPrice;
    private double DiscountPrice;
    private double OfferPrice;
    /**
     * Six delivery-charge amounts in three pairs, each with an OutSideDhaka counterpart; only the
     * second and third constructors fill them, so an item from the first constructor keeps all six
     * at 0 unless setters are called.
     */
    private int DeliveryChargeAmount;
    private int DeliveryChargeAmountOutSideDhaka;
    private int AdvancePaymentDeliveryChargeAmount;
    private int AdvancePaymentDeliveryChargeAmountOutSideDhaka;
    private int MultipleProductDeliveryChargeAmount;
    private int MultipleProductDeliveryChargeAmountOutSideDhaka;
    /**
     * Integer codes for valid payments; the constructors and the setter store the caller's array
     * itself, so later writes to that array show up through getValidPayment and are written into
     * the parcel.
     */
    private int ValidPayment[];
    /**
     * A separate string form of the valid payments; nothing here keeps it in step with
     * ValidPayment, so each must be set on its own.
     */
    private String ValidPayments;

    /**
     * Only the first and third constructors, its setter and the Parcel constructor assign this
     * field, so an item built by the second constructor reports 0.
     */
    private int mDiscountPercentage;



    /**
     * Builds an item without delivery-charge data: the six delivery amounts stay 0 and
     * ValidPayments stays null, and a parcel of this item carries those defaults to the receiver.
     */
    public CartItem(String dealTitle, String dealId, int couponQtn,
                    String sizes, String colors, int voucherId,
                    String voucherCode, String processType, int productType,
                    String imageLink, int couponPrice, double cashbackPrice,
                    double discountPrice, double offerPrice, int[] validPayment, int discountPercentage)
     {
        DealTitle = dealTitle;
        DealId = dealId;
        CouponQtn = couponQtn;
        Sizes = sizes;
        Colors = colors;
        VoucherId = voucherId;
        VoucherCode = voucherCode;
        ProcessType = processType;
        ProductType = productType;
        ImageLink = imageLink;
        CouponPrice = couponPrice;
        CashbackPrice = cashbackPrice;
        DiscountPrice = discountPrice;
        OfferPrice = offerPrice;
        ValidPayment = validPayment;
        this.mDiscountPercentage = discountPercentage;
    }

    /**
     * Sets every field except mDiscountPercentage, which stays 0; for example an item built here
     * returns 0 from getDiscountPercentage until setDiscountPercentage is called, whatever
     * DiscountPrice holds.
     */
    public CartItem(String dealTitle, String dealId, int couponQtn,
                    String sizes, String colors, int voucherId,
                    String voucherCode, String processType, int productType,
                    String imageLink, int couponPrice, double cashbackPrice,
                    double discountPrice, double offerPrice, int deliveryChargeAmount,
                    int deliveryChargeAmountOutSideDhaka, int advancePaymentDeliveryChargeAmount, int advancePaymentDeliveryChargeAmountOutSideDhaka,
                    int multipleProductDeliveryChargeAmount, int multipleProductDeliveryChargeAmountOutSideDhaka, int[] validPayment, String validPayments)
     {
        DealTitle = dealTitle;
        DealId = dealId;
        CouponQtn = couponQtn;
        Sizes = sizes;
        Colors = colors;
        VoucherId = voucherId;
        VoucherCode = voucherCode;
        ProcessType = processType;
        ProductType = productType;
        ImageLink = imageLink;
        CouponPrice = couponPrice;
        CashbackPrice = cashbackPrice;
        DiscountPrice = discountPrice;
        OfferPrice = offerPrice;
        DeliveryChargeAmount = deliveryChargeAmount;
        DeliveryChargeAmountOutSideDhaka = deliveryChargeAmountOutSideDhaka;
        AdvancePaymentDeliveryChargeAmount = advancePaymentDeliveryChargeAmount;
        AdvancePaymentDeliveryChargeAmountOutSideDhaka = advancePaymentDeliveryChargeAmountOutSideDhaka;
        MultipleProductDeliveryChargeAmount = multipleProductDeliveryChargeAmount;
        MultipleProductDeliveryChargeAmountOutSideDhaka = multipleProductDeliveryChargeAmountOutSideDhaka;
        ValidPayment = validPayment;
        ValidPayments = validPayments;
    }

    /**
     * Sets all fields; discountPercentage comes before validPayment here but last in the first
     * constructor, so callers must follow each overload's own argument order.
     */
    public CartItem(String dealTitle, String dealId, int couponQtn,
                    String sizes, String colors, int voucherId,
                    String voucherCode, String processType, int productType,
                    String imageLink, int couponPrice, double cashbackPrice,
                    double discountPrice, double offerPrice, int deliveryChargeAmount,
                    int deliveryChargeAmountOutSideDhaka, int advancePaymentDeliveryChargeAmount, int advancePaymentDeliveryChargeAmountOutSideDhaka,
                    int multipleProductDeliveryChargeAmount, int multipleProductDeliveryChargeAmountOutSideDhaka,   int discountPercentage,int[] validPayment, String validPayments)
     {
        DealTitle = dealTitle;
        DealId = dealId;
        CouponQtn = couponQtn;
        Sizes = sizes;
        Colors = colors;
        VoucherId = voucherId;
        VoucherCode = voucherCode;
        ProcessType = processType;
        ProductType = productType;
        ImageLink = imageLink;
        CouponPrice = couponPrice;
        CashbackPrice = cashbackPrice;
        DiscountPrice = discountPrice;
        OfferPrice = offerPrice;
        DeliveryChargeAmount = deliveryChargeAmount;
        DeliveryChargeAmountOutSideDhaka = deliveryChargeAmountOutSideDhaka;
        AdvancePaymentDeliveryChargeAmount = advancePaymentDeliveryChargeAmount;
        AdvancePaymentDeliveryChargeAmountOutSideDhaka = advancePaymentDeliveryChargeAmountOutSideDhaka;
        MultipleProductDeliveryChargeAmount = multipleProductDeliveryChargeAmount;
        MultipleProductDeliveryChargeAmountOutSideDhaka = multipleProductDeliveryChargeAmountOutSideDhaka;
        ValidPayment = validPayment;
        ValidPayments = validPayments;
        this.mDiscountPercentage = discountPercentage;

    }


    public int getAdvancePaymentDeliveryChargeAmount() {
        return AdvancePaymentDeliveryChargeAmount;
    }

    public int getAdvancePaymentDeliveryChargeAmountOutSideDhaka() {
        return AdvancePaymentDeliveryChargeAmountOutSideDhaka;
    }

    public double getCashbackPrice() {
        return CashbackPrice;
    }

    public String getColors() {
        return Colors;
    }

    public int getCouponPrice() {
        return CouponPrice;
    }

    public int getCouponQtn() {
        return CouponQtn;
    }

    public String getDealId() {
        return DealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public int getDeliveryChargeAmount() {
        return DeliveryChargeAmount;
    }

    public int getDeliveryChargeAmountOutSideDhaka() {
        return DeliveryChargeAmountOutSideDhaka;
    }

    public int getDiscountPercentage() {
        return mDiscountPercentage;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public int getMultipleProductDeliveryChargeAmount() {
        return MultipleProductDeliveryChargeAmount;
    }

    public int getMultipleProductDeliveryChargeAmountOutSideDhaka() {
        return MultipleProductDeliveryChargeAmountOutSideDhaka;
    }

    public double getOfferPrice() {
        return OfferPrice;
    }

    public String getProcessType() {
        return ProcessType;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getSizes() {
        return Sizes;
    }

    /**
     * Returns the stored array, not a copy, so writing into it changes this item and what it later
     * parcels.
     */
    public int[] getValidPayment() {
        return ValidPayment;
    }

    public String getValidPayments() {
        return ValidPayments;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public void setAdvancePaymentDeliveryChargeAmount(int advancePaymentDeliveryChargeAmount) {
        AdvancePaymentDeliveryChargeAmount = advancePaymentDeliveryChargeAmount;
    }

    public void setAdvancePaymentDeliveryChargeAmountOutSideDhaka(int advancePaymentDeliveryChargeAmountOutSideDhaka) {
        AdvancePaymentDeliveryChargeAmountOutSideDhaka = advancePaymentDeliveryChargeAmountOutSideDhaka;
    }

    public void setCashbackPrice(double cashbackPrice) {
        CashbackPrice = cashbackPrice;
    }

    public void setColors(String colors) {
        Colors = colors;
    }

    public void setCouponPrice(int couponPrice) {
        CouponPrice = couponPrice;
    }

    public void setCouponQtn(int couponQtn) {
        CouponQtn = couponQtn;
    }

    public void setDealId(String dealId) {
        DealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public void setDeliveryChargeAmount(int deliveryChargeAmount) {
        DeliveryChargeAmount = deliveryChargeAmount;
    }

    public void setDeliveryChargeAmountOutSideDhaka(int deliveryChargeAmountOutSideDhaka) {
        DeliveryChargeAmountOutSideDhaka = deliveryChargeAmountOutSideDhaka;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.mDiscountPercentage = discountPercentage;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public void setMultipleProductDeliveryChargeAmount(int multipleProductDeliveryChargeAmount) {
        MultipleProductDeliveryChargeAmount = multipleProductDeliveryChargeAmount;
    }

    public void setMultipleProductDeliveryChargeAmountOutSideDhaka(int multipleProductDeliveryChargeAmountOutSideDhaka) {
        MultipleProductDeliveryChargeAmountOutSideDhaka = multipleProductDeliveryChargeAmountOutSideDhaka;
    }

    public void setOfferPrice(double offerPrice) {
        OfferPrice = offerPrice;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    /**
     * Keeps the given array by reference; a null argument is written as a null array and comes
     * back null after unparcelling.
     */
    public void setValidPayment(int[] validPayment) {
        ValidPayment = validPayment;
    }

    public void setValidPayments(String validPayments) {
        ValidPayments = validPayments;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }

    @Override
    public String toString() {
        // Label differs from the class name, so log lines from this item appear under
        // SpinnVoucherCheckOutProcesedModel; mDiscountPercentage is not printed.
        return "SpinnVoucherCheckOutProcesedModel{" +
                "DealTitle='" + DealTitle + '\'' +
                ", DealId='" + DealId + '\'' +
                ", CouponQtn=" + CouponQtn +
                ", Sizes='" + Sizes + '\'' +
                ", Colors='" + Colors + '\'' +
                ", VoucherId=" + VoucherId +
                ", VoucherCode='" + VoucherCode + '\'' +
                ", ProcessType='" + ProcessType + '\'' +
                ", ProductType=" + ProductType +
                ", ImageLink='" + ImageLink + '\'' +
                ", CouponPrice=" + CouponPrice +
                ", CashbackPrice=" + CashbackPrice +
                ", DiscountPrice=" + DiscountPrice +
                ", OfferPrice=" + OfferPrice +
                ", DeliveryChargeAmount=" + DeliveryChargeAmount +
                ", DeliveryChargeAmountOutSideDhaka=" + DeliveryChargeAmountOutSideDhaka +
                ", AdvancePaymentDeliveryChargeAmount=" + AdvancePaymentDeliveryChargeAmount +
                ", AdvancePaymentDeliveryChargeAmountOutSideDhaka=" + AdvancePaymentDeliveryChargeAmountOutSideDhaka +
                ", MultipleProductDeliveryChargeAmount=" + MultipleProductDeliveryChargeAmount +
                ", MultipleProductDeliveryChargeAmountOutSideDhaka=" + MultipleProductDeliveryChargeAmountOutSideDhaka +
                ", ValidPayment=" + Arrays.toString(ValidPayment) +
                ", ValidPayments='" + ValidPayments + '\'' +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read, so for example dropping the CouponPrice
     * read would make CashbackPrice's readDouble consume bytes meant for other fields.
     */
    public CartItem(Parcel in) {
        DealTitle = in.readString();
        DealId = in.readString();
        CouponQtn = in.readInt();
        Sizes = in.readString();
        Colors = in.readString();
        VoucherId = in.readInt();
        VoucherCode = in.readString();
        ProcessType = in.readString();
        ProductType = in.readInt();
        ImageLink = in.readString();
        CouponPrice = in.readInt();
        CashbackPrice = in.readDouble();
        DiscountPrice = in.readDouble();
        OfferPrice = in.readDouble();
        DeliveryChargeAmount = in.readInt();
        DeliveryChargeAmountOutSideDhaka = in.readInt();
        AdvancePaymentDeliveryChargeAmount = in.readInt();
        AdvancePaymentDeliveryChargeAmountOutSideDhaka = in.readInt();
        MultipleProductDeliveryChargeAmount = in.readInt();
        MultipleProductDeliveryChargeAmountOutSideDhaka = in.readInt();
        // createIntArray returns null when writeIntArray was given null, so an item with no
        // payment codes comes back with a null array rather than an empty one.
        ValidPayment = in.createIntArray();
        ValidPayments = in.readString();
        // Read last because writeToParcel writes it last; any new field must be appended at the
        // same position on both sides.
        mDiscountPercentage = in.readInt();
    }

    /**
     * Android looks up this public static field by its name to rebuild items from a Parcel, and
     * arrays of them via newArray; renaming or removing it breaks unparcelling.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new CartItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the item holds only plain values, strings and an int array, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format shared with CartItem(Parcel); flags are ignored
        // because no field needs special handling.
        dest.writeString(DealTitle);
        dest.writeString(DealId);
        dest.writeInt(CouponQtn);
        dest.writeString(Sizes);
        dest.writeString(Colors);
        dest.writeInt(VoucherId);
        dest.writeString(VoucherCode);
        dest.writeString(ProcessType);
        dest.writeInt(ProductType);
        dest.writeString(ImageLink);
        dest.writeInt(CouponPrice);
        dest.writeDouble(CashbackPrice);
        dest.writeDouble(DiscountPrice);
        dest.writeDouble(OfferPrice);
        dest.writeInt(DeliveryChargeAmount);
        dest.writeInt(DeliveryChargeAmountOutSideDhaka);
        dest.writeInt(AdvancePaymentDeliveryChargeAmount);
        dest.writeInt(AdvancePaymentDeliveryChargeAmountOutSideDhaka);
        dest.writeInt(MultipleProductDeliveryChargeAmount);
        dest.writeInt(MultipleProductDeliveryChargeAmountOutSideDhaka);
        dest.writeIntArray(ValidPayment);
        dest.writeString(ValidPayments);
        dest.writeInt(mDiscountPercentage);
    }
}
