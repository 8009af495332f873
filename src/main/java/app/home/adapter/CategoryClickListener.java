package app.home.adapter;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.ObteRaCategoryMidPageFragment;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.remote.model.ObteraCategory;

import java.util.List;

import u.o.c.d0_2;

public class CategoryClickListener implements View.OnClickListener {
    public final ObteRaCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(ObteRaCategoryAdapter obteRaCategoryAdapter, int i) {
        this.adapter = obteRaCategoryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        int mobileMenuId = this.adapter.items.get(this.position).getMobileMenuId();
        String blockNameBangla = this.adapter.items.get(this.position).getBlockNameBangla();
        List<ObteraCategory> items = this.adapter.items;
        ObteRaCategoryMidPageFragment obteRaCategoryMidPageFragment = new ObteRaCategoryMidPageFragment();
        obteRaCategoryMidPageFragment.categoryId = mobileMenuId;
        obteRaCategoryMidPageFragment.categoryTitle = blockNameBangla;
        obteRaCategoryMidPageFragment.midCategories = items;
        d0_2 fragmentManager = ((HomeActivity) this.adapter.context).P();
        u.o.c.a transaction = new u.o.c.a(fragmentManager);
        transaction.c(R.id.containerHome, obteRaCategoryMidPageFragment);
        transaction.f(null);
        transaction.g();
        AnalyticsTracker.trackCategoryClick(this.adapter.context, "ObteRa_Category", 0, 0, 0, this.adapter.items.get(this.position).getMobileMenuId());
    }
}
