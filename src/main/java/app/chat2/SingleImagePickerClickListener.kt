/*
 * Opens the picker library's gallery activity configured for one image. The camera shortcut is
 * shown, folders are on and videos are excluded. It uses request code 553, the same as the
 * camera-only picker.
 */
package app.chat2

import android.content.Intent
import android.view.View
import com.belrirex.app.android.R
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.helper.LocaleManager

class SingleImagePickerClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext() throws when the fragment is not attached, so the click stops here
        // instead of launching with a null activity.
        fragment.requireContext()

        val config = ImagePickerConfig()
        config.mode = 2
        config.limit = 999
        config.isShowCamera = true
        config.isFolderMode = false
        config.selectedImages = ArrayList()
        config.savePath = ImagePickerSavePath.DEFAULT
        config.returnMode = ReturnMode.NONE
        // Later assignments win: folder mode ends up true and the limit ends up 1, overriding the
        // earlier false and 999.
        config.isFolderMode = true
        config.folderTitle = "\u09ab\u09cb\u09b2\u09cd\u09a1\u09be\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8"
        config.imageTitle = "\u099b\u09ac\u09bf \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8"
        config.isIncludeVideo = false
        config.theme = R.style.ImagePickerTheme
        config.limit = 1
        val context = fragment.activity;
        LocaleManager.language = null
        // With mode 2 this check runs and passes, because returnMode is NONE. Setting returnMode
        // to GALLERY_ONLY or ALL above would make every click throw.
        if (config.mode != 1) {
            val mode = config.returnMode
            if (mode == ReturnMode.GALLERY_ONLY || mode == ReturnMode.ALL) {
                throw IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!")
            }
        }

        val intent = Intent(context, ImagePickerActivity::class.java)
        intent.putExtra(ImagePickerConfig::class.java.simpleName, config)
        fragment.startActivityForResult(intent, 553)
    }
}
