/*
 * Abstract binding base storing eleven views handed in by the subclass: five PAG views, three
 * shape frames and three texts.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeFrameLayout;

import org.libpag.PAGView;

/**
 * Binding of layout yje (as the data-binding compiler generates the abstract part): a grid of three
 * framed cells with a text each, and five PAG views.
 */
public abstract class PagGridLayoutBinding extends ViewDataBinding {
  /**
   * The numbering follows constructor order; nothing here pairs a pagView with a frame or a text.
   */
  @NonNull
  public final PAGView pagView1;
  @NonNull
  public final PAGView pagView2;
  @NonNull
  public final PAGView pagView3;
  @NonNull
  public final PAGView pagView4;
  @NonNull
  public final PAGView pagView5;
  @NonNull
  public final ShapeFrameLayout frame1;
  @NonNull
  public final ShapeFrameLayout frame2;
  @NonNull
  public final ShapeFrameLayout frame3;
  @NonNull
  public final TextView text1;
  @NonNull
  public final TextView text2;
  @NonNull
  public final TextView text3;

  /**
   * Eleven positional arguments come grouped as PAG views, then frames, then texts. Within each
   * group all share a type, so an order mistake compiles and only shows at runtime.
   */
  protected PagGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView pagView1, PAGView pagView2, PAGView pagView3, PAGView pagView4, PAGView pagView5,
      ShapeFrameLayout frame1, ShapeFrameLayout frame2, ShapeFrameLayout frame3,
      TextView text1, TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagView1 = pagView1;
    this.pagView2 = pagView2;
    this.pagView3 = pagView3;
    this.pagView4 = pagView4;
    this.pagView5 = pagView5;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }
}
