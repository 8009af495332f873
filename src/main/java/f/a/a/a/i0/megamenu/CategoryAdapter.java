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
import f.e.a.p.g;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

	public List<CategoryItem> categories;
	public CategoryListener listener;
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
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

		if(i==selectedIndex)
		{
			categoryViewHolder.nameView.setText(String.valueOf(categories.get(i).getCategoryName()));
			categoryViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			categoryViewHolder.nameView.setTextColor(Color.parseColor("#f05a2b"));
			categoryViewHolder.iconView.setColorFilter(u.i.c.a.b(categoryViewHolder.itemView.getContext(), R.color.aDheaderColor));
		}
		else
		{
			categoryViewHolder.nameView.setText(String.valueOf(categories.get(i).getCategoryName()));
			categoryViewHolder.parentLayout.setBackgroundColor(Color.parseColor("#EFF0F5"));
			categoryViewHolder.nameView.setTextColor(Color.parseColor("#ADADAF"));
			categoryViewHolder.iconView.setColorFilter(Color.parseColor("#ADADAF"));
		}

		final g options = new g().u(100,100);
		f.e.a.c.e((Activity) categoryViewHolder.itemView.getContext()).v(categories.get(i).getCategoryIcon()).c0(0.1f).b(options).S(categoryViewHolder.iconView);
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
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedIndex=f();
					if (selectedIndex>=0&&selectedIndex<categories.size())
					{
						CategoryItem item = categories.get(selectedIndex);
						int index = selectedIndex;
						CategoryClickHandler handler = (CategoryClickHandler) listener;
						((HomeActivity) handler.menu.N()).U().v(String.valueOf(item.getCategoryName()));
						handler.menu.categoryId = item.getCategoryId();
						handler.menu.currentQuery = item.getCategoryName();
						handler.menu.defaultValue = index;

						if (item.getIsSubCategoryAvailable() == 1)
							handler.menu.loadCategories(item.getCategoryId(), item.getRoutingName(), item.getCategoryName());
						else {
							Mega_menu_main menu = handler.menu;
							if (menu.menuType != 0) {
								menu.menuListener.onSearchRequested(menu.categoryId, menu.defaultValue, menu.currentQuery);
								handler.menu.N().onBackPressed();
							} else {
								final NewCategoryWiseFragment fragment = NewCategoryWiseFragment.newInstanceWithSubCategoryAndLayout(true, menu.categoryId, 0, 0, item.getCategoryName(), true, 0, item.getRoutingName(), 0, false, 0, 1);
								if (handler.menu.N() != null) {
									final u.o.c.d0_2 fragmentManager = handler.menu.N().P();
									final u.o.c.a transaction = new u.o.c.a(fragmentManager);
									transaction.j(R.id.containerHome, fragment, NewCategoryWiseFragment.class.getSimpleName(), 1);
									transaction.f(NewCategoryWiseFragment.class.getSimpleName());
									transaction.g();
								}
							}
						}
						AnalyticsTracker.trackCategoryClick(handler.menu.N(), "C", item.getCategoryId(), 0, 0, 0);
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}
