// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.features.common

import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import java.io.Serializable

abstract class BaseConfig : Serializable {
    var savePath: ImagePickerSavePath = ImagePickerSavePath.DEFAULT
    var returnMode: ReturnMode = ReturnMode.NONE
}
