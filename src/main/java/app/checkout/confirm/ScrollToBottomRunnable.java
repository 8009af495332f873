/*
 * Runnable that scrolls the fragment's main ScrollView down to the view's bottom edge.
 */
package app.checkout.confirm;

import android.widget.ScrollView;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class ScrollToBottomRunnable implements Runnable {
    public final ResellingCheckOutFragment fragment;

    public ScrollToBottomRunnable(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScrollView scrollView = fragment.gbMainScrollBar;
        // getBottom is the view's bottom edge within its parent, not the content height.
        // ScrollView clamps the target to its scrollable range.
        scrollView.scrollTo(0, scrollView.getBottom());
    }
}
