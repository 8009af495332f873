/*
 * Pairs a customer's name with a member status string, and MyGroupListDataModel keeps a list of
 * these. Both values come in through the constructor and can be changed by setters.
 */
package app.group.model;

public class CustomerNameModel {
    private String CustomerName;
    private String MemberStatus;

    /**
     * The name comes first and the status second; both are Strings, so swapping them compiles
     * unnoticed.
     */
    public CustomerNameModel(String CustomerName, String MemberStatus) {
        this.CustomerName = CustomerName;
        this.MemberStatus = MemberStatus;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setMemberStatus(String memberStatus) {
        MemberStatus = memberStatus;
    }

    @Override
    public String toString() {
        return "CustomerNameModel{" +
                "CustomerName='" + CustomerName + '\'' +
                ", MemberStatus='" + MemberStatus + '\'' +
                '}';
    }
}
