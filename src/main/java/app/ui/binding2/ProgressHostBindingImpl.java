/*
 * Maps the host layout's root frame, icon and container into slots with one mapBindings pass, then
 * hands the icon and container to ProgressHostBinding. A dirty-flag long, guarded by
 * synchronized(this), records whether a rebind is due: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Implementation of ProgressHostBinding (layout p7b), the same shape as LayoutBindingImpl (layout zaf). */
public class ProgressHostBindingImpl extends ProgressHostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iconView goes to slot 1 and containerLayout to slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.containerLayout, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ProgressHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProgressHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    // The root must be a FrameLayout, or this cast throws.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 1, so hasPendingBindings reports true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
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
    // Returns true for any variable id and stores nothing.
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
      // Clearing the flags is the only work; no views are updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
