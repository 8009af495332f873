package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrirex.app.android.R;

import u.l.c;

public class ViewPagerBinding extends ViewPagerBindingBase {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.viewPager, 1);
    }

    public long dirtyFlags = -1L;

    public ViewPagerBinding(c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 2, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap (0 is the root layout).
    private ViewPagerBinding(c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ViewPager2) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
