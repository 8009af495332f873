/*
 * Stores a delivery selection (district, thana, area, post code, phone numbers, payment type),
 * cached delivery charges and sync counters in one private SharedPreferences file, as ints,
 * strings, booleans and Gson JSON. Every setter writes through one shared Editor and commits at
 * once, so a value is on disk when the call returns. Delivery charges live under two keys picked
 * by a type code and share one date stamp. shouldGetNewDelCharge compares that stamp with today to
 * decide whether the cache is stale. saveDeliveryInfo writes the whole selection in one commit and
 * marks it stored.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Date
import payment.model.DeliveryCharge
import payment.model.PaymentType

class DeliveryPrefs(mContext: Context) {

    private var context: Context = mContext

    @JvmField
    var prefs: SharedPreferences = context.getSharedPreferences("store_user_order_info", Context.MODE_PRIVATE)
    /**
     * Shared by every setter; each put is followed by commit, so no pending edit carries over into
     * the next call.
     */
    private var editor: SharedPreferences.Editor

    private val prefName = "store_user_order_info"
    @JvmField
    val districtName = "district_name_bangla"
    @JvmField
    val thanaName = "thana_name_bangla"
    private val areaId = "area_id"
    @JvmField
    val areaName = "area_name_bng"
    private val deliveryCharge = "delivery_charge"
    private val deliveryType = "delivery_type"
    @JvmField
    val districtId = "district_id"
    private val thanaId = "thana_id"
    private val thirdPartyThanaId = "third_party_thana_id"
    @JvmField
    val postCode = "post_code"
    private val paymentType = "payment_type"
    private val chargeTract = "charge_tract"
    private val specialDeliveryChargeCod = "special_delivery_charge_cod"
    private val specialDeliveryChargeAdvanced = "special_delivery_charge_advanced"
    private val hasArea = "has_area"
    private val retryCount = "retry_count"
    private val pendingReqId = "pending_req_id"
    private val lastSyncedId = "last_synced_id"
    private val isDataStored = "is_data_stored"
    private val isCourierSelected = "is_courier_selected"
    private val apiCalledThanaId = "api_called_thana_id"
    @JvmField
    val deliveryAddress = "delivery_address"
    @JvmField
    val customerMobileNo = "cus_mobile_no"
    @JvmField
    val customerAlterMobileNo = "cus_alter_mobile_no"
    private val hasExpressDelivery = "has_express_delivery"
    private val specialDeliverySpeedText = "special_delivery_speed_txt"
    private val deliveryPaymentTypeModel = "delivery_payment_type_model"
    private val customerRanking = "customer_ranking"
    private val distDeliveryPaymentType = "dist_delivery_payment_type"
    private val appVersion = "app_version"
    private val insideDhakaDeliveryChargeModel = "indhaka_delivery_charge_model"
    private val outsideDhakaDeliveryChargeModel = "outdhaka_delivery_charge_model"
    /**
     * Day stamp shared by both charge keys, written only by saveDeliveryCharge.
     */
    private val currentDate = "store_current_date"
    /**
     * Type code that saveDeliveryCharge and getDeliveryCharge compare against to choose a key.
     */
    private val limit = 14

    /**
     * prefs must be declared above this block, since property initializers and init blocks run in
     * declaration order.
     */
    init {
        editor = prefs.edit()
    }

    fun setAreaId(i: Int) {
        editor.putInt(areaId, i).commit()
    }

    /**
     * Returns 0 when no area id was stored.
     */
    fun getAreaId(): Int {
        return prefs.getInt(areaId, 0)
    }

    fun setDeliveryAddress(address: String) {
        editor.putString(deliveryAddress, address).commit()
    }

    /**
     * Formats the current time as a local yyyy-MM-dd string, so the value changes at the device's
     * local midnight.
     */
    fun getCurrentDate(): String {
        return DateFormat.format("yyyy-MM-dd", Date().time).toString()
    }

    fun getCustomerRanking(): Int {

        // -1 means no ranking was stored.
        return prefs.getInt(customerRanking, -1)
    }

    /**
     * The whole list becomes one JSON string, so each call replaces the earlier list entirely.
     */
    fun setDeliveryPaymentTypeModels(paymentTypeModels: ArrayList<PaymentType?>) {
        try {
            val gson = Gson()
            val convertedObject = gson.toJson(paymentTypeModels)
            editor.putString(deliveryPaymentTypeModel, convertedObject).commit()
        } catch (e: Exception) {

        }
    }

    fun getDistrictName(): String {
        return prefs.getString(districtName, "")!!
    }

    /**
     * Returns an empty list when nothing was stored or the JSON cannot be parsed, because dList
     * keeps its initial empty value when fromJson throws.
     */
    fun getDeliveryPaymentTypeModels(): ArrayList<PaymentType?>? {
        var dList = ArrayList<PaymentType?>()
        try {
            val gson = Gson()
            val json = prefs.getString(deliveryPaymentTypeModel, "")
            if (json!!.isEmpty())
                dList = ArrayList()
            else {
                // TypeToken keeps the generic element type at runtime, which Gson needs to build
                // PaymentType items.
                val type = object : TypeToken<List<PaymentType?>?>() {}.type
                dList = gson.fromJson<ArrayList<PaymentType?>>(json, type)
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return dList
    }

    fun setThanaName(thanaNameBng: String) {
        editor.putString(thanaName, thanaNameBng).commit()
    }

    fun setAreaName(areaName: String) {
        editor.putString(this.areaName, areaName).commit()
    }

    fun setThanaId(i: Int) {
        editor.putInt(thanaId, i).commit()
    }

    fun getThanaId(): Int {
        return prefs.getInt(thanaId, 0)
    }

    fun getApiCalledThanaId(): Int {
        return prefs.getInt(apiCalledThanaId, 0)
    }

    fun setIsCourierSelected(selected: Boolean) {
        editor.putBoolean(isCourierSelected, selected).commit()
    }

    /**
     * Removes every key in the file, including cached charges and the day stamp, so the next
     * shouldGetNewDelCharge call returns true.
     */
    fun clearDeliveryPref(context: Context?) {
        editor.clear().commit()
    }

    fun setDistrictNameBng(districtNameBng: String?) {
        editor.putString(districtName, districtNameBng).commit()
    }

    fun setDistrictId(i: Int) {
        editor.putInt(districtId, i).commit()
    }

    fun setHasArea(i: Int) {
        editor.putInt(hasArea, i).commit()
    }

    fun setChargeTract(i: Int) {
        editor.putInt(chargeTract, i).commit()
    }

    fun setRetryCount(i: Int) {
        editor.putInt(retryCount, i).commit()
    }

    fun setPendingReqId(i: Int) {
        editor.putInt(pendingReqId, i).commit()
    }

    fun setLastSyncedId(i: Int) {
        editor.putInt(lastSyncedId, i).commit()
    }

    fun setCustomerAlterMobileNumber(mobileNumber: String?) {
        editor.putString(customerAlterMobileNo, mobileNumber).commit()
    }

    fun setPostCode(postCode: String) {
        editor.putString(this.postCode, postCode).commit()
    }

    fun saveDeliveryCharge(charge: DeliveryCharge?, type: Int) {
        // A type equal to limit selects the inside key, and any other value selects the outside
        // key. For example, 14 goes to indhaka_delivery_charge_model and 3 to
        // outdhaka_delivery_charge_model. The charge and today's stamp go in one commit.
        val key = if (type == limit) insideDhakaDeliveryChargeModel else outsideDhakaDeliveryChargeModel
        editor.putString(key, Gson().toJson(charge)).putString(currentDate, getCurrentDate()).commit()
    }

    fun getDeliveryCharge(type: Int): DeliveryCharge? {
        // Uses the same key rule as saveDeliveryCharge, so a read finds what was written for that
        // type.
        val key = if (type == limit) insideDhakaDeliveryChargeModel else outsideDhakaDeliveryChargeModel
        val json = prefs.getString(key, "")
        if (json.isNullOrEmpty()) return null
        // Malformed JSON yields null, the same as a missing entry.
        return try {
            Gson().fromJson(json, DeliveryCharge::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun shouldGetNewDelCharge(): Boolean {
        // A charge saved yesterday makes this true until one is saved today. Because both charge
        // keys share the stamp, saving either kind makes this false even if the other was never
        // saved.
        return prefs.getString(currentDate, "") != getCurrentDate()
    }

    fun saveDeliveryInfo(charge: Int, zoneType: Int, thanaId: Int, areaId: Int, districtId: Int, postCode: String,
                         districtName: String, thanaName: String, areaName: String, paymentType: String,
                         deliveryType: String, chargeTract: Int, normalCharge: Int, expressCharge: Int,
                         newUserCharge: Int, shouldReset: Boolean, apiCalledThanaId: Int, hasExpressDelivery: Int,
                         speedText: String, distDeliveryPaymentType: Int, appVersion: String) {
        // Parameters shadow the key fields, so this.x names the key and the bare name the value.
        // For example, this.thanaId is "thana_id" while thanaId is the Int argument. normalCharge
        // goes under the COD key and expressCharge under the advanced key. Everything lands in one
        // commit, with is_data_stored set to true.
        editor.putInt(deliveryCharge, charge)
            .putInt(this.thanaId, thanaId)
            .putInt(this.areaId, areaId)
            .putInt(this.districtId, districtId)
            .putString(this.postCode, postCode)
            .putString(this.districtName, districtName)
            .putString(this.thanaName, thanaName)
            .putString(this.areaName, areaName)
            .putString(this.paymentType, paymentType)
            .putString(this.deliveryType, deliveryType)
            .putInt(this.chargeTract, chargeTract)
            .putInt(specialDeliveryChargeCod, normalCharge)
            .putInt(specialDeliveryChargeAdvanced, expressCharge)
            .putInt(this.apiCalledThanaId, apiCalledThanaId)
            .putInt(this.hasExpressDelivery, hasExpressDelivery)
            .putString(specialDeliverySpeedText, speedText)
            .putInt(this.distDeliveryPaymentType, distDeliveryPaymentType)
            .putString(this.appVersion, appVersion)
            .putBoolean(isDataStored, true)
            .commit()
    }

}
