/*
 * Binds a layout whose LinearLayout root holds a second LinearLayout that includes tj9 three
 * times, plus two views found by id (dvl and uft). The constructor passes these views and bindings
 * to MultiPagBinding and registers each include as a contained binding. A long bitmask,
 * dirtyFlags, tracks pending work: bits 0x1, 0x2 and 0x4 are set when an observed include reports
 * FLAG_0, and 0x8 is set by invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also act on all three included bindings.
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
import androidx.lifecycle.LifecycleOwner;

import app.ui.databinding2.ViewConstants;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.view.ShapeTextView;

public class MainPanelBinding extends MultiPagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final @NonNull
    LinearLayout secondLayout;
    private final @NonNull
    LinearLayout firstLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        // Seven slots: root 0, inner layout 1, includes 2 to 4, and the id-only views 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the inner LinearLayout that contains the three tj9 includes, which are stored
        // at slots 2, 3 and 4.
        sIncludes.setIncludes(
                1,
                new String[]{"tj9", "tj9", "tj9"},
                new int[]{2, 3, 4},
                new int[]{
                        R.layout.tj9,
                        R.layout.tj9,
                        R.layout.tj9
                });
        // Views that carry no binding tag are found by id, and mapBindings stores them at slots 5
        // and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dvl, 5);
        sViewsWithIds.put(R.id.uft, 6);
    }

    public MainPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ImageTextLayoutBinding) bindings[4]
                , (FrameLayout) bindings[6]
                , (ImageTextLayoutBinding) bindings[2]
                , (ImageTextLayoutBinding) bindings[3]
                , (ShapeTextView) bindings[5]);
        setContainedBinding(this.firstInclude);
        this.firstLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapping keeps the view from being read as an unmapped binding
        // view later.
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setContainedBinding(this.secondInclude);
        setContainedBinding(this.thirdInclude);
        // Stores this binding on the root view so later lookups for the root return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three change bits and marks a full rebind rather than a single
            // include's change.
            dirtyFlags = 0x8L;
        }
        secondInclude.invalidateAll();
        thirdInclude.invalidateAll();
        firstInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock first; then each include is asked, and the
            // first one with pending work returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onFirstChange(ImageTextLayoutBinding LeftBinding, int fieldId) {
        // Only FLAG_0 marks a change; any other field id leaves the flags as they are and returns
        // false.
        if (fieldId == ViewConstants.FLAG_0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondChange(ImageTextLayoutBinding RightBinding, int fieldId) {
        if (fieldId == ViewConstants.FLAG_0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdChange(ImageTextLayoutBinding Top, int fieldId) {
        if (fieldId == ViewConstants.FLAG_0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which of the three bits to set; any id outside 0 to 2 is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onFirstChange((ImageTextLayoutBinding) object, fieldId);
            case 1:
                return onSecondChange((ImageTextLayoutBinding) object, fieldId);
            case 2:
                return onThirdChange((ImageTextLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding.
        secondInclude.setLifecycleOwner(lifecycleOwner);
        thirdInclude.setLifecycleOwner(lifecycleOwner);
        firstInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run, so a change reported
            // during the run sets its bit again and is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(secondInclude);
        executeBindingsOn(thirdInclude);
        executeBindingsOn(firstInclude);
    }

}
