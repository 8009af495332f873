/*
 * Expands or collapses the delivery address drop-down on the profile screen, swapping the arrow
 * icon between up and down.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * Listener for toggling the delivery address drop-down visibility.
 * Only toggles the drop-down icon and layout visibility on click.
 */
public class DeliveryAddressToggleListener implements View.OnClickListener {

    public final UserProfileInformationFragment profileFragment;

    public DeliveryAddressToggleListener(UserProfileInformationFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's isDialogOpen flag, not the layout's actual visibility, picks the branch.
        // Any other code that shows or hides the layout must update the flag too, or the next
        // click will cause no visible change.
        if (!profileFragment.isDialogOpen) {
            profileFragment.isDialogOpen = true;
            profileFragment.mDeliveryAddressDropIcon.setImageResource(R.drawable.ic_arrow_up_24dp);
            profileFragment.mDeliveryAddressDropDownLayout.setVisibility(View.VISIBLE);
        } else {
            profileFragment.isDialogOpen = false;
            profileFragment.mDeliveryAddressDropIcon.setImageResource(R.drawable.ic_arrow_down);
            profileFragment.mDeliveryAddressDropDownLayout.setVisibility(View.GONE);
        }
    }
}
