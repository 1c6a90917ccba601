/*
 * Abstract binding base storing four views of the reader page, all supplied by the implementing
 * subclass.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout t9m (ad reader page: ad frame, a second frame, progress bar); ProgressLayoutBinding
 * is its implementation. com.payment.channel.ReaderActivity names this binding app.sdk.core.binding.LayoutBinding
 * and reads adContainer and progressBar.
 */
public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Order is adContainer, contentContainer, progressBar, rootLayout. The first two are both
   * FrameLayouts, so passing them the wrong way round compiles and only shows as the ad landing in
   * the wrong frame.
   */
  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
      FrameLayout contentContainer, ProgressBar progressBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }
}
