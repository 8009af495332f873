/*
 * Concrete binding for a layout with a view pager and a player view. mapBindings fills a
 * three-slot array using the static ID table, and the private constructor passes slots 2 and 1 up
 * to VideoPagerBinding. Slot 0 holds the root FrameLayout, which is tagged so the binding can be
 * looked up from it. Its only binding state is a dirty flag: construction and invalidateAll set
 * it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.belrirex.app.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding extends VideoPagerBinding {

    /**
     * viewPager goes in slot 1 and playerView in slot 2. Slot 0 holds the root, so the array size
     * is 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final FrameLayout root;

    /**
     * Starts at -1 and the constructor resets it to 1. Any nonzero value makes hasPendingBindings
     * return true.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.viewPager, 1);
        VIEWS_WITH_IDS.put(R.id.playerView, 2);
    }

    public VideoPlayerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, VIEWS_WITH_IDS));
    }

    // Views are looked up once and handed to the super constructor.
    private VideoPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The order is reversed relative to the slots: super takes the player first, from slot 2,
        // then the pager from slot 1.
        super(component, root, 0, (PlayerView) bindings[2], (ViewPager2) bindings[1]);

        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        // Stores this binding under the dataBinding key so it can be recovered from the root view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }

        // Schedules the first pass, which ends in executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
