/*
 * Drives a RecyclerView of home-screen categories from a List<Category>. It defines two holder
 * types. A head holder's layout opens the Mega_menu_main fragment on top of the home container. An
 * item holder shows the Bangla title and icon and forwards taps to the listener field. Images load
 * through Glide with a 10% thumbnail shown first.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.events.Category;

import java.util.List;


public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set before any row is tapped; the item holder calls it without a null check.
     */
    public HomeCategoryItemClickListener listener;
    public Context context;
    /**
     * Shared by every image load; override(200, 200) asks Glide for 200×200-pixel images whatever
     * the view size.
     */
    public RequestOptions imageOptions;
    public List<Category> items;

    public class HomeCategoryHeadHolder extends RecyclerView.ViewHolder {
        public LinearLayout headLayout;
        public ImageView image;

        public HomeCategoryHeadHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.all_cat_image);
            this.headLayout = (LinearLayout) view.findViewById(R.id.head_linear);
        }
    }

    public interface HomeCategoryItemClickListener {
        void onItemClick(int position, View view, Category category);
    }

    public class HomeCategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView title;

        public HomeCategoryItemHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.home_bold_text);
            this.icon = (ImageView) view.findViewById(R.id.home_icon);
            Log.i("HomeCategoryAdapter", "Adding Listener");
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at click time rather than bind time, so the item matches the
            // row's current place in the list.
            HomeCategoryAdapter.this.listener.onItemClick(getAdapterPosition(), view, HomeCategoryAdapter.this.items.get(getAdapterPosition()));
        }
    }

    public HomeCategoryAdapter(Context context, List<Category> list) {
        this.context = context;
        this.items = list;
        this.imageOptions = new RequestOptions().override(200, 200);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, so binding follows whichever type onCreateViewHolder
        // built.
        if (holder instanceof HomeCategoryHeadHolder) {
            // Load errors are caught and printed, so one bad image link does not stop the rest of
            // binding.
            try {
                Log.e("BlaBla", "onBindViewHolder: " + this.items.get(position).getmImageLink());
                Glide.with(this.context).load(this.items.get(position).getmImageLink()).thumbnail(0.1f).apply(this.imageOptions).into(((HomeCategoryHeadHolder) holder).image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((HomeCategoryHeadHolder) holder).headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // add, not replace, keeps the home fragment under the mega menu; one tag names
                    // both the fragment and the back-stack entry, so either can be found or popped
                    // by that name.
                    FragmentManager fragmentManager = ((HomeActivity) HomeCategoryAdapter.this.context).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.containerHome, new Mega_menu_main(), "CategorySelectionFragment");
                    transaction.addToBackStack("CategorySelectionFragment");
                    transaction.commit();
                }
            });
        } else if (holder instanceof HomeCategoryItemHolder) {
            HomeCategoryItemHolder homeCategoryItemHolder = (HomeCategoryItemHolder) holder;
            homeCategoryItemHolder.title.setText(this.items.get(position).getmBanglaTitle());
            try {
                Glide.with(this.context).load(this.items.get(position).getmImageLink()).thumbnail(0.1f).apply(this.imageOptions).into(homeCategoryItemHolder.icon);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 gives the head layout; any other value, including the 1 that getItemViewType
        // returns, gives the card layout.
        if (viewType == 0) {
            return new HomeCategoryHeadHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_category_head, viewGroup, false));
        }
        return new HomeCategoryItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_category_cardview, viewGroup, false));
    }

    /**
     * Stores the new list by reference and redraws every row; later edits to that list show only
     * after another notify call.
     */
    public void setList(List<Category> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    // every row uses the card layout, so the head layout is never created
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
