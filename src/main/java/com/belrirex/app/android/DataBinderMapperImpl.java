/*
 * Maps data-binding layout resource ids to generated binding classes for four layouts. getLayoutId
 * turns a root view's tag string into a layout resource id, and getDataBinder turns that resource
 * id into a small local index through LAYOUT_ID_MAP, checks the view's tag against the expected
 * string and builds the matching binding. Both lookup tables are filled once in static
 * initializers and must list the same four layouts with the same tag strings, or one side of the
 * lookup misses. collectDependencies adds the library's base adapters mapper as the only
 * dependency.
 */
package com.belrirex.app.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CartItemBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.ViewPagerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes 1 to 4 select a switch case below. SparseIntArray.get returns 0 for an unknown
     * id, which is why 0 is never used as an index and why callers test for a value above 0.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(4);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_video_pager, 1);
        LAYOUT_ID_MAP.put(R.layout.fragment_deal_bottom_sheet, 2);
        LAYOUT_ID_MAP.put(R.layout.item_view_deal_details, 3);
        LAYOUT_ID_MAP.put(R.layout.item_view_deal_over_view, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_view_deal_details gives 3, so the third case runs. A layout
        // id not in the map gives 0, and the method returns null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A tag is required because the expected tag string is the only check that the view
            // came from this layout. A null tag throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case needs the exact tag string ending in _0. Any other tag on a known layout
            // throws IllegalArgumentException rather than falling through to null.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_video_pager_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_pager is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_deal_bottom_sheet_0".equals(tag)) {
                        return new ViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deal_bottom_sheet is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/item_view_deal_details_0".equals(tag)) {
                        return new CartItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_deal_details is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_view_deal_over_view_0".equals(tag)) {
                        return new ProductItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_view_deal_over_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A missing tag throws; otherwise this method
            // returns null for all four layouts.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id yields null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a tag not in InnerLayoutIdLookup, yields 0, which getDataBinder treats as
        // an unknown layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder compares against. A tag added here also
         * needs a LAYOUT_ID_MAP entry and a switch case before it can produce a binding.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_video_pager_0", R.layout.activity_video_pager);
            sKeys.put("layout/fragment_deal_bottom_sheet_0", R.layout.fragment_deal_bottom_sheet);
            sKeys.put("layout/item_view_deal_details_0", R.layout.item_view_deal_details);
            sKeys.put("layout/item_view_deal_over_view_0", R.layout.item_view_deal_over_view);
        }
    }
}
