/*
 * Routes user actions from the earn-money list to its fragment, reading and rewriting the
 * fragment's fields directly. A catalog click opens a details screen for the item in the current
 * tab's list. A banner click fetches details over the network through CatalogDetailCallback2. The
 * category, page and tab callbacks reset filters, start share work or swap which cached list is
 * shown. tabType holds the tab as the string "0", "1" or "2", and each tab keeps its own list,
 * while displayedCatalogs holds the copy the adapter shows.
 */
package app.earnmoney;

import android.app.ProgressDialog;
import app.remote.model.reselling.ResellingBanner;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.android.R;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import app.analytics.AnalyticsTracker;
import app.remote.model.reselling.ResellCatalogDetailsData;
import f.a.a.a.catalog.details.CatalogDetailsFragment;

public class CatalogItemListener implements EarnMoneyAdapter.OnCatalogClickListener {
    public final EarnMoneyNewFragment fragment;

    public CatalogItemListener(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("innerAdapterr 2", "" + position);
        // Adapter positions are shifted down by three before indexing the tab lists, so a click at
        // adapter position 5 opens the catalog at index 2.
        position -= 3;

        if (fragment.context != null) {
            // "0" reads allCatalogs, "1" reads hotCatalogs, and any other value falls through to
            // newCatalogs. If the chosen list is empty, the click does nothing.
            if (fragment.tabType.equals("0")) {
                if (!fragment.allCatalogs.isEmpty()) {
                    ResellCatalogDetailsData catalog = fragment.allCatalogs.get(position);
                    String fragmentName = CatalogDetailsFragment.getFragmentName();
                    CatalogDetailsFragment catalogDetailsFragment =
                            CatalogDetailsFragment.newInstance(catalog);
                    FragmentManager fragmentManager =
                            ((FragmentActivity) fragment.context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Using add with the fragment name as tag and back-stack entry keeps the list
                    // beneath the details screen, so back returns to it.
                    fragmentTransaction.add(
                            R.id.containerHome, catalogDetailsFragment, fragmentName
                    ).addToBackStack(fragmentName);
                    fragmentTransaction.commit();

                    // The event name carries the catalog name and discount price, for example
                    // EarnMoney_CatalogView_AllCatalog_Shirt_450.
                    AnalyticsTracker.logEvent(
                            fragment.context,
                            new StringBuilder("EarnMoney_CatalogView_AllCatalog_")
                                    .append(catalog.getCatalogName()).append("_")
                                    .append(catalog.getDiscountPrice()).toString()
                    );
                }
            } else if (fragment.tabType.equals("1")) {
                if (!fragment.hotCatalogs.isEmpty()) {
                    ResellCatalogDetailsData catalog = fragment.hotCatalogs.get(position);
                    String fragmentName = CatalogDetailsFragment.getFragmentName();
                    CatalogDetailsFragment catalogDetailsFragment =
                            CatalogDetailsFragment.newInstance(catalog);
                    FragmentManager fragmentManager =
                            ((FragmentActivity) fragment.context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(
                            R.id.containerHome, catalogDetailsFragment, fragmentName
                    ).addToBackStack(fragmentName);
                    fragmentTransaction.commit();

                    AnalyticsTracker.logEvent(
                            fragment.context,
                            new StringBuilder("EarnMoney_CatalogView_PopularCatalog_")
                                    .append(catalog.getCatalogName()).append("_")
                                    .append(catalog.getDiscountPrice()).toString()
                    );
                }
            } else {
                if (!fragment.newCatalogs.isEmpty()) {
                    ResellCatalogDetailsData catalog = fragment.newCatalogs.get(position);
                    String fragmentName = CatalogDetailsFragment.getFragmentName();
                    CatalogDetailsFragment catalogDetailsFragment =
                            CatalogDetailsFragment.newInstance(catalog);
                    FragmentManager fragmentManager =
                            ((FragmentActivity) fragment.context).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(
                            R.id.containerHome, catalogDetailsFragment, fragmentName
                    ).addToBackStack(fragmentName);
                    fragmentTransaction.commit();

                    AnalyticsTracker.logEvent(
                            fragment.context,
                            new StringBuilder("EarnMoney_CatalogView_PopularCatalog_")
                                    .append(catalog.getCatalogName()).append("_")
                                    .append(catalog.getDiscountPrice()).toString()
                    );
                }
            }
        }
    }

    @Override
    public void onBannerItemClick(View view, int position) {
        // Here position indexes pendingCatalogs as given, with none of the offset used in
        // onItemClick.
        ResellingBanner banner = fragment.pendingCatalogs.get(position);
        // sortOrder is stored so CatalogDetailCallback2 can read it for its analytics event when
        // the reply arrives.
        fragment.sortOrder = "" + banner.getCatalogId();
        ProgressDialog progressDialog = new ProgressDialog(fragment.context);
        progressDialog.setMessage("অপেক্ষা করুন");
        progressDialog.show();
        // The dialog is handed to the callback, which dismisses it on every outcome. The request
        // is asynchronous, so this method returns while the dialog is still showing.
        fragment.apiService.getResellingDetails(banner.getCatalogId()).enqueue(new CatalogDetailCallback2(fragment, progressDialog));
    }

    @Override
    public void onCategoryItemClick(View view) {
        // Clears the search header and every filter id, and sets routingName to "sample". It then
        // reloads the all-catalogs tab from offset 0.
        fragment.isShareEnabled = false;
        fragment.searchQuery = "";
        fragment.adapter.updateHeader(false, fragment.searchQuery);
        fragment.categoryId = 0;
        fragment.subCategoryId = 0;
        fragment.brandId = 0;
        fragment.sellerId = 0;
        fragment.routingName = "sample";
        // allCatalogs is emptied before loading, so no catalogs from the earlier filter remain in
        // that tab's cache.
        fragment.allCatalogs.clear();
        fragment.tabType = "0";
        fragment.loadCatalogs(0);
    }

    @Override
    public void onPageRequested(View view, int page, int position) {
        // The progress view is shown before the task starts. ShareTask is an inner class of the
        // fragment, hence the fragment.new form; it is built with the requested page and 3.
        fragment.progressShare.setVisibility(View.VISIBLE);
        fragment.new ShareTask(page, 3).execute();
    }

    @Override
    public void onTabSelected(View view, int tabIndex) {
        // isLoading is cleared so the scroll listener may page again for the newly chosen tab.
        fragment.isLoading = false;
        // The index becomes the string form used throughout, so index 1 becomes "1". An index
        // outside 0 to 2 changes tabType but shows nothing new.
        fragment.tabType = "" + tabIndex;
        if (fragment.tabType.equals("0")) {
            // Only this tab keeps the fragment's share flag in the header; the other two tabs
            // always pass false.
            fragment.adapter.updateHeader(fragment.isShareEnabled, fragment.searchQuery);

            // A tab with cached catalogs is shown from memory, with loadedItemCount and totalCount
            // both set to the list's size. An empty cache starts a load from offset 0 instead.
            if (fragment.allCatalogs.size() > 0) {
                fragment.displayedCatalogs.clear();
                fragment.displayedCatalogs.addAll(fragment.allCatalogs);
                fragment.loadedItemCount = fragment.displayedCatalogs.size();
                fragment.totalCount = fragment.loadedItemCount;
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.loadCatalogs(0);
            }

            AnalyticsTracker.logEvent(fragment.context, "EarnMoney_Tab_AllCatalog");
        } else if (fragment.tabType.equals("1")) {
            fragment.adapter.updateHeader(false, fragment.searchQuery);

            if (fragment.hotCatalogs.size() > 0) {
                fragment.displayedCatalogs.clear();
                fragment.displayedCatalogs.addAll(fragment.hotCatalogs);
                fragment.loadedItemCount = fragment.displayedCatalogs.size();
                fragment.totalCount = fragment.loadedItemCount;
                fragment.adapter.notifyDataSetChanged();
            } else {
                EarnMoneyNewFragment.loadMoreAll(fragment, 0);
            }

            AnalyticsTracker.logEvent(fragment.context, "EarnMoney_Tab_PopularCatalog");
        } else if (fragment.tabType.equals("2")) {
            fragment.adapter.updateHeader(false, fragment.searchQuery);

            if (fragment.newCatalogs.size() > 0) {
                fragment.displayedCatalogs.clear();
                fragment.displayedCatalogs.addAll(fragment.newCatalogs);
                fragment.loadedItemCount = fragment.displayedCatalogs.size();
                fragment.totalCount = fragment.loadedItemCount;
                fragment.adapter.notifyDataSetChanged();
            } else {
                EarnMoneyNewFragment.loadMoreByType(fragment, 0);
            }

            AnalyticsTracker.logEvent(fragment.context, "EarnMoney_Tab_PopularCatalog");
        }
    }
}
