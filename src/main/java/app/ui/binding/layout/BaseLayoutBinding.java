/*
 * Abstract binding base holding a frame and its enclosing constraint layout, both passed in by the
 * subclass.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout gsf (one frame in a constraint layout); TibLayoutBinding is its implementation. */
public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both views are stored as given; nothing here checks that they belong to _root.
   */
  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
  }
}
