/*
 * Serializable Gson model holding a version code, the current version text, an integer
 * IsUpDateEnable flag and a delivery cache version; missing keys default to 0 or empty.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppVersionUpdateModel (

    @SerializedName("VersionCode"          ) var versionCode          : Int    = 0,
    @SerializedName("CurrentVersion"       ) var currentVersion       : String = "",
    @SerializedName("IsUpDateEnable"       ) var isUpDateEnable       : Int    = 0,
    @SerializedName("DeliveryCacheVersion" ) var deliveryCacheVersion : Int    = 0

) : Serializable
