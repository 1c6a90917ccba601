/*
 * Maps five layout resources to their binding classes for the data-binding framework and lists the
 * other mappers it depends on. A single-view lookup runs in two steps. sLayoutIdLookup turns the
 * resource id into a local constant from 1 to 5. The view's tag is then compared against one
 * expected string before the matching binding class is constructed. LayoutIds maps the other way,
 * from tag name to resource id, and BrIds names binding variable 0.
 */
package app.ui.binding.registry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.registry.widgets.ErrorHandler;
import app.ui.binding.registry.widgets.AdSdkManager;
import app.ui.binding.registry.widgets.ActivityState;
import app.ui.binding.registry.widgets.AdRequest;
import app.ui.binding.registry.widgets.AppHolder;
import binding.second.SecondBinderMapper;
import app.databinding.layouts.LayoutBinderMapper;
import app.databinding.feature.FeatureDataBinderMapper;
import app.databinding.mapper3.BindingMapper;
import app.databinding.extra.ExtraBindingMapper;
import app.window.FirstBinderMapper;
import app.core.binding.AppDataBinderMapper;
import app.strings.StringDecoder;

public class RegistryDataBinderMapper extends DataBinderMapper {
  /**
   * These local constants must stay above 0, because SparseIntArray.get returns 0 for unknown keys
   * and the checks below treat 0 or less as not found.
   */
  private static final int LAYOUT_ANACTIVITY = 1;

  private static final int LAYOUT_ITEMXXXHOLDER = 2;

  private static final int LAYOUT_ITEMXXXHOLDERV2 = 3;

  private static final int LAYOUT_ITEMXXXHOLDERV3 = 4;

  private static final int LAYOUT_SUCCESSFRAGMENT = 5;

  public static final SparseIntArray sLayoutIdLookup;

  static {
    sLayoutIdLookup = new SparseIntArray(5);
    sLayoutIdLookup.put(R.layout.an1, LAYOUT_ANACTIVITY);
    sLayoutIdLookup.put(R.layout.x5v, LAYOUT_ITEMXXXHOLDER);
    sLayoutIdLookup.put(R.layout.q5s, LAYOUT_ITEMXXXHOLDERV2);
    sLayoutIdLookup.put(R.layout.y9t, LAYOUT_ITEMXXXHOLDERV3);
    sLayoutIdLookup.put(R.layout.c9k, LAYOUT_SUCCESSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View v,
      int layoutId) {
    // For example, R.layout.x5v maps to 2, which selects the ActivityState case below. An
    // unregistered layout gives 0, and null is returned.
    final int localizedLayoutId = sLayoutIdLookup.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = v.getTag();
    // A view with no tag cannot be matched against the expected tag strings, so it is treated as
    // an error rather than as a miss.
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 110));
    }
    switch(localizedLayoutId) {
      case  LAYOUT_ANACTIVITY: {
        // Each case accepts exactly one tag value. Any other tag throws an
        // IllegalArgumentException with the tag appended to the message, so a layout and tag
        // mismatch surfaces at once instead of producing the wrong binding class.
        if (Strings.decode(new byte[] {  }, 58).equals(tag)) {
          return new AppHolder(component, v);
        }
        throw new IllegalArgumentException(Strings.decode(new byte[] {  }, 179) + tag);
      }
      case  LAYOUT_ITEMXXXHOLDER: {
        if (StringDecoder.decode(new byte[] {  }, 115).equals(tag)) {
          return new ActivityState(component, v);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, 122) + tag);
      }
      case  LAYOUT_ITEMXXXHOLDERV2: {
        if (Strings.decode(new byte[] {  }, 102).equals(tag)) {
          return new AdSdkManager(component, v);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, 72) + tag);
      }
      case  LAYOUT_ITEMXXXHOLDERV3: {
        if (Strings.decode(new byte[] {  }, 39).equals(tag)) {
          return new AdRequest(component, v);
        }
        throw new IllegalArgumentException(Strings.decode(new byte[] {  }, 246) + tag);
      }
      case  LAYOUT_SUCCESSFRAGMENT: {
        if (StringDecoder.decode(new byte[] {  }, 6).equals(tag)) {
          return new ErrorHandler(component, v);
        }
        throw new IllegalArgumentException(Strings.decode(new byte[] {  }, 9) + tag);
      }
    }
    // Reached only if a constant is in the table but has no case here, and each of the five
    // current constants has one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (sLayoutIdLookup.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 219));
    }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or for a name missing from LayoutIds, which is the same not-found
    // value used for layout ids.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.sNameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.sIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, and a new instance of each is created on
    // every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new FeatureDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new FirstBinderMapper());
    result.add(new ExtraBindingMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  public static class BrIds {
    public static final SparseArray<String> sIdToName = new SparseArray<String>(1);

    static {
      sIdToName.put(0, StringDecoder.decode(new byte[] {  }, 141));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> sNameToLayoutId = new HashMap<String, Integer>(5);

    static {
      sNameToLayoutId.put(StringDecoder.decode(new byte[] {  }, 90), R.layout.an1);
      sNameToLayoutId.put(Strings.decode(new byte[] {  }, 127), R.layout.x5v);
      sNameToLayoutId.put(Strings.decode(new byte[] {  }, 154), R.layout.q5s);
      sNameToLayoutId.put(Strings.decode(new byte[] {  }, 205), R.layout.y9t);
      sNameToLayoutId.put(StringDecoder.decode(new byte[] {  }, 193), R.layout.c9k);
    }
  }
}
