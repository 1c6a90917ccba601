/*
 * Declares the view holder for layout R.layout.q7j, which holds a single ShapeRecyclerView. The
 * static helpers inflate or bind that layout through ViewDataBinding and cast the result to this
 * type. The versions without a component fill in DataBindingUtil.getDefaultComponent(), so every
 * path ends in inflateInternal or bind with R.layout.q7j.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

	@NonNull
	public final ShapeRecyclerView recyclerView; // ShapeRecyclerView

	/**
	 * _localFieldCount goes to ViewDataBinding for its table of watched observables. The recycler
	 * view is stored as given.
	 */
	public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ShapeRecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// root and attachToRoot are forwarded unchanged with the default component.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RecyclerBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
		// This path binds a view already inflated from R.layout.q7j instead of inflating a new
		// one.
		return (RecyclerBinding) bind(component, root, R.layout.q7j);
	}

	@Deprecated
	@NonNull
	public static RecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with attachToRoot false leaves the new root unattached.
		return (RecyclerBinding)inflateInternal(inflater, R.layout.q7j, null, false, component);
	}

	@Deprecated
	@NonNull
	public static RecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
			, boolean attachToRoot, @Nullable Object component) {
		// Both inflate paths finish in inflateInternal with R.layout.q7j.
		return (RecyclerBinding) inflateInternal(inflater, R.layout.q7j, root, attachToRoot, component);
	}

	@NonNull
	public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static RecyclerBinding bind(@NonNull View view) {
		// An existing view goes through the default component and then through bind.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
}
