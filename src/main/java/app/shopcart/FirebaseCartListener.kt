/*
 * Receives the delivery-charge settings from Firebase and stores them on the fragment and in
 * AudioRecorder.cacheHelper. It then refreshes the two progress and message views that depend on
 * those settings.
 */
package app.shopcart

import app.network.client.AudioRecorder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import payment.model.CartDeliveryCharge

/**
 * FirebaseCartListener - Firebase listener for cart/delivery charge configuration
 */
class FirebaseCartListener(
    private val fragment: ShopCartFragment
) : ValueEventListener {
    
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            val config = snapshot.getValue(CartDeliveryCharge::class.java)
            
            // A snapshot that cannot be mapped to CartDeliveryCharge falls back to a default
            // instance, so this line never sets the field to null.
            fragment.deliveryChargeConfig = config ?: CartDeliveryCharge()
            
            AudioRecorder.cacheHelper = fragment.deliveryChargeConfig
            
            fragment.updateBikashProgress(true, true)
            fragment.updateDeliveryChargeMessage(true, true)
        }
    }
    
    override fun onCancelled(error: DatabaseError) {
        // Errors are ignored
    }
}
