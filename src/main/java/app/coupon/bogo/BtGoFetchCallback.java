package app.coupon.bogo;

import android.util.Log;
import android.view.View;

import app.analytics.PriceFormatter;
import app.bogo.BogoAdapter;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;
import f0.b0_2;
import f0.d;
import f0.f_2;

public class BtGoFetchCallback implements f_2<ProductsThumbnail<Product>> {

    public final BT_GO_Fragment fragment;


    public BtGoFetchCallback(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        if (response.a() && response.b != null) {
            fragment.mLayoutTotalCount.setVisibility(View.VISIBLE);
            fragment.mTextViewToalCount.setText(PriceFormatter.format(response.b.getData().getTotalCount()));
            fragment.mEventProgressBar.setVisibility(View.GONE);
            fragment.mEventRecyclerView.setVisibility(View.VISIBLE);
            fragment.pageCount = response.b.getData().getTotalCount();
            fragment.events.addAll(response.b.getData().getAppProductResponseModel());
            fragment.eventAdapter = new BogoAdapter(fragment.events, fragment.mEventRecyclerView, fragment.context);
            fragment.eventAdapter.selectionState = fragment.pendingClicks;
            fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
            fragment.mEventRecyclerView.i(new BtGoScrollListener(fragment));
            fragment.eventAdapter.loadMoreListener = new BtGoLoadMoreListener(fragment);
            fragment.eventAdapter.selectionListener = new BtGoAdapterListener(fragment);
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {
        Log.e("Event", "onFailure: " + t);
    }
}
