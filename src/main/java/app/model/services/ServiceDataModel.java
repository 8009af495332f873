/*
 * Wraps the JSON "data" array as a list of ServiceModel entries, each with its own faqs and
 * questions. The list is null when the key is absent.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDataModel {

    @SerializedName("data")
    private List<ServiceModel> data = null;

    public List<ServiceModel> getData() {
        return data;
    }

    public void setData(List<ServiceModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceDataModelSheba{" +
                "data=" + data +
                '}';
    }
}
