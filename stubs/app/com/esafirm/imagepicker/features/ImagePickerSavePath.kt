// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.features

import java.io.Serializable

class ImagePickerSavePath(val path: String, val isRelative: Boolean) : Serializable {
    companion object {
        @JvmField
        val DEFAULT = ImagePickerSavePath("Camera", true)
    }
}
