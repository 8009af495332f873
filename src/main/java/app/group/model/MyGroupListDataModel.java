/*
 * Describes one group in a list: its id and name, an InsertedOn value kept as a String, a
 * StartMember count, a Day value, the linked deal id, an image string and a list of
 * CustomerNameModel entries. MyGroupListModel holds a list of these as its Data. The constructor
 * takes all eight values in field order, and each field has its own getter and setter.
 */
package app.group.model;

import java.util.List;

public class MyGroupListDataModel {
    private int GroupId;
    private String GroupName;
    /**
     * InsertedOn is kept as text rather than a date type, so nothing here parses it or checks its
     * format.
     */
    private String InsertedOn;
    private int StartMember;
    private int Day;
    private int DealId;
    private String Image;
    /**
     * The list passed in is stored by reference, so a caller's later changes to it show up here.
     * toString prints each entry through CustomerNameModel's own toString.
     */
    private List<CustomerNameModel >customers;

    /**
     * Four int parameters (GroupId, StartMember, Day, DealId) are spread among the Strings, so
     * mixing up two of them still compiles; keep call sites in this order.
     */
    public MyGroupListDataModel(int GroupId, String GroupName, String InsertedOn, int StartMember,
                                int Day, int DealId, String Image, List<CustomerNameModel > customers) {
        this.GroupId = GroupId;
        this.GroupName = GroupName;
        this.InsertedOn = InsertedOn;
        this.StartMember = StartMember;
        this.Day = Day;
        this.DealId = DealId;
        this.Image = Image;
        this.customers = customers;
    }

    public List<CustomerNameModel > getCustomers() {
        return customers;
    }

    public int getDay() {
        return Day;
    }

    public int getDealId() {
        return DealId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getImage() {
        return Image;
    }

    public String getInsertedOn() {
        return InsertedOn;
    }

    public int getStartMember() {
        return StartMember;
    }

    public void setCustomers(List<CustomerNameModel > customers) {
        this.customers = customers;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setInsertedOn(String insertedOn) {
        InsertedOn = insertedOn;
    }

    public void setStartMember(int startMember) {
        StartMember = startMember;
    }

    @Override
    public String toString() {
        return "MyGroupListDataModel{" +
                "GroupId=" + GroupId +
                ", GroupName='" + GroupName + '\'' +
                ", InsertedOn='" + InsertedOn + '\'' +
                ", StartMember=" + StartMember +
                ", Day=" + Day +
                ", DealId=" + DealId +
                ", Image='" + Image + '\'' +
                ", customers=" + customers +
                '}';
    }
}
