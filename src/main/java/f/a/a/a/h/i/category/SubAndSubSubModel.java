/*
 * Holds one subcategory together with its list of SubSubCategoryModel children and carries them
 * between Android components as a Parcel. writeToParcel writes the six fields in one fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Each
 * child is nested through its own CREATOR. The other constructors and the setters fill the same
 * fields directly.
 */
package f.a.a.a.h.i.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubAndSubSubModel implements Parcelable {

    private int SubCategoryId;
    private String SubCategoryName;
    private String SubSubCategoryNameInEnglish;
    /**
     * Holds the very list object passed to the constructor or setter, so any later change the
     * caller makes to that list shows up here.
     */
    private List<SubSubCategoryModel> SubSubcategory;
    private String CategoryRoutingName;
    private int SubCategoryShowOrder;

    public SubAndSubSubModel() {
    }

    public SubAndSubSubModel(int subCategoryId, String subCategoryName, String subSubCategoryNameInEnglish, List<SubSubCategoryModel> subSubCategories, String categoryRoutingName, int subCategoryShowOrder) {
        SubCategoryId = subCategoryId;
        SubCategoryName = subCategoryName;
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
        SubSubcategory = subSubCategories;
        CategoryRoutingName = categoryRoutingName;
        SubCategoryShowOrder = subCategoryShowOrder;
    }

    /**
     * Reads must match writeToParcel exactly: int, string, string, typed list, string, int.
     * Reordering a field, or adding one on only one side, shifts every later read and yields wrong
     * values.
     */
    public SubAndSubSubModel(Parcel in) {
        SubCategoryId = in.readInt();
        SubCategoryName = in.readString();
        SubSubCategoryNameInEnglish = in.readString();
        // Pairs with writeTypedList: a null list written there comes back as null here, and each
        // element is rebuilt by the child class's CREATOR.
        SubSubcategory = in.createTypedArrayList(SubSubCategoryModel.CREATOR);
        CategoryRoutingName = in.readString();
        SubCategoryShowOrder = in.readInt();
    }

    /**
     * Android looks up this public static field by name to recreate the object, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<SubAndSubSubModel> CREATOR = new Creator<SubAndSubSubModel>() {
        @Override
        public SubAndSubSubModel createFromParcel(Parcel in) {
            return new SubAndSubSubModel(in);
        }

        @Override
        public SubAndSubSubModel[] newArray(int size) {
            return new SubAndSubSubModel[size];
        }
    };

    public String getCategoryRoutingName() {
        return CategoryRoutingName;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public int getSubCategoryShowOrder() {
        return SubCategoryShowOrder;
    }

    public String getSubSubCategoryNameInEnglish() {
        return SubSubCategoryNameInEnglish;
    }

    public List<SubSubCategoryModel> getSubSubcategory() {
        return SubSubcategory;
    }

    public void setCategoryRoutingName(String categoryRoutingName) {
        CategoryRoutingName = categoryRoutingName;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        SubCategoryName = subCategoryName;
    }

    public void setSubCategoryShowOrder(int subCategoryShowOrder) {
        SubCategoryShowOrder = subCategoryShowOrder;
    }

    public void setSubSubCategoryNameInEnglish(String subSubCategoryNameInEnglish) {
        SubSubCategoryNameInEnglish = subSubCategoryNameInEnglish;
    }

    public void setSubSubcategory(List<SubSubCategoryModel> subSubCategories) {
        SubSubcategory = subSubCategories;
    }

    @Override
    public String toString() {
        return "SubAndSubSubModel{" +
                "SubCategoryId=" + SubCategoryId +
                ", SubCategoryName='" + SubCategoryName + '\'' +
                ", SubSubCategoryNameInEnglish='" + SubSubCategoryNameInEnglish + '\'' +
                ", SubSubcategory=" + SubSubcategory +
                ", CategoryRoutingName='" + CategoryRoutingName + '\'' +
                ", SubCategoryShowOrder=" + SubCategoryShowOrder +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SubCategoryId);
        dest.writeString(SubCategoryName);
        dest.writeString(SubSubCategoryNameInEnglish);
        // Each child is written by its own writeToParcel, so a field change in SubSubCategoryModel
        // alters this stream too.
        dest.writeTypedList(SubSubcategory);
        dest.writeString(CategoryRoutingName);
        dest.writeInt(SubCategoryShowOrder);
    }
}
