package com.kwad.sdk.utils.b;

import com.strings.codec.StringHelper;
import com.ksad.json.annotation.KsJson;

import app.text.util.codec.impl.StringDecoder;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {

    public int aZY = -1;

    public int aZZ = -1;

    public int baa = -1;

    @Override
    public String toString() {
        return StringHelper.decode(new byte[]{}, 138) + aZY +
                StringDecoder.decode(new byte[]{}, 23) + aZZ +
                StringHelper.decode(new byte[]{}, 135) + baa +
                '}';
    }
}
