/*
 * Binds a layout whose LinearLayout root (slot 0) holds a PAGView (akb, slot 1), a FrameLayout
 * (uft, slot 2) and a FragmentContainerView (we2, slot 3), all found by id since there are no
 * includes. The views go to PagFragmentBinding's constructor, and only the root is kept here. With
 * no observable fields, dirtyFlags only records an invalidate: invalidateAll sets 0x1 and
 * executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dkj.wfmrmfl.R;

import org.libpag.PAGView;

public class PagePlayerBinding extends PagFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final @NonNull
    LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.akb, 1);
        sViewsWithIds.put(R.id.uft, 2);
        sViewsWithIds.put(R.id.we2, 3);
    }

    public PagePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PagePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FragmentContainerView) bindings[3]
                , (PAGView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping keeps it from being read as an unmapped binding
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and nothing is marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; there are no expressions to apply to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
