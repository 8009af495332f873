/*
 * Handles a tap on an option in a dialog opened from HomeMainFragment, choosing a destination from
 * flags on the ProductImageResponse it was built with. A referral item opens ReferralShareFragment
 * for a signed-in user or starts SignInNewActivity for a result otherwise. A category or routed
 * item opens a sorted NewCategoryWiseFragment in R.id.containerHome. Both branches cancel the
 * dialog before navigating and again if navigation throws.
 */
package app.checkout.web;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment;

import app.remote.model.ProductImageResponse;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final HomeMainFragment owner;
    public final ProductImageResponse item;
    public final Dialog dialog;

    public DialogOptionClickListener(HomeMainFragment owner, ProductImageResponse item, Dialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HomeMainFragment homeMainFragment = this.owner;
        ProductImageResponse productImageResponse = this.item;
        Dialog dialog = this.dialog;
        // The referral branch needs both isCategory 0 and isRefferal 1; an item flagged as a
        // category falls through to the category test below even if its referral flag is set.
        if (productImageResponse.getIsCategory() == 0 && productImageResponse.getIsRefferal() == 1) {
            try {
                // Cancelled before the transaction so the dialog is gone whichever screen follows.
                dialog.cancel();
                if (homeMainFragment.userSession.isLoggedIn()) {
                    ReferralShareFragment referralShareFragment = new ReferralShareFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) homeMainFragment.context).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Added on top rather than replaced, so the home fragment stays beneath it,
                    // and the back-stack entry lets Back remove it.
                    transaction.add(R.id.containerHome, referralShareFragment, "Some Tag");
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    // Sign-in goes through startActivityForResult on the fragment, so the result
                    // comes back to HomeMainFragment under this fixed request code.
                    homeMainFragment.startActivityForResult(new Intent(homeMainFragment.context, SignInNewActivity.class), 72458);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.cancel();
            }
        } else if (productImageResponse.getCatId() != 0 || productImageResponse.getRoutingName() != null) {
            try {
                dialog.cancel();
                NewCategoryWiseFragment newCategoryWiseFragment = NewCategoryWiseFragment.newInstanceForSorting(true, productImageResponse.getCatId(), productImageResponse.getSubCatId(), productImageResponse.getSubSubCatId(), productImageResponse.getSortingOption(), productImageResponse.getSortingType(), true, productImageResponse.getContentName(), productImageResponse.getRoutingName(), 1);
                FragmentManager fragmentManager = ((FragmentActivity) homeMainFragment.context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replace swaps out the container's current fragment, unlike the add in the
                // referral branch.
                transaction.replace(R.id.containerHome, newCategoryWiseFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } catch (Exception e2) {
                // Any failure is printed and swallowed; the dialog is still cancelled.
                e2.printStackTrace();
                dialog.cancel();
            }
        }
    }
}
