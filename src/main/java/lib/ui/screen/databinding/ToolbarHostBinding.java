/*
 * Abstract binding base that holds the included toolbar's binding and the fragment container. The
 * constructor passes the framework arguments up and stores the two references.
 */
package lib.ui.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.download.router.page.databinding.ToolbarBinding;

/** Binding of layout svg (com.talmetec.ToolbarActivity: the included toolbar bar and the fragment container). */
public abstract class ToolbarHostBinding extends ViewDataBinding {
  /**
   * appBar is the nested binding of the included toolbar layout, not a plain view, so its own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final FrameLayout container;

  protected ToolbarHostBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding appBar,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
  }
}
