/*
 * Concrete binding for the R.layout.uxs root. mapBindings fills a nine-slot array with the root in
 * slot 0 and the eight id-tagged views in the slots given by sViewsWithIds. The constructor then
 * casts each slot into the parent's fields. There are no variables or observed fields, so a
 * binding pass only clears mDirtyFlags.
 */
package app.ui.bindings.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class PagShapeBindingImpl extends PagShapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.suw, 1);
    sViewsWithIds.put(R.id.x12, 2);
    sViewsWithIds.put(R.id.lcl, 3);
    sViewsWithIds.put(R.id.sjk, 4);
    sViewsWithIds.put(R.id.nc9, 5);
    sViewsWithIds.put(R.id.hc4, 6);
    sViewsWithIds.put(R.id.izn, 7);
    sViewsWithIds.put(R.id.qvq, 8);
  }

  public PagShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PagShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type declared in the layout, or construction throws
    // ClassCastException; slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (com.hjq.shape.view.ShapeView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.hjq.shape.view.ShapeImageView) bindings[2]
        , (org.libpag.PAGView) bindings[8]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (android.view.View) bindings[7]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks a pending pass; requestRebind schedules executeBindings, which resets the
        // flags to 0.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
