/*
 * Click handler for a DeliverySpeedChargeFragment owner, with the mode choosing one option. Modes
 * 0 to 3 and 6 take the option's image view and call selectDeliveryOption with a per-option
 * number, that view, a PaymentMode, the express or normal delivery type, the option's charge, and
 * a flag that is true only for modes 0 and 1. Modes 4 and 5 both open the district fragment. The
 * clicked view is only null-checked and is not otherwise used.
 */
package unnamed;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.checkout.confirm.DeliverySpeedChargeFragment;
import app.checkout.ordertype.PaymentMode;
import payment.model.DeliveryCharge;

public final class PaymentOptionClickFunction extends Lambda implements Function1 {
    public final int mode;

    public PaymentOptionClickFunction(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final Object invoke(Object view) {
    switch (this.mode) {
        case 0:
        Intrinsics.checkNotNullParameter(view, "it");
        DeliverySpeedChargeFragment fragment = (DeliverySpeedChargeFragment) this.owner;
        ImageView optionIv = fragment.expressCodIv;
        ImageView selectedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            // An unset image view throws here. The throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("expressCODIv");
            throw null;
        }

        // Express cash on delivery uses number 2, PaymentMode.COD, the express type and
        // expressCodCharge, with flag true.
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 2, selectedIv, PaymentMode.COD, fragment.deliveryTypeExpress, fragment.expressCodCharge, true);
            return Unit.INSTANCE;
        case 1:
        Intrinsics.checkNotNullParameter(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.expressAdvancedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("expressAdvancedIv");
            throw null;
        }

        // Express advanced uses number 1, PaymentMode.ROCKET and expressAdvancedCharge, with flag
        // true.
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 1, selectedIv, PaymentMode.ROCKET, fragment.deliveryTypeExpress, fragment.expressAdvancedCharge, true);
            return Unit.INSTANCE;
        case 2:
        Intrinsics.checkNotNullParameter(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalCodIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("normalCODIv");
            throw null;
        }

        // Normal cash on delivery uses number 4, COD and normalCodCharge, with flag false.
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 4, selectedIv, PaymentMode.COD, fragment.deliveryTypeNormal, fragment.normalCodCharge, false);
            return Unit.INSTANCE;
        case 3:
        Intrinsics.checkNotNullParameter(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalAdvancedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("normalAdvancedIv");
            throw null;
        }

        // Normal advanced uses number 3, ROCKET and normalAdvancedCharge, with flag false.
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 3, selectedIv, PaymentMode.ROCKET, fragment.deliveryTypeNormal, fragment.normalAdvancedCharge, false);
            return Unit.INSTANCE;
        case 4:
        Intrinsics.checkNotNullParameter(view, "it");
        DeliverySpeedChargeFragment.openDistrictFragment((DeliverySpeedChargeFragment)this.owner);
            return Unit.INSTANCE;
        case 5:
        Intrinsics.checkNotNullParameter(view, "it");
        // Mode 5 behaves exactly like mode 4, so two views can open the district screen.
        DeliverySpeedChargeFragment.openDistrictFragment((DeliverySpeedChargeFragment)this.owner);
            return Unit.INSTANCE;
        case 6:
        Intrinsics.checkNotNullParameter(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalBikashIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("normal_bikash_iv");
            throw null;
        }

        PaymentMode bikashMode = PaymentMode.BIKASH;
        String deliveryType = fragment.deliveryTypeNormal;
        DeliveryCharge charge = fragment.deliveryCharge;
        // The other options read a stored charge field. This one reads from the deliveryCharge
        // object, so tapping it before deliveryCharge is set throws here.
        Intrinsics.checkNotNull(charge);
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 5, selectedIv, bikashMode, deliveryType, charge.getBikashDeliveryChargeNew(), false);
            return Unit.INSTANCE;
        default:
            throw  null;      }

    }
}
