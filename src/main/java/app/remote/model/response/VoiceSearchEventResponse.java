/*
 * Response whose Data key holds a Voucher. There is no setter, so Gson fills the field by
 * reflection. toString embeds the Voucher's own toString.
 */
package app.remote.model.response;

import app.remote.model.Voucher;
import com.google.gson.annotations.SerializedName;

public class VoiceSearchEventResponse {

    @SerializedName("Data")
    private Voucher data;

    public Voucher getData() {
        return data;
    }

    @Override
    public String toString() {
        return "VoiceSearchEventResponse{" +
                "data=" + data +
                '}';
    }
}
