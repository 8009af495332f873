package f.a.a.a.megamenu;

import a0.r.b.h;

import android.os.Handler;
import android.view.View;

import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.category2.CategoryResponse;

public class CategoryCallback implements f0.f_2<CategoryResponse> {
	public final Mega_menu_main menu;
	public final int mode;

	public CategoryCallback(Mega_menu_main menu, int mode) {
		this.menu = menu;
		this.mode = mode;
	}

	@Override
	public void a(f0.d<CategoryResponse> call, final f0.b0_2<CategoryResponse> r) {
		menu.shimmerFrameLayout.c();
		if (menu.shimmerFrameLayout.getVisibility() == View.VISIBLE) menu.shimmerFrameLayout.setVisibility(View.GONE);
		if (r.a() && r.b != null && menu.h0()) {
			if (mode == 0) {
				h.e(new Object[0], "agrs");
				int itemCount = r.b.getData().size();
				menu.categories.clear();
				menu.categories.addAll(r.b.getData());
				if (menu.defaultValue > 0 && itemCount > menu.defaultValue) {
					menu.categoryAdapter.selectedIndex = menu.defaultValue;
					menu.subCategoryAdapter.setCategory(r.b.getData().get(menu.defaultValue));
					menu.categoryId = r.b.getData().get(menu.defaultValue).getCategoryId();
				}
				else {
					menu.subCategoryAdapter.setCategory(r.b.getData().get(0));
					menu.categoryId = r.b.getData().get(0).getCategoryId();
				}
				menu.categoryAdapter.notifyDataSetChanged();
				menu.subCategoryAdapter.notifyDataSetChanged();

				if (menu.defaultValue > 0 && itemCount > menu.defaultValue) {
					h.e(new Object[]{menu.defaultValue}, "agrs");
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							menu.recyclerViewCategories.o0(menu.defaultValue);
							menu.loadSubCategories(menu.categoryId);
						}
					}, 300L);
				}
				if (menu.linearLayoutMainMenu.getVisibility() != View.VISIBLE) menu.linearLayoutMainMenu.setVisibility(View.VISIBLE);
			}
			else if (r.b.getData() != null && !r.b.getData().isEmpty()) {
				menu.subCategoryAdapter.setCategory(r.b.getData().get(0));
				menu.subCategoryAdapter.notifyDataSetChanged();
				h.e(new Object[0], "agrs");
				if (r.b.getData().get(0).getSubCategory().isEmpty()) {
					// No Subcategory Available
					h.e(new Object[0], "agrs");
					if (menu.defaultValue > 0 && menu.isLoaded) {
						h.e(new Object[0], "agrs");
						menu.menuListener.onSearchRequested(menu.categoryId, menu.defaultValue, menu.currentQuery);
						menu.N().onBackPressed();
					}
					else if (menu.selectedId == 0) {
						h.e(new Object[0], "agrs");
						menu.menuListener.onSearchRequested(menu.categoryId, menu.defaultValue, menu.currentQuery);
						menu.N().onBackPressed();
					}
					menu.isLoaded = true;
				}
			}
		}
	}

	@Override
	public void b(f0.d<CategoryResponse> call, Throwable t) {
		menu.shimmerFrameLayout.c();
	}
}
