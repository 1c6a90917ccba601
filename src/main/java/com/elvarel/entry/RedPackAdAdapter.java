/*
 * Adapts the host ad framework's slot calls to an AdManager, routing each request by the AdItem's
 * type string. init must run first because it creates the AdManager that loadAD, openAD, closeAD
 * and onResume call into. loadAD and openAD share one two-stage lookup: the type's hashCode picks
 * a candidate case, an equals check against a decoded string confirms it, and the resulting index
 * selects the manager call. A type that matches nothing, or one that has no loader or opener, is
 * reported back through the AdItem's loadFail or openFail callback with a decoded reason.
 */
package com.elvarel.entry;

import android.app.Activity;

import com.strings.cipher.StringCipher;

import ad.adapter.union.AdManager;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.ParamStore;
import app.storage.LogUtils;
import app.sdk.core.common.base.logbackend.LogHelper;
import app.sources.ad.loader.AdSourceLoader;
import app.text.codec.strings.decode.StringDecoder;

/**
 * AD实现类
 */
public class RedPackAdAdapter extends BaseAdAdapter {

    /**
     * Created in init and kept for the adapter's lifetime; every ad call except splash, check and
     * timeout cleanup goes through this one instance.
     */
    private AdManager adapter;
    private String logTag = StringDecoder.decode(new byte[]{}, 53);

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 76);
    }

    /**
     * The manager is built before super.init runs, so it already exists by the time the base class
     * starts work; the method always reports success.
     */
    @Override
    public boolean init(Activity activity) {
        adapter = new AdManager();
        super.init(activity);
        return true;
    }

    @Override
    public void openSplash(String displayId, String slotId, String name, String packageName) {

    }

    /**
     * Ignores the passed ParamStore and only triggers the global ad source load.
     */
    @Override
    public void loadAdSource(ParamStore adService) {
        AdSourceLoader.load();
    }

    /**
     * Each recognised type ends with a direct return after its manager call, so only the
     * unsupported and unmatched paths reach the shared loadFail call at the bottom.
     */
    @Override
    public void loadAD(AdItem placement) {
        String type = placement.getType();
        LogHelper.logWarning(logTag, StringDecoder.decode(new byte[]{}, 85) + type);
        // Resolve the ad type to a slot index
        int index;
        // A hash match alone is not enough because different strings can share a hashCode; the
        // equals check inside each case turns a collision into index -1 instead of a wrong slot.
        switch (type.hashCode()) {
            case -1396342996: {
                index = type.equals(StringCipher.decode(new byte[]{}, 237)) ? 0 : -1;
                break;
            }
            case -985760068: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 11)) ? 1 : -1;
                break;
            }
            case -895866265: {
                index = type.equals(StringCipher.decode(new byte[]{}, 79)) ? 2 : -1;
                break;
            }
            case 108417: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 78)) ? 3 : -1;
                break;
            }
            case 3226745: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 8)) ? 4 : -1;
                break;
            }
            case 112202875: {
                index = type.equals(StringCipher.decode(new byte[]{}, 236)) ? 5 : -1;
                break;
            }
            case 433879839: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 143)) ? 6 : -1;
                break;
            }
            case 797318756: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 55)) ? 7 : -1;
                break;
            }
            default: {
                index = -1;
            }
        }
        String failReason;
        // failReason is assigned only on the paths that break out of this switch rather than
        // return, so it is always set when loadFail is reached.
        switch (index) {
            case 0: {
                adapter.loadBanner(placement);
                return;
            }
            case 1: {
                adapter.loadInterstitial(placement);
                return;
            }
            // This type is recognised but has no loader, so it falls through to loadFail with its
            // own reason instead of the generic one.
            case 2: {
                failReason = StringDecoder.decode(new byte[]{}, 30);
                break;
            }
            case 3: {
                adapter.loadMsg(placement);
                return;
            }
            // Two different type strings share the icon loader; only they log an extra debug line
            // before loading.
            case 4:
            case 7: {
                LogUtils.debugMessage(logTag, StringCipher.decode(new byte[]{}, 242));
                adapter.loadIcon(placement);
                return;
            }
            case 5: {
                adapter.loadVideo(placement);
                return;
            }
            case 6: {
                adapter.loadVideoInterstitial(placement);
                return;
            }
            default: {
                failReason = StringCipher.decode(new byte[]{}, 47);
            }
        }
        // The first argument is passed as an empty string; only the reason text differs between
        // the unsupported and unknown cases.
        placement.loadFail("", failReason);
    }

    /**
     * Same lookup and routing as loadAD but calls the open methods with the caller's AdContext,
     * and reports failures through openFail.
     */
    @Override
    public void openAD(AdItem placement, AdContext context) {
        String type = placement.getType();
        LogHelper.logWarning(logTag, StringDecoder.decode(new byte[]{}, 55) + type + StringCipher.decode(new byte[]{}, 124) + placement.getId());
        // Resolve the ad type to a slot index
        int index;
        switch (type.hashCode()) {
            case -1396342996: {
                index = type.equals(StringCipher.decode(new byte[]{}, 78)) ? 0 : -1;
                break;
            }
            case -985760068: {
                index = type.equals(StringCipher.decode(new byte[]{}, 90)) ? 1 : -1;
                break;
            }
            case -895866265: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 181)) ? 2 : -1;
                break;
            }
            case 108417: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 103)) ? 3 : -1;
                break;
            }
            case 3226745: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 138)) ? 4 : -1;
                break;
            }
            case 112202875: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 91)) ? 5 : -1;
                break;
            }
            case 433879839: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 3)) ? 6 : -1;
                break;
            }
            case 797318756: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 170)) ? 7 : -1;
                break;
            }
            default: {
                index = -1;
            }
        }
        String failReason;
        switch (index) {
            case 0: {
                adapter.openBanner(placement, context);
                return;
            }
            case 1: {
                adapter.openInterstitial(placement, context);
                return;
            }
            case 2: {
                failReason = StringCipher.decode(new byte[]{}, 51);
                break;
            }
            case 3: {
                adapter.openMsg(placement, context);
                return;
            }
            case 4:
            case 7: {
                adapter.openIcon(placement, context);
                return;
            }
            case 5: {
                adapter.openVideo(placement, context);
                return;
            }
            case 6: {
                adapter.openVideoInterstitial(placement, context);
                return;
            }
            default: {
                failReason = StringCipher.decode(new byte[]{}, 212);
            }
        }
        placement.openFail("", failReason);
    }


    /**
     * Closes only three kinds of ad; every other type, matched or not, returns without any call or
     * failure report.
     */
    @Override
    public void closeAD(AdItem placement) {
        String type = placement.getType();
        // Resolve the ad type to a slot index
        int index;
        // The hash cases are the same as in loadAD, but each maps to a different index here, so
        // the numbers below do not line up with the other two methods. For example a type whose
        // hash is 108417 and that equals its decoded string gets index 1 and goes to closeMsg.
        switch (type.hashCode()) {
            case -1396342996: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 159)) ? 4 : -1;
                break;
            }
            case -985760068: {
                index = type.equals(StringCipher.decode(new byte[]{}, 58)) ? 5 : -1;
                break;
            }
            case -895866265: {
                index = type.equals(StringCipher.decode(new byte[]{}, 212)) ? 0 : -1;
                break;
            }
            case 108417: {
                index = type.equals(StringCipher.decode(new byte[]{}, 185)) ? 1 : -1;
                break;
            }
            case 3226745: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 241)) ? 2 : -1;
                break;
            }
            case 112202875: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 69)) ? 7 : -1;
                break;
            }
            case 433879839: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 23)) ? 6 : -1;
                break;
            }
            case 797318756: {
                index = type.equals(StringDecoder.decode(new byte[]{}, 0)) ? 3 : -1;
                break;
            }
            default: {
                index = -1;
            }
        }
        if (index == 1) {
            adapter.closeMsg(placement);
        } else if (index == 2 || index == 3) {
            // Indexes 2 and 3 come from two different type strings that both use the icon close
            // path.
            adapter.closeIcon(placement);
        } else if (index == 4) {
            adapter.closeBanner(placement);
        }
    }


    @Override
    public void checkAD(AdItem placement) {

    }

    @Override
    public void clearTimeOutAd(AdItem adTaskItem) {

    }

    /**
     * Forwards resume to the manager after the base class, so init must have run or the manager is
     * still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

}
