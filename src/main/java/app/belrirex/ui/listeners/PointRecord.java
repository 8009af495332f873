/*
 * Plain data holder for a point entry's amount, label and count, which can be filled through
 * public fields or the long constructor.
 */
package app.belrirex.ui.listeners;

public class PointRecord{

    public int amount;
    public String label;
    public int count;

    public PointRecord() {

    }
    public PointRecord(int amount, String label, int count, int id, int adnAdminNameId, int adnAdminEmail, String adnAdminPhone, int ADnComments, String ADnType, String remarks, String amount1) {
        this.amount = amount;
        this.label = label;
        this.count = count;

    }


}
