package app.coupon.bogo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;
import f0.b0_2;
import f0.d;
import f0.f_2;

public class BtGoLoadMoreCallback implements f_2<ProductsThumbnail<Product>> {

    public final BT_GO_Fragment fragment;

    public BtGoLoadMoreCallback(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        if (response.a() && response.b != null) {
            fragment.events.addAll(response.b.getData().getAppProductResponseModel());
            fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
            fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
            fragment.linearLayoutManager.B1(fragment.currentPage -4, fragment.events.size());
            fragment.eventAdapter.loading = false;
            fragment.eventAdapter.selectionListener = new BtGoAdapterListener(fragment);
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
    }
}
