/*
 * Concrete binding for the card layout: it maps the inflated view tree once, passes five child
 * views up to TextPairLayoutBinding and keeps the root ConstraintLayout. It binds no variables, so
 * dirtyFlags is its only state. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public class ConstraintCardBinding extends TextPairLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to its slot in the bindings array. Slot 0 is the root, which is why
    // mapBindings below asks for 6 slots.
    sViewsWithIds.put(R.id.xnx, 1);
    sViewsWithIds.put(R.id.zce, 2);
    sViewsWithIds.put(R.id.v9i, 3);
    sViewsWithIds.put(R.id.e9b, 4);
    sViewsWithIds.put(R.id.qi6, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;


  /**
   * Any nonzero value counts as pending, and the constructor sets it to 1 through invalidateAll.
   */
  public long dirtyFlags = -1;

  public ConstraintCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 to 5 are cast to the view types that TextPairLayoutBinding expects, in the order set
   * by sViewsWithIds. A view of another type fails here with ClassCastException.
   */
  public ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (InsetsView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root, and setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        this.dirtyFlags = 0;
    }
  }
}
