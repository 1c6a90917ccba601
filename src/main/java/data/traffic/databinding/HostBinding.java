/*
 * Holds the two FrameLayouts of a permissions host layout, found by id once when the binding is
 * built. The layout declares no variables, so setVariable rejects every id and executeBindings has
 * nothing to run.
 */
package data.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dkj.wfmrmfl.R;

/** Binding of layout fragment_permissions_host (what the data-binding compiler would generate): the views its screen looks up. */
public class HostBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these ids take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusContainer, 1);
        sViewsWithIds.put(R.id.listContainer, 2);
    }

    @NonNull public final android.widget.FrameLayout statusContainer;
    @NonNull public final android.widget.FrameLayout listContainer;

    public HostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two mapped views. Null for the includes
        // argument means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0);
        this.statusContainer = (android.widget.FrameLayout) bindings[1];
        this.listContainer = (android.widget.FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared just above, setRootTag tags the root with this binding
        // so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings for a later frame; since that method is empty, the call only
        // does the scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state, so executePendingBindings never finds work here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
