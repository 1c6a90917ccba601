package app.feature.banner.service;

import app.ui.model2.ModelItem;
import com.didi.drouter.annotation.Service;
import com.support.strings.TextDecoder;

@Service(function = ModelItem.class)
public final class AltServiceImpl implements ModelItem {
    static {
        // The decoded value is discarded.
        TextDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public Object getId() {
        return TextDecoder.decode(new byte[]{}, 105);
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 11);
    }

    public static final class ServiceMarker{}
}
