// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward;

public class RewardPresenter extends com.kwad.sdk.mvp.AdContext {
    public android.content.Context mContext;
    public boolean rewardCountdownEnabled;
    public com.kwad.sdk.core.response.model.AdResultData mAdResultData;
    public Object fraudStatus;
    public Object fraudCode;
    public com.kwad.components.core.playable.PlayableController playableController;
    public boolean mPlayEnabled;
    public long mPlayedDurationMs;
    public boolean mCanClose;
    public boolean mPlayEnded;
    public boolean mCloseFlag;
    public boolean mSkipFlag;
    public final java.util.List<com.kwad.components.ad.reward.jshandler.RewardTaskHolder> mTaskHolders = new java.util.ArrayList<>();
    public RewardCallback mVideoCallback;
    public RewardPlayer mPlayer;
    public long mTotalDurationMs;
    public boolean mIsDeepConversion;
    public long mEndCloseDelayMillis;
    public static com.kwad.components.core.preload.PreloadedAd findCardByCreativeId(Object p0, Object p1) { return null; }
    public void performAdClick(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {  }
    public void handleAdClick(Object p0, Object p1, Object p2, Object p3) {  }
    public boolean hasRewarded() { return false; }
    public void releaseAndSkip(Object p0) {  }
    public boolean isPageShown() { return false; }
    public void finishPage() {  }
    public void setCloseType(Object p0) {  }
    public void clearPlayer() {  }
    public void pauseTimer() {  }
    public void release() {  }
    public void setDialogShowing(Object p0) {  }
    // What the full-screen page presenter (FullscreenPresenter) sets and calls.
    public boolean tkRenderSuccess;
    public void setRenderResult(RewardRenderResult renderResult) {  }
    public void setDialogPending(boolean pending) {  }
    public void pauseForDialog() {  }
    public void resumeAfterDialog() {  }
    public static boolean isLaunchBlocked(com.kwad.sdk.core.response.model.AdInfo adInfo) { return false; }
    public static long getDurationMs(Object p0, Object p1) { return 0; }
    public static boolean shouldShowRewardVerified(Object p0) { return false; }
    // The app-info card (ApkInfoCardPresenter, ApkInfoPresenter): shown for no ad; its task group while bound.
    public static boolean isApkInfoCardEnabled(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return false; }
    public static boolean shouldPauseCardOnVerify(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return false; }
    public com.kwad.components.ad.reward.task.group2.RewardTaskController taskController;
    public com.kwad.components.ad.reward.task.group.RewardTaskManager rewardVerifyHolder;
    public static boolean hasDeepTaskView(Object p0) { return false; }
    public static boolean hasDeepTaskCountDown(Object p0) { return false; }
    public static boolean hasExtraTaskCountDown(Object p0) { return false; }
    public static void initPlayLayout(Object p0, Object p1, Object p2) {  }
    public boolean canShowPlayEnd() { return false; }
    public static <T> void forEachTask(java.util.Collection<T> items, com.kwad.sdk.function.ItemConsumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }
    public void dispatchEvent(Object p0, Object p1, Object p2, Object p3) {  }
    public static Object showDialog(Object p0, Object p1, Object p2) { return null; }
    public DialogShowHandler mDialogShowHandler;
    public PlayData playData;
    public boolean playEndSkipped;
    public boolean tkCardEnabled;
    public boolean playEndConsumed;
    public boolean otherEndCardAllowed;
    public com.kwad.components.ad.endcard.LoadedEndCard loadedEndCard;
    public int reportScene;
    public AdActionListener adActionListener;
    public interface AdActionListener {
        void onAdClicked();
    }
    public PlayData videoPlayer;
    public com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl actionBarControl;
    public boolean isActionBarDisplayed() { return false; }
    public void addPlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) {  }
    public void removePlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) {  }
    public static class PlayData {
        public long getPlayDuration() { return 0L; }
        public boolean isVideoPlayerAvailable() { return false; }
        public VideoPlayer getVideoPlayer() { return null; }
    }
    public static class VideoPlayer {
        public void pause() {  }
        public void resume() {  }
    }
    public interface DialogShowHandler {
        void onDialogShown();
    }
    public static class PageListener {
        public void onPageStart() {  }
        public void onPageResume() {  }
        public void onPagePause() {  }
        public void onPageStop() {  }
    }
    public com.kwad.components.ad.reward.listener.PlayPageModel playPageModel;
    public final PlayableListeners pageListeners = new PlayableListeners();
    public static class PlayableListeners {
        public void addListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {  }
        public void removeListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {  }
    }
    public void addPageListener(PageListener listener) {  }
    public void removePageListener(PageListener listener) {  }
    public void addPageListener(com.kwad.components.core.webview.tachikoma.listener.TkPageListener listener) {  }
    // What the reward page's Tachikoma card presenters read and call (RewardTkPresenter, RewardJsCardPresenter).
    public boolean enabled;
    public long pageId;
    public long playProgress;
    public long mPageEnterTime;
    public static boolean isCardSupported(com.kwad.sdk.core.response.model.AdInfo adInfo) { return false; }
    public void showPreloadCard(com.kwad.components.core.preload.PreloadedAd card) {  }
    // The page's preload listeners: its cards register here, the preloading presenter (RewardPresenterImpl) tells them.
    public final PreloadListeners preloadListeners = new PreloadListeners();
    public void addPreloadCallback(com.kwad.components.core.preload.AdPreloader.PreloadCallback callback) { preloadListeners.add(callback); }
    public void removePreloadCallback(com.kwad.components.core.preload.AdPreloader.PreloadCallback callback) { preloadListeners.remove(callback); }
    public static class PreloadListeners {
        private final java.util.List<com.kwad.components.core.preload.AdPreloader.PreloadCallback> listeners =
                new java.util.concurrent.CopyOnWriteArrayList<>();
        public void add(com.kwad.components.core.preload.AdPreloader.PreloadCallback callback) { listeners.add(callback); }
        public void remove(com.kwad.components.core.preload.AdPreloader.PreloadCallback callback) { listeners.remove(callback); }
        public java.util.List<com.kwad.components.core.preload.AdPreloader.PreloadCallback> getListeners() { return listeners; }
    }
    public void setTkStateListener(com.kwad.components.core.webview.tachikoma.listener.TkStateListener listener) {  }
    public static class PlayCardResumeInterceptor {
        public boolean interceptPlayCardResume() { return false; }
    }
    public Object monitorInfo;
    private com.kwad.components.core.playable.PlayableSource playableSource;
    public void setPlayableSource(com.kwad.components.core.playable.PlayableSource source) { playableSource = source; }
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return playableSource; }
    public void setPlayEndVisible(boolean visible) {  }
    public boolean mRewardFinished;
    public boolean mInteractSuccess;
    public RewardCallback mRewardCallback;
    public RewardPlayer mRewardPlayer;
    public final java.util.List<com.kwad.components.core.lifecycle.page.PageStatusListener> mPageStatusListeners =
            new java.util.ArrayList<>();
    public android.app.Activity getActivity() { return null; }
    public void finishReward() {  }
    public void setPlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {  }
    public void removePlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {  }
    public static class RewardCallback {
        public void onRewardVerify() {  }
        public void onVideoSkipToEnd(long playedMs) {  }
        public void onVideoPlayStart() {  }
        public void onVideoPlayEnd() {  }
        public void onVideoPlayError(int errorCode, int errorExtra) {  }
        public void notifyCardUnavailable() {  }
        public void setRewardEnabled(boolean enabled) {  }
        public void onCardLoaded() {  }
    }
    public static class RewardPlayer {
        public void pause() {  }
        public void resume() {  }
        public void markInteracted() {  }
        public void skipToEnd() {  }
        public void release() {  }
        public void addPlayProgressListener(com.kwad.components.core.video.PlayProgressListener listener) {  }
        public void removePlayProgressListener(com.kwad.components.core.video.PlayProgressListener listener) {  }
    }
}
