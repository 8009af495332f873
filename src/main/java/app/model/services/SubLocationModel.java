/*
 * Gson model for a sub-location with an id, a name, and latitude and longitude as doubles. Setters
 * let code build one locally. When the model is parsed, missing lat or lng keys leave 0.0.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

public class SubLocationModel {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
