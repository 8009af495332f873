/*
 * Data binding subclass for a layout whose root ConstraintLayout holds a ViewPager2. It maps the
 * pager id to a slot, passes the typed views to its base, tags the root with itself, and tracks a
 * single dirty flag that executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.belrirex.app.android.R;


public class ViewPagerBinding extends ViewPagerBindingBase {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The pager takes slot 1, so mapBindings needs an array of two.
        viewIndexMap.put(R.id.viewPager, 1);
    }

    /**
     * Non-zero means a rebind is pending. The constructor overwrites -1 with 1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap (0 is the root layout).
    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ViewPager2) bindings[1]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched back
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Starting dirty and requesting a rebind schedules executeBindings, which resets the flag
        // to 0 and ends the pending state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
