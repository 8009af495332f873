package f.a.a.a.megamenu;

import com.belrirex.app.android.mega_menu.Mega_menu_main;

import f.a.a.a.i0.megamenu.CategoryAdapter;

/**
 * Only stores menu. CategoryListener declares no methods, so all of the click behaviour sits in
 * CategoryAdapter.
 */
public class CategoryClickHandler implements CategoryAdapter.CategoryListener {

	// CategoryAdapter casts its listener to this class and works on menu directly
	public final Mega_menu_main menu;

	public CategoryClickHandler(Mega_menu_main menu) {
		this.menu = menu;
	}
}
