/*
 * Shares the deal to target 2. shareTarget is set before shareDeal is called with the fragment's
 * current pageNumber, sortOrder and productImage, so the value is in place during the call.
 */
package app.sylaro;

import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

public class LorreTecOwnMode2Listener implements View.OnClickListener {

    public final LorreTec_Own_Fragment fragment;

    public LorreTecOwnMode2Listener(LorreTec_Own_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareTarget = 2;
        fragment.shareDeal(fragment.pageNumber, fragment.sortOrder, fragment.productImage);
    }

}
