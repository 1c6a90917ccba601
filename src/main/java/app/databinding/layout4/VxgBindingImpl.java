/*
 * Binds the vxg layout, whose only mapped view is its root FrameLayout, so the binding has no
 * child views, variables or observable fields. Construction maps the single root view, clears its
 * tag, attaches the binding to it and requests a first rebind, after which executeBindings just
 * clears the dirty flag. hasPendingBindings reports true from construction until that first
 * executeBindings.
 */
package app.databinding.layout4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VxgBindingImpl extends VxgLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray BINDING_IDS;
  /**
   * Starts with all bits set; invalidateAll sets 1 and executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootFrame;
  public VxgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 with no id table means only the root view, bindings[0], is collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, BINDING_IDS));
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private VxgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootFrame = (FrameLayout) bindings[0];
    // Clearing the tag on the root FrameLayout leaves it free before setRootTag stores the binding
    // on the root view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    // Both stay null because this layout has no included layouts and no child view ids to map.
    INCLUDES = null;
    BINDING_IDS = null;
  }
}
