/*
 * Carries login credentials and device details for a sign-in request, which Gson serializes under
 * the annotated PascalCase keys.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an empty instance can be filled in field by field. loginSource
 * starts at 1.
 */
data class LoginRequest(
    @SerializedName("Email")
    var email: String = "",
    @SerializedName("MobileNumber")
    var mobileNumber: String = "",
    @SerializedName("Password")
    var password: String = "",
    @SerializedName("FirebaseToken")
    var firebaseToken: String? = "",
    @SerializedName("DeviceId")
    var deviceId: String? = "",
    @SerializedName("LoginSource")
    var loginSource: Int = 1
)
