/*
 * Each property calls findViewById on its receiver every time it is read. Nothing is cached, so
 * repeated reads repeat the lookup.
 */
package kotlinx.android.synthetic.main.item_view_catalog_details.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrirex.app.android.R

val View.item_view_catalog_image: ImageView get() = findViewById(R.id.item_view_catalog_image)

val View.cat_deal_title: TextView get() = findViewById(R.id.cat_deal_title)

val View.cat_deal_price: TextView get() = findViewById(R.id.cat_deal_price)
