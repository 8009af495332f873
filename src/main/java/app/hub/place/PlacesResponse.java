/*
 * Holds a places lookup reply. Gson fills status and a list of Place entries from the JSON keys
 * named in each @SerializedName, and callers read them through the getters. Keys absent from the
 * JSON leave int fields at 0 and object fields at null, so getPlaces() can return null rather than
 * an empty list.
 */
package app.hub.place;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("places")
    private List<Place> places;

    public List<Place> getPlaces() {
        return places;
    }

    public int getStatus() {
        return status;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so creating one with new in Java needs an enclosing PlacesResponse
     * instance. Each entry carries location text, coordinates and codes.
     */
    public class Place {

        @SerializedName("address")
        private String address;
        @SerializedName("area")
        private String area;
        @SerializedName("city")
        private String city;
        @SerializedName("id")
        private int id;
        /**
         * Coordinates are kept as text, so any map or distance code must parse them to numbers
         * itself and handle a null or malformed value.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("pType")
        private String pType;
        /**
         * Held as an int, so leading zeros in the value are not kept.
         */
        @SerializedName("postCode")
        private int postCode;
        @SerializedName("uCode")
        private String uCode;


        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPType() {
            return pType;
        }

        public int getPostCode() {
            return postCode;
        }

        public String getUCode() {
            return uCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPType(String pType) {
            this.pType = pType;
        }

        public void setPostCode(int postCode) {
            this.postCode = postCode;
        }

        public void setUCode(String uCode) {
            this.uCode = uCode;
        }
    }

}
