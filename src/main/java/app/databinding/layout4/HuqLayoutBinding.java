/*
 * Abstract binding for the huq layout, holding final references to its four child views, plus
 * static factories that inflate R.layout.huq or bind an already inflated view. The factories
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind and cast the result, so
 * the concrete instance is whatever the data binding mapper creates for this layout id. The
 * constructor is for subclasses that have already located the views.
 */
package app.databinding.layout4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dkj.wfmrmfl.R;
import com.landato.insets.InsetsView;

public abstract class HuqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InsetsView customView;

  @NonNull
  public final TextView title;

  @NonNull
  public static HuqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, so a globally set
    // DataBindingComponent still reaches the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HuqLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this view is not a
    // HuqLayoutBinding.
    return (HuqLayoutBinding) ViewDataBinding.bind(component, view, R.layout.huq);
  }

  @Deprecated
  @NonNull
  public static HuqLayoutBinding inflateWithObject(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (HuqLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.huq, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HuqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HuqLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.huq, root, attachToRoot, component);
  }

  @NonNull
  public static HuqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component.
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HuqLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public HuqLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      FragmentContainerView fragmentContainer, ImageView image, InsetsView customView,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    // The fields are final, so each view reference is fixed for the lifetime of the binding.
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.customView = customView;
    this.title = title;
  }
}
