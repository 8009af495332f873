/*
 * Holds the five values needed to create a catalog: a name, details, one string of deal ids, the
 * numeric id of whoever inserts it, and an insert type. It can be filled through the no-argument
 * constructor and then the setters, or all at once through the five-argument constructor. toString
 * prints every field.
 */
package app.group.model;

public class CreateCatalogRequest {

    private String CatalogName;
    private String CatalogDetails;
    /**
     * The deal ids are kept as one String rather than a list, so splitting or joining several ids
     * is up to the code that sets or reads it.
     */
    private String DealIds;
    private int InsertedBy;
    private String InsertedType;

    /**
     * After this constructor the String fields stay null and InsertedBy stays 0 until their
     * setters run.
     */
    public CreateCatalogRequest() {
    }

    public String getCatalogDetails() {
        return CatalogDetails;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public String getDealIds() {
        return DealIds;
    }

    public int getInsertedBy() {
        return InsertedBy;
    }

    public String getInsertedType() {
        return InsertedType;
    }

    public void setCatalogDetails(String catalogDetails) {
        CatalogDetails = catalogDetails;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public void setDealIds(String dealIds) {
        DealIds = dealIds;
    }

    public void setInsertedBy(int insertedBy) {
        InsertedBy = insertedBy;
    }

    public void setInsertedType(String insertedType) {
        InsertedType = insertedType;
    }

    @Override
    public String toString() {
        return "CreateCatalogReqBody{" +
                "CatalogName='" + CatalogName + '\'' +
                ", CatalogDetails='" + CatalogDetails + '\'' +
                ", DealIds='" + DealIds + '\'' +
                ", InsertedBy=" + InsertedBy +
                ", InsertedType='" + InsertedType + '\'' +
                '}';
    }

    /**
     * Each parameter name shadows its field, which is why every assignment goes through this.
     */
    public CreateCatalogRequest(String CatalogName, String CatalogDetails, String DealIds, int InsertedBy, String InsertedType) {
        this.CatalogName = CatalogName;
        this.CatalogDetails = CatalogDetails;
        this.DealIds = DealIds;
        this.InsertedBy = InsertedBy;
        this.InsertedType = InsertedType;
    }
}
