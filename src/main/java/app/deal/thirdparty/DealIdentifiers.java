/*
 * Pairs a deal id with a third-party deal id, both primitive ints that read 0 until set.
 */
package app.deal.thirdparty;

public class DealIdentifiers {
    private int DealId;
    private int ThirdPartyDealId;

    public int getDealId() {
        return DealId;
    }

    public int getThirdPartyDealId() {
        return ThirdPartyDealId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setThirdPartyDealId(int thirdPartyDealId) {
        ThirdPartyDealId = thirdPartyDealId;
    }
}
