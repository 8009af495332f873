// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.helper

object LocaleManager {
    @JvmField
    var language: String? = null
}
