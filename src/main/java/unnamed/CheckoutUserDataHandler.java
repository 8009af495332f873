/*
 * Kotlin two-argument callback that passes a CheckoutUserData, given as the second argument, to
 * the CheckoutLiveActivity held as owner. The first argument is ignored. Mode 0 stores the data as
 * the activity's customerData and then turns customer mode on. Mode 1 opens the address book for
 * that data.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.checkout.delivery.CheckoutUserData;

import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity;

public final class CheckoutUserDataHandler extends Lambda implements Function2 {
    public final int mode;

    public CheckoutUserDataHandler(int mode, Object owner) {
        super(2);
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final Object invoke(Object position, Object data) {
    switch (this.mode) {
        case 0:
        CheckoutUserData model = (CheckoutUserData) data;
        // checkNotNullParameter throws on null data before the activity is changed.
        Intrinsics.checkNotNullParameter(model, "model");
        ((CheckoutLiveActivity)this.owner).customerData = model;
        ((CheckoutLiveActivity)this.owner).setCustomerMode(true);
            return Unit.INSTANCE;
        case 1:
        CheckoutUserData userData = (CheckoutUserData) data;
        Intrinsics.checkNotNullParameter(userData, "CheckoutUserData");
        ((CheckoutLiveActivity)this.owner).showAddressBook(userData);
            return Unit.INSTANCE;
        default:
            throw  null;      }

    }
}
