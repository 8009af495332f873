/*
 * Wraps the JSON "data" array as a list of PartnerModel, each carrying its own price breakdown.
 * The list is null when the key is absent.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerDataModel {

    @SerializedName("data")
    private List<PartnerModel> data = null;

    public List<PartnerModel> getData() {
        return data;
    }

    public void setData(List<PartnerModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PartnerDataModelSheba{" +
                "data=" + data +
                '}';
    }
}
