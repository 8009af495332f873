/*
 * Holds five integer amounts for a cash account: a total plus credit and debit for the present and
 * previous month. It only stores values. Nothing here works out the total from the monthly
 * figures, so callers must keep them consistent. toString reports them under its own label rather
 * than the class name.
 */
package app.remote.model;

public class AdCashBalance {
    private int PresentMonthDebit;
    private int PresentMonthCredit;
    private int PreviousMonthDebit;
    private int PreviousMonthCredit;
    private int TotalBlance;

    /**
     * Parameters run total, previous credit, previous debit, present credit, present debit, which
     * is the reverse of the field declarations. All five are ints, so passing values in field
     * order compiles and silently swaps months and sides.
     */
    public AdCashBalance(int totalBlance, int previousMonthCredit, int previousMonthDebit, int presentMonthCredit,int presentMonthDebit) {
        TotalBlance = totalBlance;
        PreviousMonthCredit = previousMonthCredit;
        PreviousMonthDebit = previousMonthDebit;
        PresentMonthCredit = presentMonthCredit;
        PresentMonthDebit = presentMonthDebit;
    }

    public int getPresentMonthCredit() {
        return PresentMonthCredit;
    }

    public int getPresentMonthDebit() {
        return PresentMonthDebit;
    }

    public int getPreviousMonthCredit() {
        return PreviousMonthCredit;
    }

    public int getPreviousMonthDebit() {
        return PreviousMonthDebit;
    }

    public int getTotalBlance() {
        return TotalBlance;
    }

    public void setPresentMonthCredit(int presentMonthCredit) {
        PresentMonthCredit = presentMonthCredit;
    }

    public void setPresentMonthDebit(int presentMonthDebit) {
        PresentMonthDebit = presentMonthDebit;
    }

    public void setPreviousMonthCredit(int previousMonthCredit) {
        PreviousMonthCredit = previousMonthCredit;
    }

    public void setPreviousMonthDebit(int previousMonthDebit) {
        PreviousMonthDebit = previousMonthDebit;
    }

    public void setTotalBlance(int totalBlance) {
        TotalBlance = totalBlance;
    }

    @Override
    public String toString() {
        return "CustomerWalletTotalBalance{" +
                "TotalBlance=" + TotalBlance +
                ", PreviousMonthCredit=" + PreviousMonthCredit +
                ", PreviousMonthDebit=" + PreviousMonthDebit +
                ", PresentMonthCredit=" + PresentMonthCredit +
                ", PresentMonthDebit=" + PresentMonthDebit +
                '}';
    }
}
