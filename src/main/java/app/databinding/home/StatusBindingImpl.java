/*
 * Concrete binding for layout zsi. mapBindings fills a nine-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 8 are the image views that sViewsWithIds lists. The constructor
 * casts these and hands them to the base class in slot order. The layout binds no variables or
 * expressions, so setVariable and onFieldChange decline everything and executeBindings only clears
 * the dirty flag.
 */
package app.databinding.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class StatusBindingImpl extends StatusBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers must match the constructor's indexes. For example, R.id.icon_five maps to
    // 5, so bindings[5] becomes iconFive. The array size of 9 passed to mapBindings is the highest
    // slot plus one.
    sViewsWithIds.put(R.id.icon_one, 1);
    sViewsWithIds.put(R.id.icon_two, 2);
    sViewsWithIds.put(R.id.icon_three, 3);
    sViewsWithIds.put(R.id.icon_four, 4);
    sViewsWithIds.put(R.id.icon_five, 5);
    sViewsWithIds.put(R.id.icon_six, 6);
    sViewsWithIds.put(R.id.icon_seven, 7);
    sViewsWithIds.put(R.id.icon_eight, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private long dirtyFlags = -1L;

  public StatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private StatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]);
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    // Stores this binding on the root view so that the library can find it again from the view.
    setRootTag(root);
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
