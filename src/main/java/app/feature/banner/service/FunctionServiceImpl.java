package app.feature.banner.service;

import app.ui.model2.ModelItem;
import app.util.text.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = ModelItem.class)
public final class FunctionServiceImpl implements ModelItem {
    static {
        // The decoded value is discarded.
        StringDecoder.decode(new byte[]{}, 25);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 61);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 62);
    }

    public static final class ServiceTag{}
}
