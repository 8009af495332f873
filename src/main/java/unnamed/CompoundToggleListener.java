/*
 * Checked-change listener for a DealUploadFragment held as owner. Mode 0 sets the old-products
 * checkbox to the opposite of the incoming state, and mode 1 does the same to the new-products
 * checkbox.
 */
package unnamed;

import android.widget.CompoundButton;

import app.classified.DealUploadFragment;

public final class CompoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public CompoundToggleListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // the two product checkboxes are kept mutually exclusive
        switch (this.mode) {
            case 0:

                    ( ((DealUploadFragment) this.owner).getCbOldProducts()).setChecked((isChecked ^ true));
                    return;
            case 1:

                    (((DealUploadFragment) this.owner).getCbNewProducts()).setChecked((isChecked ^ true));
                    return;
            default:
                throw  null;        }

    }
}
