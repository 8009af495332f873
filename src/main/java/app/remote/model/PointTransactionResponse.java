/*
 * Pairs a TotalTransaction count with the list of PointTransaction entries; under default Gson
 * naming, the unannotated field names serve as the JSON keys as spelled.
 */
package app.remote.model;

import java.util.List;

public class PointTransactionResponse {
    public int TotalTransaction;
    /**
     * Both fields are public, so callers may bypass the accessors; the list is stored as passed
     * rather than copied, and it may be null.
     */
    public List<PointTransaction> ADCPointTransactionDetails;

    public List<PointTransaction> getADCPointTransactionDetails() {
        return ADCPointTransactionDetails;
    }

    public int getTotalTransaction() {
        return TotalTransaction;
    }

    public void setADCPointTransactionDetails(List<PointTransaction> ADCPointTransactionDetails) {
        this.ADCPointTransactionDetails = ADCPointTransactionDetails;
    }

    public void setTotalTransaction(int totalTransaction) {
        TotalTransaction = totalTransaction;
    }

    /**
     * The only constructor requires both values.
     */
    public PointTransactionResponse(int totalTransaction, List<PointTransaction> ADCPointTransactionDetails) {
        TotalTransaction = totalTransaction;
        this.ADCPointTransactionDetails = ADCPointTransactionDetails;

    }

    @Override
    public String toString() {
        return "ADPointTransactionDetailsModel{" +
                "TotalTransaction=" + TotalTransaction +
                ", ADCPointTransactionDetails=" + ADCPointTransactionDetails +
                '}';
    }
}
