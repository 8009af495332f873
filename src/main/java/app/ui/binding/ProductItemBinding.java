/*
 * Data binding subclass for a product item layout. It maps view ids to array slots, casts the
 * views found there into the base class fields, and tracks whether a rebind is pending.
 * Construction fills the slots with mapBindings, passes the typed views up, tags the root with
 * this binding, marks it dirty and requests a rebind. executeBindings then only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belrirex.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;


public class ProductItemBinding extends ProductItemBindingBase  {

    /**
     * Maps child view ids to array slots, from R.id.image at 1 through R.id.buyNowBtn at 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.image, 1);
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.price, 3);
        viewIndexMap.put(R.id.discountTag, 4);
        viewIndexMap.put(R.id.regularPrice, 5);
        viewIndexMap.put(R.id.buyNowBtn, 6);
    }

    /**
     * A non-zero value means bindings are pending. It starts at -1, is set to 1 by the constructor
     * and is cleared to 0 by executeBindings.
     */
    public long dirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap (0 is the root card).
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type in a slot fails its cast here. For example, bindings[6], from
        // R.id.buyNowBtn, must be a MaterialButton.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6], (MaterialCardView) bindings[0],
                (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[2]);
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every read and write of dirtyFlags takes this instance lock, so a rebind and a
        // concurrent invalidateAll see a consistent value.
        synchronized(this) {
            dirtyFlags = 1L;
        }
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
