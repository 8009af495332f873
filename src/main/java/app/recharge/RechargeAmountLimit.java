/*
 * Holds recharge amount limits as plain mutable fields, each with a getter and setter. It keeps
 * paired lower and upper bounds for a normal case and an ADC case, an ADC load flag with its own
 * upper limit, and suggested balance strings. The setters check nothing, so bounds are stored as
 * given, even with the lower bound above the upper.
 */
package app.recharge;

import java.util.Arrays;

public class RechargeAmountLimit {

    private int lowerLimitNormal;
    private int upperLimitNormal;
    private int lowerLimitADC;
    private int upperLimitADC;
    private boolean shouldLoadADC;
    private int ADCLoadUpperLimit;
    /**
     * Starts as an empty array rather than null, so a fresh object's suggestions can be looped
     * over without a null check. The setter can still store null.
     */
    private String[] balanceSuggestions = new String[0];

    /**
     * All int limits start at 0 and shouldLoadADC starts false until the setters run.
     */
    public RechargeAmountLimit() {
    }

    public int getLowerLimitNormal() {
        return lowerLimitNormal;
    }

    public void setLowerLimitNormal(int lowerLimitNormal) {
        this.lowerLimitNormal = lowerLimitNormal;
    }

    public int getUpperLimitNormal() {
        return upperLimitNormal;
    }

    public void setUpperLimitNormal(int upperLimitNormal) {
        this.upperLimitNormal = upperLimitNormal;
    }

    public int getLowerLimitADC() {
        return lowerLimitADC;
    }

    public void setLowerLimitADC(int lowerLimitADC) {
        this.lowerLimitADC = lowerLimitADC;
    }

    public int getUpperLimitADC() {
        return upperLimitADC;
    }

    public void setUpperLimitADC(int upperLimitADC) {
        this.upperLimitADC = upperLimitADC;
    }

    public boolean isShouldLoadADC() {
        return shouldLoadADC;
    }

    public void setShouldLoadADC(boolean shouldLoadADC) {
        this.shouldLoadADC = shouldLoadADC;
    }

    public int getADCLoadUpperLimit() {
        return ADCLoadUpperLimit;
    }

    public void setADCLoadUpperLimit(int ADCLoadUpperLimit) {
        this.ADCLoadUpperLimit = ADCLoadUpperLimit;
    }

    public String[] getBalanceSuggestions() {
        // Returns the stored array itself, so changes a caller makes to its elements show in this
        // object.
        return balanceSuggestions;
    }

    public void setBalanceSuggestions(String[] balanceSuggestions) {
        // Keeps the given array reference without copying it.
        this.balanceSuggestions = balanceSuggestions;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, e.g. [50, 100], and prints null for a null array.
        return "RechargeAmountLimit{" +
                "lowerLimitNormal=" + lowerLimitNormal +
                ", upperLimitNormal=" + upperLimitNormal +
                ", lowerLimitADC=" + lowerLimitADC +
                ", upperLimitADC=" + upperLimitADC +
                ", shouldLoadADC=" + shouldLoadADC +
                ", ADCLoadUpperLimit=" + ADCLoadUpperLimit +
                ", balanceSuggestions=" + Arrays.toString(balanceSuggestions) +
                '}';
    }
}
