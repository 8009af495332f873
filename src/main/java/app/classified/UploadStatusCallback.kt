/*
 * Reports how an upload request ended to the rest of the app, then stops the DealUploadService
 * that made the request. It sends a local broadcast with the action GPSLocationUpdates and a
 * Status extra. Status is 10 after a 2xx reply, and 5 after a non-2xx reply or a network failure.
 */
package app.classified

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrirex.app.android.classified.DealUploadService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadStatusCallback(private val service: DealUploadService) : Callback<Any>{
    override fun onResponse(call: Call<Any>?, response: Response<Any>) {
        if(response.isSuccessful){
            val bi = Intent("GPSLocationUpdates")
            bi.putExtra("Status", 10)
            LocalBroadcastManager.getInstance(service).sendBroadcast(bi)
            Log.e("Oka", "#####success#####")
        } else {
            val bi = Intent("GPSLocationUpdates")
            bi.putExtra("Status", 5)
            LocalBroadcastManager.getInstance(service).sendBroadcast(bi)
        }
        Log.e("Oka2", "${response.body()}")
        // stopSelf runs on every outcome after the broadcast is sent, so receivers get the result
        // before the service ends.
        service.stopSelf()
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e("Oka", "#####faaa#####" + t.toString())

        val bi = Intent("GPSLocationUpdates")
        bi.putExtra("Status", 5)
        LocalBroadcastManager.getInstance(service).sendBroadcast(bi)


        service.stopSelf()
    }
}
