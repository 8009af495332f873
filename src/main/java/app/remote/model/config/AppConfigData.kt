/*
 * App configuration parsed from JSON and marked Serializable. The nested point rules and version
 * update model start as default instances. Reading them therefore needs no null check when their
 * keys are absent.
 */
package app.remote.model.config

import app.events.AppVersionUpdateModel
import app.remote.model.PointInfoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppConfigData(
    @SerializedName("ImageBaseUrl")
    var imageBaseUrl: String? = null,
    @SerializedName("RulesOfPointModel")
    var rulesOfPointModel: PointInfoModel = PointInfoModel(),
    @SerializedName("SystemTime")
    var systemTime: String? = null,
    @SerializedName("SpinTotalCount")
    var spinTotalCount: Int = 0,
    @SerializedName("AppVersionUpdateModel")
    var appVersionUpdateModel: AppVersionUpdateModel = AppVersionUpdateModel()
) : Serializable
