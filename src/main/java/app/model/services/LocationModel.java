/*
 * Describes a named location group with an id and a nested list of SubLocationModel entries read
 * from JSON, plus an isExpanded flag set through setExpanded. toString leaves the flag out and
 * prints only the JSON-mapped fields.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("locations")
    private List<SubLocationModel> locations = null;

    private boolean isExpanded;

    public int getId() {
        return id;
    }

    public List<SubLocationModel> getLocations() {
        return locations;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocations(List<SubLocationModel> locations) {
        this.locations = locations;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LocationModelSheba{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", locations=" + locations +
                '}';
    }
}
