/*
 * Exposes six nested image-and-two-text bindings of one outer layout as typed fields, so callers
 * reach each child's image, title and subtitle through firstChild to sixthChild. The static
 * inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with one layout
 * resource. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package app.ui.binding.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/**
 * 包含六个子布局的布局
 *
 */
public abstract class SixChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageTwoTextBinding firstChild;

  @NonNull
  public final ImageTwoTextBinding secondChild;

  @NonNull
  public final ImageTwoTextBinding thirdChild;

  @NonNull
  public final ImageTwoTextBinding fourthChild;

  @NonNull
  public final ImageTwoTextBinding fifthChild;

  @NonNull
  public final ImageTwoTextBinding sixthChild;

  /**
   * Children are stored in argument order first to sixth; the subclass that calls this constructor
   * decides which included layout backs each argument, so field order need not match position in
   * the layout.
   */
  public SixChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTwoTextBinding firstChild, ImageTwoTextBinding secondChild,
      ImageTwoTextBinding thirdChild, ImageTwoTextBinding fourthChild,
      ImageTwoTextBinding fifthChild, ImageTwoTextBinding sixthChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
    this.fourthChild = fourthChild;
    this.fifthChild = fifthChild;
    this.sixthChild = sixthChild;
  }

  @NonNull
  public static SixChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SixChildLayoutBinding bindView(@NonNull View root,
      @Nullable Object component) {
    return (SixChildLayoutBinding)bind(component, root, R.layout.k_t);
  }

  @Deprecated
  @NonNull
  public static SixChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return (SixChildLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k_t, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SixChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SixChildLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k_t, root, attachToRoot, component);
  }

  @NonNull
  public static SixChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes through bindView, which casts the result of bind for this layout to this type.
   */
  public static SixChildLayoutBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
