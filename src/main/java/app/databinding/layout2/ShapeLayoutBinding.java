/*
 * Holds typed references to every view of layout R.layout.q4h, a tree of image, text, divider,
 * scroll, shape-styled and animation views. It provides static factories that inflate that layout
 * or bind an existing view to it. A subclass finds each view in the inflated tree and hands all of
 * them to the single constructor, which stores them in final public fields. The class declares no
 * binding variables, so callers read and configure those views directly. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and funnel into inflateInternal or bind with
 * the layout id.
 */
package app.databinding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class ShapeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.shape.view.ShapeButton primaryButtonShape;
  /**
   * Same type as innerLayout; the two are separate views even though they share a type.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ImageView iconTop;
  @NonNull
  public final android.widget.ImageView iconStart;
  @NonNull
  public final android.widget.ImageView iconEnd;
  @NonNull
  public final android.widget.ImageView iconBottom;
  @NonNull
  public final android.widget.LinearLayout buttonRow;
  @NonNull
  public final com.hjq.shape.layout.ShapeLinearLayout shapeLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.TextView hintText;
  @NonNull
  public final android.widget.TextView captionText;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.widget.TextView descriptionText;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView timeText;
  @NonNull
  public final android.widget.TextView dateText;
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.TextView detailText;
  @NonNull
  public final android.widget.TextView noteText;
  @NonNull
  public final android.widget.TextView tipText;
  @NonNull
  public final android.widget.TextView footerText;
  /**
   * The four dividers and the overlay, shadow, background, highlight and badge views are typed as
   * plain View, so callers get only generic View operations such as visibility and background
   * without a cast.
   */
  @NonNull
  public final View dividerTop;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final View dividerLeft;
  @NonNull
  public final View dividerRight;
  @NonNull
  public final View overlayView;
  @NonNull
  public final View shadowView;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final View highlightView;
  @NonNull
  public final View badgeView;
  @NonNull
  public final android.widget.ImageView avatarImage;
  /**
   * Animation view from an external library; this field type ties the class to that library at
   * compile time.
   */
  @NonNull
  public final org.libpag.PAGView animationView;
  @NonNull
  public final android.widget.LinearLayout footerRow;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  /**
   * The three ShapeTextView buttons are a different type from primaryButtonShape, which is a
   * ShapeButton.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView primaryButton;
  @NonNull
  public final com.hjq.shape.view.ShapeTextView secondaryButton;
  /**
   * The second run of TextView fields starts here and is broken only by tertiaryButton before the
   * last text fields.
   */
  @NonNull
  public final android.widget.TextView titleSmallText;
  @NonNull
  public final android.widget.TextView subtitleSmallText;
  @NonNull
  public final android.widget.TextView bodyText;
  @NonNull
  public final android.widget.TextView bodyAltText;
  @NonNull
  public final android.widget.TextView captionAltText;
  @NonNull
  public final android.widget.TextView linkText;
  @NonNull
  public final android.widget.TextView errorText;
  @NonNull
  public final android.widget.TextView warningText;
  @NonNull
  public final android.widget.TextView successText;
  @NonNull
  public final android.widget.TextView infoText;
  @NonNull
  public final android.widget.TextView hintAltText;
  @NonNull
  public final com.hjq.shape.view.ShapeTextView tertiaryButton;
  @NonNull
  public final android.widget.TextView labelSmallText;
  @NonNull
  public final android.widget.TextView labelAltText;
  @NonNull
  public final android.widget.TextView placeholderText;
  @NonNull
  public final android.widget.TextView emptyText;
  /**
   * innerLayout is last in the constructor's parameter list, so it is the final argument a
   * subclass passes.
   */
  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout innerLayout;

  /**
   * Parameters arrive in the same order as the fields are declared. A subclass must pass views in
   * exactly this order, and because many arguments share a type, such as the TextView ones,
   * swapping two would still compile but store the wrong view in a field.
   */
  public ShapeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeButton primaryButtonShape,
      com.hjq.shape.layout.ShapeConstraintLayout rootLayout, android.widget.ImageView iconTop,
      android.widget.ImageView iconStart, android.widget.ImageView iconEnd,
      android.widget.ImageView iconBottom, android.widget.LinearLayout buttonRow,
      com.hjq.shape.layout.ShapeLinearLayout shapeLayout,
      androidx.core.widget.NestedScrollView scrollView, android.widget.TextView titleText,
      android.widget.TextView subtitleText, android.widget.TextView labelText,
      android.widget.TextView valueText, android.widget.TextView hintText,
      android.widget.TextView captionText, android.widget.TextView priceText,
      android.widget.TextView descriptionText, android.widget.TextView nameText,
      android.widget.TextView timeText, android.widget.TextView dateText,
      android.widget.TextView countText, android.widget.TextView statusText,
      android.widget.TextView detailText, android.widget.TextView noteText,
      android.widget.TextView tipText, android.widget.TextView footerText, View dividerTop,
      View dividerBottom, View dividerLeft, View dividerRight, View overlayView, View shadowView,
      View backgroundView, View highlightView, View badgeView, android.widget.ImageView avatarImage,
      org.libpag.PAGView animationView, android.widget.LinearLayout footerRow,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      com.hjq.shape.view.ShapeTextView primaryButton,
      com.hjq.shape.view.ShapeTextView secondaryButton, android.widget.TextView titleSmallText,
      android.widget.TextView subtitleSmallText, android.widget.TextView bodyText,
      android.widget.TextView bodyAltText, android.widget.TextView captionAltText,
      android.widget.TextView linkText, android.widget.TextView errorText,
      android.widget.TextView warningText, android.widget.TextView successText,
      android.widget.TextView infoText, android.widget.TextView hintAltText,
      com.hjq.shape.view.ShapeTextView tertiaryButton, android.widget.TextView labelSmallText,
      android.widget.TextView labelAltText, android.widget.TextView placeholderText,
      android.widget.TextView emptyText,
      com.hjq.shape.layout.ShapeConstraintLayout innerLayout) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no checks; each field keeps the exact view instance the caller
    // passed.
    this.primaryButtonShape = primaryButtonShape;
    this.rootLayout = rootLayout;
    this.iconTop = iconTop;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconBottom = iconBottom;
    this.buttonRow = buttonRow;
    this.shapeLayout = shapeLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.tipText = tipText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.backgroundView = backgroundView;
    this.highlightView = highlightView;
    this.badgeView = badgeView;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
    this.footerRow = footerRow;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleSmallText = titleSmallText;
    this.subtitleSmallText = subtitleSmallText;
    this.bodyText = bodyText;
    this.bodyAltText = bodyAltText;
    this.captionAltText = captionAltText;
    this.linkText = linkText;
    this.errorText = errorText;
    this.warningText = warningText;
    this.successText = successText;
    this.infoText = infoText;
    this.hintAltText = hintAltText;
    this.tertiaryButton = tertiaryButton;
    this.labelSmallText = labelSmallText;
    this.labelAltText = labelAltText;
    this.placeholderText = placeholderText;
    this.emptyText = emptyText;
    this.innerLayout = innerLayout;
  }

  /**
   * Supplies the default binding component; as with LayoutInflater, attachToRoot true adds the
   * inflated root to root.
   */
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific binding component instead of the default one.
   */
  @Deprecated
  public static ShapeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for view against layout R.layout.q4h; the cast assumes
    // the mapper chain returns a ShapeLayoutBinding for that layout.
    return (ShapeLayoutBinding)bind(component, view, R.layout.q4h);
  }

  @Deprecated
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the tree unattached, so no parent's layout
    // params are applied to its root.
    return (ShapeLayoutBinding)inflateInternal(inflater, R.layout.q4h, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.q4h and returns the binding created for its root view.
    return (ShapeLayoutBinding)inflateInternal(inflater, R.layout.q4h, root, attachToRoot, component);
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates the tree detached with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShapeLayoutBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from q4h; this resolves to the component-taking
    // bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
