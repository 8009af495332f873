/*
 * Wraps a single CheckOrderDataModel in the field data. The constructor takes it directly, and
 * toString delegates to that object's own toString.
 */
package app.model.services;

public class CheckOrderModel {
    private CheckOrderDataModel data;

    public CheckOrderModel(CheckOrderDataModel data) {
        this.data = data;
    }

    public CheckOrderDataModel getData() {
        return data;
    }

    public void setData(CheckOrderDataModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CheckOrderModel{" +
                "data=" + data +
                '}';
    }
}
