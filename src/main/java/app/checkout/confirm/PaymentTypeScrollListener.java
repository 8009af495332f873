/*
 * Scroll listener that keeps the payment type list's left and right arrow indicators in step with
 * the list position. On every scroll it records the first visible item position on the fragment.
 */
package app.checkout.confirm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PaymentTypeScrollListener extends RecyclerView.OnScrollListener {
    public final ResellingCheckOutFragment fragment;

    public PaymentTypeScrollListener(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.paymentTypeCount = fragment.paymentLayoutManager.findFirstVisibleItemPosition();
        // Arrows are toggled only when more than three payment types exist; otherwise their
        // visibility is left as is. With five types and item 2 first visible, the left arrow shows
        // and the right one hides.
        if (fragment. paymentTypeTotal > 3) {
            if (fragment.paymentTypeCount < 1) {
                fragment.ivArrowLeft.setVisibility(View.INVISIBLE);
                fragment.ivArrowRight.setVisibility(View.VISIBLE);
            } else {
                fragment.ivArrowLeft.setVisibility(View.VISIBLE);
                fragment.ivArrowRight.setVisibility(View.INVISIBLE);
            }
        }
    }
}
