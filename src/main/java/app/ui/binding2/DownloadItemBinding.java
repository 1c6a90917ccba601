/*
 * Abstract data-binding holder for the fragment_clean_result layout. It keeps final references to
 * that layout's views (progress indicators, text fields, shape views, images, constraint layouts
 * and an animation view), so callers can reach them directly instead of searching the tree.
 * Concrete subclasses come from the data-binding runtime. The static bind methods wrap a view that
 * is already inflated, and the inflate methods create the view tree and its binding together. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent(), and the
 * overloads that take a component are deprecated. Every field is assigned once in the constructor
 * and is declared non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.hjq.shape.view.ShapeView;

import org.libpag.PAGView;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeView backgroundShape;

  @NonNull
  public final ShapeView progressShape;

  @NonNull
  public final ShapeView cardShape;

  @NonNull
  public final ShapeView badgeShape;

  @NonNull
  public final ShapeView maskShape;

  @NonNull
  public final ShapeView borderShape;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final PAGView animationView;

  @NonNull
  public final ShapeView actionShape;

  @NonNull
  public final ShapeView cancelShape;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tipText;

  /**
   * Stores each view the subclass has already located, and passes _localFieldCount straight
   * through to ViewDataBinding. Parameters are positional, so a caller that swaps two of the same
   * type would compile but wire the wrong views. For example, exchanging the first and the
   * twenty-fifth arguments would swap progressIndicator with loadingIndicator, since both are
   * CircularProgressIndicator.
   */
  public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, TextView titleText, TextView subtitleText,
      TextView sizeText, TextView speedText, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, TextView statusText, TextView percentText, TextView hintText,
      ShapeView backgroundShape, ShapeView progressShape, ShapeView cardShape, ShapeView badgeShape,
      ShapeView maskShape, ShapeView borderShape, TextView labelText, View dividerView,
      ConstraintLayout footerLayout, TextView captionText, TextView countText, TextView extraText,
      ImageView iconImage, ImageView closeImage, ImageView doneImage,
      CircularProgressIndicator loadingIndicator, PAGView animationView, ShapeView actionShape,
      ShapeView cancelShape, TextView actionButton, TextView cancelButton, TextView summaryText,
      TextView valueText, TextView itemName, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sizeText = sizeText;
    this.speedText = speedText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.percentText = percentText;
    this.hintText = hintText;
    this.backgroundShape = backgroundShape;
    this.progressShape = progressShape;
    this.cardShape = cardShape;
    this.badgeShape = badgeShape;
    this.maskShape = maskShape;
    this.borderShape = borderShape;
    this.labelText = labelText;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.countText = countText;
    this.extraText = extraText;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.doneImage = doneImage;
    this.loadingIndicator = loadingIndicator;
    this.animationView = animationView;
    this.actionShape = actionShape;
    this.cancelShape = cancelShape;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.itemName = itemName;
    this.tipText = tipText;
  }

  @Deprecated
  public static DownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data-binding runtime for the binding of this view under fragment_clean_result. The
    // cast narrows the base ViewDataBinding that the helper returns.
    return (DownloadItemBinding)bind(component, view, com.dkj.wfmrmfl.R.layout.fragment_clean_result);
  }

  public static DownloadItemBinding bind(@NonNull View view) {
    // Non-deprecated entry point for a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent-derived layout
    // params and the caller must add the returned root to a container itself.
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, com.dkj.wfmrmfl.R.layout.fragment_clean_result, null, false, component);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest inflate form, which resolves to the detached inflation above with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form below, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root at once. With
    // attachToRoot false, root only supplies layout params and the caller attaches the view later.
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, com.dkj.wfmrmfl.R.layout.fragment_clean_result, root, attachToRoot, component);
  }
}
