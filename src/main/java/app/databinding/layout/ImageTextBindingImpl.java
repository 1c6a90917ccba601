/*
 * Supplies the concrete binding for the aep layout, which has no variables or observable fields to
 * track. mapBindings gathers six views: the tagged ConstraintLayout root at index 0 and the five
 * ids registered in viewIdMap at indexes 1 to 5. This class keeps the root in a private field
 * rather than in the base class. The private constructor hands the rest to the base fields, and
 * the dirty flag only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ImageTextBindingImpl extends ImageTextBinding  {
  @Nullable
  private static final IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 6 must cover the highest index in viewIdMap (5) plus the root slot at 0.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIdMap));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
        dirtyFlags = 1;
    }
    requestRebind();
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    // Trace of the mapping: titleIcon takes index 2 (r86), titleText 4 (tph), bodyIcon 5 (nj1),
    // bodyText 3 (dqw) and container 1 (tib).
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3], (FrameLayout) bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the layout tag that getDataBinder compared before building this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing it, because the layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tib,1);
        viewIdMap.put(R.id.r86,2);
        viewIdMap.put(R.id.dqw,3);
        viewIdMap.put(R.id.tph,4);
        viewIdMap.put(R.id.nj1,5);
    }
}
