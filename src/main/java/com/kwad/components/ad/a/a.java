/*
 * A request built on AdRequest that, on construction, adds one body field holding the current time
 * in milliseconds, and takes its endpoint URL from h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;
import com.text.codec.StringDecoder;

public final class a extends com.kwad.components.core.request.AdRequest {
  public a(com.kwad.components.core.request.model.a adRequest) {
    super(adRequest);

    byte[] nullArr = { };
    putBody(StringDecoder.decode(nullArr, 149), System.currentTimeMillis());
  }

  @Override
  public final String getUrl() {
    return h_2.Aa();
  }
}
