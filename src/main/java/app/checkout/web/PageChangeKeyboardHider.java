/*
 * Hides the soft keyboard whenever the ViewPager settles on a new page, using the owning
 * HomeMainFragment's activity and view; the scroll callbacks do nothing.
 */
package app.checkout.web;

import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

public class PageChangeKeyboardHider implements ViewPager.OnPageChangeListener {
    public final HomeMainFragment owner;

    public PageChangeKeyboardHider(HomeMainFragment homeMainFragment) {
        this.owner = homeMainFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.getActivity().getSystemService("input_method");
        // Needs the fragment to be attached with its view created, since a null from getActivity()
        // or getView() throws here.
        inputMethodManager.hideSoftInputFromWindow(this.owner.getView().getWindowToken(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
