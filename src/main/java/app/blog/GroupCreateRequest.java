/*
 * Gathers what is needed to create a group: a name, StartMember and EndMember values, a Day value,
 * a GroupType code and the customer and deal ids. The fields are declared in two places around the
 * accessors, and the single constructor sets all seven, so this code offers no way to make an
 * empty instance.
 */
package app.blog;

public class GroupCreateRequest {
    private String GroupName;

    /**
     * Parameters are positional and six of the seven are ints, so a swapped pair such as
     * customerId and dealId still compiles; no value is checked, including whether StartMember
     * exceeds EndMember.
     */
    public GroupCreateRequest(String groupName, int startMember, int endMember, int day, int groupType, int customerId, int dealId) {
        GroupName = groupName;
        StartMember = startMember;
        EndMember = endMember;
        Day = day;
        GroupType = groupType;
        CustomerId = customerId;
        DealId = dealId;
    }

    private int StartMember;

    public int getCustomerId() {
        return CustomerId;
    }

    public int getDay() {
        return Day;
    }

    public int getDealId() {
        return DealId;
    }

    public int getEndMember() {
        return EndMember;
    }

    public String getGroupName() {
        return GroupName;
    }

    public int getGroupType() {
        return GroupType;
    }

    public int getStartMember() {
        return StartMember;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setDay(int day) {
        Day = day;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setEndMember(int endMember) {
        EndMember = endMember;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public void setStartMember(int startMember) {
        StartMember = startMember;
    }

    private int EndMember;
    private int Day;
    private int GroupType;
    private int CustomerId;
    private int DealId;

    @Override
    public String toString() {
        // The printed label differs from the class name.
        return "CreateNewGroupReqBody{" +
                "GroupName='" + GroupName + '\'' +
                ", StartMember=" + StartMember +
                ", EndMember=" + EndMember +
                ", Day=" + Day +
                ", GroupType=" + GroupType +
                ", CustomerId=" + CustomerId +
                ", DealId=" + DealId +
                '}';
    }
}
