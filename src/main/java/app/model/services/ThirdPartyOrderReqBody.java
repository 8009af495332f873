/*
 * Holds the fifteen values of an outgoing third-party order request, from map position and
 * customer contact to service, price and merchant. The single constructor sets every field
 * together, and each one can be read or replaced through its getter and setter. toString lists all
 * of them in constructor order, so a built request can be logged or inspected in one line.
 */
package app.model.services;

public class ThirdPartyOrderReqBody {
    /**
     * Latitude and longitude are kept as text, so no numeric range check happens here; whatever
     * string the caller passes is carried as it is.
     */
    private String lat;
    private String lng;
    private int partner;
    private String mobile;
    /**
     * Date and time are also plain strings, and this class enforces no format on them.
     */
    private String date;
    private String time;
    private String address;
    private String name;
    private int orderId;
    private String message;
    /**
     * This is the only snake_case field, so a default field-name serializer would emit this key
     * exactly as spelled, unlike the camelCase keys around it.
     */
    private String third_party_name;
    private int customerId;
    private String serviceName;
    /**
     * Because this is an int, any fractional amount has to be rounded or scaled before it is
     * stored here.
     */
    private int price;
    private String merchantName;

    /**
     * Parameters follow field order. Mobile, date, time, address and name are five Strings in a
     * row, and the ints orderId, customerId and price are spread between other Strings, so a
     * misplaced argument compiles without warning.
     */
    public ThirdPartyOrderReqBody(String lat, String lng, int partner, String mobile, String date, String time, String address, String name, int orderId, String message, String third_party_name, int customerId, String serviceName, int price, String merchantName) {
        this.lat = lat;
        this.lng = lng;
        this.partner = partner;
        this.mobile = mobile;
        this.date = date;
        this.time = time;
        this.address = address;
        this.name = name;
        this.orderId = orderId;
        this.message = message;
        this.third_party_name = third_party_name;
        this.customerId = customerId;
        this.serviceName = serviceName;
        this.price = price;
        this.merchantName = merchantName;
    }

    public String getAddress() {
        return address;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getDate() {
        return date;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPartner() {
        return partner;
    }

    public int getPrice() {
        return price;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getThird_party_name() {
        return third_party_name;
    }

    public String getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setThird_party_name(String third_party_name) {
        this.third_party_name = third_party_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // The output includes mobile, address and name, so any log of this text carries those
        // values.
        return "ThirdPartyOrderReqBody{" +
                "lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", partner=" + partner +
                ", mobile='" + mobile + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", orderId=" + orderId +
                ", message='" + message + '\'' +
                ", third_party_name='" + third_party_name + '\'' +
                ", customerId=" + customerId +
                ", serviceName='" + serviceName + '\'' +
                ", price=" + price +
                ", merchantName='" + merchantName + '\'' +
                '}';
    }
}
