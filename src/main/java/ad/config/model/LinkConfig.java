/*
 * Holds a link block read from JSON by Gson through its @SerializedName keys: a lotte URL, a
 * deep-link URL and an open delay kept as a string. The fields are final and set only here or by
 * Gson, so the getters are the only way to read them.
 */
package ad.config.model;

import com.google.gson.annotations.SerializedName;

import app.util.text.codec.impl.StringDecoder;

public final class LinkConfig {
    @SerializedName("lotteUrl")
    private final String lotteUrl;
    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;
    @SerializedName("openDelay")
    private final String openDelay;

    public LinkConfig() {
        lotteUrl = "";
        deepLinkUrl = "";
        // The open delay is kept as text, not a number, so callers must parse it themselves.
        openDelay = StringDecoder.decode(new byte[]{}, 158);
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getOpenDelay() {
        return openDelay;
    }
}
