/*
 * Closes the fragment's verification dialog and pops the parent back stack; flag 1 is
 * FragmentManager.POP_BACK_STACK_INCLUSIVE. Any exception thrown along the way is only printed.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment;

public class CouponDismissClickListener implements View.OnClickListener {
    public final MyCouponApplyFragment fragment;

    public CouponDismissClickListener(MyCouponApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.verifyDialog.dismiss();
            fragment.getParentFragmentManager().popBackStack(null, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
