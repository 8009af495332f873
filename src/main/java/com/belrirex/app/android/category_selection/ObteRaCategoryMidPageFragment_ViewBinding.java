package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.c;

public class ObteRaCategoryMidPageFragment_ViewBinding implements Unbinder {

    public ObteRaCategoryMidPageFragment_ViewBinding(ObteRaCategoryMidPageFragment obteRaCategoryMidPageFragment, View view) {
        obteRaCategoryMidPageFragment.toolBarTitle = c.a(c.b(view, R.id.toolbarTitle, "field 'toolBarTitle'"), R.id.toolbarTitle, "field 'toolBarTitle'", TextView.class);
        obteRaCategoryMidPageFragment.mRecyclerView = c.a(c.b(view, R.id.obteRaMidRecycler, "field 'mRecyclerView'"), R.id.obteRaMidRecycler, "field 'mRecyclerView'", RecyclerView.class);
        obteRaCategoryMidPageFragment.obteRaCatLay = c.a(c.b(view, R.id.chal_dal_cat_lay, "field 'obteRaCatLay'"), R.id.chal_dal_cat_lay, "field 'obteRaCatLay'", LinearLayout.class);
        obteRaCategoryMidPageFragment.obteRaMidCategoryRecycler = c.a(c.b(view, R.id.chal_dal_mid_category_recycler, "field 'obteRaMidCategoryRecycler'"), R.id.chal_dal_mid_category_recycler, "field 'obteRaMidCategoryRecycler'", RecyclerView.class);
        obteRaCategoryMidPageFragment.progressBar = c.a(c.b(view, R.id.obteRaProgress, "field 'progressBar'"), R.id.obteRaProgress, "field 'progressBar'", ProgressBar.class);
        obteRaCategoryMidPageFragment.toolbar = c.a(c.b(view, R.id.toolObteRaMidPage, "field 'toolbar'"), R.id.toolObteRaMidPage, "field 'toolbar'", Toolbar.class);
        TextView tv_obtera_delivery_products = c.a(c.b(view, R.id.tv_obtera_delivery_products, "field 'tvObteraDeliveryProducts'"), R.id.tv_obtera_delivery_products, "field 'tvObteraDeliveryProducts'", TextView.class);
    }
}
