/*
 * Abstract binding for layout ko0 that exposes a Lottie progress view and four text views. Both
 * static methods pass the default component and R.layout.ko0 straight to the library, which builds
 * the concrete binding. inflate follows the usual LayoutInflater rules for the parent and
 * attachToRoot arguments, and bind expects the root view of a ko0 layout.
 */
package app.databinding.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

/** Binding of layout ko0 (as the data-binding compiler generates it); HomeFragmentBinding binds it. */
public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView cookieText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final TextView tokenText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView progress, TextView cookieText, TextView hostText, TextView labelText,
      TextView valueText, TextView noteText, TextView queryText, TextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.cookieText = cookieText;
    this.hostText = hostText;
    this.queryText = queryText;
    this.tokenText = tokenText;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SummaryBinding>inflateInternal(inflater, R.layout.ko0, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type. The view must have come from layout ko0 for a
   * matching binding to exist.
   */
  public static SummaryBinding bind(@NonNull View view) {
    return (SummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ko0);
  }
}
