/*
 * When invoked and the delivery status is 1, switches the checkout activity's selected tab to
 * index 0; otherwise does nothing.
 */
package app.checkout

import kotlin.jvm.internal.Ref

internal class ConfirmDeliveryListener(
    private val observer: DeliveryCheckObserver<*>,
    private val deliveryStatus: Ref.IntRef,
    private val unavailableMethods: List<Int>
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (deliveryStatus.element == 1) {
            observer.activity.viewModel.selectTabIndex.value = 0
        }
    }
}
