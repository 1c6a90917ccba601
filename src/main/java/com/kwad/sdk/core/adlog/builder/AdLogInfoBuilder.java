package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.adlog.AdReportRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.func.Callback;
import com.kwad.sdk.utils.TouchUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class AdLogInfoBuilder {
    private final AdLogInfo info = new AdLogInfo();

    public final AdLogInfo getInfo() {
        return this.info;
    }

    public final AdLogInfoBuilder setTimestamp(long timestamp) {
        this.info.timestamp = timestamp;
        return this;
    }

    public final AdLogInfoBuilder setReportBuilder(AdReportRecord.Builder builder) {
        this.info.reportBuilder = builder;
        return this;
    }

    public final AdLogInfoBuilder setPrimaryType(int primaryType) {
        this.info.primaryType = primaryType;
        return this;
    }

    public final AdLogInfoBuilder setSecondaryType(int secondaryType) {
        this.info.secondaryType = secondaryType;
        return this;
    }

    public final AdLogInfoBuilder setTriggerType(int triggerType) {
        this.info.triggerType = triggerType;
        return this;
    }

    public final AdLogInfoBuilder setPageSource(String pageSource) {
        this.info.pageSource = pageSource;
        return this;
    }

    public final AdLogInfoBuilder setExtraFlag(int extraFlag) {
        this.info.setExtraFlag(extraFlag);
        return this;
    }

    public final AdLogInfoBuilder setClickType(int clickType) {
        this.info.clickType = clickType;
        return this;
    }

    public final AdLogInfoBuilder setTouchCoords(TouchUtils.TouchCoords touchCoords) {
        this.info.touchCoords = touchCoords;
        return this;
    }

    public final AdLogInfoBuilder setRatio(double ratio) {
        this.info.ratio = ratio;
        return this;
    }

    public final AdLogInfoBuilder setErrorMessage(String errorMessage) {
        this.info.errorMessage = errorMessage;
        return this;
    }

    public final AdLogInfoBuilder setErrorType(int errorType) {
        this.info.errorType = errorType;
        return this;
    }

    public final AdLogInfoBuilder setErrorCode(int errorCode) {
        this.info.errorCode = errorCode;
        return this;
    }

    public final AdLogInfoBuilder setCloseType(int closeType) {
        this.info.closeType = closeType;
        return this;
    }

    public final AdLogInfoBuilder setElementType(int elementType) {
        this.info.elementType = elementType;
        return this;
    }

    // stores both values as one string joined by a separator
    public final AdLogInfoBuilder setJoinedValues(int first, int second) {
        this.info.joinedValues = first + oOOOoOOO.oOOOoOOO(new byte[]{}, 81) + second;
        return this;
    }

    public final AdLogInfoBuilder setAdStyle(int adStyle) {
        this.info.adStyle = adStyle;
        return this;
    }

    public final AdLogInfoBuilder setPageType(int pageType) {
        this.info.pageType = pageType;
        return this;
    }

    public final AdLogInfoBuilder setPageUrl(String pageUrl) {
        this.info.pageUrl = pageUrl;
        return this;
    }

    public final AdLogInfoBuilder setLoadStatus(int loadStatus) {
        this.info.loadStatus = loadStatus;
        return this;
    }

    public final AdLogInfoBuilder setLoadType(int loadType) {
        this.info.loadType = loadType;
        return this;
    }

    public final AdLogInfoBuilder setDownloadSource(int downloadSource) {
        this.info.downloadSource = downloadSource;
        return this;
    }

    public final AdLogInfoBuilder setExtraInfo(String extraInfo) {
        this.info.extraInfo = extraInfo;
        return this;
    }

    public final AdLogInfoBuilder setActionType(int actionType) {
        this.info.actionType = actionType;
        return this;
    }

    public final AdLogInfoBuilder setResultCode(int resultCode) {
        this.info.resultCode = resultCode;
        return this;
    }

    public final AdLogInfoBuilder setPlayCount(int playCount) {
        this.info.playCount = playCount;
        return this;
    }

    public final AdLogInfoBuilder setTotalDurationSec(int totalDurationSec) {
        this.info.totalDurationSec = totalDurationSec;
        return this;
    }

    public final AdLogInfoBuilder setPlayedDurationSec(int playedDurationSec) {
        this.info.playedDurationSec = playedDurationSec;
        return this;
    }

    public final AdLogInfoBuilder setSceneType(int sceneType) {
        this.info.sceneType = sceneType;
        return this;
    }

    public final AdLogInfoBuilder addTrackLog(AdTemplate adTemplate, String first, String second, Callback<AdTrackLog> callback) {
        AdLogInfo info = this.info;
        if (info.reportBuilder == null) {
            info.reportBuilder = new AdReportRecord.Builder();
        }
        this.info.reportBuilder.add(adTemplate, first, second, callback);
        return this;
    }

    public final AdLogInfoBuilder setShakeAcceleration(double shakeAcceleration) {
        this.info.shakeAcceleration = shakeAcceleration;
        return this;
    }

    public final AdLogInfoBuilder setSlideStyle(int slideStyle) {
        this.info.slideStyle = slideStyle;
        return this;
    }

    public final AdLogInfoBuilder setSlideDistance(int slideDistance) {
        this.info.slideDistance = slideDistance;
        return this;
    }
}
