/*
 * Runs one of two actions on the CheckoutStepTwoFragment held as owner. Mode 0 opens the address
 * editor with no address. Mode 1 clicks the first delivery address row, but only when the checkout
 * data is missing or its status is not 1, the adapter has no selection (-1) and the address list
 * is not empty. Each failed condition ends the run quietly, except an unset adapter or
 * RecyclerView, which throws.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.checkout.CheckoutStepTwoFragment;
import app.checkout.adapter.AddressBookAdapter;
import app.checkout.delivery.CheckoutData;

public final class DeliveryAddressClickTask implements Runnable {
    public final int mode;

    public DeliveryAddressClickTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:

                ((CheckoutStepTwoFragment) this.owner).openAddressEditor(null);
                return;
            case 1:

                CheckoutData checkoutData = ((CheckoutStepTwoFragment) this.owner).getCheckoutData();
                // A null checkoutData still lets the auto-select go ahead. A status of exactly 1
                // skips it.
                if (checkoutData == null || checkoutData.status != 1) {
                    AddressBookAdapter adapter = ((CheckoutStepTwoFragment) this.owner).getDeliveryAddressAdapter();
                    if (adapter == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressAdapter");
                        throw null;
                    } else {
                        // with nothing selected yet, pick the first address in the list
                        if (adapter.getSelectedPosition() == -1) {
                             if (((CheckoutStepTwoFragment) this.owner).getDeliveryAddresses().size() > 0) {
                                RecyclerView addressList = ((CheckoutStepTwoFragment) this.owner).getDeliveryAddressRV();
                                if (addressList == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressRV");
                                    throw null;
                                } else {
                                    // Row 0 may have no view holder yet if the list is not laid
                                    // out. In that case no click happens.
                                    final RecyclerView.ViewHolder viewHolder = addressList.findViewHolderForAdapterPosition(0);

                                    if (viewHolder != null) {
                                        final View itemView = viewHolder.itemView;
                                        if (itemView != null) {
                                            itemView.performClick();
                                        }
                                    }
                                }
                            }
                        }
                   }
                }
                return;
            default:
               throw null;        }
    }
}
