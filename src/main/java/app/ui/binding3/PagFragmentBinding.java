/*
 * Declares the view holder for layout R.layout.cud: a FrameLayout, a FragmentContainerView and a
 * PAGView, all set once in the constructor. Each static helper inflates or binds that one layout
 * through ViewDataBinding and casts the result to this type. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the component versions.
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
import androidx.fragment.app.FragmentContainerView;

import com.dkj.wfmrmfl.R;

import org.libpag.PAGView;

//布局 pag + fragment
public abstract class PagFragmentBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout frameLayout;  // FrameLayout
	@NonNull
	public final FragmentContainerView fragmentContainer; //FragmentContainerView

	@NonNull
	public final PAGView pagView; // PAGView

	public PagFragmentBinding( Object _bindingComponent
			,  View _root
			, int _localFieldCount
			,  FrameLayout frameLayout
			,  FragmentContainerView fragmentContainer
			,  PAGView pagView
	) {
		// _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables
		// from it. The three views are stored as given and are never replaced.
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.fragmentContainer = fragmentContainer;
		this.pagView = pagView;
	}

	@NonNull
	public static PagFragmentBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root
			, boolean attachToRoot) {
		// root and attachToRoot go unchanged to inflateInternal together with the default
		// component.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PagFragmentBinding bindWithComponent(@NonNull View root
			, @Nullable Object component) {
		// This path binds a view already inflated from R.layout.cud instead of inflating a new
		// one.
		return (PagFragmentBinding)bind(component, root, R.layout.cud);
	}

	@Deprecated
	@NonNull
	public static PagFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater
			, @Nullable Object component) {
		// A null parent with attachToRoot false leaves the inflated root unattached.
		return (PagFragmentBinding)inflateInternal(inflater, R.layout.cud, null, false, component);
	}

	@Deprecated
	@NonNull
	public static PagFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root
			, boolean attachToRoot
			, @Nullable Object component) {
		// Every inflate overload ends here or in the null-parent version above. Both pass
		// R.layout.cud to inflateInternal.
		return (PagFragmentBinding)inflateInternal(inflater, R.layout.cud, root, attachToRoot, component);
	}

	@NonNull
	public static PagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static PagFragmentBinding bind(@NonNull View view) {
		// An existing view goes through the default component and then through bind with
		// R.layout.cud.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

}
