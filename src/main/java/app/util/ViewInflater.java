package app.util;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.RequestOptions;

import app.analytics.PriceFormatter;
import app.product.model.Product;

/** Small view and text helpers shared by the adapters and click listeners. */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(View context, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** Colours the target's text with a colour resource, resolved through the reference view's context. */
    public static void applyTextColor(View reference, int colorRes, TextView target) {
        target.setTextColor(AppCompatResources.getColorStateList(reference.getContext(), colorRes));
    }

    /** Tints the target's background with a colour resource, resolved through the reference view's context. */
    public static void applyBackgroundTint(View reference, int colorRes, View target) {
        target.setBackgroundTintList(AppCompatResources.getColorStateList(reference.getContext(), colorRes));
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder joinToBuilder(String text, String separator) {
        return new StringBuilder().append(text).append(separator);
    }

    public static RequestOptions placeholder(int drawableRes) {
        return new RequestOptions().placeholder(drawableRes);
    }

    public static String stringOrDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static void setCountText(int count, boolean grouped, TextView target) {
        target.setText(PriceFormatter.format(count, grouped));
    }

    public static Object getImageLink(Product product, int index) {
        return product.getImageInfo().getSmallImagesLink().get(index);
    }

    public static void putPrice(Product product, Bundle bundle, String key) {
        bundle.putInt(key, product.getProductPrice().getAppDiscountPrice());
    }

    public static FragmentActivity putDealTitle(Bundle bundle, String logTag, Fragment fragment) {
        Log.e(logTag, String.valueOf(bundle.getString("dealtitle")));
        return fragment.requireActivity();
    }
}
