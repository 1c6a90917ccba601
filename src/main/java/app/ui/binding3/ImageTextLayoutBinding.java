/*
 * Abstract binding base storing a row's image and text views, passed in by the implementing
 * subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the image-and-text row (layout tj9) included three times by MultiPagBinding; ImageTextBinding is its implementation. */
public abstract class ImageTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Image first, then text; both are stored as given.
   */
  protected ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
