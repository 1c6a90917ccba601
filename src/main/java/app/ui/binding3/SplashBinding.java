package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import org.libpag.PAGView;

/**
 * Binding of the splash animation page (app.ui.databinding2.SplashFragment), layout wau; its
 * generated implementation is {@link PagTextBinding}.
 */
public abstract class SplashBinding extends ViewDataBinding {

  @NonNull
  public final PAGView pagScene;

  @NonNull
  public final PAGView pagSplash;

  @NonNull
  public final TextView tvTitle;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView pagScene, PAGView pagSplash, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagScene = pagScene;
    this.pagSplash = pagSplash;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return (SplashBinding) inflateInternal(inflater, R.layout.wau, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
