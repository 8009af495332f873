/*
 * Binds the feed screen layout to typed view references. inflate creates the view tree and hands
 * it to bind, which looks up seven required child views by ID and wraps them together with the
 * root. Binding stops at the first absent ID and throws an exception naming that resource, so a
 * layout edit that drops or renames one of these IDs fails at bind time. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belrirex.app.android.R;

public final class FragmentFeedBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerViewVideo;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final ProgressBar progressBarPaging;

    public final TextView reload;

    public final TextView loginBtn;

    public FragmentFeedBinding(LinearLayout root, RecyclerView recyclerViewVideo, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ProgressBar progressBar, ProgressBar progressBarPaging, TextView reload, TextView loginBtn) {
        this.root = root;
        this.recyclerViewVideo = recyclerViewVideo;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.progressBarPaging = progressBarPaging;
        this.reload = reload;
        this.loginBtn = loginBtn;
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true, so parent
     * must be non-null in that case; bind runs on the root either way.
     */
    public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFeedBinding bind(View root) {
        int id;
        // Each lookup stores its ID in id first, so breaking out of this labelled block leaves id
        // holding the ID that was not found; for example, a missing progressBarPaging view reports
        // R.id.progressBarPaging.
        missingId: {
            id = R.id.recyclerViewVideo;
            RecyclerView recyclerViewVideo = root.findViewById(id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = root.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarPaging;
            ProgressBar progressBarPaging = root.findViewById(id);
            if (progressBarPaging == null) {
                break missingId;
            }

            id = R.id.reload;
            TextView reload = root.findViewById(id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            TextView loginBtn = root.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            return new FragmentFeedBinding((LinearLayout) root, recyclerViewVideo, swipeRefresh, recyclerView, progressBar, progressBarPaging, reload, loginBtn);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
