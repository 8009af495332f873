/*
 * Binds the views of the channel host info section. bind looks up an avatar image and six text
 * views by id under a given root and wraps them together with that root, which must be a
 * LinearLayout. There is no inflate method, so it only binds views already inflated elsewhere, as
 * ActivityChannelHostBinding does for its hostInfo section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ChannelHostInfoBinding {

    /**
     * The view passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;

    public final ImageView avatar;

    public final TextView hostName;

    public final TextView hostDescription;

    public final TextView countFollower;

    public final TextView countVideo;

    public final TextView countBlog;

    public final TextView followStatus;

    public ChannelHostInfoBinding(LinearLayout root, ImageView avatar, TextView hostName, TextView hostDescription, TextView countFollower, TextView countVideo, TextView countBlog, TextView followStatus) {
        this.root = root;
        this.avatar = avatar;
        this.hostName = hostName;
        this.hostDescription = hostDescription;
        this.countFollower = countFollower;
        this.countVideo = countVideo;
        this.countBlog = countBlog;
        this.followStatus = followStatus;
    }

    /**
     * Each step stores its id before the lookup, so when a view is null the break leaves id naming
     * it and the code after the block reports that id. Lookups start with avatar, so if both
     * avatar and hostName are missing, the message names avatar.
     */
    public static ChannelHostInfoBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = root.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.hostName;
            TextView hostName = root.findViewById(id);
            if (hostName == null) {
                break missingId;
            }

            id = R.id.hostDescription;
            TextView hostDescription = root.findViewById(id);
            if (hostDescription == null) {
                break missingId;
            }

            id = R.id.countFollower;
            TextView countFollower = root.findViewById(id);
            if (countFollower == null) {
                break missingId;
            }

            id = R.id.countVideo;
            TextView countVideo = root.findViewById(id);
            if (countVideo == null) {
                break missingId;
            }

            id = R.id.countBlog;
            TextView countBlog = root.findViewById(id);
            if (countBlog == null) {
                break missingId;
            }

            id = R.id.followStatus;
            TextView followStatus = root.findViewById(id);
            if (followStatus == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root of another type fails with
            // ClassCastException instead of the missing-view message.
            return new ChannelHostInfoBinding((LinearLayout) root, avatar, hostName, hostDescription, countFollower, countVideo, countBlog, followStatus);
        }
        // Reached only through a break, with id naming the first view not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
