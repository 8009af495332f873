/*
 * Inflates a search suggestion row, which must contain two text views: a category and a key. A
 * missing one raises a NullPointerException naming its ID. The cast on return requires the root to
 * be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrirex.app.android.R;

public final class SearchSuggestionBinding {

    public final LinearLayout root;

    public final TextView category;

    public final TextView key;

    public SearchSuggestionBinding(LinearLayout root, TextView searchCategory,
            TextView searchKey) {
        this.root = root;
        this.category = searchCategory;
        this.key = searchKey;
    }

    public static SearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so parent still supplies the layout params while the add below
        // stays optional.
        View root = inflater.inflate(R.layout.item_view_search_suggestion_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is set before each lookup, so a break leaves the missing view's ID. For example, it
        // is R.id.searchKey when only the category was found.
        missingId: {
            id = R.id.searchCategory;
            TextView searchCategory = root.findViewById(id);
            if (searchCategory == null) {
                break missingId;
            }

            id = R.id.searchKey;
            TextView searchKey = root.findViewById(id);
            if (searchKey == null) {
                break missingId;
            }

            return new SearchSuggestionBinding((LinearLayout) root, searchCategory, searchKey);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
