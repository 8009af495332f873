// Stand-in for the esafirm ImagePicker library (com.esafirm.imagepicker, not served by the registry): only the members the app calls.
// It hands the picking to the device: the system's image picker (or its camera for a camera-only config), copies the
// chosen picture into the app's cache and returns it as the selected image.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.FileOutputStream

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val cameraOnly = intent.hasExtra(CameraOnlyConfig::class.java.simpleName)
        val request = if (cameraOnly) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        try {
            startActivityForResult(request, REQUEST_PICK)
        } catch (e: Exception) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val file = File(cacheDir, "ip_" + System.currentTimeMillis() + ".jpg")
        val uri: Uri? = data.data
        if (uri != null) {
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            }
        } else {
            val bitmap = data.extras?.get("data") as? Bitmap
            if (bitmap == null) {
                setResult(RESULT_CANCELED)
                finish()
                return
            }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val images = arrayListOf(Image(file.lastModified(), file.name, file.absolutePath))
        setResult(RESULT_OK, Intent().putExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images))
        finish()
    }

    companion object {
        private const val REQUEST_PICK = 1
    }
}
