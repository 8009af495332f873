/*
 * Inflates a feed post row and binds its profile, shop, time, title, info, banner, details and
 * button views, plus a nested actions layout. bind checks nine ids in order and throws a
 * NullPointerException for the first absent one. The actions container is found as a plain view
 * and then wrapped by FeedActionsBinding.bind, so its inner views are handled by that call rather
 * than here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewFeedMicroBlogBinding {

    public final LinearLayout root;

    public final ImageView profileIV;

    public final TextView shopName;

    public final TextView timeStamp;

    public final TextView title;

    public final TextView infoTV;

    public final ImageView bannerPic;

    public final TextView detailsTV;

    public final TextView moreKnowBtn;

    public final FeedActionsBinding actionLayout;

    public ItemViewFeedMicroBlogBinding(LinearLayout root, ImageView profileIV, TextView shopName, TextView timeStamp, TextView title, TextView infoTV, ImageView bannerPic, TextView detailsTV, TextView moreKnowBtn, FeedActionsBinding actionLayout) {
        this.root = root;
        this.profileIV = profileIV;
        this.shopName = shopName;
        this.timeStamp = timeStamp;
        this.title = title;
        this.infoTV = infoTV;
        this.bannerPic = bannerPic;
        this.detailsTV = detailsTV;
        this.moreKnowBtn = moreKnowBtn;
        this.actionLayout = actionLayout;
    }

    public static ItemViewFeedMicroBlogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is left to the check
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_view_feed_micro_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewFeedMicroBlogBinding bind(View root) {
        int id;
        // If timeStamp is missing, profileIV and shopName have already been found, id equals
        // R.id.timeStamp at the break, and the thrown message names it; title onward is not
        // searched.
        missingId: {
            id = R.id.profileIV;
            ImageView profileIV = root.findViewById(id);
            if (profileIV == null) {
                break missingId;
            }

            id = R.id.shopName;
            TextView shopName = root.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.timeStamp;
            TextView timeStamp = root.findViewById(id);
            if (timeStamp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.infoTV;
            TextView infoTV = root.findViewById(id);
            if (infoTV == null) {
                break missingId;
            }

            id = R.id.bannerPic;
            ImageView bannerPic = root.findViewById(id);
            if (bannerPic == null) {
                break missingId;
            }

            id = R.id.detailsTV;
            TextView detailsTV = root.findViewById(id);
            if (detailsTV == null) {
                break missingId;
            }

            id = R.id.moreKnowBtn;
            TextView moreKnowBtn = root.findViewById(id);
            if (moreKnowBtn == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            // Only the include's presence is checked here; what it contains is left to
            // FeedActionsBinding.bind, and any exception from that call leaves this method
            // unchanged.
            View actionLayoutView = root.findViewById(id);
            if (actionLayoutView == null) {
                break missingId;
            }
            FeedActionsBinding actionLayout = FeedActionsBinding.bind(actionLayoutView);

            // The root is cast to LinearLayout, so a different top-level view type fails with
            // ClassCastException instead of the named-id error.
            return new ItemViewFeedMicroBlogBinding((LinearLayout) root, profileIV, shopName, timeStamp, title, infoTV, bannerPic, detailsTV, moreKnowBtn, actionLayout);
        }
        // The full resource name of whichever id was being checked at the break is put into the
        // exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
