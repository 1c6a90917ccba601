package app.ui.databinding.service;

import com.didi.drouter.annotation.Service;
import app.ui.model2.ModelItem;
import com.util.text.StringCodec;

@Service(function = ModelItem.class)
public final class FeatureServiceImpl implements ModelItem {
    static {
        // The decoded value is discarded; the call only runs once when the class loads.
        StringCodec.decode(new byte[]{}, 16);
    }

    @Override
    public Object getId() {
        return StringCodec.decode(new byte[]{}, 107);
    }
    @Override
    public String getName() {
        return StringCodec.decode(new byte[]{}, 146);
    }

    public static final class Marker {
    }
}
