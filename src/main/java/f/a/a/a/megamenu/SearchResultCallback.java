package f.a.a.a.megamenu;

import a0.r.b.h;

import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.remote.model.reselling.ResellCatalogDetails;

public class SearchResultCallback implements f0.f_2<ResellCatalogDetails> {
	public final Mega_menu_main menu;
	public final String query;

	public SearchResultCallback(Mega_menu_main menu, String query) {
		this.menu = menu;
		this.query = query;
	}

	@Override
	public void a(f0.d<ResellCatalogDetails> call, f0.b0_2<ResellCatalogDetails> r) {
		if (r.a() && r.b != null) {
			r.b.toString();
			h.e(new Object[0], "agrs");
			menu.items.clear();
			menu.items.addAll(r.b.getData());
			if (!menu.items.isEmpty()) {
				menu.searchListener.onSearchResult(query, r.b.getTotalCount(), menu.items);
				menu.N().onBackPressed();
			}
			else Toast.makeText(menu.N(), menu.f0(R.string.failure_msg), Toast.LENGTH_SHORT).show();
		}
		else Toast.makeText(menu.N(), menu.f0(R.string.failure_msg), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void b(f0.d<ResellCatalogDetails> call, Throwable t) {
		t.toString();
		h.e(new Object[0], "agrs");
	}
}
