package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public class ShapeLayoutBindingImpl extends ShapeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.primary_button_shape, 1);
    sViewsWithIds.put(R.id.root_layout, 2);
    sViewsWithIds.put(R.id.icon_top, 3);
    sViewsWithIds.put(R.id.icon_start, 4);
    sViewsWithIds.put(R.id.icon_end, 5);
    sViewsWithIds.put(R.id.icon_bottom, 6);
    sViewsWithIds.put(R.id.button_row, 7);
    sViewsWithIds.put(R.id.shape_layout, 8);
    sViewsWithIds.put(R.id.scroll_view, 9);
    sViewsWithIds.put(R.id.title_text, 10);
    sViewsWithIds.put(R.id.subtitle_text, 11);
    sViewsWithIds.put(R.id.label_text, 12);
    sViewsWithIds.put(R.id.value_text, 13);
    sViewsWithIds.put(R.id.hint_text, 14);
    sViewsWithIds.put(R.id.caption_text, 15);
    sViewsWithIds.put(R.id.price_text, 16);
    sViewsWithIds.put(R.id.description_text, 17);
    sViewsWithIds.put(R.id.name_text, 18);
    sViewsWithIds.put(R.id.time_text, 19);
    sViewsWithIds.put(R.id.date_text, 20);
    sViewsWithIds.put(R.id.count_text, 21);
    sViewsWithIds.put(R.id.status_text, 22);
    sViewsWithIds.put(R.id.detail_text, 23);
    sViewsWithIds.put(R.id.note_text, 24);
    sViewsWithIds.put(R.id.tip_text, 25);
    sViewsWithIds.put(R.id.footer_text, 26);
    sViewsWithIds.put(R.id.divider_top, 27);
    sViewsWithIds.put(R.id.divider_bottom, 28);
    sViewsWithIds.put(R.id.divider_left, 29);
    sViewsWithIds.put(R.id.divider_right, 30);
    sViewsWithIds.put(R.id.overlay_view, 31);
    sViewsWithIds.put(R.id.shadow_view, 32);
    sViewsWithIds.put(R.id.background_view, 33);
    sViewsWithIds.put(R.id.highlight_view, 34);
    sViewsWithIds.put(R.id.badge_view, 35);
    sViewsWithIds.put(R.id.avatar_image, 36);
    sViewsWithIds.put(R.id.animation_view, 37);
    sViewsWithIds.put(R.id.footer_row, 38);
    sViewsWithIds.put(R.id.content_layout, 39);
    sViewsWithIds.put(R.id.primary_button, 40);
    sViewsWithIds.put(R.id.secondary_button, 41);
    sViewsWithIds.put(R.id.title_small_text, 42);
    sViewsWithIds.put(R.id.subtitle_small_text, 43);
    sViewsWithIds.put(R.id.body_text, 44);
    sViewsWithIds.put(R.id.body_alt_text, 45);
    sViewsWithIds.put(R.id.caption_alt_text, 46);
    sViewsWithIds.put(R.id.link_text, 47);
    sViewsWithIds.put(R.id.error_text, 48);
    sViewsWithIds.put(R.id.warning_text, 49);
    sViewsWithIds.put(R.id.success_text, 50);
    sViewsWithIds.put(R.id.info_text, 51);
    sViewsWithIds.put(R.id.hint_alt_text, 52);
    sViewsWithIds.put(R.id.tertiary_button, 53);
    sViewsWithIds.put(R.id.label_small_text, 54);
    sViewsWithIds.put(R.id.label_alt_text, 55);
    sViewsWithIds.put(R.id.placeholder_text, 56);
    sViewsWithIds.put(R.id.empty_text, 57);
    sViewsWithIds.put(R.id.inner_layout, 58);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private long dirtyFlags = -1L;

  public ShapeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
  }

  private ShapeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeButton) bindings[1]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[33]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[35]
        , (android.widget.ImageView) bindings[36]
        , (org.libpag.PAGView) bindings[37]
        , (android.widget.LinearLayout) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (com.hjq.shape.view.ShapeTextView) bindings[40]
        , (com.hjq.shape.view.ShapeTextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (com.hjq.shape.view.ShapeTextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[57]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[58]);
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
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
