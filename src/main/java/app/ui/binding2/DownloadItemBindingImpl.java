/*
 * Fills the slots that DownloadItemBinding's constructor takes from one mapBindings walk over the
 * root. The static table gives each view id a slot index, and the constructor casts each slot to
 * its declared class and passes them in a fixed order. With no variables and no observed fields,
 * invalidation only requests a rebind and executeBindings does nothing.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout fragment_clean_result (what the data-binding compiler would generate). */
public class DownloadItemBindingImpl extends DownloadItemBinding {
  /**
   * Maps view id to slot index for mapBindings; indices run from 2 to 36, and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, the view with id progressIndicator lands in slot 2, which the constructor casts
    // to CircularProgressIndicator as its first view argument.
    sViewsWithIds.put(R.id.progressIndicator, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.sizeText, 5);
    sViewsWithIds.put(R.id.speedText, 6);
    sViewsWithIds.put(R.id.headerLayout, 7);
    sViewsWithIds.put(R.id.contentLayout, 8);
    sViewsWithIds.put(R.id.statusText, 9);
    sViewsWithIds.put(R.id.percentText, 10);
    sViewsWithIds.put(R.id.hintText, 11);
    sViewsWithIds.put(R.id.backgroundShape, 12);
    sViewsWithIds.put(R.id.progressShape, 13);
    sViewsWithIds.put(R.id.cardShape, 14);
    sViewsWithIds.put(R.id.badgeShape, 15);
    sViewsWithIds.put(R.id.maskShape, 16);
    sViewsWithIds.put(R.id.borderShape, 17);
    sViewsWithIds.put(R.id.labelText, 18);
    sViewsWithIds.put(R.id.dividerView, 19);
    sViewsWithIds.put(R.id.footerLayout, 20);
    sViewsWithIds.put(R.id.captionText, 21);
    sViewsWithIds.put(R.id.countText, 22);
    sViewsWithIds.put(R.id.extraText, 23);
    sViewsWithIds.put(R.id.iconImage, 24);
    sViewsWithIds.put(R.id.closeImage, 25);
    sViewsWithIds.put(R.id.doneImage, 26);
    sViewsWithIds.put(R.id.loadingIndicator, 27);
    sViewsWithIds.put(R.id.animationView, 28);
    sViewsWithIds.put(R.id.actionShape, 29);
    sViewsWithIds.put(R.id.cancelShape, 30);
    sViewsWithIds.put(R.id.actionButton, 31);
    sViewsWithIds.put(R.id.cancelButton, 32);
    sViewsWithIds.put(R.id.summaryText, 33);
    sViewsWithIds.put(R.id.valueText, 34);
    sViewsWithIds.put(R.id.itemName, 35);
    sViewsWithIds.put(R.id.tipText, 36);
  }

  public DownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 slots cover the highest index, 36; null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match DownloadItemBinding's constructor, and each cast must match the
    // view's real class in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.hjq.shape.view.ShapeView) bindings[12]
        , (com.hjq.shape.view.ShapeView) bindings[13]
        , (com.hjq.shape.view.ShapeView) bindings[14]
        , (com.hjq.shape.view.ShapeView) bindings[15]
        , (com.hjq.shape.view.ShapeView) bindings[16]
        , (com.hjq.shape.view.ShapeView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[27]
        , (org.libpag.PAGView) bindings[28]
        , (com.hjq.shape.view.ShapeView) bindings[29]
        , (com.hjq.shape.view.ShapeView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]);
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root so it can be found from the view later.
    setRootTag(root);
    // Requests the first rebind once every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only schedules executeBindings; no dirty flags are kept.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since no state ever becomes dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because no expressions are bound.
   */
  @Override
  protected void executeBindings() {
  }
}
