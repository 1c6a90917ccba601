/*
 * Holds the fragment_banner views: a ViewPager2 and two indicator images. No variables are bound.
 * inflate and bind resolve through DataBindingUtil's default component, and callers set the pages
 * and indicators themselves.
 */
package app.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dkj.wfmrmfl.R;

/** Binding of layout fragment_banner (as the data-binding compiler generates it). */
public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView indicatorFirst;

  @NonNull
  public final ImageView indicatorSecond;

  /**
   * Each view argument is kept as a public final field.
   */
  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, ImageView indicatorFirst, ImageView indicatorSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.fragment_banner, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static BannerBinding bind(@NonNull View view) {
    return (BannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_banner);
  }
}
