/*
 * A network request built on b_2. Its constructor puts a string value and a JSON array of the
 * given items into the body. Its base body carries fixed fields plus the API version and version
 * code read from the service provider's f instance. Its URL comes from h_2.Ab(), and it adds a
 * header only when a framework flag is set.
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;
import com.text.codec.StringDecoder;

import java.util.List;

import strings.protect.runtime.cipher.impl.StringCipher;

import org.json.JSONArray;

public final class b extends b_2 {
  public b(String value, List<String> items) {
    byte[] nullArr = { };
    putBody(StringCipher.decrypt(nullArr, 95), value);

    // The list is turned into a JSON array so it can go into the body as a single value.
    JSONArray jsonArray = new JSONArray(items);
    nullArr = new byte[] { };
    putBody(StringCipher.decrypt(nullArr, 6), jsonArray);
  }

  @Override
  public final void buildBaseBody() {
    byte[] nullArr = { };
    putBody(StringDecoder.decode(nullArr, 201), StringCipher.decrypt(nullArr, 133));
    putBody(StringDecoder.decode(nullArr, 53), StringDecoder.decode(nullArr, 222));
    putBody(StringDecoder.decode(nullArr, 127), 3037605);
    putBody(StringCipher.decrypt(nullArr, 120), ServiceProvider.get(f.class).getApiVersion());
    putBody(StringCipher.decrypt(nullArr, 120), ServiceProvider.get(f.class).getApiVersionCode());
    putBody(StringCipher.decrypt(nullArr, 51), 1);
  }

  @Override
  public final void buildBaseHeader() {
    byte[] nullArr;
    // When this flag is false, this override adds no headers at all.
    if (com.kwad.framework.a.a.mi) {
      d.f(DevelopMangerComponents.class);
      nullArr = new byte[] { };
      addHeader(StringDecoder.decode(nullArr, 244), StringCipher.decrypt(nullArr, 178));
    }
  }

  @Override
  public final String getUrl() {
    return h_2.Ab();
  }
}
