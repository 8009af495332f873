/*
 * Opens the details screen for one deal from a DealListAdapter list. It builds the arguments from
 * the deal, adds a DealDetailsFragment over the home container with a back-stack entry, sets the
 * shared cached text and logs analytics. The deal is fetched from the adapter's list when clicked,
 * using the position fixed at bind time, so that index must still point at the same deal.
 */
package app.feed.action;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.feed.model.FeedDataProductDealDetailsModel;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class Lay4DetailsClickListener implements View.OnClickListener {
    public final int position;
    public final DealListAdapter adapter;

    public Lay4DetailsClickListener(DealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        String dealDetailsFragmentTag = DealDetailsFragment.getFragmentTag();
        Fragment dealDetailsFragment = DealDetailsFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putInt("dealid", adapter.deals.get(position).getDealId());
        bundle.putString("dealtitle", adapter.deals.get(position).getDealTitle());
        bundle.putInt("dealprice", adapter.deals.get(position).getRegularPrice());
        bundle.putInt("appDealPrice", adapter.deals.get(position).getAppPrice());
        bundle.putString("dealDiscription", adapter.deals.get(position).getBulletDescription());
        // This is the first small image, or null for an empty list; a null image list would throw
        // here.
        bundle.putString("urlofimage", adapter.deals.get(position).getSmallImageList().length > 0 ? adapter.deals.get(position).getSmallImageList()[0] : null);
        bundle.putInt("imageCountDeal", adapter.deals.get(position).getImageCount());
        bundle.putInt("AppDealCommissionPerCoupon", adapter.deals.get(position).getCommission());
        bundle.putString("folderNameDeal", adapter.deals.get(position).getFolderName());
        bundle.putStringArray("smallImageDeal", adapter.deals.get(position).getSmallImageList());
        bundle.putStringArray("bigImageDeal", adapter.deals.get(position).getBigImageList());
        bundle.putString("dealSize", adapter.deals.get(position).getSizes());
        // The category and subcategory arguments are always 0 here.
        bundle.putInt("categoryId", 0);
        bundle.putInt("subCategoryId", 0);
        bundle.putInt("merchantId", adapter.deals.get(position).getProfileId());
        bundle.putString("merchantName", adapter.deals.get(position).getCompanyName());
        bundle.putString("dealColor", "");
        dealDetailsFragment.setArguments(bundle);

        // A non-FragmentActivity context makes this cast throw ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding keeps the list fragment alive underneath the details screen, and the back-stack
        // entry lets Back remove the details fragment.
        fragmentTransaction.add(R.id.containerHome, dealDetailsFragment, dealDetailsFragmentTag);
        fragmentTransaction.addToBackStack(dealDetailsFragmentTag);
        // commit only schedules the change, so the lines below run before the fragment is created.
        fragmentTransaction.commit();

        FeedDataProductDealDetailsModel deal = adapter.deals.get(position);
        //Set cached global variables
        AppPrefs.cachedTextOne = "Feed";
        AppPrefs.cachedTextTwo = "";

        // The key is fixed at "0_0_0", in line with the zeroed category arguments.
        AnalyticsTracker.trackProduct(adapter.context, deal.getDealId(), deal.getDealTitle(), deal.getAppPrice(), "0_0_0", deal.getProfileId(), "Feed");

        // For example, deal 345 logs "Feed_Upload_Details_345".
        AnalyticsTracker.logEvent(adapter.context, "Feed_Upload_Details_" + deal.getDealId());

    }

}
