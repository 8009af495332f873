/*
 * Holds one group's deal id, name, group id, end time, Day value, EndGroup value and customer
 * list, and moves them across a Parcel. writeToParcel and the Parcel constructor handle the same
 * seven values in the same order, with the customer list delegated to GroupCustomer through its
 * CREATOR. A CartFragment reference can be attached through a setter but does not travel in the
 * parcel.
 */
package app.deal.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.cart.CartFragment;

import java.util.List;

public class GroupMemberDetails implements Parcelable {

    public int DealId;
    public String GroupName;
    public int GroupId;
    public String EndTime;
    public int Day;
    public List<GroupCustomer> Customers;
    public int EndGroup;
    // Not written to or read from the parcel
    private CartFragment DeliveryChargeService;

    /**
     * The order here must match writeToParcel field for field; after this constructor
     * DeliveryChargeService is null.
     */
    public GroupMemberDetails(Parcel in) {
        DealId = in.readInt();
        GroupName = in.readString();
        GroupId = in.readInt();
        EndTime = in.readString();
        Day = in.readInt();
        // Rebuilds each GroupCustomer via its CREATOR; if null was written for the list, this
        // returns null rather than an empty list.
        Customers = in.createTypedArrayList(GroupCustomer.CREATOR);
        EndGroup = in.readInt();
    }

    public static final Creator<GroupMemberDetails> CREATOR = new Creator<GroupMemberDetails>() {
        @Override
        public GroupMemberDetails createFromParcel(Parcel in) {
            return new GroupMemberDetails(in);
        }

        @Override
        public GroupMemberDetails[] newArray(int size) {
            return new GroupMemberDetails[size];
        }
    };

    public List<GroupCustomer> getCustomers() {
        return Customers;
    }

    public int getDay() {
        return Day;
    }

    public int getDealId() {
        return DealId;
    }

    /**
     * Null on any instance rebuilt from a Parcel unless set again afterwards.
     */
    public CartFragment getDeliveryChargeService() {
        return DeliveryChargeService;
    }

    public int getEndGroup() {
        return EndGroup;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setCustomers(List<GroupCustomer> customers) {
        Customers = customers;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setDeliveryChargeService(CartFragment deliveryChargeService) {
        DeliveryChargeService = deliveryChargeService;
    }

    public void setEndGroup(int endGroup) {
        EndGroup = endGroup;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    @Override
    public String toString() {
        // Customers and DeliveryChargeService are printed through their own toString methods, so
        // the list shows each GroupCustomer's text.
        return "GroupMemberDetails{" +
                "DealId=" + DealId +
                ", GroupName='" + GroupName + '\'' +
                ", GroupId=" + GroupId +
                ", EndTime='" + EndTime + '\'' +
                ", Day=" + Day +
                ", Customers=" + Customers +
                ", EndGroup=" + EndGroup +
                ", DeliveryChargeService=" + DeliveryChargeService +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DealId);
        dest.writeString(GroupName);
        dest.writeInt(GroupId);
        dest.writeString(EndTime);
        dest.writeInt(Day);
        // Writes the list size, then each GroupCustomer via its writeToParcel; a null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(Customers);
        dest.writeInt(EndGroup);
    }
}
