/*
 * Shows a full-screen splash ad from the CSJ (Pangle) SDK over the current activity. showSplashAd
 * records the slot, reuses or inflates the splash layout, fills its container with an optional
 * promo view, initializes the SDK and calls loadSplashAd2. loadSplashAd2 requests the ad and, on
 * render success, swaps the promo view for the SDK's splash view and attaches show, click and
 * close callbacks. Load failure, render failure and close all end in removeSplashAd. State shared
 * with the anonymous SDK listeners passes through the instance fields and the static accessors at
 * the bottom.
 */
package ad.banner.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import ad.text.codec.strings.decode.StringDecoder;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dkj.wfmrmfl.R;
import com.util.codec.ByteDecoder;

public class SplashAdController {
  /**
   * Set by the constructor itself, so getInstance only has to construct an object to fill it.
   */
  public static SplashAdController instance = null;
  public AdItem splashAd = null;
  public FrameLayout splashContainer;
  public boolean loading;
  public RelativeLayout splashLayout = null;
  public String slotName = "";
  /**
   * True between the SDK's show callback and teardown; removeSplashAd reads it to decide whether
   * dismiss is needed before destroy.
   */
  public boolean adShown = false;

  public static SplashAdController getInstance() {
    if (instance == null) {
      new SplashAdController();
    }
    return instance;
  }

  public SplashAdController() {
    instance = this;
  }

  /**
   * appId goes to AdSdkInitializer before loading starts; slotName is both the CSJ code id and the
   * label on every AdItem.report call.
   */
  public void showSplashAd(String slotName, String appId, String appName) {
    LogUtils.logDebug(HeadlineAdAdapter.TAG, ByteDecoder.decode(new byte[]{}, 112) + slotName
        + ByteDecoder.decode(new byte[]{}, 202) + appId
        + StringDecoder.decode(new byte[]{}, 81) + appName);
    this.slotName = slotName;
    // Cleared on every new request so that an earlier ad's show state cannot reach this request's
    // teardown.
    adShown = false;
    // If the current activity already contains the splash layout it is reused; otherwise one is
    // inflated and stretched over the placement layout that AdManager returns.
    splashLayout = AdSdkManager.getSdkInstance().getCurrentActivity()
        .findViewById(R.id.lhb);
    if (splashLayout == null) {
      splashLayout = (RelativeLayout) View.inflate(AdSdkManager.getSdkInstance()
          .getCurrentActivity(), R.layout.ytu, null);
      ViewGroup section1 = AdManager.getManager()
          .getPlacementLayout(ByteDecoder.decode(new byte[]{}, 132));
      section1.addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    splashContainer = (FrameLayout) splashLayout.findViewById(R.id.q6i);

    // The promo view, when createView returns one, fills the container while the ad loads;
    // onSplashRenderSuccess later removes it with removeAllViews.
    View promoView = PromoConfig.getInstance().createView(AdSdkManager.getSdkInstance().getCurrentActivity(), false);
    if (promoView != null) {
      splashContainer.addView(promoView);
    }
    splashContainer.setVisibility(View.VISIBLE);
    splashContainer.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View p) {
          // consumes clicks on the splash area
      }
    });

    splashLayout.setVisibility(View.VISIBLE);
    AdSdkInitializer.getInstance().initSdk(appId);
    LogUtils.logDebug(HeadlineAdAdapter.TAG, ByteDecoder.decode(new byte[]{}, 111));
    loadSplashAd2(slotName, AdSdkManager.getSdkInstance().getCurrentActivity());
  }

  public final void loadSplashAd2(String slotId, final Activity activity) {
    // Only widthPx and mHeightDp feed the slot; the dp results computed here and at pxToDp are
    // discarded.
    ScreenUtils2.getScreenWidthDp(AdManager.getManager().getApplication());
    int widthPx = ScreenUtils2.getScreenWidthPx(AdManager.getManager().getApplication());
    int mHeightDp = ScreenUtils2.getTotalScreenHeight(AdManager.getManager().getApplication());
    ScreenUtils2.pxToDp(AdManager.getManager().getApplication(), mHeightDp);
    // The accepted image height is the total screen height plus 100, so a reported height of 2340
    // requests an image 2440 high, while the width matches the screen exactly.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(slotId).
        setImageAcceptedSize(widthPx, mHeightDp + 100).setAdLoadType(TTAdLoadType.LOAD)
        .setSupportDeepLink(true).build();
    LogUtils.logDebug(HeadlineAdAdapter.TAG, ByteDecoder.decode(new byte[]{}, 40));
    TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
    //加载开屏广告
    adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
      @Override
      public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 59));
      }

      @Override
      public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 220) + csjSplashAd.getInteractionType());

        // Render success is reported only while the splashAd field is null.
        if (getSplashAd(SplashAdController.this) == null) {
          AdItem.report(StringDecoder.decode(new byte[]{}, 13), AdItem.AdEventType.RENDER_SUCCESS, getSlotName(SplashAdController.this));
        }
        // A null splashLayout means teardown already ran, so the SDK view is not attached and only
        // a log line records which of the two values was missing.
        if (csjSplashAd != null && getSplashLayout(SplashAdController.this) != null) {
          View splashView = csjSplashAd.getSplashView();
          // Clears the promo view so that the splash view is the container's only child.
          getSplashContainer(SplashAdController.this).removeAllViews();
          getSplashContainer(SplashAdController.this).addView(splashView);
          csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
              LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 109));
              // Recorded so that removeSplashAd calls dismiss on a closed ad in addition to
              // destroy.
              setAdShown(SplashAdController.this, true);
              AdItem.report(ByteDecoder.decode(new byte[]{}, 36), AdItem.AdEventType.SHOW, getSlotName(SplashAdController.this));
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
              LogUtils.logDebug(HeadlineAdAdapter.TAG, ByteDecoder.decode(new byte[]{}, 62));
              AdItem.report(ByteDecoder.decode(new byte[]{}, 1), AdItem.AdEventType.CLICK, getSlotName(SplashAdController.this));
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
              LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 221));
              // Closing the ad tears down the layout in the same way as a failure does.
              removeSplashAd();
            }
          });
        } else {
          LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 178) + (csjSplashAd == null) + (getSplashLayout(SplashAdController.this) == null));
        }
      }

      @Override
      public void onSplashLoadFail(CSJAdError csjAdError) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 154) + csjAdError.getCode() + StringDecoder.decode(new byte[]{}, 5) + csjAdError.getMsg());
        if (getSplashAd(SplashAdController.this) == null) {
          AdItem.report(StringDecoder.decode(new byte[]{}, 191), AdItem.AdEventType.FAIL, getSlotName(SplashAdController.this));
        }
        // Teardown runs even when no failure report was sent, so the placeholder layout does not
        // stay over the screen.
        removeSplashAd();
      }

      @Override
      public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 75) + csjAdError.getMsg() + ByteDecoder.decode(new byte[]{}, 30) + csjAdError.getCode());
        if (getSplashAd(SplashAdController.this) == null) {
          AdItem.report(StringDecoder.decode(new byte[]{}, 61), AdItem.AdEventType.FAIL, getSlotName(SplashAdController.this));
        }
        removeSplashAd();
      }
    }, 5000);
  }

  public void removeSplashAd() {
    // Removing views and releasing the ad run inside a Runnable given to MainThreadUtils.post2
    // rather than on the SDK callback's own call stack.
    MainThreadUtils.post2(new Runnable() {
      @Override
      public void run() {
        if (getSplashLayout(SplashAdController.this) != null) {
          ViewGroup parent = (ViewGroup) getSplashLayout(SplashAdController.this).getParent();
          if (parent != null) {
            parent.removeView(getSplashLayout(SplashAdController.this));
          }
          // Nulling the field makes a later render callback skip attaching its view and lets a
          // later showSplashAd find or inflate a layout afresh.
          setSplashLayout(SplashAdController.this, null);
        }
        loading = false;
        if (getSplashAd(SplashAdController.this) != null) {
          if (isAdShown(SplashAdController.this)) {
            getSplashAd(SplashAdController.this).dismiss();
          }
          // destroy is called whether or not the ad was shown; dismiss comes first only after a
          // show.
          getSplashAd(SplashAdController.this).destroy();
        }
        setAdShown(SplashAdController.this, false);
      }
    });
  }

  /**
   * These static accessors let the anonymous listeners read and write fields through
   * SplashAdController.this; each setter returns the value it stored.
   */
  public static boolean isAdShown(SplashAdController controller) {
    return controller.adShown;
  }

  public static AdItem getSplashAd(SplashAdController controller) {
    return controller.splashAd;
  }

  public static FrameLayout getSplashContainer(SplashAdController controller) {
    return controller.splashContainer;
  }

  public static String getSlotName(SplashAdController controller) {
    return controller.slotName;
  }

  public static RelativeLayout getSplashLayout(SplashAdController controller) {
    return controller.splashLayout;
  }

  public static RelativeLayout setSplashLayout(SplashAdController controller, RelativeLayout layout) {
    controller.splashLayout = layout;
    return layout;
  }

  public static boolean setAdShown(SplashAdController controller, boolean shown) {
    controller.adShown = shown;
    return shown;
  }
}
