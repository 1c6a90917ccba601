/*
 * Abstract data-binding base exposing one TextView; the subclass finds the view and passes it in.
 */
package app.ui.binding.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a one-line text row (layout ssk); DetailTextBinding is its implementation. */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Stores the view handed in; this class never looks it up.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
