/*
 * Groups the rows of a reseller report, each a ResellingReportDataList, with the
 * ResellerPaymentNumber pair that belongs to them; ResellerReport holds one of these as its Data.
 */
package app.remote.model.reselling;

import java.util.List;

public class ResellerReportData {
    /**
     * The field shares its name with the ResellerReport class but holds the list of report rows,
     * stored as passed in.
     */
    private List<ResellingReportDataList> ResellerReport;

    private ResellerPaymentNumber ResellerPaymentNumber;

    public ResellerReportData(List<ResellingReportDataList> resellerReport,
                              app.remote.model.reselling.ResellerPaymentNumber resellerPaymentNumber) {
        ResellerReport = resellerReport;
        ResellerPaymentNumber = resellerPaymentNumber;
    }

    public ResellerPaymentNumber getResellerPaymentNumber() {
        return ResellerPaymentNumber;
    }

    public List<ResellingReportDataList> getResellerReport() {
        return ResellerReport;
    }

    public void setResellerPaymentNumber(ResellerPaymentNumber resellerPaymentNumber) {
        ResellerPaymentNumber = resellerPaymentNumber;
    }

    public void setResellerReport(List<ResellingReportDataList> resellerReport) {
        ResellerReport = resellerReport;
    }

    @Override
    public String toString() {
        return "ResellerReportDataModel{" +
                "ResellerReport=" + ResellerReport +
                ", ResellerPaymentNumber=" + ResellerPaymentNumber +
                '}';
    }
}
