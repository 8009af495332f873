/*
 * Drives the left-hand category column of the mega menu and the action taken when a category is
 * tapped. The row at selectedIndex is drawn highlighted and every other row is drawn grey. A tap
 * records the selection on the Mega_menu_main reached through the listener. Then one of three
 * things happens: the menu loads subcategories, the choice is returned through menuListener and
 * the screen closes, or a NewCategoryWiseFragment is pushed. The listener must be a
 * CategoryClickHandler, or the cast on tap throws ClassCastException.
 */
package f.a.a.a.i0.megamenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.analytics.AnalyticsTracker;
import app.category2.CategoryItem;
import f.a.a.a.megamenu.CategoryClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

	public List<CategoryItem> categories;
	public CategoryListener listener;
	/**
	 * Row drawn as selected; it starts at 0, so the first row is highlighted until a tap or
	 * CategoryCallback changes it.
	 */
	public int selectedIndex = 0;

	public CategoryAdapter(List<CategoryItem> categories) {
		this.categories = categories;
	}

	public interface CategoryListener {
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

		// Both branches set the text, background, text colour and icon tint, because recycled
		// views would otherwise keep the styling of the row they last showed.
		if(position==selectedIndex)
		{
			categoryViewHolder.nameView.setText(String.valueOf(categories.get(position).getCategoryName()));
			categoryViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			categoryViewHolder.nameView.setTextColor(Color.parseColor("#f05a2b"));
			categoryViewHolder.iconView.setColorFilter(ContextCompat.getColor(categoryViewHolder.itemView.getContext(), R.color.aDheaderColor));
		}
		else
		{
			categoryViewHolder.nameView.setText(String.valueOf(categories.get(position).getCategoryName()));
			categoryViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EFF0F5"));
			categoryViewHolder.nameView.setTextColor(Color.parseColor("#ADADAF"));
			categoryViewHolder.iconView.setColorFilter(Color.parseColor("#ADADAF"));
		}

		// The icon is decoded at 100 by 100 pixels, and the colour filter set above tints it once
		// it loads.
		final RequestOptions options = new RequestOptions().override(100,100);
		Glide.with((Activity) categoryViewHolder.itemView.getContext()).load(categories.get(position).getCategoryIcon()).thumbnail(0.1f).apply(options).into(categoryViewHolder.iconView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_cat_mega_menu, parent, false));
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView;
		public TextView nameView;
		public ConstraintLayout parentLayout;

		public CategoryViewHolder(View itemView) {
			super(itemView);
			this.iconView = itemView.findViewById(R.id.image_icon);
			this.nameView = itemView.findViewById(R.id.catName);
			this.parentLayout = itemView.findViewById(R.id.parentLayout);
			// The handler is attached once per view holder and reads the position at tap time
			// through getAdapterPosition, so it stays correct after items move.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedIndex=getAdapterPosition();
					// getAdapterPosition gives -1 (NO_POSITION) for a holder that is not bound,
					// and this range check ignores such taps and any stale index past the list
					// end.
					if (selectedIndex>=0&&selectedIndex<categories.size())
					{
						CategoryItem item = categories.get(selectedIndex);
						// The listener's menu field gives direct access to the fragment state that
						// the lines below update.
						CategoryClickHandler handler = (CategoryClickHandler) listener;
						((HomeActivity) handler.menu.getActivity()).getSupportActionBar().setTitle(String.valueOf(item.getCategoryName()));
						// These three fields are what onSearchRequested later receives;
						// defaultValue keeps the tapped index so CategoryCallback can reselect it
						// on reload.
						handler.menu.selectedCategoryId = item.getCategoryId();
						handler.menu.searchKeyword = item.getCategoryName();
						handler.menu.defaultValue = selectedIndex;

						// A flag of 1 means the category has children, which are fetched by id,
						// routing name and name; any other value is treated as a leaf.
						if (item.getIsSubCategoryAvailable() == 1)
							handler.menu.loadCategories(item.getCategoryId(), item.getRoutingName(), item.getCategoryName());
						else {
							Mega_menu_main menu = handler.menu;
							// A non-zero menuType returns the choice to the caller and pops the
							// menu. A zero menuType adds the category screen over containerHome.
							if (menu.menuType != 0) {
								menu.menuListener.onSearchRequested(menu.selectedCategoryId, menu.defaultValue, menu.searchKeyword);
								handler.menu.getActivity().onBackPressed();
							} else {
								final NewCategoryWiseFragment fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, menu.selectedCategoryId, 0, 0, item.getCategoryName(), true, 0, item.getRoutingName(), 0, false, 0, 1);
								// A fragment that is detached has no activity, and in that case no
								// transaction is made.
								if (handler.menu.getActivity() != null) {
									final FragmentManager fragmentManager = handler.menu.getActivity().getSupportFragmentManager();
									final FragmentTransaction transaction = fragmentManager.beginTransaction();
									transaction.add(R.id.containerHome, fragment, NewCategoryWiseFragment.class.getSimpleName());
									// The fragment is added to the back stack, so Back returns to
									// the menu rather than leaving the screen.
									transaction.addToBackStack(NewCategoryWiseFragment.class.getSimpleName());
									transaction.commit();
								}
							}
						}
						// Records the tap as a "C" event with the category id and zero for the
						// other three ids.
						AnalyticsTracker.trackCategoryClick(handler.menu.getActivity(), "C", item.getCategoryId(), 0, 0, 0);
						// Rebinds every row, so the old highlight is cleared and the new
						// selectedIndex is drawn.
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}
