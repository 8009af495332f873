package app.checkout.web;

import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

public class PageChangeKeyboardHider implements ViewPager.OnPageChangeListener {
    public final HomeMainFragment owner;

    public PageChangeKeyboardHider(HomeMainFragment homeMainFragment) {
        this.owner = homeMainFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.getActivity().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.owner.getView().getWindowToken(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
