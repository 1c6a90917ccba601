/*
 * Picks a direct IP address to use in place of normal DNS for one configured host, from
 * server-supplied recommend, backup and other IP lists. updateIpInfo stores the lists, starts a
 * background HandlerThread the first time it gets data, and posts an UPDATE message. The handler
 * then probes the IPs through DirectIpProber, keeps those under a latency threshold as candidates,
 * and chooses one. It prefers a random recommended candidate, then a weight-biased backup, then
 * the head of a priority queue of other IPs. getIpForHost hands out the chosen IP only while the
 * feature is enabled, the host matches, and the network-change flag and failure count allow it. A
 * reported failure posts REQUEST_NEXT, which drops the current IP, picks another and reprobes; all
 * state is static and shared between callers and the handler thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.cipher.StringCipher;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppInfoService;
import com.kwad.sdk.service.api.ConfigService;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import protect.strings.runtime.decode.impl.StringDecoder;

public final class HttpDnsManager {
  /**
   * Set from config on each updateIpInfo call; while false, getIpForHost returns "" and
   * requestRefresh does nothing.
   */
  private static volatile boolean enabled;
  /**
   * The IP handed out by getCurrentIp; while null, getCurrentIp returns "".
   */
  private static IpProbeResult currentCandidate;
  /**
   * -1 means not loaded yet; loadLatencyThreshold fills it once, and every probe and the
   * other-queue check are bounded by it.
   */
  private static int latencyThreshold = -1;

  private static HandlerThread handlerThread;
  private static Handler handler;

  /**
   * Raw lists as last supplied by updateIpInfo, which replaces these fields with the server's list
   * objects; removeIpFromLists prunes failed IPs from them.
   */
  private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
  private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList<>();
  private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();

  /**
   * Probed entries whose latency was under the threshold; emptied by clear and rebuilt on each
   * refreshCandidates.
   */
  private static List<IpProbeResult> recommendCandidates = new CopyOnWriteArrayList<>();
  private static List<IpProbeResult> backUpCandidates = new CopyOnWriteArrayList<>();

  /**
   * Successful probes from the other list, kept in IpProbeResult's natural ordering;
   * switchToQueueHead looks only at the head.
   */
  private static PriorityBlockingQueue<IpProbeResult> candidateQueue = new PriorityBlockingQueue<>();

  /**
   * Incremented once per onIpFailed; canRequest allows values up to 3, so after four reported
   * failures getIpForHost returns "".
   */
  private static AtomicInteger requestCount = new AtomicInteger(0);

  /**
   * Set while refreshCandidates probes; sendUpdateMessage posts nothing while it is true.
   */
  private static volatile boolean updating = false;

  /**
   * Exposed through the getters and -1 until computed: a plain mean for recommend, a
   * weight-weighted mean for backup, and the queue head's latency for other.
   */
  private static float recommendAvgLatency = -1, backUpAvgLatency = -1, otherBestLatency = -1;
  /**
   * Which list currentCandidate came from, one of the Type constants; onIpFailed resets it to
   * UNKNOWN before reselecting.
   */
  private static int type = Type.UNKNOWN;
  private static volatile boolean networkChangedFlag = false;
  private static volatile boolean pendingNetworkChange = false;

  /**
   * The first network callback only sets pendingNetworkChange; the second and any later one sets
   * networkChangedFlag, after which canRequest refuses every request.
   */
  private static NetworkMonitor.Listener networkListener = networkState -> {
    Logger.debug(StringCipher.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 73));
    if (pendingNetworkChange) {
      networkChangedFlag = true;
      Logger.debug(StringCipher.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 197));
    } else {
      pendingNetworkChange = true;
    }
  };

  private static Runnable refreshRunnable = new Runnable() {
    @Override
    public final void run() {
      HttpDnsManager.refresh();
    }
  };

  /**
   * Probes into recommendCandidates, then averages all their latencies, e.g. 40 and 60 give 50;
   * when none qualify, the previous average is kept.
   */
  private static void updateRecommendAvg(List<HttpDnsInfo.IpInfo> paramList) {
    probeAndAdd(paramList, recommendCandidates);
    if (!recommendCandidates.isEmpty()) {
      float f = 0.0f;
      Iterator<IpProbeResult> iterator = recommendCandidates.iterator();
      while (iterator.hasNext()) {
        f += (iterator.next()).getLatency();
      }
      recommendAvgLatency = f / (float) recommendCandidates.size();
    }
  }

  /**
   * Weighted mean: latencies 40 (weight 3) and 100 (weight 1) give (120 + 100) / 4 = 55. A total
   * weight of 0 leaves the old value, so it never divides by zero.
   */
  private static void updateBackUpAvg(List<HttpDnsInfo.IpInfo> paramList) {
    probeAndAdd(paramList, backUpCandidates);
    if (backUpCandidates.isEmpty()) {
      return;
    }
    int i = 0;
    float f2 = 0.0f;
    Iterator<IpProbeResult> iterator = backUpCandidates.iterator();
    while (iterator.hasNext()) {
      IpProbeResult ipProbeResult = iterator.next();
      if (ipProbeResult != null) {
        i += ipProbeResult.getWeight();
        float f3 = ipProbeResult.getLatency();
        float f4 = ipProbeResult.getWeight();
        f2 += f3 * f4;
      }
    }
    if (i != 0) {
      backUpAvgLatency = f2 / i;
    }
  }

  /**
   * The head is taken only if its latency is under the threshold; otherwise currentCandidate and
   * type are left as they were.
   */
  private static void switchToQueueHead() {
    if (candidateQueue.isEmpty()) {
      return;
    }
    IpProbeResult ipProbeResult = candidateQueue.peek();
    if (ipProbeResult.getLatency()< latencyThreshold) {
      currentCandidate = ipProbeResult;
      Logger.debug(StringDecoder.decode(new byte[]{}, 127),
          new StringBuilder(StringDecoder.decode(new byte[]{}, 184)).append(currentCandidate).toString());
      type = Type.OTHER;
    }
  }

  /**
   * Runs only while the value is still -1, so the first result is cached; 200 is the fallback when
   * no ConfigService is registered.
   */
  private static void loadLatencyThreshold() {
    if (latencyThreshold == -1) {
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      if (configService != null) {
        latencyThreshold = configService.getLatencyThreshold();
      } else {
        latencyThreshold = 200;
      }
    }
  }

  /**
   * Refuses after a second network-change callback, or once more than 3 failures have been
   * counted.
   */
  private static boolean canRequest() {
    if (networkChangedFlag) {
      Logger.debug(StringCipher.decode(new byte[]{}, 12), StringCipher.decode(new byte[]{}, 149));
      return false;
    }
    int i = requestCount.get();
    Logger.debug(StringCipher.decode(new byte[]{}, 129),
        new StringBuilder(StringDecoder.decode(new byte[]{}, 37)).append(i).toString());
    return i <= 3;
  }

  /**
   * The other-IP queue is consulted only when pickRandomCandidate finds no recommend or usable
   * backup candidate.
   */
  private static void selectCandidate() {
    if (!pickRandomCandidate()) {
      switchToQueueHead();
    }
  }
  /**
   * Recommend candidates are chosen uniformly. Backup candidates are used only when there are
   * none, with odds proportional to weight.
   */
  private static boolean pickRandomCandidate() {
    List<IpProbeResult> candidates = recommendCandidates;
    List<IpProbeResult> backUps = backUpCandidates;
    if (!candidates.isEmpty()) {
      currentCandidate = candidates.get(new Random().nextInt(candidates.size()));
      Logger.debug(StringDecoder.decode(new byte[]{}, 154),
          new StringBuilder(StringDecoder.decode(new byte[]{}, 139)).append(currentCandidate).toString());
      type = Type.RECOMMEND;
      return true;
    }
    if (!backUps.isEmpty()) {
      Random random = new Random();
      int totalWeight = 0;
      Iterator<IpProbeResult> iterator = backUps.iterator();
      while (iterator.hasNext()) {
        IpProbeResult next = iterator.next();
        if (next != null) {
          totalWeight += next.getWeight();
        }
      }
      // Random.nextInt needs a positive bound, so a zero or negative total is treated as having no
      // backup.
      if (totalWeight <= 0) {
        return false;
      }
      // Walks the running weight sum: with weights 3 and 1, draws 0 to 2 fall below zero at index
      // 0 and a draw of 3 at index 1. If none fall below zero, selectedIp stays 0.
      int randomVal = random.nextInt(totalWeight);
      int selectedIp = 0;
      for (int i = 0; i < backUps.size(); i++) {
        if (backUps.get(i) != null) {
          randomVal -= (backUps.get(i).getWeight());
        }
        if (randomVal < 0) {
          selectedIp = i;
          break;
        }
      }

      currentCandidate = backUps.get(selectedIp);
      Logger.debug(StringDecoder.decode(new byte[]{}, 200),
          new StringBuilder(StringDecoder.decode(new byte[]{}, 75)).append(currentCandidate).toString());
      type = Type.BACKUP;
      return true;
    }
    return false;
  }

  /**
   * Without a handler (init has not run) nothing is sent.
   */
  private static void sendUpdateMessage() {
    if (updating) {
      return;
    }
    if (handler != null) {
      handler.obtainMessage(MsgType.UPDATE).sendToTarget();
    }
  }

  public static float getRecommendAvgLatency() {
    return recommendAvgLatency;
  }

  public static float getBackUpAvgLatency() {
    return backUpAvgLatency;
  }

  public static float getOtherBestLatency() {
    return otherBestLatency;
  }

  /**
   * Takes the recommend and backup lists, empties all candidate sets and the queue, then reprobes.
   * The other list is probed only when both sets come back empty and config enables it. updating
   * is set back to false on every path that set it.
   */
  private static void refreshCandidates() {
    loadLatencyThreshold();
    List<HttpDnsInfo.IpInfo> paramList = recommendList;
    List<HttpDnsInfo.IpInfo> paramList2 = backUpList;
    clear();
    if (updating) {
      Logger.debug(StringDecoder.decode(new byte[]{}, 133), StringCipher.decode(new byte[]{}, 64));
      return;
    }
    Logger.debug(StringCipher.decode(new byte[]{}, 196), StringCipher.decode(new byte[]{}, 82));
    updating = true;
    // Probing runs on the calling thread, which for UPDATE and REQUEST_NEXT messages is the
    // handler thread.
    updateRecommendAvg(paramList);
    updateBackUpAvg(paramList2);
    if (recommendCandidates.isEmpty() && backUpCandidates.isEmpty()) {
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      if (configService == null) {
        updating = false;
        return;
      }
      if (!configService.isOtherIpProbeEnabled()) {
        Logger.debug(StringDecoder.decode(new byte[]{}, 9), StringCipher.decode(new byte[]{}, 80));
        updating = false;
        return;
      }
      loadOtherCandidates();
    }
    updating = false;
    Logger.debug(StringDecoder.decode(new byte[]{}, 242), StringCipher.decode(new byte[]{}, 190));
  }

  /**
   * Unlike probeAndAdd, every successful probe is queued whatever its latency; switchToQueueHead
   * applies the threshold later.
   */
  private static void loadOtherCandidates() {
    List<HttpDnsInfo.IpInfo> paramList = otherList;
    if (paramList.isEmpty()) {
      return;
    }
    Iterator<HttpDnsInfo.IpInfo> iterator = paramList.iterator();
    while (iterator.hasNext()) {
      HttpDnsInfo.IpInfo ipInfo = iterator.next();
      if (ipInfo != null && !TextUtils.isEmpty(ipInfo.ip)) {
        IpProbeResult ipProbeResult = DirectIpProber.probeIp(ipInfo.ip, latencyThreshold);
        if (ipProbeResult.isSuccess()) {
          candidateQueue.offer(ipProbeResult);
        }
      }
    }
    IpProbeResult ipProbeResult = candidateQueue.peek();
    if (ipProbeResult != null) {
      otherBestLatency = ipProbeResult.getLatency();
    }
  }

  /**
   * The stored lists and enabled state change only when config is present. Background setup and
   * the UPDATE post happen only when at least one list is non-empty.
   */
  public static void updateIpInfo(HttpDnsInfo paramHttpDnsInfo) {
    if (paramHttpDnsInfo == null) {
      return;
    }
    ConfigService configService = ServiceProvider.get(ConfigService.class);
    if (configService == null) {
      Logger.warn(StringCipher.decode(new byte[]{}, 165), StringCipher.decode(new byte[]{}, 39));
      return;
    }
    enabled = configService.isHttpDnsEnabled();
    Logger.debug(StringCipher.decode(new byte[]{}, 133),
        new StringBuilder(StringDecoder.decode(new byte[]{}, 118)).append(enabled).toString());
    if (!enabled) {
      return;
    }
    Logger.debug(StringDecoder.decode(new byte[]{}, 13), paramHttpDnsInfo.toString());
    List<HttpDnsInfo.IpInfo> paramList1 = recommendList = paramHttpDnsInfo.recommendList;

    backUpList = paramHttpDnsInfo.backUpList;
    otherList = paramHttpDnsInfo.otherList;
    if (paramList1.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
      Logger.warn(StringDecoder.decode(new byte[]{}, 196), StringCipher.decode(new byte[]{}, 29));
      return;
    }
    // init returns at once after the first call, so repeated updates reuse the same thread and
    // listener.
    init();
    sendUpdateMessage();
  }

  /**
   * Entries that are null or have an empty ip are skipped. The list weight is copied onto each
   * result so backup selection can use it, and only successful probes under the threshold are
   * kept.
   */
  private static void probeAndAdd(List<HttpDnsInfo.IpInfo> ipInfoList, List<IpProbeResult> results) {
    if (ipInfoList == null) {
      return;
    }
    Iterator<HttpDnsInfo.IpInfo> iterator = ipInfoList.iterator();

    while (iterator.hasNext()) {
      HttpDnsInfo.IpInfo ipInfo = iterator.next();
      if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
        continue;
      }
      Logger.debug(StringDecoder.decode(new byte[]{}, 219), ipInfo.toString());
      IpProbeResult ipProbeResult = DirectIpProber.probeIp(ipInfo.ip, latencyThreshold);
      ipProbeResult.setWeight(ipInfo.weight);
      if (ipProbeResult.isSuccess() && ipProbeResult.getLatency() < latencyThreshold) {
        results.add(ipProbeResult);
      }
    }
  }


  private static void clear() {
    recommendCandidates.clear();
    backUpCandidates.clear();
    candidateQueue.clear();
  }

  /**
   * Reports that the current IP failed by posting REQUEST_NEXT, so onIpFailed runs on the handler
   * thread; it is ignored when no IP has been chosen.
   */
  public static void requestRefresh() {
    if (!enabled) {
      return;
    }
    IpProbeResult ipProbeResult = currentCandidate;
    if (ipProbeResult != null && !TextUtils.isEmpty(ipProbeResult.getIp())) {
      Handler handler2 = handler;
      if (handler2 != null) {
        handler2.obtainMessage(MsgType.REQUEST_NEXT).sendToTarget();
      }
    }
  }

  /**
   * Returns "" when disabled, when the host differs, when canRequest refuses, and when no
   * candidate has been chosen yet.
   */
  @Nullable
  public static String getIpForHost(String paramString) {
    if (!enabled) {
      Logger.debug(StringDecoder.decode(new byte[]{}, 69),
          StringDecoder.decode(new byte[]{}, 206));
      return "";
    }
    if (isHostMismatch(paramString)) {
      Logger.debug(StringCipher.decode(new byte[]{}, 200),
          new StringBuilder(StringCipher.decode(new byte[]{}, 86)).append(paramString).toString());
      return "";
    }
    if (!canRequest()) {
      Logger.debug(StringDecoder.decode(new byte[]{}, 51),
          StringDecoder.decode(new byte[]{}, 117));
      return "";
    }
    String str = getCurrentIp();
    Logger.debug(StringDecoder.decode(new byte[]{}, 56),
        new StringBuilder(StringCipher.decode(new byte[]{}, 214)).append(str).toString());
    return str;
  }

  /**
   * Prepends a constant prefix to the given host and compares it with UrlConfig.getHost(); true
   * means a mismatch, so no IP is handed out.
   */
  private static boolean isHostMismatch(String paramString) {
    String url = new StringBuilder(StringCipher.decode(new byte[]{}, 167)).
            append(paramString).toString();
    boolean bool = !TextUtils.equals(url, UrlConfig.getHost());
    if (bool) {
      Logger.debug(StringCipher.decode(new byte[]{}, 16),
          new StringBuilder(StringDecoder.decode(new byte[]{}, 137)).append(UrlConfig.getHost())
              .append(StringDecoder.decode(new byte[]{}, 225)).append(paramString).toString());
    }
    return bool;
  }

  public static String getCurrentIp() {
    IpProbeResult ipProbeResult = currentCandidate;
    if (ipProbeResult != null) {
      return ipProbeResult.getIp();
    }
    return "";
  }

  /**
   * removeIpFromLists and removeCurrentCandidate both read currentCandidate, and the latter sets
   * it to null, so this order is required. selectCandidate picks from the remaining candidates
   * before refreshCandidates reprobes. refreshCandidates does not touch currentCandidate, so that
   * pick stays until the next selection.
   */
  public static void onIpFailed() {
    incrementRequestCount();
    removeIpFromLists();
    removeCurrentCandidate();
    type = Type.UNKNOWN;
    selectCandidate();
    refreshCandidates();
  }
  /**
   * Drops the first entry with the failed IP from each raw list, so later refreshes no longer
   * probe it.
   */
  private static void removeIpFromLists() {
    String str = "";
    if (currentCandidate != null) {
      str = currentCandidate.getIp();
    }
    if (TextUtils.isEmpty(str)) {
      return;
    }
    HttpDnsInfo.IpInfo recommendIp = null;
    for (HttpDnsInfo.IpInfo ipInfo : recommendList) {
      if (ipInfo != null && TextUtils.equals(str, ipInfo.ip)) {
        recommendIp = ipInfo;
        break;
      }
    }
    if (recommendIp != null) {
      recommendList.remove(recommendIp);
      recommendIp = null;
    }

    HttpDnsInfo.IpInfo backupIp = null;
    for (HttpDnsInfo.IpInfo ip : backUpList) {
      if (ip != null && TextUtils.equals(str, ip.ip)) {
        backupIp = ip;
        break;
      }
    }
    if (backupIp != null) {
      backUpList.remove(backupIp);
    }

    HttpDnsInfo.IpInfo otherIp = null;
    for (HttpDnsInfo.IpInfo ip : otherList) {
      if (ip != null && TextUtils.equals(str, ip.ip)) {
        otherIp = ip;
        break;
      }
    }
    if (otherIp != null) {
      otherList.remove(otherIp);
    }
  }

  private static void incrementRequestCount() {
    requestCount.getAndIncrement();
    Logger.debug(StringCipher.decode(new byte[]{}, 208),
        new StringBuilder(StringDecoder.decode(new byte[]{}, 145)).append(requestCount.intValue()).toString());
  }
  /**
   * Removes the current result by equality from both candidate sets. It also removes the first
   * backup entry with the same IP string, which can be a different object.
   */
  private static void removeCurrentCandidate() {
    if (currentCandidate == null) {
      return;
    }
    if (recommendCandidates != null &&!recommendCandidates.isEmpty()) {
      if (recommendCandidates.contains(currentCandidate)) {
        recommendCandidates.remove(currentCandidate);
        Logger.debug(StringDecoder.decode(new byte[]{}, 76),
            new StringBuilder(StringDecoder.decode(new byte[]{}, 97)).append(currentCandidate).toString());
      }
    }
    if (backUpCandidates != null&& !backUpCandidates.isEmpty()) {
      if (backUpCandidates.contains(currentCandidate)) {
        backUpCandidates.remove(currentCandidate);
        Logger.debug(StringCipher.decode(new byte[]{}, 203),
            new StringBuilder(StringCipher.decode(new byte[]{}, 78)).append(currentCandidate).toString());
      }

      // Also drop the first backup entry that shares the current IP
      IpProbeResult ipProbeResult = null;
      Iterator<IpProbeResult> iterator = backUpCandidates.iterator();
      while (iterator.hasNext()) {
        IpProbeResult next = iterator.next();
        if (next != null) {
          if (TextUtils.equals(next.getIp(), currentCandidate.getIp())) {
            ipProbeResult = next;
            Logger.debug(StringCipher.decode(new byte[]{}, 129),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 106)).append(ipProbeResult.getIp()).toString());
            break;
          }
        }
      }

      if (ipProbeResult != null) {
        backUpCandidates.remove(ipProbeResult);
        Logger.debug(StringCipher.decode(new byte[]{}, 134),
            new StringBuilder(StringDecoder.decode(new byte[]{}, 116)).append(ipProbeResult).toString());
      }
    }

    // The queue head is polled only if it is the very same object as the current candidate, which
    // is the case when switchToQueueHead chose it.
    IpProbeResult ipProbeResult = candidateQueue.peek();
    if (ipProbeResult != null) {
      if (ipProbeResult == currentCandidate) {
        candidateQueue.poll();
      }
    }
    currentCandidate = null;
  }

  public static int getType() {
    return type;
  }

  /**
   * Creates the thread and handler once. UPDATE runs refresh then select, REQUEST_NEXT runs
   * onIpFailed, and other codes are ignored. The network listener is registered only if an
   * AppInfoService is available.
   */
  private static void init() {
    if (handlerThread != null) {
      return;
    }
    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 107));
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(@NonNull Message param1Message) {
        int i = param1Message.what;
        if (i != MsgType.UPDATE) {
          if (i == MsgType.REQUEST_NEXT)
            HttpDnsManager.onIpFailed();
          return;
        }
        HttpDnsManager.refresh();
        HttpDnsManager.select();
      }
    };
    AppInfoService appInfoService = ServiceProvider.get(AppInfoService.class);
    if (appInfoService != null) {
      NetworkMonitor.getInstance().registerListener(appInfoService.getContext(), networkListener);
    }
  }

  public static void refresh() {
    refreshCandidates();
  }

  public static void select() {
    selectCandidate();
  }

  /**
   * Message codes understood by the handler built in init.
   */
  public static interface MsgType {
    public static final int UPDATE = 1;

    public static final int REQUEST_NEXT = 2;
  }

  /**
   * Values returned by getType, naming the list the current IP was chosen from.
   */
  public static final class Type {
    public static final int UNKNOWN = 0;
    public static final int RECOMMEND = 1;
    public static final int BACKUP = 2;
    public static final int OTHER = 3;
  }
}
