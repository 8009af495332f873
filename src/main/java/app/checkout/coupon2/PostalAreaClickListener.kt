/*
 * Reports a tapped row through the adapter's clickArea by the same rule that binding uses. When
 * areas exist it sends the area with the adapter's thana; otherwise it sends the tapped thana with
 * an empty Area.
 */
package app.checkout.coupon2

import android.view.View
import app.remote.model.Area

class PostalAreaClickListener(val adapter: PostalAreaAdapter,val position: Int): View.OnClickListener{
    override fun onClick(p0: View?) {
        if(adapter.areaList.size != 0){
            val clickData = adapter.areaList[position]
            val sendThana = adapter.thana
            adapter.clickArea.onSelected(clickData,sendThana)
        }else {
            val clickData = adapter.thanaList[position]
            adapter.clickArea.onSelected(Area(),clickData)
        }

    }
}
