/*
 * Binds the huq layout's root ConstraintLayout and four child views to the fields of
 * HuqLayoutBinding. No variables or observable fields are bound, so the binding cycle only moves a
 * dirty flag. The public constructor has mapBindings collect the views, then the private one
 * passes them to the superclass, clears the root tag, registers the binding on the root and
 * schedules a first rebind.
 */
package app.databinding.layout4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public class HuqBindingImpl extends HuqLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS;
  static {
    // Maps each child view id to its slot in the mapBindings array; slot 0 is the root, so the
    // array needs 5 slots in all.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.k7l, 1);
    VIEW_IDS.put(R.id.ekz, 2);
    VIEW_IDS.put(R.id.y6n, 3);
    VIEW_IDS.put(R.id.e3n, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll writes 1; executeBindings clears it to
   * 0, and any nonzero value counts as pending.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public HuqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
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

  private HuqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow VIEW_IDS: R.id.e3n was put at 4, so bindings[4] is cast to the
    // FragmentContainerView; the 0 means no observable fields are tracked, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[4], (ImageView) bindings[2], (InsetsView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

}
