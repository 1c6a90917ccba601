/*
 * Abstract binding for the vxg layout with no view fields, only static factories for R.layout.vxg
 * and a constructor that passes its arguments to ViewDataBinding. The factories without a
 * component argument substitute DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those inflate or bind through ViewDataBinding and cast the result to this type.
 */
package app.databinding.layout4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class VxgLayoutBinding extends ViewDataBinding {
  @NonNull
  public static VxgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root is passed along
    // but the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VxgLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is not a
    // VxgLayoutBinding.
    return (VxgLayoutBinding) ViewDataBinding.bind(component, view, R.layout.vxg);
  }

  @Deprecated
  @NonNull
  public static VxgLayoutBinding inflateWithObject(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root view is not in any hierarchy
    // yet.
    return (VxgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vxg, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VxgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VxgLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vxg, root, attachToRoot, component);
  }

  @NonNull
  public static VxgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) using the default component.
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VxgLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public VxgLayoutBinding(Object bindingComponent, View root, int localFieldCount
      ) {
    // VxgBindingImpl passes 0 here because it observes no fields.
    super(bindingComponent, root, localFieldCount);
  }
}
