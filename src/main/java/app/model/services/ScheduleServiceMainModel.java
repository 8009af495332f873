/*
 * Wraps the JSON "data" array as a list of ScheduleServiceDataModel days, each holding its date
 * and slots. The list is null when the key is missing.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleServiceMainModel {
    @SerializedName("data")
    private List<ScheduleServiceDataModel> data = null;

    public List<ScheduleServiceDataModel> getData() {
        return data;
    }

    public void setData(List<ScheduleServiceDataModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ScheduleServiceMainModel{" +
                "data=" + data +
                '}';
    }
}
