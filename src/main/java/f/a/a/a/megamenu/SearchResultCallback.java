/*
 * Applies a search response for one query to the mega menu. Nothing happens once the fragment has
 * no activity. On success the returned data replaces menu.searchResults. A non-empty result passes
 * the query, total count and list to searchResultListener and closes the menu with a back press.
 * An empty or unsuccessful result shows the failure toast, and a transport failure shows nothing.
 */
package f.a.a.a.megamenu;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belrirex.app.android.R;
import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.remote.model.reselling.ResellCatalogDetails;

public class SearchResultCallback implements Callback<ResellCatalogDetails> {
	public final Mega_menu_main menu;
	public final String query;

	public SearchResultCallback(Mega_menu_main menu, String query) {
		this.menu = menu;
		this.query = query;
	}

	@Override
	public void onResponse(Call<ResellCatalogDetails> call, Response<ResellCatalogDetails> r) {
		if (menu.getActivity() == null) return;
		if (r.isSuccessful() && r.body() != null) {
			r.body().toString();
			Intrinsics.checkNotNullParameter(new Object[0], "agrs");
			// The list is cleared and refilled in place, so the same list object is handed to the
			// listener below.
			menu.searchResults.clear();
			menu.searchResults.addAll(r.body().getData());
			if (!menu.searchResults.isEmpty()) {
				menu.searchResultListener.onSearchResult(query, r.body().getTotalCount(), menu.searchResults);
				menu.getActivity().onBackPressed();
			}
			else Toast.makeText(menu.getActivity(), menu.getString(R.string.failure_msg), Toast.LENGTH_SHORT).show();
		}
		else Toast.makeText(menu.getActivity(), menu.getString(R.string.failure_msg), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(Call<ResellCatalogDetails> call, Throwable t) {
		t.toString();
		Intrinsics.checkNotNullParameter(new Object[0], "agrs");
	}
}
