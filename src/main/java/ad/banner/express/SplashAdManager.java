/*
 * Loads ByteDance CSJ splash ads, caches each rendered ad by the item's slot id, and later shows a
 * cached ad inside an inflated overlay layout. loadSplashAd3 builds the AdSlot, adding prime-rit
 * settings when the item's JSON config enables them, and stores the ad in splashAds once it
 * renders. showCachedSplash takes that ad out of the cache, calls attachSplashLayout to inflate
 * and attach the layout, and then calls showSplashAd to put the ad view in the container and
 * listen for show, click and close. removeSplashView detaches the layout on the main thread. The
 * singleton instance, currentRequest and the splashShown and keepOpen flags are shared by all
 * these steps, so only one splash layout is tracked at a time.
 */
package ad.banner.express;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvarel.entry.HeadlineAdAdapter;
import com.dkj.wfmrmfl.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import util.StringDecryptor;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import app.codec.StringDecoder;
import app.storage.DeviceInfo;
import app.storage.IntPair;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends DexLoaderHolder {
   /**
    * Set by the constructor, so the last SplashAdManager built becomes the shared one.
    */
   public static SplashAdManager instance;
   /**
    * Item whose ad is in the layout now; the show, click and close callbacks report to it, or fall
    * back to AdItem.report with placementId when it is null.
    */
   public AdItem currentRequest;
   public FrameLayout splashContainer;
   public RelativeLayout splashLayout;
   /**
    * Set true by attachSplashLayout and cleared by removeSplashView.
    */
   public boolean splashActive;
   public String placementId;
   /**
    * True from the ad's show callback until close or removal; removeSplashView reads it to decide
    * whether to send notifyClosed.
    */
   public boolean splashShown;
   /**
    * Starts true, and while true the delayed close task scheduled on show does nothing.
    */
   public boolean keepOpen;
   /**
    * Inflated splash layouts keyed by item slot id, so removeSplashView can find the layout that
    * belongs to an item.
    */
   public SparseArray<ViewGroup> splashViews;
   /**
    * Rendered ads waiting to be shown or discarded, keyed by item slot id; an entry is removed
    * once it is shown, discarded or loses its bid.
    */
   public SparseArray<CSJSplashAd> splashAds;
   /**
    * Code id of the first item loaded while the prime-rit switch is on; it is kept for every later
    * load.
    */
   public String primeRit;
   /**
    * Counts bidding loads since prime-rit settings were last added to a slot.
    */
   public int currentRitIndex;

   public SplashAdManager() {
      this.splashViews = new SparseArray();
      this.splashAds = new SparseArray();
      this.splashLayout = null;
      this.currentRequest = null;
      this.splashActive = false;
      this.placementId = "";
      this.splashShown = false;
      this.keepOpen = true;
      new SparseArray();
      instance = this;
   }

   /**
    * Creates the manager lazily; the constructor itself stores the new object in instance, which
    * is why the result of new is not kept.
    */
   public static SplashAdManager getInstance() {
      if (instance == null) {
         new SplashAdManager();
      }
      return instance;
   }

   /**
    * Requests one splash ad for the item, sized to the screen, with preloading and deep links
    * enabled, and reports the result to the item through the listener below.
    */
   public void loadSplashAd3(AdItem request) {
      IntPair pair = DeviceInfo.getScreenSize(ActivityUtils.getActivity());
      int widthDp = pair.getFirst();
      int heightDp = pair.getSecond();

      String key;

      ScreenUtils2.pxToDp(ActivityUtils.getActivity(), heightDp);
      ScreenUtils2.pxToDp(ActivityUtils.getActivity(), widthDp);
      MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder().setUseSurfaceView(false).setMuted(true).setSplashShakeButton(true).build();
      AdSlot.Builder adSlot = new AdSlot.Builder().setCodeId(request.getCodeId()).setMediationAdSlot(mediationAdSlot).setImageAcceptedSize(widthDp, heightDp).setAdLoadType(TTAdLoadType.PRELOAD).setSupportDeepLink(true);
      key = StringDecoder.decode(new byte[]{}, 241);
      String remoteConfigJson = request.getConfigValue(key);

      String str;

      // With no config JSON, the slot is built without prime-rit settings.
      if (!TextUtils.isEmpty(remoteConfigJson)) {
         try {
            JSONObject jsonObj = new JSONObject(remoteConfigJson);
            int primeRitSwitcher = jsonObj.getInt(StringDecoder.decode(new byte[]{}, 208));
            int primeLoadCount = 0;

            try {
               // Missing this value leaves primeLoadCount at 0, which makes every load take the
               // prime-rit branch.
               primeLoadCount = jsonObj.getInt(StringDecoder.decode(new byte[]{}, 152));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            if (primeRitSwitcher == 1) {
               if (this.primeRit == null) {
                  this.primeRit = request.getCodeId();
               }

               // For example, with primeLoadCount 3 and bidding items, the first load moves the
               // index from 0 to 1 and the second from 1 to 2; the third fails 2 + 1 < 3, so it
               // gets the prime rit and the index resets to 0. Every third bidding load therefore
               // carries the prime rit, and non-bidding loads always do.
               if (primeLoadCount != 0 && request.isBidding() && this.currentRitIndex + 1 < primeLoadCount) {
                  ++this.currentRitIndex;
               } else {
                  if (request.isBidding()) {
                     str = StringDecryptor.decode(new byte[]{}, 79);
                     LogUtils.logDebug(HeadlineAdAdapter.TAG, request.getDebugInfo() + str + primeLoadCount);
                  }

                  adSlot.setPrimeRit(this.primeRit);
                  key = StringDecoder.decode(new byte[]{}, 116);
                  // Integer.valueOf throws NumberFormatException on a non-numeric value; the catch
                  // below then skips the rest of this branch, but the slot is still built and
                  // loaded with the prime rit already set.
                  adSlot.setAdloadSeq(Integer.valueOf(request.getConfigValue(key)));
                  str = StringDecryptor.decode(new byte[]{}, 238);
                  key = StringDecoder.decode(new byte[]{}, 70);
                  LogUtils.logDebug(HeadlineAdAdapter.TAG, str + this.primeRit + key + request.getConfigValue(StringDecryptor.decode(new byte[]{}, 126)));
                  this.currentRitIndex = 0;
               }
            }
         } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
         }
      }

      AdSlot slot = adSlot.build();
      // The last argument, 5000, is the load timeout the SDK applies to this request.
      TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication()).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
         public void onSplashRenderSuccess(CSJSplashAd ad) {
            String str;

            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecryptor.decode(new byte[]{}, 111) + request.getSlotId());
            if (ad == null) {
               str = StringDecoder.decode(new byte[]{}, 65);
               LogUtils.logDebug(HeadlineAdAdapter.TAG, str);
               request.reportFailure(StringDecoder.decode(new byte[]{}, 243), StringDecryptor.decode(new byte[]{}, 106));
               return;
            }

            // The ad is cached before any bid result is known, so a later win, loss or show can
            // find it by slot id.
            SplashAdManager.this.splashAds.put(request.getSlotId(), ad);
            if (ad != null && ad.getMediaExtraInfo() != null
                  && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptor.decode(new byte[]{}, 225)))) {
               String extraValue = (String) ad.getMediaExtraInfo().get(StringDecryptor.decode(new byte[]{}, 235));
               request.putExtra(StringDecryptor.decode(new byte[]{}, 70), extraValue);
            }

            request.markRendered();
            String price;
            // Bidding items report the price found in the ad's media extra info, and other items
            // report their configured eCPM.
            if (request.isBidding()) {
               price = ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 97)) + "";
            } else {
               price = request.getEcpm() + "";
            }
            Inspent.tjEvent(request, price);

            if (request.isBidding()) {
               if (ad == null) {
                  request.reportFailure("", StringDecoder.decode(new byte[]{}, 140));
                  return;
               }

               // For bidding items the outcome comes later through this callback: a win marks the
               // item shown, and a loss reports a loss price to the SDK and drops the cached ad.
               request.setBidCallback(new AdItem.AdBidCallback() {
                  public void onWin() {
                     request.notifyShown();
                     LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecryptor.decode(new byte[]{}, 100) + request.getSlotId());
                  }

                  public void onFail() {
                     if (SplashAdManager.this.splashAds.get(request.getSlotId()) != null) {
                        CSJSplashAd cachedAd = SplashAdManager.this.splashAds.get(request.getSlotId());
                        cachedAd.loss((double) RemoteConfigManager.lossPrice((Integer) cachedAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 19))), StringDecoder.decode(new byte[]{}, 81), (String) null);
                     }

                     SplashAdManager.this.splashAds.remove(request.getSlotId());
                  }
               });
               if (ad.getMediaExtraInfo().get(StringDecryptor.decode(new byte[]{}, 126)) != null) {
                  request.setEcpm((Integer) ad.getMediaExtraInfo().get(StringDecryptor.decode(new byte[]{}, 30)));
               } else {
                  request.reportFailure("", StringDecryptor.decode(new byte[]{}, 106));
               }
            } else {
               // Non-bidding items count as ready as soon as they render.
               request.notifyShown();
               str = StringDecoder.decode(new byte[]{}, 142);
               LogUtils.debugTagged(HeadlineAdAdapter.TAG, str + request.getSlotId());
            }
         }

         // Nothing happens here; an ad is only cached and reported once it has rendered.
         public void onSplashLoadSuccess(CSJSplashAd ad) {
         }

         public void onSplashLoadFail(CSJAdError err) {
            String prefix = StringDecryptor.decode(new byte[]{}, 254);
            String message = prefix + err.getCode();
            String separator = StringDecoder.decode(new byte[]{}, 114);
            LogUtils.logDebug(HeadlineAdAdapter.TAG, message + separator + err.getMsg());
            request.reportFailure(String.valueOf(err.getCode()), err.getMsg());
         }

         public void onSplashRenderFail(CSJSplashAd ad, CSJAdError err) {
            request.reportFailure("", StringDecryptor.decode(new byte[]{}, 74));
         }
      }, 5000);
   }

   /**
    * Needs attachSplashLayout to have run first, since that sets splashLayout and splashContainer;
    * otherwise it only logs which of the two is missing.
    */
   public final void showSplashAd(CSJSplashAd ad) {
      if (ad != null && this.splashLayout != null) {
         View v = ad.getSplashView();
         // Clears the container so only this ad's view is shown in it.
         this.splashContainer.removeAllViews();
         this.splashContainer.addView(v);
         ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
               String message = StringDecryptor.decode(new byte[]{}, 235);
               LogUtils.logDebug(HeadlineAdAdapter.TAG, message);
               SplashAdManager.this.splashShown = true;
               if (SplashAdManager.this.currentRequest != null) {
                  SplashAdManager.this.currentRequest.notifyShowStart();
                  Inspent.tjShowEvent(SplashAdManager.this.currentRequest);
                  // Removes the splash view if it is still shown after the delay and may not stay open.
                  Runnable closeTask = new Runnable() {
                     public void run() {
                        if (SplashAdManager.this.splashShown && !SplashAdManager.this.keepOpen) {
                           String timeoutMessage = StringDecryptor.decode(new byte[]{}, 69);
                           LogUtils.logDebug(HeadlineAdAdapter.TAG, timeoutMessage);
                           SplashAdManager.this.removeSplashView(SplashAdManager.this.currentRequest);
                        }

                     }
                  };
                  // Runs after 6000 ms and removes the splash view only if it is still showing and
                  // keepOpen has been cleared.
                  MainThreadUtils.postDelayed2(closeTask, 6000L);
               } else {
                  AdItem.AdEventType eventType = AdItem.AdEventType.SHOW;
                  String eventName = StringDecoder.decode(new byte[]{}, 16);
                  AdItem.report(eventName, eventType, SplashAdManager.this.placementId);
               }

            }

            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
               String tag = HeadlineAdAdapter.TAG;
               String message = StringDecryptor.decode(new byte[]{}, 22);
               LogUtils.logDebug(tag, message);
               if (SplashAdManager.this.currentRequest != null) {
                  SplashAdManager.this.currentRequest.notifyClicked();
               } else {
                  AdItem.AdEventType eventType = AdItem.AdEventType.CLICK;
                  String placement = SplashAdManager.this.placementId;
                  String eventName = StringDecryptor.decode(new byte[]{}, 198);
                  AdItem.report(eventName, eventType, placement);
               }

            }

            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
               String tag = HeadlineAdAdapter.TAG;
               String message = StringDecryptor.decode(new byte[]{}, 25);
               LogUtils.logDebug(tag, message);
               if (SplashAdManager.this.currentRequest != null) {
                  // splashShown is cleared before removeSplashView runs its posted task, so that
                  // task does not send notifyClosed a second time.
                  SplashAdManager.this.currentRequest.notifyClosed();
                  SplashAdManager manager = SplashAdManager.this;
                  manager.splashShown = false;
                  manager.removeSplashView(manager.currentRequest);
               }

            }
         });
      } else {
         String state = "" + (ad == null) + (this.splashLayout == null);
         String prefix = StringDecryptor.decode(new byte[]{}, 4);
         LogUtils.logDebug(HeadlineAdAdapter.TAG, prefix + state);
      }
   }

   /**
    * Shows the ad cached for the item's slot id; if none is cached, nothing is shown and no error
    * is reported.
    */
   public void showCachedSplash(AdItem item, AdContext context) {
      if (context != null && context.getActivity() != null) {
         CSJSplashAd ad = this.splashAds.get(item.getSlotId());
         if (item.isBidding() && ad != null) {
            // A bidding ad is told it won before it is shown.
            ad.win((double)RemoteConfigManager.winPrice((Integer)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 175))));
         }

         if (ad != null) {
            getInstance().attachSplashLayout(context, ad, item);
            // Removing the ad after showing it means a later bid loss or discard finds nothing to
            // report for it.
            this.splashAds.remove(item.getSlotId());
         }
      } else {
         String str = StringDecoder.decode(new byte[]{}, 160);
         LogUtils.logDebug(HeadlineAdAdapter.TAG, str);
         // Without a context and activity the ad stays cached and the item gets an error instead.
         item.reportError("", StringDecoder.decode(new byte[]{}, 213));
      }
   }

   /**
    * Drops the cached ad for the item; a bidding ad is first told it lost, with the loss price
    * worked out from its media extra info.
    */
   public void discardSplashAd(AdItem item) {
      if (item.isBidding() && this.splashAds.get(item.getSlotId()) != null) {
         this.splashAds.get(item.getSlotId()).loss((double)RemoteConfigManager.lossPrice((Integer)this.splashAds.get(item.getSlotId()).getMediaExtraInfo().get(StringDecryptor.decode(new byte[]{}, 61))), StringDecoder.decode(new byte[]{}, 158), (String)null);
      }

      this.splashAds.remove(item.getSlotId());
   }

   /**
    * Work is posted with MainThreadUtils.post2 because it changes the view tree; the flags are
    * cleared when the task runs, not when this method is called.
    */
   public void removeSplashView(AdItem item) {
      Runnable runnable = new Runnable() {
         public void run() {
            ViewGroup view = SplashAdManager.this.splashViews.get(item.getSlotId());
            String tag = StringDecryptor.decode(new byte[]{}, 192);
            String msg = tag + (view == null);
            LogUtils.logDebug(HeadlineAdAdapter.TAG, msg);
            if (view != null) {
               ViewGroup parent = (ViewGroup)view.getParent();
               if (parent != null) {
                  parent.removeView(view);
               }

               SplashAdManager.this.splashViews.remove(item.getSlotId());
            }

            SplashAdManager.this.splashActive = false;
            if (item != null) {
               // notifyClosed is sent only if the ad was seen; notifyDismissed is sent either way.
               if (SplashAdManager.this.splashShown) {
                  item.notifyClosed();
               }

               item.notifyDismissed();
            }

            SplashAdManager.this.splashShown = false;
         }
      };
      MainThreadUtils.post2(runnable);
   }

   /**
    * Any earlier splash layout is detached and its item told it was dismissed before the new one
    * is built.
    */
   public void attachSplashLayout(AdContext context, CSJSplashAd ad, AdItem item) {
      if (this.splashLayout != null) {
         ViewGroup parent = (ViewGroup)this.splashLayout.getParent();
         if (parent != null) {
            parent.removeView(this.splashLayout);
         }

         this.splashLayout = null;
         AdItem previousRequest = this.currentRequest;
         if (previousRequest != null) {
            previousRequest.notifyDismissed();
         }
      }

      this.splashActive = true;
      String amendId = StringDecryptor.decode(new byte[]{}, 252);
      LogUtils.logDebug(HeadlineAdAdapter.TAG, amendId);
      this.currentRequest = item;
      this.splashShown = false;
      Application app = AdManager.getManager().getApplication();
      // Inflated with no parent; context.attachView below places it on screen.
      this.splashLayout = (RelativeLayout)View.inflate(app, R.layout.splash_ad_layout, (ViewGroup)null);
      String viewPath = StringDecryptor.decode(new byte[]{}, 16);
      context.attachView(this.splashLayout, viewPath);
      this.splashContainer = (FrameLayout)this.splashLayout.findViewById(R.id.splash_ad_container);
      this.splashLayout.setVisibility(View.VISIBLE);
      this.splashContainer.setVisibility(View.VISIBLE);
      // Registering the layout under the item's slot id lets removeSplashView find and detach it
      // later.
      this.splashViews.put(this.currentRequest.getSlotId(), this.splashLayout);
      this.showSplashAd(ad);
   }

   /**
    * Posts the view removal to the main thread and sends notifyDismissed to the item right away,
    * before that removal runs.
    */
   public void dismissSplash(AdItem item) {
      getInstance().removeSplashView(item);
      item.notifyDismissed();
   }
}
