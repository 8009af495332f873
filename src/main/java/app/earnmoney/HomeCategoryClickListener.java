/*
 * Reacts to subcategory, sub-subcategory and brand choices from the home screen by rewriting the
 * fragment's filter fields and reloading the all-catalogs tab from offset 0. Each of the three
 * non-empty handlers sets the search header text and stores the choice in some of categoryId,
 * subCategoryId, brandId and sellerId, zeroing the rest. It then hides the home list, starts the
 * shimmer placeholder, empties allCatalogs and sets tabType to "0" before calling loadCatalogs.
 */
package app.earnmoney;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import app.category2.BrandItem;
import app.category2.SubCategoryItem;
import app.category2.SubSubCategoryItem;

public class HomeCategoryClickListener implements HomeActivity.CategorySelectionListener {

    public final EarnMoneyNewFragment fragment;

    public HomeCategoryClickListener(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles a subcategory selection.
     * Updates IDs, resets brand/seller, reloads catalogs for the new subcategory.
     *
     * @param category     The selected subcategory.
     * @param categoryPosition     Position of the clicked item
     */
    @Override
    public void onProductSelected(SubCategoryItem category, int categoryPosition) {
        Log.e("clickFromBrand 2", category.toString());
        fragment.isShareEnabled = true;
        fragment.searchQuery = category.getSubCategoryName().trim();
        fragment.adapter.updateHeader(true, fragment.searchQuery);
        fragment.categoryId = category.getCategoryId();
        fragment.subCategoryId = category.getSubCategoryId();
        fragment.routingName = category.getRoutingName();
        fragment.brandId = 0;
        fragment.sellerId = 0;

        // All three handlers set this same fixed label on button_for_cats.
        fragment.button_for_cats.setText("\u09aa\u099b\u09a8\u09cd\u09a6\u09c7\u09b0 \u0995\u09cd\u09af\u09be\u099f\u09be\u0997\u09b0\u09bf \u09a5\u09c7\u0995\u09c7 \u0996\u09c1\u0981\u099c\u09c1\u09a8 ...");
        fragment.earnMoneyHomeRv.setVisibility(View.GONE);

        // allCatalogs is emptied before loadCatalogs(0), so no catalogs from the earlier filter
        // stay in that tab's cache.
        fragment.allCatalogs.clear();

        // The shimmer is started only when hidden, so a second quick selection does not restart an
        // animation that is already running.
        if (fragment.earnShimmerViewContainer.getVisibility() == View.GONE) {
            fragment.earnShimmerViewContainer.setVisibility(View.VISIBLE);
            fragment.earnShimmerViewContainer.startShimmer();
        }

        // tabType is forced to "0" so that later scrolling pages allCatalogs through loadCatalogs
        // with the new filter.
        fragment.tabType = "0";
        fragment.loadCatalogs(0);
    }

    @Override
    public void onCategorySelected(int categoryId, int subCategoryId, String routingName) {

    }

    @Override
    public void onSubSubCategorySelected(SubSubCategoryItem item, int position) {
        Log.e("clickFromBrand 3", item.toString());

        fragment.isShareEnabled = true;
        fragment.searchQuery = item.getSubSubCategoryName().trim();
        fragment.adapter.updateHeader(true, fragment.searchQuery);

        fragment.categoryId = item.getCategoryId();
        fragment.subCategoryId = item.getSubCategoryId();
        // The sub-subcategory id is stored in brandId rather than in a field of its own.
        fragment.brandId = item.getSubSubCategoryId();
        fragment.routingName = item.getRoutingName();
        fragment.sellerId = 0;

        fragment.button_for_cats.setText("\u09aa\u099b\u09a8\u09cd\u09a6\u09c7\u09b0 \u0995\u09cd\u09af\u09be\u099f\u09be\u0997\u09b0\u09bf \u09a5\u09c7\u0995\u09c7 \u0996\u09c1\u0981\u099c\u09c1\u09a8 ...");
        fragment.earnMoneyHomeRv.setVisibility(View.GONE);

        fragment.allCatalogs.clear();

        if (fragment.earnShimmerViewContainer.getVisibility() == View.GONE) {
            fragment.earnShimmerViewContainer.setVisibility(View.VISIBLE);
            fragment.earnShimmerViewContainer.startShimmer();
        }

        fragment.tabType = "0";
        fragment.loadCatalogs(0);
    }
    /**
     * A brand choice is stored in sellerId, with the category, subcategory and brand ids zeroed
     * and routingName reset to "sample", the same values onCategoryItemClick in
     * CatalogItemListener uses.
     */
    @Override
    public void onBannerClicked(BrandItem item) {
        Toast.makeText(fragment.context, item.getBrandName(), Toast.LENGTH_SHORT).show();
        item.toString();

        fragment.isShareEnabled = true;
        fragment.searchQuery = item.getBrandName().trim();
        fragment.adapter.updateHeader(true, fragment.searchQuery);
        fragment.sellerId = item.getBrandId();

        fragment.categoryId = 0;
        fragment.subCategoryId = 0;
        fragment.brandId = 0;
        fragment.routingName = "sample";

        fragment.button_for_cats.setText("\u09aa\u099b\u09a8\u09cd\u09a6\u09c7\u09b0 \u0995\u09cd\u09af\u09be\u099f\u09be\u0997\u09b0\u09bf \u09a5\u09c7\u0995\u09c7 \u0996\u09c1\u0981\u099c\u09c1\u09a8 ...");
        fragment.earnMoneyHomeRv.setVisibility(View.GONE);

        fragment.allCatalogs.clear();

        if (fragment.earnShimmerViewContainer.getVisibility() == View.GONE) {
            fragment.earnShimmerViewContainer.setVisibility(View.VISIBLE);
            fragment.earnShimmerViewContainer.startShimmer();
        }

        fragment.tabType = "0";
        fragment.loadCatalogs(0);
    }


}
