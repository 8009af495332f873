/*
 * ButterKnife.bind locates this class by name; its constructor fills
 * ObteRaCategoryMidPageFragment's six bound view fields from the inflated layout.
 */
package com.belrirex.app.android.category_selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class ObteRaCategoryMidPageFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when an id is missing and castView throws when the view has another
     * class, so the layout must declare each id below with the matching type. All assignments
     * happen inside ButterKnife.bind, before onCreateView uses the toolbar, title and recyclers.
     */
    public ObteRaCategoryMidPageFragment_ViewBinding(ObteRaCategoryMidPageFragment obteRaCategoryMidPageFragment, View view) {
        obteRaCategoryMidPageFragment.toolBarTitle = Utils.castView(Utils.findRequiredView(view, R.id.toolbarTitle, "field 'toolBarTitle'"), R.id.toolbarTitle, "field 'toolBarTitle'", TextView.class);
        obteRaCategoryMidPageFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.obteRaMidRecycler, "field 'mRecyclerView'"), R.id.obteRaMidRecycler, "field 'mRecyclerView'", RecyclerView.class);
        // The field names and the chal_dal ids differ; a rename in the layout must update the id
        // here, not the field.
        obteRaCategoryMidPageFragment.obteRaCatLay = Utils.castView(Utils.findRequiredView(view, R.id.chal_dal_cat_lay, "field 'obteRaCatLay'"), R.id.chal_dal_cat_lay, "field 'obteRaCatLay'", LinearLayout.class);
        obteRaCategoryMidPageFragment.obteRaMidCategoryRecycler = Utils.castView(Utils.findRequiredView(view, R.id.chal_dal_mid_category_recycler, "field 'obteRaMidCategoryRecycler'"), R.id.chal_dal_mid_category_recycler, "field 'obteRaMidCategoryRecycler'", RecyclerView.class);
        obteRaCategoryMidPageFragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.obteRaProgress, "field 'progressBar'"), R.id.obteRaProgress, "field 'progressBar'", ProgressBar.class);
        obteRaCategoryMidPageFragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolObteRaMidPage, "field 'toolbar'"), R.id.toolObteRaMidPage, "field 'toolbar'", Toolbar.class);
        // Binding also requires tv_obtera_delivery_products to exist as a TextView; removing it
        // from the layout makes this constructor throw.
        TextView tv_obtera_delivery_products = Utils.castView(Utils.findRequiredView(view, R.id.tv_obtera_delivery_products, "field 'tvObteraDeliveryProducts'"), R.id.tv_obtera_delivery_products, "field 'tvObteraDeliveryProducts'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
