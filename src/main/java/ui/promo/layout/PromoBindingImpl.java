/*
 * Concrete binding for the promo layout. The public constructor maps the root's views into an
 * eight-slot array using the ids in sViewsWithIds. The private constructor casts each slot to its
 * view type and hands the views to PromoBinding. With no variables or observed fields, the dirty
 * flag is the only state, and executeBindings just clears it.
 */
package ui.promo.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class PromoBindingImpl extends PromoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow this order, not the field order. For example, R.id.qu3 lands in slot
        // 3, which the constructor passes as pagEffect, and R.id.kr0 lands in slot 7, which
        // becomes pagAnimation.
        sViewsWithIds.put(R.id.v99, 1);
        sViewsWithIds.put(R.id.zjq, 2);
        sViewsWithIds.put(R.id.qu3, 3);
        sViewsWithIds.put(R.id.y6n, 4);
        sViewsWithIds.put(R.id.rqu, 5);
        sViewsWithIds.put(R.id.ixa, 6);
        sViewsWithIds.put(R.id.kr0, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 holds the root ConstraintLayout, and indices 1 to 7 hold the seven
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (org.libpag.PAGView) bindings[7]
            , (org.libpag.PAGView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only bit 0 is set, and the requested rebind ends in executeBindings, which resets it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views here, so clearing the flags is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
