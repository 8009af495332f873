/*
 * Holds one integer count and a list of CashTransaction entries, both set by the constructor and
 * replaceable through setters; it adds no logic beyond storing and printing them.
 */
package app.remote.model;

import java.util.List;

public class AdCashResponse {
    /**
     * Stored apart from the list, so nothing ties it to the list's size; a count of 12 with a list
     * of 5 entries is kept exactly as given.
     */
    private int TotalTransaction;
    private List<CashTransaction> ADCashTransactionDetails;

    public AdCashResponse(int totalTransaction, List<CashTransaction> adCashTransactionDetails) {
        TotalTransaction = totalTransaction;
        ADCashTransactionDetails = adCashTransactionDetails;
    }

    public List<CashTransaction> getADCashTransactionDetails() {
        return ADCashTransactionDetails;
    }

    public int getTotalTransaction() {
        return TotalTransaction;
    }

    public void setADCashTransactionDetails(List<CashTransaction> ADCashTransactionDetails) {
        this.ADCashTransactionDetails = ADCashTransactionDetails;
    }

    public void setTotalTransaction(int totalTransaction) {
        TotalTransaction = totalTransaction;
    }

    @Override
    public String toString() {
        // Prints under a label other than the class name, so log lines show this object as
        // UserCashTransactionDetailsModel.
        return "UserCashTransactionDetailsModel{" +
                "TotalTransaction=" + TotalTransaction +
                ", ADCashTransactionDetails=" + ADCashTransactionDetails +
                '}';
    }
}
