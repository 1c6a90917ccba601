/*
 * Renders a link in styled text with a fixed color and underline, and on tap opens its URL through
 * PromoConfig with the SDK's current activity. When no activity exists at tap time, opening is
 * handed to DelayedLinkOpener for a later attempt.
 */
package app.config2;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.util.text.StringCipher;

import analytics.report.net.config.AdSdkManager;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.strings.codec.impl.decoder.StringDecoder;

public class ClickableLinkSpan extends ClickableSpan
{
    public final int color;
    public final String url;
    
    public ClickableLinkSpan(final PromoConfig promoConfig, final String url, final int color) {
        super();
        this.url = url;
        this.color = color;
    }
    
    /**
     * The activity is fetched at tap time, so the span keeps no screen reference and uses whatever
     * the SDK reports now.
     */
    public void onClick(final View view) {
        final Activity activity = AdSdkManager.getSdkInstance().getActivity();
        LogUtils.debugTagged(StringDecoder.decode(new byte[0], 234), StringCipher.decode(new byte[0], 192) + this.url + StringCipher.decode(new byte[0], 97) + activity);
        if (activity != null) {
            PromoConfig.openWebsite(activity, this.url);
        }
        else {
            // No activity yet: try again shortly.
            MainThreadUtils.postDelayed2(new DelayedLinkOpener(this), 500L);
        }
    }
    
    public void updateDrawState(@NonNull final TextPaint textPaint) {
        // Super applies the default link styling first; the fixed color then overrides its link
        // color, and underlining is set on.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
