/*
 * Adapts one ad network's SDK to the BaseAdAdapter contract by holding one agent per ad format and
 * routing each AdItem to the agent that matches its type string. Every routed call
 * (clearTimeOutAd, closeAD, loadAD, openAD) reads adItem.getType(), matches it with a two-stage
 * switch (first on hashCode, then on equals against a decoded constant) to a local index, then
 * calls the agent for that index. init must run first, because it creates the seven agents that
 * the routing methods dereference. loadAD only acts once KsSdkInitializer.started is true, and
 * loadAdSource passes the application and the store's tertiary value to
 * KsSdkInitializer.initialize.
 */
package com.adapter.kuaishou;

import android.app.Activity;

import com.common.util.StringCipher;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import kuaishou.ad.agent.impl.KsFeedAgent;
import kuaishou.ad.agent.impl.KsRewardVideoAgent;
import kuaishou.ad.agent.impl.KsDrawAgent;
import kuaishou.ad.agent.impl.KsNativeAgent;
import kuaishou.ad.agent.impl.KsInterstitialAgent;
import kuaishou.ad.agent.impl.KsSdkInitializer;
import kuaishou.ad.agent.impl.KsSplashAgent;
import kuaishou.ad.agent.impl.KsFullScreenVideoAgent;

import ad.core.slot.ParamStore;
import ad.core.slot.AdManager;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.AdItem;
import ad.core.slot.AdContext;
import app.storage.LogUtils;
import ad.text.codec.impl.core.StringDecoder;

/**
 * The agent fields are null until init runs, so calling a routing method before init ends in a
 * NullPointerException when it reaches an agent.
 */
public class KuaishouAdapter extends BaseAdAdapter {
    public static String TAG = "ad-kuaishou";
    private static final String adapterName = StringCipher.decode(new byte[]{}, 28);
    /**
     * One agent per format, all created together in init; ksDrawAgent and ksMsgModelAgent are
     * reached only from loadAD.
     */
    private KsDrawAgent ksDrawAgent;
    private KsFeedAgent ksMsgModelAgent;
    private KsNativeAgent ksMsgNativeAgent;
    private KsInterstitialAgent ksPlaqueAgent;
    private KsFullScreenVideoAgent ksPlaqueVideoAgent;
    private KsSplashAgent ksSpalshAgent;
    private KsRewardVideoAgent ksVideoAgent;

    @Override
    public void checkAD(AdItem adItem) {
    }

    /**
     * Forwards a timed-out item to the agent for its type so that agent can drop its timeout
     * state; any other type returns with no call.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String type = adItem.getType();
        type.hashCode();
        int i = -1;
        // The hash case only selects a candidate, and equals confirms it, so a different string
        // that shares the hash leaves i at -1 and reaches the default branch.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringCipher.decode(new byte[]{}, 121))) {
                    i = 0;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(StringCipher.decode(new byte[]{}, 40))) {
                    i = 1;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringCipher.decode(new byte[]{}, 74))) {
                    i = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringCipher.decode(new byte[]{}, 12))) {
                    i = 3;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 241))) {
                    i = 4;
                    break;
                }
                break;
        }
        // The index values are local to this method: in closeAD and openAD the same hash cases map
        // to other numbers. For example, hash -985760068 gives i = 0 here but i = 2 in closeAD,
        // and both lead to ksPlaqueAgent.
        switch (i) {
            case 0:
                this.ksPlaqueAgent.clearTimeout(adItem);
                return;
            case 1:
                this.ksSpalshAgent.clearTimeout(adItem);
                return;
            case 2:
                this.ksMsgNativeAgent.clearTimeout(adItem);
                return;
            case 3:
                this.ksVideoAgent.clearTimeout(adItem);
                return;
            case 4:
                this.ksPlaqueVideoAgent.clearTimeout(adItem);
                return;
            default:
                return;
        }
    }

    /**
     * Closes a shown ad through its format's agent after logging the type. Only the cases that set
     * i to 1 through 4 reach an agent, so the hash -895866265 case (i = 0) and the hash 2027751386
     * case (i left at -1) return without a call.
     */
    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        LogUtils.logDebug(TAG, StringCipher.decode(new byte[]{}, 135) + adItem.getType());
        int i = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 226))) {
                    i = 2;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(StringCipher.decode(new byte[]{}, 26))) {
                    i = 0;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
                    i = 1;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringCipher.decode(new byte[]{}, 103))) {
                    i = 4;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringCipher.decode(new byte[]{}, 152))) {
                    i = 3;
                    break;
                }
                break;
            case 2027751386:
                if (type.equals(StringCipher.decode(new byte[]{}, 234))) {
                    break;
                }
                break;
        }
        // Index 0 has no branch here, so the type that clearTimeOutAd and openAD send to
        // ksSpalshAgent is not closed by this method.
        switch (i) {
            case 1:
                this.ksMsgNativeAgent.close(adItem);
                return;
            case 2:
                this.ksPlaqueAgent.close(adItem);
                return;
            case 3:
                this.ksPlaqueVideoAgent.close(adItem);
                return;
            case 4:
                this.ksVideoAgent.close(adItem);
                return;
            default:
                return;
        }
    }

    @Override
    public String getName() {
        return StringCipher.decode(new byte[]{}, 127);
    }

    /**
     * Each call replaces all seven agents with fresh instances, so any state held by earlier
     * agents is no longer reachable from this adapter. Always returns true.
     */
    @Override
    public boolean init(Activity activity) {
        this.ksVideoAgent = new KsRewardVideoAgent();
        this.ksPlaqueAgent = new KsInterstitialAgent();
        this.ksMsgModelAgent = new KsFeedAgent();
        this.ksDrawAgent = new KsDrawAgent();
        this.ksSpalshAgent = new KsSplashAgent();
        this.ksMsgNativeAgent = new KsNativeAgent();
        this.ksPlaqueVideoAgent = new KsFullScreenVideoAgent();
        // The agents are assigned before the base class's init runs, so they already exist by the
        // time it executes.
        super.init(activity);
        return true;
    }

    /**
     * Starts a load for the item's format. When KsSdkInitializer.started is false the method
     * returns silently and reports no error, so the caller gets no load and no failure for that
     * item.
     */
    @Override
    public void loadAD(AdItem adItem) {
        LogUtils.logDebug(TAG, StringCipher.decode(new byte[]{}, 156) + adItem.getType());
        if (KsSdkInitializer.started) {
            // Records the slot id, as a string, against the type before the dispatch, so the
            // mapping is set even for types that later reach the error branch.
            KsGroupAgent.setAdType(String.valueOf(adItem.getSlotId()), adItem.getType());
            String type = adItem.getType();
            type.hashCode();
            int i = -1;
            switch (type.hashCode()) {
                case -985760068:
                    if (type.equals(StringDecoder.decode(new byte[]{}, 0))) {
                        i = 0;
                        break;
                    }
                    break;
                case -895866265:
                    if (type.equals(StringCipher.decode(new byte[]{}, 210))) {
                        i = 1;
                        break;
                    }
                    break;
                case 108417:
                    if (type.equals(StringDecoder.decode(new byte[]{}, 166))) {
                        i = 2;
                        break;
                    }
                    break;
                case 3091780:
                    if (type.equals(StringDecoder.decode(new byte[]{}, 125))) {
                        i = 3;
                        break;
                    }
                    break;
                case 112202875:
                    if (type.equals(StringCipher.decode(new byte[]{}, 119))) {
                        i = 4;
                        break;
                    }
                    break;
                case 115328330:
                    if (type.equals(StringCipher.decode(new byte[]{}, 180))) {
                        i = 5;
                        break;
                    }
                    break;
                case 433879839:
                    if (type.equals(StringDecoder.decode(new byte[]{}, 57))) {
                        i = 6;
                        break;
                    }
                    break;
                case 2027751386:
                    if (type.equals(StringDecoder.decode(new byte[]{}, 221))) {
                        i = 7;
                        break;
                    }
                    break;
            }
            // Cases 3 and 5 are the only paths to ksDrawAgent and ksMsgModelAgent; the other five
            // cases go to the same agents the other routing methods use.
            switch (i) {
                case 0:
                    this.ksPlaqueAgent.load(adItem);
                    return;
                case 1:
                    this.ksSpalshAgent.load(adItem);
                    return;
                case 2:
                    this.ksMsgNativeAgent.load(adItem);
                    return;
                case 3:
                    this.ksDrawAgent.load(adItem);
                    return;
                case 4:
                    this.ksVideoAgent.load(adItem);
                    return;
                case 5:
                    this.ksMsgModelAgent.load(adItem);
                    return;
                case 6:
                    this.ksPlaqueVideoAgent.load(adItem);
                    return;
                // The hash 2027751386 type is accepted here but starts no load, and unlike the
                // default case it reports no error.
                case 7:
                    return;
                // Unmatched types are reported on the item itself with an empty first argument, so
                // the caller learns of the failure through the item rather than an exception.
                default:
                    adItem.reportError("", StringDecoder.decode(new byte[]{}, 225));
                    return;
            }
        }
    }

    /**
     * Starts the SDK from the manager's application context using the tertiary value of the
     * supplied store. The started flag that loadAD checks lives on KsSdkInitializer, not on this
     * adapter.
     */
    @Override
    public void loadAdSource(ParamStore ksSdk) {
        KsSdkInitializer.initialize(AdManager.getManager().getApplication(), ksSdk.getTertiary());
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Shows a loaded ad in the given context through its format's agent.
     */
    @Override
    public void openAD(AdItem adItem, AdContext adContext) {
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 24) + adItem.getType());
        String type = adItem.getType();
        int i = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringCipher.decode(new byte[]{}, 249))) {
                    i = 2;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(StringCipher.decode(new byte[]{}, 103))) {
                    i = 0;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringCipher.decode(new byte[]{}, 16))) {
                    i = 1;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 63))) {
                    i = 4;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 130))) {
                    i = 3;
                    break;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 164))) {
                    i = 5;
                    break;
                }
                break;
        }
        // Indices 1 and 5 have no branch, so the hash 108417 and hash 2027751386 types return here
        // without a call; the native agent is reached only through loadAD and the routing for
        // clearing and closing.
        switch (i) {
            case 0:
                this.ksSpalshAgent.open(adItem, adContext);
                return;
            case 2:
                this.ksPlaqueAgent.open(adItem, adContext);
                return;
            case 3:
                this.ksPlaqueVideoAgent.open(adItem, adContext);
                return;
            case 4:
                this.ksVideoAgent.open(adItem, adContext);
                return;
            default:
                return;
        }
    }

    /**
     * Goes through KsSplashAgent.getInstance() rather than the ksSpalshAgent field, so it does not
     * touch the fields set in init. Only orderId, skipBtn and iconH5Url are passed on; iconText is
     * not forwarded.
     */
    @Override
    public void openSplash(String orderId, String skipBtn, String iconH5Url, String iconText) {
        KsSplashAgent.getInstance().requestSplash(orderId, skipBtn, iconH5Url);
    }
}
