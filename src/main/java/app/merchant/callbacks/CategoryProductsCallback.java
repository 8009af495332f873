package app.merchant.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.merchant.adapters.MerchantCategoryAdapter;

import app.remote.model.MerchantCategory;

import com.belrirex.app.android.merchant_profile.fragment.MerchantCategorywiseproductFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

import java.util.List;

public class CategoryProductsCallback implements f_2<List<MerchantCategory>> {
    public final MerchantCategorywiseproductFragment fragment;
    public final String categoryName;

    public CategoryProductsCallback(MerchantCategorywiseproductFragment fragment, String categoryName) {
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    public void a(d<List<MerchantCategory>> call, b0_2<List<MerchantCategory>> response) {
        if (response.a() && response.b != null){
            fragment.mprogressbar.setVisibility(View.GONE);
            fragment.categoryList.clear();
            fragment.categoryList.addAll(response.b);
            MerchantCategoryAdapter appCategoryAdapter = new MerchantCategoryAdapter(
                    response.b, fragment.getActivity()
            );
            // the listener does not react to category clicks
            appCategoryAdapter.categoryClickListener = new MerchantCategoryAdapter.CategoryClickListener() {
            };

            fragment.mCategoryRecyler.setHasFixedSize(true);
            fragment.layoutManager= new GridLayoutManager(fragment.getActivity(),3);
            fragment.mCategoryRecyler.setLayoutManager(fragment.layoutManager);
            fragment.mCategoryRecyler.setAdapter(appCategoryAdapter);

        } else {
            fragment.mprogressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(d<List<MerchantCategory>> call, Throwable t) {
        fragment.mprogressbar.setVisibility(View.GONE);
    }
}
