/*
 * Data-binding mapper that turns the two layout resource ids into the binding implementations
 * above and lists seven other mappers as dependencies. getDataBinder translates a resource id into
 * a local constant through LAYOUT_IDS, then checks the root view's tag against an expected string
 * before constructing the binding. getLayoutId and convertBrIdToString answer reverse lookups from
 * the two nested tables.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;
import com.common.util.Strings;
import app.text.codec.core.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationHelper extends DataBinderMapper {
  private static final int LAYOUT_ITEMTEXT = 1;

  private static final int LAYOUT_RECYCLERSCREEN = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at 1
   * and callers test for a value above 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.m1q, LAYOUT_ITEMTEXT);
    LAYOUT_IDS.put(R.layout.ouj, LAYOUT_RECYCLERSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.base.tagged.AppDataBinderMapper());
    result.add(new app.network2.AppBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a null result; only unknown
      // layout ids return null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 122));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTEXT: {
          // The tag must equal the expected string exactly; any other tag throws, with the actual
          // tag appended to the message.
          if(StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return new app.binding.layout.ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 2) + tag);
        }
        case  LAYOUT_RECYCLERSCREEN: {
          if(Strings.decode(new byte[]{}, 60).equals(tag)) {
            return new app.binding.layout.RecyclerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 221) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = LayoutIdLookup.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the null-tag check runs here: for every input that does not throw, the result is null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(Strings.decode(new byte[]{}, 102));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Only id 0 has a name; SparseArray.get returns null for any other id.
      names.put(0, Strings.decode(new byte[]{}, 154));
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(2);
    static {
      ids.put(StringDecoder.decode(new byte[]{}, 50), R.layout.m1q);
      ids.put(Strings.decode(new byte[]{}, 90), R.layout.ouj);
    }
  }
}
