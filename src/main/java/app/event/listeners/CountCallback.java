package app.event.listeners;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.analytics.PriceFormatter;
import app.remote.model.EventDealsCount;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class CountCallback implements f_2<EventDealsCount> {

    public final EventFragment fragment;

    public CountCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<EventDealsCount> call, b0_2<EventDealsCount> response) {
        if (response.a()) {
            if (response.b != null) {

                fragment.totalCount = response.b.getCount();
                fragment.mTextViewToalCount.setText(PriceFormatter.format(String.valueOf(fragment.totalCount)));

            }
        }
    }


    @Override
    public void b(d<EventDealsCount> call, Throwable t) {

    }
}
