package app.chat2

import android.content.Intent
import android.view.View
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.esafirm.imagepicker.features.ReturnMode

class ImagePickerClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val config: f.f.a.c.w.a = f.f.a.c.v.a()
        config.g = f.f.a.c.r.i
        config.h = ReturnMode.ALL
        val intent = Intent(fragment.N(), ImagePickerActivity::class.java)
        intent.putExtra(f.f.a.c.v.a::class.java.simpleName, config)
        fragment.startActivityForResult(intent, 553)
    }
}
