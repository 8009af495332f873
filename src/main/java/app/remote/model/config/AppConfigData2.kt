/*
 * Wrapper holding the config under the JSON key Data, defaulting to an empty AppConfigData.
 */
package app.remote.model.config

import com.google.gson.annotations.SerializedName

data class AppConfigData2(
    @SerializedName("Data")
    var data: AppConfigData = AppConfigData()
)
