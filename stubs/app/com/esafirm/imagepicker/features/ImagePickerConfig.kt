// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.features.common.BaseConfig
import com.esafirm.imagepicker.model.Image

class ImagePickerConfig : BaseConfig() {
    var selectedImages: ArrayList<Image> = ArrayList()
    var folderTitle: String? = null
    var imageTitle: String? = null
    var mode: Int = 2
    var limit: Int = 999
    var theme: Int = 0
    var isFolderMode: Boolean = false
    var isIncludeVideo: Boolean = false
    var isShowCamera: Boolean = true
}
