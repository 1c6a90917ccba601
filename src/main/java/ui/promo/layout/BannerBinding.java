/*
 * Holds the binding for layout R.layout.k41 and exposes its Banner view as a final field. Each
 * static inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with that
 * layout id, uses DataBindingUtil's default component when the caller passes none, and casts the
 * result to this type.
 */
package ui.promo.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  /**
   * Stores the Banner that the subclass passes in, and hands _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so the parent and the
    // attach flag reach inflateInternal unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view already inflated from R.layout.k41, and the cast assumes the returned binding is
    // of this type.
    return (BannerBinding)bind(component, view, R.layout.k41);
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attach is false, so the view comes back detached.
    return (BannerBinding)inflateInternal(inflater, R.layout.k41, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BannerBinding)inflateInternal(inflater, R.layout.k41, parent, attachToParent, component);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
