/*
 * Describes one sub-subcategory entry with its name, English name, display order, routing name and
 * a reset flag, and can cross Android component boundaries as a Parcel. SubAndSubSubModel nests a
 * list of these and relies on this class's CREATOR and writeToParcel whenever it is itself written
 * or read.
 */
package f.a.a.a.h.i.category;

import android.os.Parcel;
import android.os.Parcelable;

public class SubSubCategoryModel implements Parcelable {

    private int SubSubCategoryId;
    private String SubSubCategoryName;
    private String SubSubCategoryNameInEnglish;
    private int SubSubCategoryShowOrder;
    private String CategoryRoutingName;
    /**
     * As a plain boolean, this is false for any instance built by the no-argument constructor
     * until setResetItem is called.
     */
    private boolean resetItem;

    public SubSubCategoryModel() {
    }

    /**
     * Arguments follow field order. The two name Strings are adjacent, so swapping them compiles
     * silently and stores each name in the other's field.
     */
    public SubSubCategoryModel(int subSubCategoryId, String subSubCategoryName, String subSubCategoryNameInEnglish, int subSubCategoryShowOrder, String categoryRoutingName, boolean resetItem) {
        SubSubCategoryId = subSubCategoryId;
        SubSubCategoryName = subSubCategoryName;
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
        SubSubCategoryShowOrder = subSubCategoryShowOrder;
        CategoryRoutingName = categoryRoutingName;
        this.resetItem = resetItem;
    }

    /**
     * Mirrors writeToParcel field for field: int, string, string, int, string, byte. Any change on
     * one side must be copied to the other, or every later read drifts.
     */
    public SubSubCategoryModel(Parcel in) {
        SubSubCategoryId = in.readInt();
        SubSubCategoryName = in.readString();
        SubSubCategoryNameInEnglish = in.readString();
        SubSubCategoryShowOrder = in.readInt();
        CategoryRoutingName = in.readString();
        // The flag travels as a single byte: writeToParcel sends 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        resetItem = in.readByte() != 0;
    }

    /**
     * Both Android and SubAndSubSubModel's createTypedArrayList use this to build each instance
     * from a Parcel.
     */
    public static final Creator<SubSubCategoryModel> CREATOR = new Creator<SubSubCategoryModel>() {
        @Override
        public SubSubCategoryModel createFromParcel(Parcel in) {
            return new SubSubCategoryModel(in);
        }

        @Override
        public SubSubCategoryModel[] newArray(int size) {
            return new SubSubCategoryModel[size];
        }
    };

    public String getCategoryRoutingName() {
        return CategoryRoutingName;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public String getSubSubCategoryName() {
        return SubSubCategoryName;
    }

    public String getSubSubCategoryNameInEnglish() {
        return SubSubCategoryNameInEnglish;
    }

    public int getSubSubCategoryShowOrder() {
        return SubSubCategoryShowOrder;
    }

    public boolean isResetItem() {
        return resetItem;
    }

    public void setCategoryRoutingName(String categoryRoutingName) {
        CategoryRoutingName = categoryRoutingName;
    }

    public void setResetItem(boolean resetItem) {
        this.resetItem = resetItem;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    public void setSubSubCategoryName(String subSubCategoryName) {
        SubSubCategoryName = subSubCategoryName;
    }

    public void setSubSubCategoryNameInEnglish(String subSubCategoryNameInEnglish) {
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
    }

    public void setSubSubCategoryShowOrder(int subSubCategoryShowOrder) {
        SubSubCategoryShowOrder = subSubCategoryShowOrder;
    }

    @Override
    public String toString() {
        // The text is labelled subSubCategory rather than with the class name, so searches through
        // log output must use that prefix.
        return "subSubCategory{" +
                "SubSubCategoryId=" + SubSubCategoryId +
                ", SubSubCategoryName='" + SubSubCategoryName + '\'' +
                ", SubSubCategoryNameInEnglish='" + SubSubCategoryNameInEnglish + '\'' +
                ", SubSubCategoryShowOrder=" + SubSubCategoryShowOrder +
                ", CategoryRoutingName='" + CategoryRoutingName + '\'' +
                ", resetItem=" + resetItem +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SubSubCategoryId);
        dest.writeString(SubSubCategoryName);
        dest.writeString(SubSubCategoryNameInEnglish);
        dest.writeInt(SubSubCategoryShowOrder);
        dest.writeString(CategoryRoutingName);
        dest.writeByte((byte) (resetItem ? 1 : 0));
    }
}
