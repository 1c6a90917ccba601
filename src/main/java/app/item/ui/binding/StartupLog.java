/*
 * Tells the data-binding runtime how to build the binding for the one layout this module
 * registers, and which other mappers to ask about every other layout. A layout resource id is
 * first turned into a small local code through LAYOUT_CODES. getDataBinder then checks the root
 * view's tag and constructs ItemLayoutBindingImpl, while getLayoutId goes the other way, from a
 * tag string to a resource id. A null or 0 result means the layout is not handled here, so the
 * runtime can try the mappers returned by collectDependencies.
 */
package app.item.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.main.AppDataBinderMapper;
import app.core.text.codec.strings.StringDecoder;
import app.item.ui.binding.layout.ItemLayoutBindingImpl;
import app.databinding.layouts.LayoutBinderMapper;
import binding.second.SecondBinderMapper;
import app.window.FirstBinderMapper;

import com.dkj.wfmrmfl.R;
import com.common.text.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StartupLog extends DataBinderMapper {
  private static final int LAYOUT_SBQ = 1;

  /**
   * Maps a layout resource id to a local code. SparseIntArray.get yields 0 for a missing key, so 0
   * stands for an unknown layout and real codes start at 1.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(1);

  static {
    LAYOUT_CODES.put(R.layout.sbq, LAYOUT_SBQ);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; the capacity of 5 matches the five
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new SecondBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new FirstBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null when localId has no entry, and only id 0 is registered.
    String localizedName = BrIds.BR_NAMES.get(localId);
    return localizedName ;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated from a bound layout carries a tag, so a null tag means this view cannot
        // be bound to this layout.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 66));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SBQ: {
          // The tag must equal the expected string exactly; any other tag throws, with the actual
          // tag appended to the message.
          if(util.decode(new byte[]{}, 12).equals(tag)) {
            return new ItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(util.decode(new byte[]{}, 202) + tag);
        }
      }
    }
    // Reached for layouts this mapper does not know, so another mapper can be asked.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.LAYOUT_IDS.get(tag);
    // An unknown tag returns 0 instead of failing when null is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even for a known layout no binding is built, so
      // the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(util.decode(new byte[]{}, 130));
      }
    }
    return null;
  }

  public static class LayoutIds {
    private LayoutIds() {
    }
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(1);

    static {
      LAYOUT_IDS.put(StringDecoder.decode(new byte[]{}, 125), R.layout.sbq);
    }
  }

  public static class BrIds {
    private BrIds() {
    }
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 143));
    }
  }
}
