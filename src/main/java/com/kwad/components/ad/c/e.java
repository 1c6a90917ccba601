/*
 * A video view for an ad that plays only while it is on screen. Attaching to the window, or
 * finishing a temporary detach, starts a polling loop on the ca handler A. Detaching stops that
 * loop and releases or pauses the player. Each tick checks the view with bz.o(w, 30), calls s()
 * when the view passes and sJ() when it fails, then schedules the next tick 500 ms later. s()
 * decides whether to start playing on its own from the play config, the ad info and the network
 * state.
 */
package com.kwad.components.ad.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.bz;
import com.kwad.sdk.utils.ca;
import com.text.codec.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import strings.protect.runtime.cipher.impl.StringCipher;

@SuppressLint({"ViewConstructor"})
public final class e extends com.kwad.components.core.video.a_2 implements ca.a {
  // Only read by the polling tick: while it is true, a passing visibility check does not call s().
  private boolean C;

  // The play config read by t(); only settings of the KSAdVideoPlayConfigImpl type are used.
  private final KsAdVideoPlayConfig E;

  // Delivers messages back to a(Message); message 1 is the poll tick.
  private final ca A = new ca(this);

  // True while visibility polling is stopped.
  private final AtomicBoolean B = new AtomicBoolean(true);

  // Release the player when polling stops instead of pausing it.
  private boolean D = true;

  // The view whose visibility each tick tests; it starts as this view itself.
  private View w = this;

  public e(Context context, AdTemplate adTemplate, @NonNull com.kwad.sdk.core.video.videoview.c videoViewListener, KsAdVideoPlayConfig videoPlayConfig) {
    super(context, adTemplate, videoViewListener);
    this.E = videoPlayConfig;
  }

  // Starts visibility polling if it is not running yet.
  private void q() {
    byte[] nullArr;
    // getAndSet(false) lets only the call that flips the flag from true send the first tick, so
    // repeated attach events never start a second loop.
    if (B.getAndSet(false)) {
      nullArr = new byte[] { };
      com.kwad.sdk.core.d.c.i(StringCipher.decrypt(nullArr, 247), StringDecoder.decode(nullArr, 11));
      A.sendEmptyMessage(1);
    }
  }

  // Stops visibility polling and releases or pauses the player.
  private void r() {
    byte[] nullArr;
    // This mirrors q(): only the call that flips the flag back to true does the stop work, so a
    // second stop does nothing.
    if (!B.getAndSet(true)) {
      nullArr = new byte[] { };
      com.kwad.sdk.core.d.c.i(StringDecoder.decode(nullArr, 223), StringCipher.decrypt(nullArr, 20));
      // Each tick schedules only the next one, so clearing the queue ends the loop.
      A.removeCallbacksAndMessages(null);
      // D starts true and is not changed here, so this branch releases the player.
      if (D) {
        release();
      } else {
        aId.pause();
      }
    }
  }

  // Decides from the play config and the network state whether playback may start on its own.
  private boolean t() {
    KsAdVideoPlayConfig ksAdVideoPlayConfig = E;
    if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
      KSAdVideoPlayConfigImpl adVideoPlayConfig = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
      // Type 1 allows any connection, type 2 allows only Wi-Fi, and type 3 never allows autoplay.
      // Other types fall to the data-flow setting, and when that value is 0 the decision passes to
      // the ad info checks below.
      if (adVideoPlayConfig.getVideoAutoPlayType() == 1) {
        return an.isNetworkConnected(mContext);
      } else if (adVideoPlayConfig.getVideoAutoPlayType() == 2) {
        return an.isWifiConnected(mContext);
      } else if (adVideoPlayConfig.getVideoAutoPlayType() == 3) {
        return false;
      } else if (adVideoPlayConfig.getDataFlowAutoStartValue() != 0) {
        return adVideoPlayConfig.isDataFlowAutoStart() ?
                an.isNetworkConnected(mContext) : an.isWifiConnected(mContext);
      }
    }
    // These checks are reached when the config is not the Impl type or gave no decision; if
    // neither ad flag is set, autoplay is refused.
    if (com.kwad.sdk.core.response.b.a.bY(mAdInfo)) {
      return an.isNetworkConnected(mContext);
    }
    if (com.kwad.sdk.core.response.b.a.bZ(mAdInfo)) {
      return an.isWifiConnected(mContext);
    }
    return false;
  }

  // Checks the view's visibility every 500 ms while polling runs.
  @Override
  public final void a(Message message) {
    // When Ww is set, the tick returns without rescheduling, so polling halts. Since B stays
    // false, q() cannot send a new tick until r() has reset the flag.
    if (Ww) {
      return;
    }
    if (message.what == 1) {
      // For example, a view that passes the check calls s() unless C is true; a view that fails it
      // calls sJ().
      if (bz.o(w, 30)) {
        if (!C) {
          s();
        }
      } else {
          sJ();
      }
      // The next tick is scheduled after every message-1 tick, visible or not, which keeps the 500
      // ms loop running.
      A.sendEmptyMessageDelayed(1, 500L);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    byte[] nullArr = {};
    com.kwad.sdk.core.d.c.i(StringCipher.decrypt(nullArr, 115), StringDecoder.decode(nullArr, 4));
    // Attaching and finishing a temporary detach both start polling.
    q();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    byte[] nullArr = {};
    com.kwad.sdk.core.d.c.i(StringCipher.decrypt(nullArr, 99), StringCipher.decrypt(nullArr, 115));
    // Detaching and starting a temporary detach both stop polling.
    r();
  }

  @Override
  public final void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();

    byte[] nullArr = {};
    com.kwad.sdk.core.d.c.i(StringCipher.decrypt(nullArr, 114), StringDecoder.decode(nullArr, 153));
    q();
  }

  @Override
  public final void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();

    byte[] nullArr = {};
    com.kwad.sdk.core.d.c.i(StringDecoder.decode(nullArr, 150), StringDecoder.decode(nullArr, 91));
    r();
  }

  @Override
  public final void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
  }

  @Override
  public final void s() {
    // Only an idle player goes through the start checks; a paused player, or one for which Jn()
    // holds, is restarted directly.
    if (aId.isIdle()) {
      com.kwad.components.core.video.a.c playerListener = WL;
      if (playerListener != null) {
        playerListener.onStart();
      }
      // With no network, sE() is called and no start is attempted.
      if (!an.isNetworkConnected(mContext)) {
        sE();
        return;
      }
      sF();
      // When Ww is set, playback starts without consulting t().
      if (Ww) {
        sI();
        aId.start();
        return;
      }
      if (t()) {
        sI();
        aId.start();
      } else {
        // Wu forces playback even when t() refused it.
        if (Wu) {
          sI();
          aId.start();
          return;
        }
        // Otherwise the player stays idle: ni is hidden and nh is centred in a 60 by 60 pixel box
        // before sG() runs.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ni.setVisibility(View.GONE);
        nh.setLayoutParams(layoutParams);
        sG();
      }
    } else if (aId.isPaused() || aId.Jn()) {
      sI();
      aId.restart();
    }
  }
}
