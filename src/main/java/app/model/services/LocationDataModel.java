/*
 * Wraps the JSON "data" array as a list of LocationModel, each of which nests its own
 * sub-locations. The list is null when the key is absent.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationDataModel {

    @SerializedName("data")
    private List<LocationModel> data = null;

    public List<LocationModel> getData() {
        return data;
    }

    public void setData(List<LocationModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LocationDataModelSheba{" +
                "data=" + data +
                '}';
    }
}
