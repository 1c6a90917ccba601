/*
 * Loads banner ads. loadBannerAd checks that l_2.Br().AA() holds, stores the scene in the static
 * field F, and submits a request to KsAdLoadManager with a result callback. That callback filters
 * the returned templates and wraps the response in an h banner ad. It then delivers the ad to the
 * listener either at once or after com.kwad.components.ad.c.a.a.a reports back with the video
 * pre-cache config. Errors are sent to the listener through bw.runOnUiThread, and successes
 * through bw.postOnUiThread.
 */
package com.kwad.components.ad.c;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.c.a.b;
import com.kwad.components.core.request.j;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.d;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.l_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.k;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import strings.protect.runtime.cipher.impl.StringCipher;

public final class g {

  /**
   * The last scene passed to loadBannerAd while AA() held; each such call overwrites it.
   */
  public static KsScene F;

  /**
   * Passes the listener and ad on to the two-argument overload, which posts the load callback to
   * the UI thread.
   */
  public static void a(AdTemplate firstTemplate, KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
    a(bannerAdListener, ksBannerAd);
  }

  /**
   * Gives the anonymous callback access to the private filter a(SceneImpl, List).
   */
  public static List b(SceneImpl sceneImpl, List adTemplateList) {
    return a(sceneImpl, adTemplateList);
  }

  public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
    byte[] nullArr;
    // When AA() is false, no request is made; the listener receives aBE's error code and its
    // message plus a suffix, on the UI thread.
    if (!l_2.Br().AA()) {
      nullArr = new byte[] { };
      c.e(StringCipher.decrypt(nullArr, 195), StringDecoder.decode(nullArr, 121));
      bw.runOnUiThread(new bg() {
        @Override
        public final void doTask() {
          com.kwad.sdk.core.network.e networkError = com.kwad.sdk.core.network.e.aBE;
          bannerAdListener.onError(networkError.errorCode, networkError.msg + StringDecoder.decode(new byte[] {}, 230));
        }
      });
    } else {
      // The ad count comes from config Fp() and replaces any count the caller set on the scene.
      ksScene.setAdNum(com.kwad.sdk.core.config.e.Fp());
      F = ksScene;
      final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
      d.c(sceneImpl);

      boolean enableAnimation = n.sA().b(sceneImpl, StringDecoder.decode(new byte[] { }, 143));

      // Style 5 is set on the converted SceneImpl, not on the caller's KsScene.
      sceneImpl.setAdStyle(5);

      KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(sceneImpl)).aL(enableAnimation).a(new j() {
        @Override
        @WorkerThread
        public final void x() {
        }
      }).a(new com.kwad.components.core.request.d() {
        @Override
        public final void a(@NonNull AdResultData adResultData, boolean flag) {
          List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
          // For example, the list [null, a template with be() equal to 1, a template with be()
          // equal to 2 and bd() false] yields one valid template.
          List validTemplates = g.b(sceneImpl, adTemplateList);
          // An empty filtered list goes through this callback's own onError with aBE's code, using
          // the response's test error message when it is not empty.
          if (validTemplates.isEmpty()) {
            com.kwad.sdk.core.network.e networkError = com.kwad.sdk.core.network.e.aBE;
            int errorCode = networkError.errorCode;
            String errorMsg = TextUtils.isEmpty(adResultData.testErrorMsg) ? networkError.msg : adResultData.testErrorMsg;
            onError(errorCode, errorMsg);
            byte[] nullArr = new byte[] { };
            k.ap(StringCipher.decrypt(nullArr, 52), StringDecoder.decode(nullArr, 157));
            return;
          }
          final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, com.kwad.sdk.core.config.e.Bd());
          final AdTemplate firstTemplate = (AdTemplate) validTemplates.get(0);
          new h(adResultData);
          d.a(sceneImpl, validTemplates.size());
          // The banner is built from the whole response, and its own template, not firstTemplate,
          // decides the delivery path below.
          h ksBannerAd = new h(adResultData);
          final KsBannerAd bannerAd = ksBannerAd;
          com.kwad.sdk.core.config.e.Fl();
          AdTemplate adTemplate = ksBannerAd.getAdTemplate();
          // When bd() holds for the banner's ad info, the ad is delivered at once. Otherwise
          // delivery waits for the a.a callback, where w() and v() both deliver the same ad and
          // v() logs first.
          if (a.bd(com.kwad.sdk.core.response.b.e.el(adTemplate))) {
            g.a(firstTemplate, bannerAdListener, ksBannerAd);
          } else {
            com.kwad.components.ad.c.a.a.a(adTemplate, obtainVideoPreCacheConfig, new b() {
              @Override
              public final void w() {
                g.a(firstTemplate, bannerAdListener, bannerAd);
              }

              @Override
              public final void v() {
                byte[] nullArr = new byte[] { };
                c.d(StringDecoder.decode(nullArr, 114), StringCipher.decrypt(nullArr, 166));
                g.a(firstTemplate, bannerAdListener, bannerAd);
              }
            });
          }

          // This log runs right after delivery is posted or handed to a.a, so the listener may not
          // have been called yet.
          byte[] nullArr = new byte[] { };
          c.d(StringDecoder.decode(nullArr, 167), StringCipher.decrypt(nullArr, 24));
        }

        @Override
        public final void onError(final int errorCode, final String errorMessage) {
          if (errorCode != com.kwad.sdk.core.network.e.aBE.errorCode) {
            com.kwad.sdk.core.network.e networkError = com.kwad.sdk.core.network.e.aBz;
          }
          // The failure is logged with its code and message, then passed to the listener on the UI
          // thread.
          bw.runOnUiThread(new bg() {
            @Override
            public final void doTask() {
              byte[] nullArr = new byte[] { };
              c.d(StringCipher.decrypt(nullArr, 149),
                              new StringBuilder(StringCipher.decrypt(nullArr, 64))
                                      .append(String.format(StringDecoder.decode(nullArr, 197),
                                              Integer.valueOf(errorCode),
                                              errorMessage)).toString());
              bannerAdListener.onError(errorCode, errorMessage);
            }
          });
        }
      }).rJ());
    }
  }

  /**
   * Returns a new list holding the non-null templates for which be() equals 1 or bd() is true; an
   * empty input returns an empty list at once. Any template that has no mAdScene gets the given
   * scene, which changes the input templates themselves.
   */
  @NonNull
  private static List<AdTemplate> a(SceneImpl sceneImpl, List<AdTemplate> adTemplateList) {
    ArrayList arrayList = new ArrayList();
    if (adTemplateList.isEmpty()) {
      return arrayList;
    }
    for (AdTemplate adTemplate : adTemplateList) {
      if (adTemplate != null) {
        if (adTemplate.mAdScene == null) {
          adTemplate.mAdScene = sceneImpl;
        }
        AdInfo adInfo = com.kwad.sdk.core.response.b.e.el(adTemplate);
        if (1 == a.be(adInfo)) {
          arrayList.add(adTemplate);
        } else if (a.bd(adInfo)) {
          arrayList.add(adTemplate);
        }
      }
    }
    return arrayList;
  }

  /**
   * The success callback is posted through bw.postOnUiThread, whereas the error paths in this
   * class use bw.runOnUiThread.
   */
  private static void a(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
    bw.postOnUiThread(new bg() {
      @Override
      public final void doTask() {
        byte[] nullArr = new byte[] { };
        k.ap(StringDecoder.decode(nullArr, 39), StringDecoder.decode(nullArr, 28));
        bannerAdListener.onBannerAdLoad(ksBannerAd);
      }
    });
  }

}
