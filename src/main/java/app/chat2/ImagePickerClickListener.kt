/*
 * Opens the picker library's camera-only activity with the default save path and ReturnMode.ALL.
 * The result returns to the fragment's onActivityResult under request code 553.
 */
package app.chat2

import android.content.Intent
import android.view.View
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.common.BaseConfig

class ImagePickerClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val config: BaseConfig = CameraOnlyConfig()
        config.savePath = ImagePickerSavePath.DEFAULT
        config.returnMode = ReturnMode.ALL
        val intent = Intent(fragment.activity, ImagePickerActivity::class.java)
        intent.putExtra(CameraOnlyConfig::class.java.simpleName, config)
        fragment.startActivityForResult(intent, 553)
    }
}
