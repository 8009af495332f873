/*
 * Data-binding class for a cart item layout. A static table maps 21 view IDs to slots in an array
 * that mapBindings fills, and the private constructor hands those views to the base class. Slot 0
 * holds the root, which is kept here and tagged so the binding can be found again from that view.
 * A single dirty flag tracks whether a rebind is pending: construction and invalidateAll set it
 * and request a rebind, and executeBindings clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CartItemBinding extends CartItemBaseBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slots run from 1 to 21, and the
     * constructor reads the root from slot 0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final ConstraintLayout root;

    /**
     * Starts at -1 (all bits set) and the constructor resets it to 1. Any nonzero value means
     * bindings are pending.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.closeBtn, 1);
        VIEWS_WITH_IDS.put(R.id.shape, 2);
        VIEWS_WITH_IDS.put(R.id.space, 3);
        VIEWS_WITH_IDS.put(R.id.count, 4);
        VIEWS_WITH_IDS.put(R.id.card, 5);
        VIEWS_WITH_IDS.put(R.id.infoLayout, 6);
        VIEWS_WITH_IDS.put(R.id.image, 7);
        VIEWS_WITH_IDS.put(R.id.title, 8);
        VIEWS_WITH_IDS.put(R.id.price, 9);
        VIEWS_WITH_IDS.put(R.id.regularPrice, 10);
        VIEWS_WITH_IDS.put(R.id.discountTag, 11);
        VIEWS_WITH_IDS.put(R.id.decreaseBtn, 12);
        VIEWS_WITH_IDS.put(R.id.productCount, 13);
        VIEWS_WITH_IDS.put(R.id.increaseBtn, 14);
        VIEWS_WITH_IDS.put(R.id.promotionBanner, 15);
        VIEWS_WITH_IDS.put(R.id.sizeLayout, 16);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 17);
        VIEWS_WITH_IDS.put(R.id.detailsLayout, 18);
        VIEWS_WITH_IDS.put(R.id.dealCode, 19);
        VIEWS_WITH_IDS.put(R.id.description, 20);
        VIEWS_WITH_IDS.put(R.id.buyNowBtn, 21);
    }

    public CartItemBinding(DataBindingComponent component, View root) {
        // 22 is the array size, covering slots 0 through 21.
        this(component, root, mapBindings(component, root, 22, null, VIEWS_WITH_IDS));
    }

    // Views are looked up once and handed to the super constructor.
    private CartItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Casts each slot to its view type. The argument order here, not the slot numbers, decides
        // which base parameter gets which view: slot 21 goes first as a MaterialButton, then slot
        // 5 as a MaterialCardView.
        super(component, root, 0, (MaterialButton) bindings[21],
                (MaterialCardView) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[19],
                (TextView) bindings[12], (TextView) bindings[20],
                (LinearLayout) bindings[18],
                (TextView) bindings[11],
                (ImageView) bindings[7],
                (TextView) bindings[14],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[13], (ImageView) bindings[15],
                (RecyclerView) bindings[17],
                (TextView) bindings[10],
                (ImageView) bindings[2], (LinearLayout) bindings[16],
                (Space) bindings[3], (TextView) bindings[8]

        );

        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's untyped tag. The keyed dataBinding tag set next is stored separately.
        this.root.setTag(null);

        // Stores this binding under the dataBinding key, so code that holds only the root view can
        // fetch the binding back.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Marks the binding dirty so that the first pass runs.
            dirtyFlags = 1L;
        }

        // Asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writes no views. A pass only clears the flag, after which hasPendingBindings reports
            // false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial -1.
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
        // Reports every variable as accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller that no field change needs a rebind.
        return false;
    }
}
