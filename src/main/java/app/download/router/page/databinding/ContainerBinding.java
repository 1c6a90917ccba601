/*
 * Exposes the toolbar and the content FrameLayout of layout page_container. inflate asks
 * ViewDataBinding for the implementing subclass, which finds both views and passes them to the
 * constructor.
 */
package app.download.router.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout page_container (as the data-binding compiler generates it). */
public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  /**
   * The subclass passes zero for localFieldCount, since this layout observes nothing.
   */
  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
  }

  /**
   * Inflates page_container and returns its binding; with attachToRoot false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.page_container, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
