/*
 * Runs one of two actions on the CheckoutLiveActivity held as owner, chosen by mode. Mode 0 opens
 * the address book with no preset user data. Mode 1 selects the first delivery address when the
 * adapter reports no selection (-1) and the address book is not empty. The owner is cast on each
 * run, so it must be that activity.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.delivery.CheckoutUserData;

import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity;

public final class CheckoutActionTask implements Runnable {
    public final int mode;

    public CheckoutActionTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:

                ((CheckoutLiveActivity) this.owner).showAddressBook((CheckoutUserData) null);
                return;
            case 1:

                // with nothing selected yet, pick the first address in the list
                if (((CheckoutLiveActivity) this.owner).getDeliveryAddressAdapter().getSelectedPosition() == -1) {
                    if (((CheckoutLiveActivity) this.owner).getAddressBook().size() > 0) {
                        // findViewHolderForAdapterPosition returns null when row 0 has no laid-out
                        // view, so the click is then skipped. performClick runs the row's own
                        // click listener, as a tap would.
                        final RecyclerView.ViewHolder viewHolder = ((CheckoutLiveActivity) this.owner).getBinding().recyclerViewAddress.findViewHolderForAdapterPosition(0);

                        if (viewHolder != null) {
                            final View itemView = viewHolder.itemView;
                            if (itemView != null)
                                itemView.performClick();
                        }
                    }
                }
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException through throw null.
                throw null;        }
    }
}
