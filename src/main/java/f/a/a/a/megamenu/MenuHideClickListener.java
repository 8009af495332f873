/*
 * Click listener that calls Mega_menu_main.openSearch with false for the menu it was built with.
 */
package f.a.a.a.megamenu;

import android.view.View;

import com.belrirex.app.android.mega_menu.Mega_menu_main;

public class MenuHideClickListener implements View.OnClickListener {
	public final Mega_menu_main menu;

	public MenuHideClickListener(Mega_menu_main menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		Mega_menu_main.openSearch(menu, false);
	}
}
