/*
 * Holds a customer name and id and lets Android pass them through a Parcel: writeToParcel writes
 * the name, then the id, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package app.deal.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupCustomer implements Parcelable {

    public GroupCustomer(String customerName, int customerId) {
        CustomerName = customerName;
        CustomerId = customerId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }
    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Public as well as having accessors, so code may read or write them directly.
     */
    public String CustomerName ;
    public int CustomerId;

    /**
     * Reads must mirror writeToParcel exactly, string first and then int; changing one side alone
     * misaligns every later read.
     */
    public GroupCustomer(Parcel in) {
        CustomerName = in.readString();
        CustomerId = in.readInt();
    }

    /**
     * Android finds this static field by name; GroupMemberDetails also hands it to
     * createTypedArrayList to rebuild its customer list.
     */
    public static final Creator<GroupCustomer> CREATOR = new Creator<GroupCustomer>() {
        @Override
        public GroupCustomer createFromParcel(Parcel in) {
            return new GroupCustomer(in);
        }

        @Override
        public GroupCustomer[] newArray(int size) {
            return new GroupCustomer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerName);
        dest.writeInt(CustomerId);
    }

    @Override
    public String toString() {
        return "GroupCustomer{" +
                "CustomerName='" + CustomerName + '\'' +
                ", CustomerId=" + CustomerId +
                '}';
    }
}
