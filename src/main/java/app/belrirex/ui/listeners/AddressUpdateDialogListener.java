/*
 * Handles the positive button of an address edit dialog. It copies the typed text into the
 * fragment field that inputType selects, shows that text in the matching view and reveals that
 * view's update button. The change is only staged here until that button is pressed.
 */
package app.belrirex.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

public class AddressUpdateDialogListener implements DialogInterface.OnClickListener {
    public final UserProfileInformationFragment fragment;
    public final int inputType;
    public final EditText input;

    public AddressUpdateDialogListener(UserProfileInformationFragment fragment, int inputType, EditText input) {
        this.fragment = fragment;
        this.inputType = inputType;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // inputType 1 targets the profile address and 2 the delivery address. Any other value
        // stages nothing but still shows the toast.
        if (inputType == 1) {
            fragment.address = input.getText().toString();
            fragment.mAddressEdit.setText(fragment.address);
            fragment.registerAddressUpdateBtn.setVisibility(View.VISIBLE);

        } else if (inputType == 2) {
            fragment.deliveryAddress = input.getText().toString();
            fragment.deliveryAddressTV.setText(fragment.deliveryAddress);
            fragment.deliveryAddressUpdateBtn.setVisibility(View.VISIBLE);
        }

        Toast.makeText(fragment.getActivity(), "আপডেট বাটন ক্লিক করে আপডেট করুন", Toast.LENGTH_SHORT).show();
    }
}
