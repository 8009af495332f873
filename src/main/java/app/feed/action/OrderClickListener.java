/*
 * Opens the deal details screen for the adapter's current item when a view is clicked. It copies
 * the item's fields into a Bundle under fixed keys. It then adds a DealDetailsFragment over the
 * containerHome view and pushes it onto the back stack. Finally it stores the navigation source in
 * AppPrefs static fields and logs a product view and a click event.
 */
package app.feed.action;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.feed.model.FeedDataProductDealDetailsModel;

import com.belrirex.app.android.R;

public class OrderClickListener implements View.OnClickListener {
    public final FeedDealAdapter adapter;

    public OrderClickListener(FeedDealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String dealFragmentTag = DealDetailsFragment.getFragmentTag();
        Fragment fragment = DealDetailsFragment.newInstance();

        Bundle args = new Bundle();
        args.putInt("dealid", adapter.item.getDealId());
        args.putString("dealtitle", adapter.item.getDealTitle());
        args.putInt("dealprice", adapter.item.getRegularPrice());
        args.putInt("appDealPrice", adapter.item.getAppPrice());
        args.putString("dealDiscription", adapter.item.getBulletDescription());
        // The first small image becomes the cover URL only when the array exists and is non-empty;
        // otherwise null is stored. The full small and big arrays are still passed below, possibly
        // as null.
        args.putString("urlofimage", adapter.item.getSmallImageList() != null && adapter.item.getSmallImageList().length > 0 ? adapter.item.getSmallImageList()[0] : null);
        args.putInt("imageCountDeal", adapter.item.getImageCount());
        args.putInt("AppDealCommissionPerCoupon", adapter.item.getCommission());
        args.putString("folderNameDeal", adapter.item.getFolderName());

        args.putStringArray("smallImageDeal", adapter.item.getSmallImageList());
        args.putStringArray("bigImageDeal", adapter.item.getBigImageList());
        args.putString("dealSize", adapter.item.getSizes());
        // Category and sub-category are always sent as 0 and the colour as an empty string,
        // whatever the item holds.
        args.putInt("categoryId", 0);
        args.putInt("subCategoryId", 0);

        args.putInt("merchantId", adapter.item.getProfileId());
        args.putString("merchantName", adapter.item.getCompanyName());

        args.putString("dealColor", "");
        fragment.setArguments(args);

        // The cast requires adapter.context to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((FragmentActivity) adapter.context).getSupportFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();
        // add, unlike replace, keeps the current fragment underneath. Using the tag as the
        // back-stack name lets a back press remove just this details screen.
        t.add(R.id.containerHome, fragment, dealFragmentTag);
        t.addToBackStack(dealFragmentTag);
        t.commit();


        FeedDataProductDealDetailsModel item = adapter.item;
        // commit only schedules the transaction, so these static values are already in place
        // before the new fragment is actually created.
        AppPrefs.cachedTextOne = "Feed";
        AppPrefs.cachedTextTwo = "";
        // Both analytics calls identify the item by its deal id. The product event also carries
        // the app price and the merchant profile id, with "Feed" as the source.
        AnalyticsTracker.trackProduct(adapter.context, item.getDealId(), item.getDealTitle(),
                item.getAppPrice(), "0_0_0", item.getProfileId(), "Feed");
        AnalyticsTracker.logEvent(adapter.context, "Feed_Order_Details_" + item.getDealId());
    }
}
