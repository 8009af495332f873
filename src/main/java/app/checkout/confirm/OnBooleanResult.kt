/*
 * A true result sets the shared lastDeliverySelection to 2, while false leaves it unchanged.
 */
package app.checkout.confirm

object OnBooleanResult : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) {
        if (result) {
            DeliverySpeedChargeFragment.lastDeliverySelection = 2
        }
    }
}
