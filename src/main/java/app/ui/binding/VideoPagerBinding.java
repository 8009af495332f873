/*
 * Abstract data-binding base that adds a player view and a view pager to ViewDataBinding.
 * Subclasses find the views and pass them up.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final PlayerView playerView;

    public final ViewPager2 viewPager;

    public VideoPagerBinding(Object component, View root, int localFieldCount,
            PlayerView playerView, ViewPager2 viewPager) {
        // The base constructor must run first. localFieldCount is passed through unchanged.
        super(component, root, localFieldCount);
        this.playerView = playerView;
        this.viewPager = viewPager;
    }

    static {
        DEFAULT_ID = 0;
    }
}
