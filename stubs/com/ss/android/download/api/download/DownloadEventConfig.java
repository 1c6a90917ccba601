// Stand-in for the Pangle/CSJ download API (com.ss.android.download, not served): the events an app-ad download reports.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    String getRefer();

    void setRefer(String refer);

    int getDownloadScene();

    void setDownloadScene(int scene);

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    Object getExtraEventObject();

    JSONObject getExtraJson();

    JSONObject getParamsJson();
}
