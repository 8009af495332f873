/*
 * Function1 callback that sets the held ToggleButton's checked state to the Boolean it receives,
 * which must be non-null because setChecked takes a primitive.
 */
package app.feed.action;

import android.widget.ToggleButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CartStateCallback implements Function1<Boolean, Unit> {
    public final ToggleButton cartButton;

    public CartStateCallback(ToggleButton cartButton) {
        this.cartButton = cartButton;
    }

    @Override
    public Unit invoke(Boolean inCart) {
        cartButton.setChecked(inCart);
        return Unit.INSTANCE;
    }
}
