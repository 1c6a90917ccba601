/*
 * Binds a layout with one id-tagged FrameLayout and one untagged ConstraintLayout to a binding
 * that has no variables, using the same dirty-flag cycle as the other layout bindings. The
 * constructor maps two slots and hands them to BaseLayoutBinding. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag without binding anything.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class TibLayoutBinding extends BaseLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // The tib id takes slot 1; slot 0 remains for the ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.tib, 1);
    }

    public TibLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the single id entry plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 counts as dirty; -1 from the field initializer does as well, since
            // hasPendingBindings only tests for nonzero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is accepted and its value discarded.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private TibLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // Runs after super has stored the views, so rootLayout refers to the slot 0
        // ConstraintLayout here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
