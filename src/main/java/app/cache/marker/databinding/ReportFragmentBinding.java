/*
 * Gives the report layout typed access to its header text view, its recycler view and its header
 * variable, while the concrete subclass decides when the header is redrawn. inflate creates the
 * layout and its binding together, and bind wraps a view already inflated from that layout. Both
 * use the default binding component.
 */
package app.cache.marker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of layout diagnostics_report (as the data-binding compiler generates it). */
public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Read back by getHeader and written by the subclass's setHeader; it is null until a header is
   * set.
   */
  @Nullable
  protected java.lang.String mHeader;

  public abstract void setHeader(@Nullable java.lang.String header);

  @Nullable
  public java.lang.String getHeader() {
    return mHeader;
  }

  /**
   * The views arrive already looked up, so both fields are final.
   */
  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.diagnostics_report, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ReportFragmentBinding bind(@NonNull View view) {
    return (ReportFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diagnostics_report);
  }
}
