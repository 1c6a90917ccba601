package ad.config.model;

import com.kit.text.TextDecoder;

import java.util.List;

import app.util.text.codec.impl.StringDecoder;

public abstract class AdError2 extends AdSdkManager {

    @Override
    public void fill() {
        List<String> list = getKeys();
        // Each key gets one of two values, depending on whether getKeys() contains it
        for (String key : getKeyNames()) {
            String value = list.contains(key)
                    ? TextDecoder.decode(new byte[]{64}, 142)
                    : StringDecoder.decode(new byte[]{}, 228);
            getValueMap().put(key, value);
        }
    }

    public abstract List<String> getKeys();
}
