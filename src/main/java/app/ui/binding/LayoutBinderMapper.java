/*
 * Maps the single layout R.layout.ikh to FrameLayoutBindingImpl for the data binding framework and
 * lists eight other mappers to consult with it. getDataBinder converts the layout id to an
 * internal code, checks that the root view has a tag, and requires the tag to equal an expected
 * string before constructing the binding. getLayoutId and convertBrIdToString read the nested
 * lookup tables.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.text.StringDecoder;

import com.dkj.wfmrmfl.R;
import com.util.text.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_CODE = 1;

  private static final SparseIntArray layoutTypes;

  static {
    // LAYOUT_CODE (1) also serves as the initial capacity here, matching the single entry.
    SparseIntArray tmpTypes = new SparseIntArray(LAYOUT_CODE);
    tmpTypes.put(R.layout.ikh, LAYOUT_CODE);
    layoutTypes = tmpTypes;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new app.tag.AppDataBinderMapper());
    result.add(new data.traffic.LayoutBinderMapper());
    result.add(new app.network2.AppBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = BrIdStringMap.names.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // R.layout.ikh yields 1; anything else yields 0 and returns null below.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 226));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CODE: {
          // Inverted guard: any tag other than the expected string throws with the tag appended,
          // so construction happens only on a match.
          if(!StringCodec.decode(new byte[] {  }, 153).equals(tag)) {
            throw new IllegalArgumentException(StringCodec.decode(new byte[] {  }, 9) + tag);
          }
          return new app.ui.binding.frame.FrameLayoutBindingImpl(bindingComponent, view);
        }
      }
    }
    // Null for layouts this mapper does not own.
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if(key == null) {
      return 0;
    }
    // An unknown key yields 0, the same result as a null key.
    Integer tmpVal = LayoutIdMap.ids.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // There is no known collection of multi root layouts.
    if(views != null && views.length != 0) {
      // Only the first view's tag is checked, and no binding is returned even when the layout is
      // owned.
      int localizedLayoutId = layoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 216));
        }
      }
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(LAYOUT_CODE);

    static {
      // Its single entry maps a tag string to R.layout.ikh, for use by getLayoutId.
      ids.put(StringCodec.decode(new byte[] {  }, 69), R.layout.ikh);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdStringMap {
    public static final SparseArray<String> names = new SparseArray<String>(LAYOUT_CODE);
    static {
      // Only BR id 0 is named; other ids return null.
      names.put(0, StringCodec.decode(new byte[] {  }, 144));
    }

    private BrIdStringMap() {}
  }
}
