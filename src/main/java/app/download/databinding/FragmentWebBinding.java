/*
 * Declares the web page's two views and its view-model variable. inflate asks ViewDataBinding for
 * the implementing subclass of R.layout.fragment_web, and that subclass sets the fields and
 * implements setViewModel.
 */
package app.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

import app.download.router.WebViewModel;

/** Binding of layout fragment_web (as the data-binding compiler generates it): the web page and its retry button. */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final Button retryButton;

  /**
   * Written only by setViewModel in the subclass; while null, the bindings treat the page as not
   * failed.
   */
  @Nullable
  protected WebViewModel mViewModel;

  /**
   * localFieldCount is the number of observed slots the subclass uses: one, for the loading
   * LiveData.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.retryButton = retryButton;
  }

  /**
   * Implementations store the model and schedule a rebind, so the retry button follows the new
   * model's loading state.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
