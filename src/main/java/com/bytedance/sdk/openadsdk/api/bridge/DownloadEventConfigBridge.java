/*
 * Wraps a DownloadEventConfig behind the same numeric-key protocol: values snapshots its labels,
 * tags, scene, flags and JSON payloads under keys 223500 to 223514. call and dispatch accept two
 * writes, the download scene and the refer string. Function.apply casts its argument to
 * SparseArray and forwards it to dispatch. Each accessor delegates only when the wrapped config is
 * non-null and otherwise returns null, 0 or false, or ignores the write.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import app.result.DefaultValueSets;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge, Function {
    /**
     * May be null; no accessor throws because of it, since each one falls back to a default.
     */
    private DownloadEventConfig config;

    public DownloadEventConfigBridge(DownloadEventConfig downloadEventConfig) {
        this.config = downloadEventConfig;
    }

    /**
     * A non-SparseArray argument fails at the cast; null reaches dispatch, which returns null.
     */
    @Override // java.util.function.Function
    public Object apply(Object t) {
        return dispatch((SparseArray) t);
    }

    public String getClickLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickLabel();
        }
        return null;
    }

    public String getClickButtonTag() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickButtonTag();
        }
        return null;
    }

    public String getClickItemTag() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickItemTag();
        }
        return null;
    }

    public String getClickStartLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickStartLabel();
        }
        return null;
    }

    public String getClickPauseLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickPauseLabel();
        }
        return null;
    }

    public String getClickContinueLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickContinueLabel();
        }
        return null;
    }

    public String getClickInstallLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getClickInstallLabel();
        }
        return null;
    }

    public String getStorageDenyLabel() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getStorageDenyLabel();
        }
        return null;
    }

    public Object getExtraEventObject() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getExtraEventObject();
        }
        return null;
    }

    public String getRefer() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getRefer();
        }
        return null;
    }

    /**
     * When a config is set, the argument is forwarded as given, including null.
     */
    public void setRefer(String refer) {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            downloadEventConfig.setRefer(refer);
        }
    }

    /**
     * Returns 0 when no config is set, which values reports under 223510 the same as a real scene
     * of 0.
     */
    public int getDownloadScene() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getDownloadScene();
        }
        return 0;
    }

    public void setDownloadScene(int downloadScene) {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            downloadEventConfig.setDownloadScene(downloadScene);
        }
    }

    /**
     * Both event flags default to false without a config, so a bridge around null reports both
     * events as disabled.
     */
    public boolean isEnableClickEvent() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.isEnableClickEvent();
        }
        return false;
    }

    public boolean isEnableV3Event() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.isEnableV3Event();
        }
        return false;
    }

    public JSONObject getExtraJson() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getExtraJson();
        }
        return null;
    }

    public JSONObject getParamsJson() {
        DownloadEventConfig downloadEventConfig = this.config;
        if (downloadEventConfig != null) {
            return downloadEventConfig.getParamsJson();
        }
        return null;
    }

    /**
     * Method 223515 sets the download scene from key 223516, and 223517 sets the refer from key
     * 223518. Other ids or a null value set do nothing, and the result is null in every case.
     */
    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int method, ValueSet paramValueSet, Class<T> cls) {
        if (method != 223515) {
            if (method == 223517 && paramValueSet != null) {
                // The refer is taken as a String without unboxing, whereas the scene on the other
                // branch is unboxed from Integer and so must be supplied under key 223516.
                setRefer(paramValueSet.objectValue(223518, String.class));
            }
        } else if (paramValueSet != null) {
            setDownloadScene(paramValueSet.objectValue(223516, Integer.class).intValue());
        }
        return null;
    }

    /**
     * Reads the action id under key -99999987. The id -99999986 returns the values() snapshot as a
     * SparseArray, while 223515 and 223517 go to the same setters and argument keys as call.
     */
    public Object dispatch(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        ValueSet paramValueSet = DefaultValueSets.from(args).build();
        int intValue = paramValueSet.intValue(-99999987);
        // Example: an array holding 223515 under key -99999987 and 3 under key 223516 calls
        // setDownloadScene(3) and returns null.
        if (intValue != -99999986) {
            if (intValue != 223515) {
                if (intValue == 223517 && paramValueSet != null) {
                    setRefer(paramValueSet.objectValue(223518, String.class));
                }
            } else if (paramValueSet != null) {
                setDownloadScene(paramValueSet.objectValue(223516, Integer.class).intValue());
            }
            return null;
        }
        return values().sparseArray();
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        DefaultValueSets builder = DefaultValueSets.create();
        builder.putString(223500, getRefer());
        builder.putString(223501, getClickButtonTag());
        builder.putString(223502, getClickItemTag());
        builder.putString(223503, getClickLabel());
        builder.putString(223504, getClickStartLabel());
        builder.putString(223505, getClickPauseLabel());
        builder.putString(223506, getClickContinueLabel());
        builder.putString(223507, getClickInstallLabel());
        builder.putString(223508, getStorageDenyLabel());
        builder.putObject(223509, getExtraEventObject());
        builder.putInt(223510, getDownloadScene());
        builder.putBoolean(223511, isEnableClickEvent());
        builder.putBoolean(223512, isEnableV3Event());
        builder.putObject(223513, getExtraJson());
        builder.putObject(223514, getParamsJson());
        return builder.build();
    }
}
