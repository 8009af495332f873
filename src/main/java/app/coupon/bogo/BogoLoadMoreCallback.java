package app.coupon.bogo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BogoFragment;
import f0.b0_2;
import f0.d;
import f0.f_2;

public class BogoLoadMoreCallback implements f_2<ProductsThumbnail<Product>> {

    public final BogoFragment fragment;

    public BogoLoadMoreCallback(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        if (response.a() && response.b != null) {
            fragment.bogoItems.addAll(response.b.getData().getAppProductResponseModel());
            fragment.mEventRecyclerView.setAdapter(fragment.dealAdapter);
            fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
            fragment.linearLayoutManager.B1(fragment.sortingIndex -4, fragment.bogoItems.size());
            fragment.dealAdapter.isLoading = false;
            fragment.dealAdapter.clickListener = new BogoAdapterListener(fragment);
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
    }
}
