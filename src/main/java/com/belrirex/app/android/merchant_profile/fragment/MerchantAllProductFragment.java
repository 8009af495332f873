/*
 * Hosts a three-tab product browser for one merchant, pairing a TabLayout with a ViewPager whose
 * pages are MerchantProductFragment instances. The caller sets merchantId and the optional
 * category fields before the view is created. onCreateView then builds the pager adapter, lets the
 * TabLayout create one tab per page, gives each tab a custom view, and selects the first.
 * ProductPagerAdapter reads the outer fragment's fields when the pager asks for a page, so
 * whatever they hold at that moment decides which list each page shows. The tab listener keeps the
 * pager in step with the tabs and resets the tab text colors.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.google.android.material.tabs.TabLayout;

public class MerchantAllProductFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.merchant_product_tab)
    public TabLayout tabfooter;
    @BindView(R.id.merchant_product_viewpager)
    public ViewPager mViewPager;
    public ProductPagerAdapter pagerAdapter;
    public String merchantId;
    /**
     * A categoryId of 0 means no category; any other value turns page 0 into a category-filtered
     * deal list that also carries the sub ids and categoryName.
     */
    public int categoryId, subCategoryId, subSubCategoryId;
    public String categoryName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_merchantallproduct, container, false);
        ButterKnife.bind(this, view);
        // The saved value is used only when no caller has already set merchantId, and only
        // merchantId is saved, so the category fields start again at 0 and null after recreation.
        if (merchantId == null && savedInstanceState != null) {
            merchantId = savedInstanceState.getString("merchantId");
        }
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        pagerAdapter = new ProductPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so moving between neighbouring
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager creates the tabs from getCount and getPageTitle, so the loop below
        // sees three tabs that already carry the titles it copies.
        tabfooter.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabfooter.getTabCount(); i++) {
            TabLayout.Tab tab = tabfooter.getTabAt(i);
            // Each tab's default look is replaced by an inflated tab_layout view whose tab_title
            // text is copied from the tab's own text.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.tab_layout, tabfooter, false);

            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            View view1=relativeLayout.findViewById(R.id.tav_view);
            tabTextView.setText(tab.getText());
            tab.setCustomView(relativeLayout);
            if (i == 0) {

                view1.setVisibility(View.GONE);
                tab.select();
            }

        }
        // The listener is registered after the loop, so the tab.select() call during setup does
        // not reach this fragment's onTabSelected.
        tabfooter.setOnTabSelectedListener(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("merchantId", merchantId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager to the tab's position is what actually changes the visible list.
        mViewPager.setCurrentItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                if (merchantId.length() != 0 && categoryId == 0) {

                    MerchantProductFragment.newInstance(merchantId, "deal");

                }

                break;
            case 1:
                if (merchantId.length() != 0) {

                    MerchantProductFragment.newInstance(merchantId, "popular");
                }
                break;
            case 2:
                if (merchantId.length() != 0) {

                    MerchantProductFragment.newInstance(merchantId, "order");

                }

                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The cases fall through, so unselecting tab 0 runs all three blocks, tab 1 runs the last
        // two and tab 2 runs only the last; with a non-empty merchantId each block sets the normal
        // text to colorText and the selected text to tabIndicator.
        switch (tab.getPosition()) {
            case 0:
                if (merchantId.length() != 0) {
                    tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));

                    MerchantProductFragment.newInstance(merchantId, "deal");

                }
                // fall through
            case 1:
                if (merchantId.length() != 0) {
                    tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));

                    MerchantProductFragment.newInstance(merchantId, "popular");
                }
                // fall through
            case 2:
                if (merchantId.length() != 0) {
                    tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));

                    MerchantProductFragment.newInstance(merchantId, "order");

                }
                break;
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Inner (non-static) so that getItem can read the outer fragment's current merchant and
     * category fields and change the TabLayout colors.
     */
    public class ProductPagerAdapter extends FragmentPagerAdapter {
        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With a non-empty merchantId, position 0 gives a deal list (category-filtered when
            // categoryId is not 0), position 1 an "order" list and position 2 a "popular" list; an
            // empty merchantId falls through every case to return null.
            switch (position) {
                case 0:
                    if (categoryId != 0 && merchantId.length() != 0) {
                        // Setting the selected color equal to the normal color makes the selected
                        // tab text look like the others while a category filter is shown.
                        tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.colorText));

                        // The fields are copied into the new fragment directly rather than through
                        // newInstance, which only takes a merchant id and a product type.
                        String merchantId = MerchantAllProductFragment.this.merchantId;
                        int categoryId = MerchantAllProductFragment.this.categoryId, subCategoryId = MerchantAllProductFragment.this.subCategoryId, subSubCategoryId = MerchantAllProductFragment.this.subSubCategoryId;
                        String categoryName = MerchantAllProductFragment.this.categoryName;
                        MerchantProductFragment fragment = new MerchantProductFragment();
                        fragment.productType = "deal";
                        fragment.categoryId = categoryId;
                        fragment.merchantId = merchantId;
                        fragment.subCategoryId = subCategoryId;
                        fragment.subSubCategoryId = subSubCategoryId;
                        fragment.categoryName = categoryName;
                        return fragment;
                    } else if (merchantId.length() != 0) {
                        tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));
                        return MerchantProductFragment.newInstance(merchantId, "deal");

                    }
                    // fall through
                case 1:
                    if (merchantId.length() != 0) {
                        tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));

                        return MerchantProductFragment.newInstance(merchantId, "order");
                    }
                    // fall through
                case 2:
                    if (merchantId.length() != 0) {
                        tabfooter.setTabTextColors(getResources().getColor(R.color.colorText), getResources().getColor(R.color.tabIndicator));

                        return MerchantProductFragment.newInstance(merchantId, "popular");
                    }

            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Titles are fixed per position, and any position outside 0 to 2 gets null.
                    return "নতুন";
                case 1:
                    return "সর্বাধিক বিক্রিত";
                case 2:
                    return "সাজেস্টেড";
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and getPageTitle, since the
            // TabLayout builds exactly this many tabs.
            return 3;
        }
    }
}
