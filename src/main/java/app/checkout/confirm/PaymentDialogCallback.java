/*
 * Receives the selection from an area picker dialog and copies the chosen police station or post
 * office into the checkout fragment's address state. Each overload writes the selected id, Bengali
 * name and postal code to the fragment. It then updates the matching text field with a fixed
 * Bengali label and dismisses the dialog last.
 */
package app.checkout.confirm;

import android.app.AlertDialog;
import android.view.View;

import app.checkout.coupon2.AreaAdapter;
import app.remote.model.Area;
import app.remote.model.Thana;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PaymentDialogCallback implements AreaAdapter.AreaClickHandler {
    public final ResellingCheckOutFragment fragment;
    public final AlertDialog dialog;

    public PaymentDialogCallback(ResellingCheckOutFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void selected(Thana data, int activationId) {
        fragment.thanaId = data.getThanaId();
        fragment.thanaName = data.getThanaBng();
        fragment.postalCode = data.getPostalCode();
        // The label prefix is picked by the fragment's isSundarban flag.
        fragment.etThana.setText((fragment.isSundarban ? "সুন্দরবন - " : "থানা - ") + fragment.thanaName);
        dialog.dismiss();
    }

    @Override
    public void selected(Area data, int activationId) {
        fragment.areaId = data.getAreaId();
        // A missing name or postal code becomes an empty string, so the later isEmpty and equals
        // checks run on a non-null value.
        fragment.alakaName = data.getAreaBng() == null ? "" : data.getAreaBng();
        fragment.postalCode = data.getPostalCode() == null ? "" : data.getPostalCode();
        fragment.etAlaka.setVisibility(View.VISIBLE);
        fragment.etAlaka.setText("পোস্ট অফিস - " + fragment.alakaName);
        // The post code field is shown only when the code is non-empty and not "0". Otherwise its
        // visibility is left unchanged, not hidden.
        if (!fragment.postalCode.isEmpty() && !fragment.postalCode.equals("0")) {
            fragment.etPostCode.setVisibility(View.VISIBLE);
            fragment.etPostCode.setText("পোস্ট কোড : " + fragment.postalCode);
        }
        dialog.dismiss();
    }

}
