package app.checkout.web;

import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

public class PageChangeKeyboardHider implements ViewPager.i {
    public final HomeMainFragment owner;

    public PageChangeKeyboardHider(HomeMainFragment homeMainFragment) {
        this.owner = homeMainFragment;
    }

    @Override
    public void a(int i, float f, int i2) {
    }

    @Override
    public void b(int i) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.N().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.owner.N.getWindowToken(), 0);
    }

    @Override
    public void c(int i) {
    }
}
