/*
 * Holds three strings, apikey, applicationId and databaseUrl, that Gson binds to JSON keys of the
 * same names. With no declared constructor, Java supplies an empty one, so every field starts null
 * until a setter or deserialization fills it.
 */
package app.chat.model2;

import com.google.gson.annotations.SerializedName;

public class SellerDbApiConfig {
    @SerializedName("apikey")
    private String apikey;
    @SerializedName("applicationId")
    private String applicationId;
    @SerializedName("databaseUrl")
    private String databaseUrl;


    public String getApikey() {
        return apikey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDatabaseUrl(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    @Override
    public String toString() {
        // The output is labelled SellerDbAPIModel rather than with the class name.
        return "SellerDbAPIModel{" +
                "apikey='" + apikey + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", databaseUrl='" + databaseUrl + '\'' +
                '}';
    }
}
