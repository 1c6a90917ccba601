/*
 * Builds ActionReport events, fills in the fields each kind of event needs, and hands them to
 * ReportManager. Callers reach one shared instance through getInstance. The three static factories
 * create either a bare event, an event bound to an AdTemplate, or an event bound to an AdTemplate
 * plus a message. Most methods build and report on the caller's thread. The exception is
 * reportDeviceInfo, which defers data collection to TaskExecutor and is guarded by the static
 * sdkReported flag. buildTraceEvent only returns its event, so reportKeyed can choose whether
 * ReportManager sends it immediately.
 */
package com.kwad.components.core.adevent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.data.ProxyReportData;
import com.kwad.sdk.collector.DataCollector;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.ApkExistenceChecker;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ClickUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Iterator;
import java.util.List;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    /**
     * Set by the first reportDeviceInfo call and never cleared, so every later call in the process
     * returns before scheduling anything.
     */
    private static boolean sdkReported;

    /**
     * Each caller passes a fixed constant per kind of report, for example 10107 from reportState;
     * reportPosition and reportTrace both pass 20000.
     */
    public static ActionReport newEvent(long eventTime) {
        return new ActionReport(eventTime);
    }

    /**
     * Used only by reportEventCode, which widens its int argument to long before calling this.
     */
    private static ActionReport newEventWithMessage(long eventTime, AdTemplate adTemplate, String message) {
        return new ActionReport(eventTime, adTemplate, message);
    }

    /**
     * Binds the event to the given template; most per-ad reporters start here, while reportTrace
     * builds a bare event and copies template fields itself.
     */
    private static ActionReport newTemplateEvent(long eventTime, AdTemplate adTemplate) {
        return new ActionReport(eventTime, adTemplate);
    }

    /**
     * The instance is created when SingletonHolder is first initialized, which the JVM performs
     * once and thread-safely.
     */
    public static AdEventReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Nothing is reported when no ApkExistenceChecker is registered with ComponentProvider.
     */
    public final void reportPluginStatus(Context context) {
        final ActionReport newEvent = newEvent(11L);
        final ApkExistenceChecker apkExistenceChecker = ComponentProvider.get(ApkExistenceChecker.class);
        if (apkExistenceChecker != null) {
            // The checker must return at least two arrays: index 0 becomes existArray and index 1
            // becomes notExistArray; fewer would throw here before anything is reported.
            JSONArray[] exist = apkExistenceChecker.checkExistence(context, SdkConfigHelper.getAdvertiserList());
            newEvent.existArray = exist[0];
            newEvent.notExistArray = exist[1];
            ReportManager.report(newEvent);
        }
    }

    public final void reportState(int state) {
        final ActionReport newEvent = newEvent(10107L);
        newEvent.state = state;
        ReportManager.report(newEvent);
    }

    public final void reportAdShow(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10007L, adTemplate));
    }

    public final void reportAdClose(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10208L, adTemplate));
    }

    public final void reportAdDismiss(@NonNull AdTemplate adTemplate) {
        ReportManager.report(newTemplateEvent(10209L, adTemplate));
    }

    public final void reportMode(int screenMode) {
        ActionReport actionReport = newEvent(10104L);
        actionReport.screenMode = screenMode;
        ReportManager.report(actionReport);
    }

    /**
     * Returns before building the event when scene reporting is turned off in config; reportTrace
     * applies the same gate.
     */
    public final void reportPosition(long positionId, int sceneId) {
        if (!SdkConfigHelper.isSceneReportEnabled()) {
            return;
        }

        final ActionReport newEvent = newEvent(20000L);
        // Wall-clock time at the moment of reporting, not a time passed in by the caller.
        newEvent.timestamp = System.currentTimeMillis();
        newEvent.sceneId = sceneId;
        newEvent.posId = positionId;
        // The version is a fixed integer turned into its decimal string; reportTrace uses the same
        // constant.
        newEvent.sdkVersion = String.valueOf(3037605);
        ReportManager.report(newEvent);
    }

    /**
     * capacity ends up in the same state field that reportState fills; the action constant is what
     * tells the two apart.
     */
    public final void reportStyle(AdTemplate adTemplate, int capacity) {
        final ActionReport newEvent = newTemplateEvent(10108L, adTemplate);
        newEvent.state = capacity;
        ReportManager.report(newEvent);
    }

    public final void reportSize(@NonNull AdTemplate adTemplate, int width, int height) {
        final ActionReport newEvent = newTemplateEvent(12006L, adTemplate);
        newEvent.width = width;
        newEvent.height = height;
        ReportManager.report(newEvent);
    }

    public final void reportErrorCode(@NonNull AdTemplate adTemplate,
                                      int statusCode, int subStatusCode) {
        final ActionReport newEvent = newTemplateEvent(10002L, adTemplate);
        // Common fields are filled first, so the url assigned just below takes precedence over
        // anything placed there earlier.
        newEvent.fillCommonInfo();
        // For an ad template the url is the material URL of its AdInfo; for any other template it
        // is the template's own URL.
        if (AdTemplateHelper.isAdTemplate(adTemplate)) {
            newEvent.url = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
        } else {
            newEvent.url = AdTemplateHelper.getTemplateUrl(adTemplate);
        }
        // Both codes are serialized into one JSON object stored as errorMsg; if put throws, the
        // exception is logged and the event is still reported without that message.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 169), statusCode);
            jSONObject.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 168), subStatusCode);
            newEvent.errorMsg = jSONObject.toString();
        } catch (JSONException e) {
            LogManager.printStackTraceOnly(e);
        }
        ReportManager.report(newEvent);
    }

    public final void reportTimeSpent(@NonNull AdTemplate adTemplate, long timeSpent) {
        final ActionReport newEvent = newTemplateEvent(10202L, adTemplate);
        newEvent.timeSpent = timeSpent;
        ReportManager.report(newEvent);
    }

    public final void reportFrameCount(AdTemplate adTemplate, long frameCount) {
        final ActionReport newEvent = newTemplateEvent(10206L, adTemplate);
        newEvent.frameCount = frameCount;
        ReportManager.report(newEvent);
    }

    public final void reportPlaySegment(AdTemplate adTemplate, long playSegment) {
        final ActionReport newEvent = newTemplateEvent(10207L, adTemplate);
        newEvent.playSegment = playSegment;
        ReportManager.report(newEvent);
    }

    /**
     * Builds without sending, so reportKeyed can pick the immediate flag; other callers of this
     * public method must report the returned event themselves.
     */
    public final ActionReport buildTraceEvent(String trace, String traceInfo) {
        final ActionReport newEvent = newEvent(12200L);
        newEvent.traceKey = trace;
        newEvent.traceInfo = traceInfo;
        return newEvent;
    }

    public final void reportDeviceInfo() {
        if (sdkReported) {
            return;
        }
        // The flag is set before the task is queued, so a second call returns even if the first
        // collection has not run yet.
        sdkReported = true;
        // DataCollector.collect runs inside the task rather than on the caller's thread.
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                final ActionReport newEvent = AdEventReporter.newEvent(8L);
                newEvent.collectedData = DataCollector.collect();
                ReportManager.report(newEvent);
            }
        });
    }

    public final void reportPageEnter() {
        ReportManager.report(newEvent(10101L));
    }

    public final void reportPageLeave() {
        ReportManager.report(newEvent(10106L));
    }

    public final void reportError(@NonNull AdTemplate adTemplate, String errorId, String errorMsg) {
        final ActionReport newEvent = newTemplateEvent(10003L, adTemplate);
        // The error id is carried in the url field, with the message in errorMsg.
        newEvent.url = errorId;
        newEvent.errorMsg = errorMsg;
        ReportManager.report(newEvent);
    }

    public final void reportErrorWithDefault(@NonNull AdTemplate adTemplate, String id, String message) {
        final ActionReport newEvent = newTemplateEvent(10005L, adTemplate);
        if (AdTemplateHelper.isAdTemplate(adTemplate)) {
            newEvent.url = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
        } else {
            newEvent.url = AdTemplateHelper.getTemplateUrl(adTemplate);
        }
        newEvent.url = id;
        newEvent.errorMsg = message;
        ReportManager.report(newEvent);
    }

    public final void reportStatusText(AdTemplate adTemplate, int infoSource, String info) {
        final ActionReport newEvent = newTemplateEvent(10109L, adTemplate);
        // state is always 1 for this report, and the text goes into stateInfo.
        newEvent.state = 1;
        newEvent.stateInfo = info;
        ReportManager.report(newEvent);
    }

    public final void reportArray(@NonNull JSONArray jSONArray) {
        final ActionReport newEvent = newEvent(10200L);
        newEvent.dataArray = jSONArray;
        ReportManager.report(newEvent);
    }

    public final void reportJsonInt(@NonNull JSONObject jsonObject, int msgType) {
        final ActionReport newEvent = newEvent(10201L);
        // msgType is put under a helper-built key in the same object that is then attached as
        // dataObject.
        JsonUtils.putValue(jsonObject,
                oOOOoOOO.oOOOoOOO(new byte[]{}, 34), msgType);
        newEvent.dataObject = jsonObject;
        ReportManager.report(newEvent);
    }

    public final void reportTrace(@NonNull AdTemplate adTemplate, int sceneId) {
        if (!SdkConfigHelper.isSceneReportEnabled()) {
            return;
        }

        // The template must yield a non-null AdInfo, because its trace field is read below.
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final ActionReport newEvent = newEvent(20000L);
        newEvent.timestamp = System.currentTimeMillis();
        newEvent.sceneId = sceneId;
        newEvent.trace = adInfo.trace;
        newEvent.sdkVersion = String.valueOf(3037605);
        newEvent.posId = AdTemplateHelper.getPosId(adTemplate);
        ReportManager.report(newEvent);
    }

    public final void reportKeyed(String action, String traceInfo, boolean immediately) {
        // immediately is forwarded unchanged to ReportManager's two-argument report.
        ReportManager.report(buildTraceEvent(action, traceInfo), immediately);
    }

    public final void reportEventCode(int eventTime, @NonNull AdTemplate adTemplate, String action) {
        ReportManager.report(newEventWithMessage((long) eventTime, adTemplate, action));
    }

    public final void reportErrorInfo(@NonNull AdTemplate adTemplate, int errorId, String errorMsg) {
        final ActionReport newEvent = newTemplateEvent(107L, adTemplate);
        newEvent.errorCode = errorId;
        newEvent.errorMsg = errorMsg;
        ReportManager.report(newEvent);
    }

    public final void reportBlock(@NonNull AdTemplate adTemplate, long checkElapsed,
                                  long blockInterval, int blockType) {
        final ActionReport newEvent = newTemplateEvent(10203L, adTemplate);
        newEvent.checkElapsed = checkElapsed;
        // The interval argument is stored as blockDuration.
        newEvent.blockDuration = blockInterval;
        newEvent.blockType = blockType;
        ReportManager.report(newEvent);
    }

    public final void reportFlags(boolean tiktokEnabled, List<Integer> flags) {
        final ActionReport networkEvent = newEvent(10204L);
        networkEvent.featureEnabled = tiktokEnabled;
        // flags must be non-null; when it is empty, flagArray is left unset instead of receiving
        // an empty array.
        if (flags.size() > 0) {
            JSONArray jSONArray = new JSONArray();
            final Iterator iterator = flags.iterator();
            // Each Integer is appended in list order.
            while (iterator.hasNext()) {
                jSONArray.put(iterator.next());
            }
            networkEvent.flagArray = jSONArray;
        }
        ReportManager.report(networkEvent);
    }

    public final void reportSceneEvent(SceneImpl sceneImpl, boolean tiktokEnabled, String cacheKey) {
        final ActionReport networkEvent = newEvent(10216L);
        networkEvent.featureEnabled = tiktokEnabled;
        networkEvent.cacheKey = cacheKey;
        networkEvent.adScene = sceneImpl;
        ReportManager.report(networkEvent);
    }

    public final void reportClick(@NonNull AdTemplate adTemplate, long pageTime, int eventSource) {
        final ActionReport newEvent = newTemplateEvent(104L, adTemplate);
        // Click time is looked up from the template through ClickUtils rather than taken from the
        // caller.
        newEvent.clickTime = ClickUtils.getClickTime(adTemplate);
        newEvent.pageTime = pageTime;
        newEvent.eventSource = eventSource;
        ReportManager.report(newEvent);
    }

    /**
     * commercialData must be non-null; its four fields are copied onto the event one by one.
     */
    public final void reportCommercialData(ProxyReportData commercialData) {
        final ActionReport newEvent = newEvent(10215L);
        newEvent.sceneType = commercialData.sceneType;
        newEvent.statusCode = commercialData.statusCode;
        newEvent.duration = commercialData.duration;
        newEvent.extra = commercialData.extra;
        ReportManager.report(newEvent);
    }

    /**
     * Holds the single instance so that it is built on first use of getInstance.
     */
    public static final class SingletonHolder {
        private static final AdEventReporter INSTANCE = new AdEventReporter();

        public static AdEventReporter getInstance() {
            return INSTANCE;
        }
    }
}
