/*
 * Holds the views of a drawer-based main screen in final fields set by the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class NavigationDrawerBinding {

    public final DrawerLayout drawer;

    public final BottomNavigationView bottomNav;

    public final DrawerLayout secondDrawer;

    public final NavigationView navigationView;

    public final Toolbar toolbar;

    public NavigationDrawerBinding(DrawerLayout drawer, AppBarLayout appBar,
            BottomNavigationView entryToMain, DrawerLayout drawerLayout,
            FrameLayout main, NavigationView secondNavigationView,
            NavigationView navigationView,
            CoordinatorLayout mainLayout, Toolbar toolbar) {
        this.drawer = drawer;
        // bottomNav takes the entryToMain argument.
        this.bottomNav = entryToMain;
        // secondDrawer is the fourth argument, drawerLayout. It is a second DrawerLayout besides
        // drawer.
        this.secondDrawer = drawerLayout;
        // navigationView takes the seventh argument, not secondNavigationView, which is the sixth.
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

}
