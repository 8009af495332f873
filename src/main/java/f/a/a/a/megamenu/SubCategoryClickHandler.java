/*
 * Implements MegaMenuAdapter.SubAndSubClickEvents, declares no methods, and only keeps the
 * Mega_menu_main it was built with.
 */
package f.a.a.a.megamenu;

import com.belrirex.app.android.mega_menu.Mega_menu_main;

import f.a.a.a.i0.megamenu.MegaMenuAdapter;

public class SubCategoryClickHandler implements MegaMenuAdapter.SubAndSubClickEvents {

	public final Mega_menu_main menu;

	public SubCategoryClickHandler(Mega_menu_main menu) {
		this.menu = menu;
	}
}
