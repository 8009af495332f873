package app.shopcart

import app.network.client.AudioRecorder
import payment.model.CartDeliveryCharge

/**
 * FirebaseCartListener - Firebase listener for cart/delivery charge configuration
 */
class FirebaseCartListener(
    private val fragment: ShopCartFragment
) : f.j.f.i.n {
    
    override fun b(snapshot: f.j.f.i.a) {
        if (snapshot.a()) {
            val config = f.j.f.i.r.y0.q.a.b(
                snapshot.a_4.g.value,
                CartDeliveryCharge::class.java
            ) as CartDeliveryCharge?
            
            fragment.deliveryChargeConfig = config ?: CartDeliveryCharge()
            
            AudioRecorder.cacheHelper = fragment.deliveryChargeConfig
            
            fragment.updateBikashProgress(true, true)
            fragment.updateDeliveryChargeMessage(true, true)
        }
    }
    
    override fun a(error: f.j.f.i.b) {
        // Errors are ignored
    }
}
