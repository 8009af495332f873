/*
 * Toggles the profile fragment's address drop-down on each click, using the fragment's isSaving
 * flag as its open or closed state. Both branches change the flag, the arrow icon and the layout's
 * visibility together, so the three stay in step.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * AddressDropdownToggleListener.java
 * <p>
 * Click listener that expands or collapses the address drop-down.
 */

public class AddressDropdownToggleListener implements View.OnClickListener{
    public final UserProfileInformationFragment fragment;

    public AddressDropdownToggleListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A false flag means the section is closed, so this click opens it. Closing uses GONE
        // rather than INVISIBLE, so the hidden layout also gives up its space.
        if (!fragment.isSaving) {
            fragment.isSaving = true;
            fragment.mRegisterAddressDropIcon.setImageResource(R.drawable.ic_arrow_up_24dp);
            fragment.mRegisterAddressDropDownLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.isSaving = false;
            fragment.mRegisterAddressDropIcon.setImageResource(R.drawable.ic_arrow_down);
            fragment.mRegisterAddressDropDownLayout.setVisibility(View.GONE);
        }
    }
}
