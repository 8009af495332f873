package unnamed;

import android.widget.ImageView;

import a0.k;
import a0.r.a.l;
import a0.r.b.h;
import a0.r.b.i;

import app.checkout.confirm.DeliverySpeedChargeFragment;
import app.checkout.ordertype.PaymentMode;
import payment.model.DeliveryCharge;

public final class PaymentOptionClickFunction extends i implements l {
    public final int mode;

    public PaymentOptionClickFunction(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final Object l(Object view) {
    switch (this.mode) {
        case 0:
        h.e(view, "it");
        DeliverySpeedChargeFragment fragment = (DeliverySpeedChargeFragment) this.owner;
        ImageView optionIv = fragment.expressCodIv;
        ImageView selectedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            h.l("expressCODIv");
            throw null;
        }

        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 2, selectedIv, PaymentMode.COD, fragment.deliveryTypeExpress, fragment.expressCodCharge, true);
            return k.a;
        case 1:
        h.e(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.expressAdvancedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            h.l("expressAdvancedIv");
            throw null;
        }

        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 1, selectedIv, PaymentMode.ROCKET, fragment.deliveryTypeExpress, fragment.expressAdvancedCharge, true);
            return k.a;
        case 2:
        h.e(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalCodIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            h.l("normalCODIv");
            throw null;
        }

        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 4, selectedIv, PaymentMode.COD, fragment.deliveryTypeNormal, fragment.normalCodCharge, false);
            return k.a;
        case 3:
        h.e(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalAdvancedIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            h.l("normalAdvancedIv");
            throw null;
        }

        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 3, selectedIv, PaymentMode.ROCKET, fragment.deliveryTypeNormal, fragment.normalAdvancedCharge, false);
            return k.a;
        case 4:
        h.e(view, "it");
        DeliverySpeedChargeFragment.openDistrictFragment((DeliverySpeedChargeFragment)this.owner);
            return k.a;
        case 5:
        h.e(view, "it");
        DeliverySpeedChargeFragment.openDistrictFragment((DeliverySpeedChargeFragment)this.owner);
            return k.a;
        case 6:
        h.e(view, "it");
        fragment = (DeliverySpeedChargeFragment) this.owner;
        optionIv = fragment.normalBikashIv;
        if (optionIv != null) {
            selectedIv = optionIv;
        } else {
            h.l("normal_bikash_iv");
            throw null;
        }

        PaymentMode bikashMode = PaymentMode.BIKASH;
        String deliveryType = fragment.deliveryTypeNormal;
        DeliveryCharge charge = fragment.deliveryCharge;
        h.c(charge);
        DeliverySpeedChargeFragment.selectDeliveryOption(fragment, 5, selectedIv, bikashMode, deliveryType, charge.getBikashDeliveryChargeNew(), false);
            return k.a;
        default:
            throw  null;      }

    }
}
