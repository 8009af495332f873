/*
 * Dismisses the fragment's verification dialog, then pops the parent back stack with flag 1,
 * FragmentManager.POP_BACK_STACK_INCLUSIVE. Unlike the coupon variant, exceptions here are not
 * caught.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

public class PointConversionDismissClickListener implements View.OnClickListener {
    public final BelriRexPointConversionFragment fragment;

    public PointConversionDismissClickListener(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.verifyDialog.dismiss();
        fragment.getParentFragmentManager().popBackStack(null, 1);
    }
}
