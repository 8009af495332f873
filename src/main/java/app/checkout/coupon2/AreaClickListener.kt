/*
 * Turns a tap on one row into a call on the adapter's clickArea handler. The adapter's mode picks
 * the item list and the overload, and it is passed on as the activation id; any mode other than 1,
 * 2 or 3 does nothing.
 */
package app.checkout.coupon2

import android.view.View

class AreaClickListener(val adapter: AreaAdapter, val position: Int):View.OnClickListener {
     // modes 1 and 3 report a thana from the courier list, mode 2 an area
     override fun onClick(p0: View?) {
       if(adapter.mode == 1){
           val areaClick = adapter.clickArea
           val data = adapter.courierList[position]
           val activationId = adapter.mode
            areaClick.selected(data,activationId)
       }else if(adapter.mode == 2){
           val areaClick = adapter.clickArea
           val data =  adapter.areaList[position]
           val activationId = adapter.mode
           areaClick.selected(data,activationId)

       }else if(adapter.mode == 3){
           val areaClick = adapter.clickArea
           val data = adapter.courierList[position]
           val activationId = adapter.mode
           areaClick.selected(data,activationId)
       }
     }
}
