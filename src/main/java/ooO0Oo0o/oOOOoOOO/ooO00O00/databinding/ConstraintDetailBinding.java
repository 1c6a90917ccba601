/*
 * Binds a layout whose root is a ConstraintLayout and which has four TextViews, declaring no
 * variables and no observable fields. The short constructor collects five views through
 * mapBindings: the root in slot 0 and the four ids in viewIdMap in slots 1 to 4. The long
 * constructor hands those views to ItemDetailBinding and marks the binding dirty. executeBindings
 * only clears that mark.
 */
package ooO0Oo0o.oOOOoOOO.ooO00O00.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ConstraintDetailBinding extends ItemDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: one root plus the four entries in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset; no view is written because the binding has no
            // variables.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings return true until the next executeBindings.
            pendingFlags = 1;
        }
        requestRebind();
    }

    public ConstraintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap: bindings[3] (rp8) becomes primaryText, bindings[4] (hge) becomes
        // secondaryText, and slots 2 and 1 fill the last two parameters.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // The -1 does not last, because invalidateAll at the end of this constructor replaces it
        // with 1.
        this.pendingFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag the inflated layout gave the root is cleared before setRootTag records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is not stored.
        return true;
    }



    static{
        viewIdMap = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array. Slot 0 is left for the root layout.
        viewIdMap.put(R.id.nu8, 1);
        viewIdMap.put(R.id.ve5, 2);
        viewIdMap.put(R.id.rp8, 3);
        viewIdMap.put(R.id.hge, 4);
    }

}
