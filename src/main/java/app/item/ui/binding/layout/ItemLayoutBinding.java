/*
 * Abstract binding for one layout that exposes four of its views as final fields and offers static
 * entry points to inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those name the layout
 * resource directly, so the concrete object returned is whatever the mapper registered for that
 * layout creates.
 */
package app.item.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in views it has already located, and _localFieldCount tells the base class
   * how many observable fields this binding tracks.
   */
  public ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, LinearLayout content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the mapper lookup by layout id, so the view must carry the tag that mapper
    // expects or binding throws; the cast relies on that mapper returning an ItemLayoutBinding
    // subtype.
    return (ItemLayoutBinding) bind(component, view, R.layout.sbq);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root.
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.sbq, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.sbq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
