/*
 * Function1 callback that mirrors a Boolean cart state onto the held ToggleButton; the argument
 * must be non-null because setChecked takes a primitive boolean.
 */
package app.feed.action;

import android.widget.ToggleButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Lay3CartStateCallback implements Function1<Boolean, Unit> {
    public final ToggleButton cartButton;

    public Lay3CartStateCallback(ToggleButton cartButton) {
        this.cartButton = cartButton;
    }

    @Override
    public Unit invoke(Boolean inCart) {
        cartButton.setChecked(inCart);
        return Unit.INSTANCE;
    }
}
