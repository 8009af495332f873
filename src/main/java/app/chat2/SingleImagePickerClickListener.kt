package app.chat2

import android.content.Intent
import android.view.View
import com.belrirex.app.android.R
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ReturnMode

class SingleImagePickerClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.b1()

        val config = ImagePickerConfig()
        config.o = 2
        config.p = 999
        config.v = true
        config.r = false
        config.i = ArrayList()
        config.g = f.f.a.c.r.i
        config.h = ReturnMode.NONE
        config.r = true
        config.k = "\u09ab\u09cb\u09b2\u09cd\u09a1\u09be\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8"
        config.l = "\u099b\u09ac\u09bf \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8"
        config.s = false
        config.q = R.style.ImagePickerTheme
        config.p = 1
        val context = fragment.N();
        f.f.a.a.a = null
        if (config.o != 1) {
            val mode = config.h
            if (mode == ReturnMode.GALLERY_ONLY || mode == ReturnMode.ALL) {
                throw IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!")
            }
        }

        val intent = Intent(context, ImagePickerActivity::class.java)
        intent.putExtra(ImagePickerConfig::class.java.simpleName, config)
        fragment.startActivityForResult(intent, 553)
    }
}
