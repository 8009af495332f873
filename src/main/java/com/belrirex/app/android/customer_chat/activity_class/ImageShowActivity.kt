/*
 * Shows a single image: Glide loads the URL from the "imgUrl" intent extra into shownImage, with
 * the request tied to that view's lifecycle.
 */
package com.belrirex.app.android.customer_chat.activity_class

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class ImageShowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_show)
        val imageView = findViewById<ImageView>(R.id.shownImage)
        Glide.with(imageView).load(intent.getStringExtra("imgUrl")).into(imageView)
    }
}
