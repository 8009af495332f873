/*
 * Kotlin function object that writes a received cart count into the fragment's cartcount view,
 * inside a fixed label.
 */
package app.belrirex.ui.listeners;

import app.analytics.PriceFormatter;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import java.util.List;

public final class CartCountUpdater implements kotlin.jvm.functions.Function1 {
    public final UserPanelFrontFragment fragment;

    public CartCountUpdater(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object o) {
        // String.valueOf turns the argument into text before PriceFormatter formats it, so a null
        // argument arrives as "null".
        fragment.cartcount.setText("আমার কার্ট (" + PriceFormatter.format(String.valueOf(o)) + ")");

        return kotlin.Unit.INSTANCE;
    }
}
