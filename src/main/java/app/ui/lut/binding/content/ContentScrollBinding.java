/*
 * Abstract binding for layout R.layout.ckq that exposes its NestedScrollView and provides static
 * inflate and bind factories. The shorter overloads fill in DataBindingUtil's default component
 * and pass it to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * the fixed layout id. The runtime then asks the mappers for the concrete
 * ContentScrollBindingImpl.
 */
package app.ui.lut.binding.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class ContentScrollBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * localFieldCount tells ViewDataBinding how many observable local fields to track. The
   * implementation passes 0.
   */
  public ContentScrollBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the registered mapper returning a ContentScrollBinding subtype for this
    // layout id.
    return (ContentScrollBinding)ViewDataBinding.bind(component, view, R.layout.ckq);
  }

  @Deprecated
  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and is never attached, so no parent layout params are
    // applied.
    return (ContentScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ckq, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ckq, root, attachToRoot, component);
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
