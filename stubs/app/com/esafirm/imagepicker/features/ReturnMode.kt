// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.features

enum class ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
