/*
 * Concrete binding for R.layout.d3b with no variables or expressions. ViewDataBinding.mapBindings
 * gathers the root and two id-mapped views into a three-slot array, the private constructor
 * assigns slots 1 and 2 to the base-class fields, and slot 0 becomes the root frame layout.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind; executeBindings sets it back to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.view.binding.main;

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

public class MainBindingImpl extends MainBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.na, 1);
    sViewsWithIds.put(R.id.owa, 2);
  }
  
  // views
  @NonNull
  private final FrameLayout rootLayout;
  
  public MainBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The array length of 3 must cover the highest slot used in the table, which is 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }
  
  private MainBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // No observable local fields are registered, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's layout tag is removed once mapping is done, and setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    // Every access to dirtyFlags is guarded by this object's lock.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    // With nothing to bind, executing the pending bindings only resets the dirty flags.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
