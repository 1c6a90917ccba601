/*
 * Defines the abstract data-binding type for the pager layout R.layout.m18, which exposes four
 * nested CardItemBinding instances, one for each included card. The static factories work the same
 * way as the card's: overloads without a component forward with DataBindingUtil's default
 * component to the overloads that call inflateInternal or bind with R.layout.m18. The result is
 * cast to MainPagerBinding. The child bindings are passed into the constructor and then stay
 * fixed.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

public abstract class MainPagerBinding extends ViewDataBinding {
  @NonNull
  public final CardItemBinding firstCard;

  @NonNull
  public final CardItemBinding secondCard;

  @NonNull
  public final CardItemBinding thirdCard;

  @NonNull
  public final CardItemBinding fourthCard;

  /**
   * _localFieldCount comes from the subclass, which passes 4, one for each child card binding. The
   * children arrive already built and are kept in final fields.
   */
  public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardItemBinding firstCard, CardItemBinding secondCard, CardItemBinding thirdCard,
      CardItemBinding fourthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated pager to root; false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for view, and the cast assumes that binding is
    // a MainPagerBinding.
    return (MainPagerBinding)bind(component, view, R.layout.m18);
  }

  @Deprecated
  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached pager view that the caller must attach.
    return (MainPagerBinding)inflateInternal(inflater, R.layout.m18, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPagerBinding)inflateInternal(inflater, R.layout.m18, root, attachToRoot, component);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so that plain callers need no component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainPagerBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
