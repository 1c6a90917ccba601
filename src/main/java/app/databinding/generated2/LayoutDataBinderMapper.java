/*
 * Maps layout resources and layout tag names to binding classes for the data binding framework.
 * getDataBinder turns a layout id into an index through layoutIds, checks the root view's tag
 * against the string expected for that layout and constructs the matching binding. getLayoutId
 * goes the other way through LayoutIdLookup, and convertBrIdToString reads BrIdLookup.
 * collectDependencies supplies further mappers for layouts this one does not know.
 */
package app.databinding.generated2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import util.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.home.ActivityState;
import app.databinding.home.AdRequest;
import app.databinding.home.AdSdkManager;
import app.databinding.home.BaseViewBindingFragment;
import app.databinding.home.ErrorHandler;
import app.databinding.home.HomeFragmentBinding;

public class LayoutDataBinderMapper extends DataBinderMapper {
  // Layout resource id -> index of the binding class created for it in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
    // layout is not one of these six.
    layoutIds.put(R.layout.ko0, 1);
    layoutIds.put(R.layout.frg, 2);
    layoutIds.put(R.layout.zwl, 3);
    layoutIds.put(R.layout.rj7, 4);
    layoutIds.put(R.layout.y9m, 5);
    layoutIds.put(R.layout.zsi, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0, skips the whole block and ends at the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // No binding can be chosen without the root view's tag, so a missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(app.text.StringDecoder.decode(new byte[]{}, 147));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the one tag string expected for its layout. For example, index
          // 1 builds HomeFragmentBinding only when the tag equals its decoded string. Any other
          // tag throws, with the tag appended to the message.
          if (StringCodec.decode(new byte[]{}, 65).equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.StringDecoder.decode(new byte[]{}, 160)+ tag);
        }
        case  2: {
          if (app.text.StringDecoder.decode(new byte[]{}, 137).equals(tag)) {
            return new ActivityState(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 91)+ tag);
        }
        case  3: {
          if (StringCodec.decode(new byte[]{}, 111).equals(tag)) {
            return new AdSdkManager(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 217)+ tag);
        }
        case  4: {
          if (app.text.StringDecoder.decode(new byte[]{}, 239).equals(tag)) {
            return new AdRequest(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringCodec.decode(new byte[]{}, 245)+ tag);
        }
        case  5: {
          if (app.text.StringDecoder.decode(new byte[]{}, 62).equals(tag)) {
            return new ErrorHandler(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.StringDecoder.decode(new byte[]{}, 0)+ tag);
        }
        case  6: {
          if (app.text.StringDecoder.decode(new byte[]{}, 228).equals(tag)) {
            return new BaseViewBindingFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.StringDecoder.decode(new byte[]{}, 186)+ tag);
        }
      }
    }
    // Reached for layouts outside layoutIds; null tells the caller this mapper has no binding for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 102));
      }
    }
    // For any input that does not throw, this overload returns null, so none of the six layouts
    // gets a binding from an array of views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag missing from LayoutIdLookup give 0, the same not-found value that
    // layoutIds uses.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for every other id.
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below. Each is a new instance, and they are
    // returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new binding.second.SecondBinderMapper());
    result.add(new app.databinding.layouts.LayoutBinderMapper());
    result.add(new app.databinding.secondary.SecondaryDataBinderMapper());
    result.add(new app.databinding.feature.mapper.AppDataBinderMapper());
    result.add(new app.ui.mapper2.ModelBindingMapper());
    result.add(new app.databinding.mapper3.BindingMapper());
    result.add(new app.window.FirstBinderMapper());
    result.add(new battery.receiver.ExtraMapper());
    result.add(new app.core.mapper.AppDataBinderMapper());
    return result;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, app.text.StringDecoder.decode(new byte[]{}, 51));
    }
  }

  public static class LayoutIdLookup {
    /**
     * Lists the same six layout resources as layoutIds, keyed by tag name instead of resource id.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(6);
    static {
      layoutIdsByName.put(app.text.StringDecoder.decode(new byte[]{}, 46), R.layout.ko0);
      layoutIdsByName.put(StringCodec.decode(new byte[]{}, 154), R.layout.frg);
      layoutIdsByName.put(app.text.StringDecoder.decode(new byte[]{}, 49), R.layout.zwl);
      layoutIdsByName.put(app.text.StringDecoder.decode(new byte[]{}, 0), R.layout.rj7);
      layoutIdsByName.put(StringCodec.decode(new byte[]{}, 10), R.layout.y9m);
      layoutIdsByName.put(app.text.StringDecoder.decode(new byte[]{}, 67), R.layout.zsi);
    }
  }
}
