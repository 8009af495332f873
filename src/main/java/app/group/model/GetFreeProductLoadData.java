/*
 * Bundles a total count, a list of GetFreeProductLoadDataListModel entries and a list of integer
 * day values, and serves as the Data payload of GetFreeProductLoadModel. The constructor stores
 * the lists it is given and the getters return those same list objects, so a change made through
 * either side is seen by the other.
 */
package app.group.model;

import java.util.List;

public class GetFreeProductLoadData {
    /**
     * TotalCount is set apart from FreeProducts, so it need not equal that list's size; nothing
     * here checks one against the other.
     */
    private int TotalCount;
    private List<GetFreeProductLoadDataListModel> FreeProducts;
    private List<Integer> FreeProductDaysList;

    public GetFreeProductLoadData(int TotalCount, List<GetFreeProductLoadDataListModel> FreeProducts, List<Integer> FreeProductDaysList){
        this.TotalCount=TotalCount;
        this.FreeProducts=FreeProducts;
        this.FreeProductDaysList=FreeProductDaysList;
    }

    public List<Integer> getFreeProductDaysList() {
        return FreeProductDaysList;
    }

    public List<GetFreeProductLoadDataListModel> getFreeProducts() {
        return FreeProducts;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setFreeProductDaysList(List<Integer> freeProductDaysList) {
        FreeProductDaysList = freeProductDaysList;
    }

    public void setFreeProducts(List<GetFreeProductLoadDataListModel> freeProducts) {
        FreeProducts = freeProducts;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        return "GetFreeProductLoadDataModel{" +
                "TotalCount=" + TotalCount +
                ", FreeProducts=" + FreeProducts +
                ", FreeProductDaysList=" + FreeProductDaysList +
                '}';
    }
}
