/*
 * Holds the search result screen's views under a public LinearLayout root. They are back and
 * filter buttons, a title, a chip group with a search-key chip, a progress bar, an empty-state
 * text and a RecyclerView. Only inflate creates an instance here, looking up each view directly
 * inside the constructor call.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentSearchResultBinding {

    public final LinearLayout root;

    public final ImageView backbtn;

    public final TextView title;

    public final ImageView filterBtn;

    public final ChipGroup chipsGroup;

    public final Chip searchKey;

    public final ProgressBar progressBar;

    public final TextView emptyView;

    public final RecyclerView recyclerView;

    /**
     * Fields are assigned exactly as passed; nothing here rejects null.
     */
    public FragmentSearchResultBinding(LinearLayout root, ImageView backbtn, TextView title,
            ImageView filterBtn, ChipGroup chipsGroup, Chip searchKey, ProgressBar progressBar,
            TextView emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.backbtn = backbtn;
        this.title = title;
        this.filterBtn = filterBtn;
        this.chipsGroup = chipsGroup;
        this.searchKey = searchKey;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No lookup here is null-checked, so an ID absent from the layout leaves its field null
        // instead of throwing. A view of the wrong class throws ClassCastException where its
        // argument is converted to the parameter type.
        return new FragmentSearchResultBinding((LinearLayout) root,
                root.findViewById(R.id.backbtn),
                root.findViewById(R.id.title),
                root.findViewById(R.id.filterBtn),
                root.findViewById(R.id.chipsGroup),
                root.findViewById(R.id.searchKey),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.recyclerView));
    }
}
