/*
 * Binds the image-and-two-text layout by mapping three view ids to slots 1 to 3 of the bindings
 * array, taking the root LinearLayout from slot 0 and handing the views to the superclass. There
 * are no variables or observed fields, so the dirty flag only records that a first pass is
 * pending. executeBindings just clears that flag.
 */
package app.ui.binding.panel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ImageTwoTextBindingImpl extends ImageTwoTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Each id maps to the array index that the private constructor reads; mapBindings is told the
    // array has 4 slots, and index 0 holds the root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.jds, 1);
    viewIdMap.put(R.id.glc, 2);
    viewIdMap.put(R.id.rqu, 3);
  }
  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with the
   * single bit 0x1.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ImageTwoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private ImageTwoTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root view, which lets DataBindingUtil.getBinding find
    // the instance from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any earlier state; hasPendingBindings then reports
        // true until executeBindings zeroes it.
        dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports every variable id as handled without storing the value.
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
