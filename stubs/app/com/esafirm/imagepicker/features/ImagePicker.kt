// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.features

import android.content.Intent
import com.esafirm.imagepicker.model.Image

object ImagePicker {
    const val EXTRA_SELECTED_IMAGES = "selectedImages"

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getImages(intent: Intent?): List<Image>? =
        intent?.getSerializableExtra(EXTRA_SELECTED_IMAGES) as? List<Image>

    @JvmStatic
    fun getFirstImageOrNull(intent: Intent?): Image? = getImages(intent)?.firstOrNull()

    @JvmStatic
    fun shouldHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        resultCode == android.app.Activity.RESULT_OK && requestCode == 553 && data != null
}
