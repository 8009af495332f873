/*
 * Applies a Retrofit category response to the mega menu fragment in two modes. Mode 0 replaces the
 * top-level list, picks the selected category (the saved defaultValue if it is in range, else the
 * first), and binds the subcategory panel to it. For a saved selection, it also scrolls to that
 * row and loads its children 300 ms later. Other modes bind the first returned item's
 * subcategories, and when that item has none they may return the selection through menuListener
 * and close the menu.
 */
package f.a.a.a.megamenu;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.category2.CategoryResponse;

public class CategoryCallback implements Callback<CategoryResponse> {
	public final Mega_menu_main menu;
	/**
	 * 0 means the top-level list; any other value means a subcategory load.
	 */
	public final int mode;

	public CategoryCallback(Mega_menu_main menu, int mode) {
		this.menu = menu;
		this.mode = mode;
	}

	@Override
	public void onResponse(Call<CategoryResponse> call, final Response<CategoryResponse> r) {
		// The shimmer stops before the success check, so its animation ends even on an error
		// response.
		menu.shimmerFrameLayout.stopShimmer();
		if (menu.shimmerFrameLayout.getVisibility() == View.VISIBLE) menu.shimmerFrameLayout.setVisibility(View.GONE);
		// isAdded skips the update when the fragment is no longer attached.
		if (r.isSuccessful() && r.body() != null && menu.isAdded()) {
			if (mode == 0) {
				Intrinsics.checkNotNullParameter(new Object[0], "agrs");
				int itemCount = r.body().getData().size();
				// The contents are replaced in place rather than by swapping in a new list object.
				menu.categoryList.clear();
				menu.categoryList.addAll(r.body().getData());
				// Example: with defaultValue 3 and 5 items, row 3 is selected. With defaultValue
				// 0, or 5 or more, item 0 is used. An empty response selects nothing.
				if (menu.defaultValue > 0 && itemCount > menu.defaultValue) {
					menu.categoryAdapter.selectedIndex = menu.defaultValue;
					menu.subCategoryAdapter.setCategory(r.body().getData().get(menu.defaultValue));
					menu.selectedCategoryId = r.body().getData().get(menu.defaultValue).getCategoryId();
				}
				else if (itemCount > 0) {
					menu.subCategoryAdapter.setCategory(r.body().getData().get(0));
					menu.selectedCategoryId = r.body().getData().get(0).getCategoryId();
				}
				menu.categoryAdapter.notifyDataSetChanged();
				menu.subCategoryAdapter.notifyDataSetChanged();

				if (menu.defaultValue > 0 && itemCount > menu.defaultValue) {
					Intrinsics.checkNotNullParameter(new Object[]{menu.defaultValue}, "agrs");
					// The Handler is made on the current thread's looper, so the scroll and the
					// load run there 300 ms later.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							menu.recyclerViewCategories.scrollToPosition(menu.defaultValue);
							// An empty routing name is passed for this restored load.
							menu.loadCategories(menu.selectedCategoryId, "", menu.searchKeyword);
						}
					}, 300L);
				}
				if (menu.linearLayoutMainMenu.getVisibility() != View.VISIBLE) menu.linearLayoutMainMenu.setVisibility(View.VISIBLE);
			}
			else if (r.body().getData() != null && !r.body().getData().isEmpty()) {
				menu.subCategoryAdapter.setCategory(r.body().getData().get(0));
				menu.subCategoryAdapter.notifyDataSetChanged();
				Intrinsics.checkNotNullParameter(new Object[0], "agrs");
				// A first item with an empty subcategory list is treated as a leaf choice.
				if (r.body().getData().get(0).getSubCategory().isEmpty()) {
					// No Subcategory Available
					Intrinsics.checkNotNullParameter(new Object[0], "agrs");
					// A leaf is returned either for a saved selection on a response after the
					// first one, or when currentId is 0. Otherwise the first leaf response only
					// sets dataLoaded.
					if (menu.defaultValue > 0 && menu.dataLoaded) {
						Intrinsics.checkNotNullParameter(new Object[0], "agrs");
						menu.menuListener.onSearchRequested(menu.selectedCategoryId, menu.defaultValue, menu.searchKeyword);
						menu.getActivity().onBackPressed();
					}
					else if (menu.currentId == 0) {
						Intrinsics.checkNotNullParameter(new Object[0], "agrs");
						menu.menuListener.onSearchRequested(menu.selectedCategoryId, menu.defaultValue, menu.searchKeyword);
						menu.getActivity().onBackPressed();
					}
					menu.dataLoaded = true;
				}
			}
		}
	}

	@Override
	public void onFailure(Call<CategoryResponse> call, Throwable t) {
		// Only the animation stops here; the shimmer view stays visible and the lists are left
		// unchanged.
		menu.shimmerFrameLayout.stopShimmer();
	}
}
