/*
 * Supplies a ModelItem implementation registered through the @Service annotation. Its getId and
 * getName each decode a fixed byte array on every call and return the result.
 */
package app.ui.binding.registry;

import com.didi.drouter.annotation.Service;
import util.Strings;

import app.ui.model2.ModelItem;
import app.strings.StringDecoder;

@Service(
    function = ModelItem.class
)
public final class ServiceProvider2 implements ModelItem {

  static {
    StringDecoder.decode(new byte[] {  }, 244);
  }

  @Override
  public Object getId() {
    return Strings.decode(new byte[] {  }, 138);
  }

  @Override
  public String getName() {
    return Strings.decode(new byte[] {  }, 230);
  }

  public static final class Placeholder {
  }
}
