/*
 * Exposes the toolbar of layout page_toolbar. inflate asks ViewDataBinding for the implementing
 * subclass, which finds the view and passes it to the constructor.
 */
package app.download.router.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout page_toolbar (as the data-binding compiler generates it). */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes zero for localFieldCount, since nothing is observed.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Inflates page_toolbar and returns its binding; with attachToRoot false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.page_toolbar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
