/*
 * Binds an already-inflated feed action bar. bind looks up three icons and two count labels under
 * the given root, all of them required, and builds the binding from them. The root itself must be
 * a LinearLayout, and it also serves as the action bar view. A missing child stops the lookups and
 * raises a NullPointerException naming its resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrirex.app.android.R;

public final class FeedActionsBinding {

    public final ImageView commentsIcon;

    public final ImageView likeIcon;

    public final ImageView shareIcon;

    public final TextView commentsCount;

    public final TextView likeCount;

    public FeedActionsBinding(LinearLayout root, ImageView ivMainFeedComments,
            ImageView ivMainFeedLike, ImageView ivMainFeedShare,
            LinearLayout llMainFeedActionBar,
            TextView tvMainFeedCommentsCount, TextView tvMainFeedLikeCount) {
        this.commentsIcon = ivMainFeedComments;
        this.likeIcon = ivMainFeedLike;
        this.shareIcon = ivMainFeedShare;
        this.commentsCount = tvMainFeedCommentsCount;
        this.likeCount = tvMainFeedLikeCount;
    }

    /**
     * rootView must already be inflated. Nothing is inflated or attached here, unlike the inflate
     * helpers.
     */
    public static FeedActionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivMainFeedComments;
            ImageView ivMainFeedComments = rootView.findViewById(id);
            if (ivMainFeedComments == null) {
                break missingId;
            }

            id = R.id.ivMainFeedLike;
            ImageView ivMainFeedLike = rootView.findViewById(id);
            if (ivMainFeedLike == null) {
                break missingId;
            }

            id = R.id.ivMainFeedShare;
            ImageView ivMainFeedShare = rootView.findViewById(id);
            if (ivMainFeedShare == null) {
                break missingId;
            }

            // The bar itself is not looked up; the root is cast directly. The cast throws a
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llMainFeedActionBar = (LinearLayout) rootView;

            id = R.id.tvMainFeedCommentsCount;
            TextView tvMainFeedCommentsCount = rootView.findViewById(id);
            if (tvMainFeedCommentsCount == null) {
                break missingId;
            }

            id = R.id.tvMainFeedLikeCount;
            TextView tvMainFeedLikeCount = rootView.findViewById(id);
            if (tvMainFeedLikeCount == null) {
                break missingId;
            }

            return new FeedActionsBinding((LinearLayout) rootView, ivMainFeedComments,
                    ivMainFeedLike, ivMainFeedShare, llMainFeedActionBar,
                    tvMainFeedCommentsCount, tvMainFeedLikeCount);
        }
        // id still holds the ID of the view that was not found. For example, if both earlier icons
        // exist but the share icon does not, id is R.id.ivMainFeedShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
