/*
 * Holds typed references to the views of the activity_channel_host layout so callers avoid
 * repeated lookups. inflate builds the layout, optionally adds it to a parent, and hands the new
 * root to bind. bind finds each required view by id in a fixed order and throws on the first one
 * missing. The hostInfo section is bound through ChannelHostInfoBinding, so its child views must
 * exist as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;
import com.belrirex.app.android.ui.amar.ExoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChannelHostBinding {

    /**
     * The inflated root, cast in bind, so the layout's top element must be a LinearLayout.
     */
    public final LinearLayout root;

    public final AppBarLayout appBar;

    public final ImageView backBtn;

    public final ImageView profileImageToolbar;

    public final ImageView logo;

    public final TextView toolbarTitle;

    public final TextView followToolbarBtn;

    public final ImageView shareBtn;

    /**
     * Binding of the included host-info section, giving access to its avatar, name, description
     * and counters.
     */
    public final ChannelHostInfoBinding hostInfo;

    public final TextView followBtn;

    public final TabLayout tabs;

    public final ProgressBar progressBar;

    public final TextView emptyView;

    public final ExoRecyclerView videoList;

    public final RecyclerView blogList;

    public ActivityChannelHostBinding(LinearLayout root, AppBarLayout appBar, ImageView backBtn, ImageView profileImageToolbar, ImageView logo, TextView toolbarTitle, TextView followToolbarBtn, ImageView shareBtn, ChannelHostInfoBinding hostInfo, TextView followBtn, TabLayout tabs, ProgressBar progressBar, TextView emptyView, ExoRecyclerView videoList, RecyclerView blogList) {
        this.root = root;
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.profileImageToolbar = profileImageToolbar;
        this.logo = logo;
        this.toolbarTitle = toolbarTitle;
        this.followToolbarBtn = followToolbarBtn;
        this.shareBtn = shareBtn;
        this.hostInfo = hostInfo;
        this.followBtn = followBtn;
        this.tabs = tabs;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.videoList = videoList;
        this.blogList = blogList;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand when asked, so bind always
     * receives the layout's own root. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static ActivityChannelHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_channel_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses a labelled block: each step stores its id before the lookup, and a null result breaks
     * out with id still naming that view. The code after the block turns id into a resource name
     * for the exception, so reaching the return means every view was found. If tabs is absent, for
     * example, id is R.id.tabs at the break and the message names tabs.
     */
    public static ActivityChannelHostBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = root.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = root.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.profileImageToolbar;
            ImageView profileImageToolbar = root.findViewById(id);
            if (profileImageToolbar == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = root.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = root.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.followToolbarBtn;
            TextView followToolbarBtn = root.findViewById(id);
            if (followToolbarBtn == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = root.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            // Only the container's presence is checked here; ChannelHostInfoBinding.bind then
            // throws its own exception if one of its children is missing.
            id = R.id.hostInfo;
            View hostInfoView = root.findViewById(id);
            if (hostInfoView == null) {
                break missingId;
            }
            ChannelHostInfoBinding hostInfo = ChannelHostInfoBinding.bind(hostInfoView);

            id = R.id.followBtn;
            TextView followBtn = root.findViewById(id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = root.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = root.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.videoList;
            ExoRecyclerView videoList = root.findViewById(id);
            if (videoList == null) {
                break missingId;
            }

            id = R.id.blogList;
            RecyclerView blogList = root.findViewById(id);
            if (blogList == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new ActivityChannelHostBinding((LinearLayout) root, appBar, backBtn, profileImageToolbar, logo, toolbarTitle, followToolbarBtn, shareBtn, hostInfo, followBtn, tabs, progressBar, emptyView, videoList, blogList);
        }
        // Reached only through a break, when id holds the view that was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
