// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
package com.esafirm.imagepicker.model

import java.io.Serializable

data class Image(val id: Long, val name: String, val path: String) : Serializable
