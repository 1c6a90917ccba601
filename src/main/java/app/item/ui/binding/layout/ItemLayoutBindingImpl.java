/*
 * Concrete binding for the item layout that locates the layout's views once, at construction. It
 * has no variables and no observed fields, so its rebind cycle only clears a dirty flag.
 * invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.item.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ItemLayoutBindingImpl extends ItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view with an id a slot in the array that mapBindings fills; slot 0 holds the
        // root, hence the size of 5 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cin, 1);
        sViewsWithIds.put(R.id.ets, 2);
        sViewsWithIds.put(R.id.bzj, 3);
        sViewsWithIds.put(R.id.xaw, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Any nonzero value means bindings are pending, so a new instance starts out dirty.
     */
    private long pendingFlags = -1L;

    public ItemLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private ItemLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are cast by position, not by insertion order: 1 is the container, 3 the icon, 2
        // the content and 4 the title. Changing the id table means changing these casts.
        super(component, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read only under the instance lock, so a value set on one thread
        // is seen by hasPendingBindings on another.
        synchronized(this) {
                pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, and nothing is stored or bound.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
