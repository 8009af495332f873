/*
 * Exposes title, subtitle, description, file path, record state and a few cached models as a
 * facade over AudioRecorder. Every property and function reads or writes the matching
 * AudioRecorder member directly. Storage therefore keeps no backing fields, and both objects
 * always see the same values.
 */
package app.network.client

import app.remote.model.PointInfoModel
import app.remote.model.voucher.ScratchVoucher
import payment.model.CartDeliveryCharge

object Storage {

    var title: String?
        get() = AudioRecorder.title
        set(value) {
            AudioRecorder.title = value
        }

    var subtitle: String?
        get() = AudioRecorder.subtitle
        set(value) {
            AudioRecorder.subtitle = value
        }

    var description: String?
        get() = AudioRecorder.description
        set(value) {
            AudioRecorder.description = value
        }

    var filePath: String?
        get() = AudioRecorder.filePath
        set(value) {
            AudioRecorder.filePath = value
        }

    var recordState: Int
        get() = AudioRecorder.recordState
        set(value) {
            AudioRecorder.recordState = value
        }

    /**
     * Despite the function name, this returns the value held in AudioRecorder.requestHelper.
     */
    fun getPointInfoToFirebaseDataModel(): PointInfoModel = AudioRecorder.requestHelper

    fun getCartDeliveryChargeOnLargePrice(): CartDeliveryCharge = AudioRecorder.cacheHelper

    fun getScratchCodeList(): List<ScratchVoucher>? = AudioRecorder.items

    fun setScratchCodeList(list: List<ScratchVoucher>?) {
        AudioRecorder.items = list
    }
}
