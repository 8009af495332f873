package app.event.listeners;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.category.adapter.EventAdapter;

/**
 * Holds the fragment for EventAdapter click handling.
 */
public class EventItemListenerImpl implements EventAdapter.EventClickListener {
    public final EventFragment fragment;

    public EventItemListenerImpl(EventFragment fragment) {
        this.fragment = fragment;
    }

}
