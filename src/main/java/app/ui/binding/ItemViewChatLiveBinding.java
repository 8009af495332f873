/*
 * Inflates the live chat row and binds its single message text view. inflate always hands the new
 * tree to bind, so rows made either way go through one lookup, which throws a NullPointerException
 * naming the id when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewChatLiveBinding {

    public final LinearLayout root;

    public final TextView message;

    public ItemViewChatLiveBinding(LinearLayout root, TextView message) {
        this.root = root;
        this.message = message;
    }

    public static ItemViewChatLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params suited to
        // parent; attaching is done afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_chat_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemViewChatLiveBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = root.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // The root itself is cast, so a layout whose top view is not a LinearLayout fails with
            // ClassCastException rather than the missing-view error.
            return new ItemViewChatLiveBinding((LinearLayout) root, message);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
