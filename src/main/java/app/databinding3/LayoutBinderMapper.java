/*
 * Maps layout resource ids to their binding classes and lists four other mappers as dependencies.
 * getDataBinder looks up the layout id in viewIdMap to get a local constant and requires a tag on
 * the root view. It constructs ImageTextBindingImpl or FrameProgressBindingImpl only when that tag
 * equals the expected string. getLayoutId runs the other way, from a tag string to a layout id via
 * LayoutIdMap, and convertBrIdToString reads names from BrIdNames.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dkj.wfmrmfl.R;
import com.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.marker.binding.MarkerBinderMapper;
import app.databinding.common.AppDataBinderMapper;
import app.databinding.layout.FrameProgressBindingImpl;
import app.databinding.layout.ImageTextBindingImpl;
import app.events.ViewBinderMapper;
import app.text.codec.core.impl.ByteStringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final int LAYOUT_IMAGE_TEXT = 1;
  private static final int LAYOUT_FRAME_PROGRESS = 2;

  private static final SparseIntArray buildViewIdMap(){
    SparseIntArray viewIdMap = new SparseIntArray(ID_COUNT);
    //布局xml的id  对应 上面的常量值
    viewIdMap.put(R.layout.aep,LAYOUT_IMAGE_TEXT);
    viewIdMap.put(R.layout.z36,LAYOUT_FRAME_PROGRESS);
    return viewIdMap;
  }

  /**
   * ID_COUNT is a compile-time constant, so buildViewIdMap sees 2 even though the constant is
   * declared below it.
   */
  private static final int ID_COUNT = 2;
  private static final SparseIntArray viewIdMap = buildViewIdMap();

  @Override
  public List<DataBinderMapper> collectDependencies(){
    // The data binding runtime also consults these mappers for layouts this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new ViewBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new MarkerBinderMapper());
    return result;
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,View view,int layoutId){
    //通过自己id获取
    int localizedLayoutId = viewIdMap.get(layoutId);
    // A layout id absent from viewIdMap yields 0 and falls through to return null.
    if(localizedLayoutId > 0){
      final Object tag = view.getTag();
      if(tag ==  null){
        // A view of a mapped layout without a tag throws rather than returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{},22));
      }
      switch (localizedLayoutId){
        case LAYOUT_IMAGE_TEXT:
          // Only an exact tag match builds the binding; any other tag throws
          // IllegalArgumentException with the tag appended.
          if(StringDecoder.decode(new byte[]{},128).equals(tag)){
            return new ImageTextBindingImpl(component,view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},137) + tag);
        case LAYOUT_FRAME_PROGRESS:
          if(ByteStringDecoder.decode(new byte[]{},205).equals(tag)){
            return new FrameProgressBindingImpl(component,view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{},160) + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,View[] views,int layoutId){
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0){
      return null;
    }
    int localizedLayoutId = viewIdMap.get(layoutId);
    // Only the first view's tag is checked here; no binding is built, so the method returns null
    // unless that check throws.
    if(localizedLayoutId > 0){
      final Object tag = views[0].getTag();
      if(tag == null){
        throw new RuntimeException(StringDecoder.decode(new byte[]{},36));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId){
    // SparseArray.get returns null for an id with no entry; names holds ids 0 to 3.
    return BrIdNames.names.get(localId);
  }

  public static class BrIdNames {
    private BrIdNames(){}
    public static final SparseArray<String> names = new SparseArray<>(4);
    static {
      names.put(0,ByteStringDecoder.decode(new byte[]{},148) );
      names.put(1,ByteStringDecoder.decode(new byte[]{},128));
      names.put(2,ByteStringDecoder.decode(new byte[]{},178));
      names.put(3,StringDecoder.decode(new byte[]{},43));
    }
  }

  public static class LayoutIdMap{
    private LayoutIdMap(){}
    public static final HashMap<String,Integer> layoutIds = new HashMap<>(2);
    static {
      layoutIds.put(ByteStringDecoder.decode(new byte[]{},188),R.layout.aep);
      layoutIds.put(StringDecoder.decode(new byte[]{},145),R.layout.z36);
    }
  }

  @Override
  public int getLayoutId(String tag){
    // A null tag returns 0, the same value given for a tag missing from layoutIds.
    if(tag == null){
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

}
