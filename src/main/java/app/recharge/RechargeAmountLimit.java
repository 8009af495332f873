package app.recharge;

public class RechargeAmountLimit {

    // every limit is reported with its default value
    @Override
    public String toString() {
        return "RechargeAmountLimit{" +
                "lowerLimitNormal=" + 0 +
                ", upperLimitNormal=" + 0 +
                ", lowerLimitADC=" + 0 +
                ", upperLimitADC=" + 0 +
                ", shouldLoadADC=" + false +
                ", ADCLoadUpperLimit=" + 0 +
                ", balanceSuggestions=" + null +
                '}';
    }
}
