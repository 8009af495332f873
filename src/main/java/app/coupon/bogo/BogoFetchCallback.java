package app.coupon.bogo;

import android.util.Log;
import android.view.View;

import app.analytics.PriceFormatter;
import app.bogo.BogoDealAdapter;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BogoFragment;
import f0.b0_2;
import f0.d;
import f0.f_2;

public class BogoFetchCallback implements f_2<ProductsThumbnail<Product>> {

    public final BogoFragment fragment;


    public BogoFetchCallback(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        if (response.a() && response.b != null) {
            Log.e("getBOGOOOOHGV","hfvyffyffy");
            fragment.mLayoutTotalCount.setVisibility(View.VISIBLE);
            fragment.mTextViewToalCount.setText(PriceFormatter.format(response.b.getData().getTotalCount()));
            fragment.mEventProgressBar.setVisibility(View.GONE);
            fragment.mEventRecyclerView.setVisibility(View.VISIBLE);
            fragment.loadedPage = response.b.getData().getTotalCount();
            fragment.bogoItems.addAll(response.b.getData().getAppProductResponseModel());
            fragment.dealAdapter = new BogoDealAdapter(fragment.bogoItems, fragment.mEventRecyclerView, fragment.context);
            fragment.mEventRecyclerView.setAdapter(fragment.dealAdapter);
            fragment.mEventRecyclerView.i(new BogoScrollListener(fragment));
            fragment.dealAdapter.loadMoreListener = new BogoLoadMoreListener(fragment);
            fragment.dealAdapter.clickListener = new BogoAdapterListener(fragment);
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {

    }
}
