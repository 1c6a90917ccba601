/*
 * Concrete binding for R.layout.wzs that locates its views once at construction and has no
 * variables or expressions to apply. The one-argument constructor passes the root to mapBindings
 * with viewIdMap to collect the views into an array, and the array constructor casts the slots
 * into fields. dirtyFlags records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding.mapper.feature.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.dkj.wfmrmfl.R;

public class FeatureBindingImpl extends FeatureBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps view ids to array slots 1 to 3, while slot 0 holds the scroll view, which is why
        // mapBindings is asked for 4 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gex, 1);
        viewIdMap.put(R.id.e8_, 2);
        viewIdMap.put(R.id.v5r, 3);
    }
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    public long dirtyFlags = -1L;
    public FeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public FeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // The scroll view's tag is cleared after mapBindings has used it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the lock, but requestRebind is called after the lock is
            // released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as accepted, and the value is not stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
