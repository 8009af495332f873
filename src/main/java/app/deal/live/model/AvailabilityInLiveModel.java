/*
 * Holds four int values for a deal, three set together by the constructor and one only through its
 * setter, each with a plain getter and setter and no range checks.
 */
package app.deal.live.model;

public class AvailabilityInLiveModel {

    private int IsDealLive;
    private int IsDealInGroupBuy;
    private int GroupType;
    /**
     * Left out of the constructor, so it reads 0 until setIsEMIAvailable runs.
     */
    private int IsEMIAvailable;

    /**
     * Stores the arguments as given; any int, including a negative one, is accepted.
     */
    public AvailabilityInLiveModel(int IsDealLive, int IsDealInGroupBuy, int GroupType){
        this.IsDealLive = IsDealLive;
        this.IsDealInGroupBuy = IsDealInGroupBuy;
        this.GroupType = GroupType;
    }

    public int getGroupType() {
        return GroupType;
    }

    public int getIsDealInGroupBuy() {
        return IsDealInGroupBuy;
    }

    public int getIsDealLive() {
        return IsDealLive;
    }

    public int getIsEMIAvailable() {
        return IsEMIAvailable;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public void setIsDealInGroupBuy(int isDealInGroupBuy) {
        IsDealInGroupBuy = isDealInGroupBuy;
    }

    public void setIsDealLive(int isDealLive) {
        IsDealLive = isDealLive;
    }

    public void setIsEMIAvailable(int isEMIAvailable) {
        IsEMIAvailable = isEMIAvailable;
    }

    @Override
    public String toString() {
        // Prints only the three constructor-set fields; IsEMIAvailable never appears in this text.
        return "AvailabilityInLiveModel{" +
                "IsDealLive=" + IsDealLive +
                ", IsDealInGroupBuy=" + IsDealInGroupBuy +
                ", GroupType=" + GroupType +
                '}';
    }
}
