/*
 * Declares the view holder for layout R.layout.ke4: a frame layout, a shape text view and three
 * included ImageTextLayoutBinding children, all set once in the constructor. The static helpers
 * either inflate that layout or bind a view that is already inflated. Every helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ke4 and casts the result to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so most callers only
 * choose between inflate and bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class MultiPagBinding extends ViewDataBinding {

	/**
	 * The three include fields hold bindings of included layouts, not views. Each one is a
	 * ImageTextLayoutBinding, like ImageTextBinding.
	 */
	@NonNull
	public final ImageTextLayoutBinding firstInclude;

	@NonNull
	public final FrameLayout frameLayout; // FrameLayout

	@NonNull
	public final ImageTextLayoutBinding secondInclude;

	@NonNull
	public final ImageTextLayoutBinding thirdInclude;

	@NonNull
	public final ShapeTextView textView; // ShapeTextView

	/**
	 * Subclasses pass in the views and child bindings that their constructors read from the
	 * layout. _localFieldCount goes to ViewDataBinding, which uses it to size its table of watched
	 * observables.
	 */
	public MultiPagBinding(Object _bindingComponent, View _root, int _localFieldCount,
							  ImageTextLayoutBinding firstInclude,
							  FrameLayout frameLayout,
							  ImageTextLayoutBinding secondInclude,
							  ImageTextLayoutBinding thirdInclude,
							  ShapeTextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstInclude = firstInclude;
		this.frameLayout = frameLayout;
		this.secondInclude = secondInclude;
		this.thirdInclude = thirdInclude;
		this.textView = textView;
	}

	@NonNull
	public static MultiPagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is filled in here. root and attachToRoot are passed on to the
		// inflater unchanged.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MultiPagBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
		// This path binds a view already inflated from R.layout.ke4 instead of inflating a new
		// one.
		return (MultiPagBinding)bind(component, root, R.layout.ke4);
	}

	@Deprecated
	@NonNull
	public static MultiPagBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// There is no parent and attachToRoot is false, so the new root is left unattached and its
		// layout params are not resolved against any container.
		return (MultiPagBinding)inflateInternal(inflater, R.layout.ke4, null, false, component);
	}

	@Deprecated
	@NonNull
	public static MultiPagBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (MultiPagBinding) inflateInternal(inflater, R.layout.ke4, root, attachToRoot, component);
	}

	@NonNull
	public static MultiPagBinding inflate(@NonNull LayoutInflater inflater) {
		// This is the shortest inflate path: the default component, no parent and no attachment.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MultiPagBinding bind(@NonNull View view) {
		// An existing view goes through the default component and then through bind with
		// R.layout.ke4.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
}
