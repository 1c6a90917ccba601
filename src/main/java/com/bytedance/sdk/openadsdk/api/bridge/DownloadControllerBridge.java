/*
 * Exposes a DownloadController to callers that speak in numeric keys, either through Bridge.call
 * and values or through Function.apply, which hands a SparseArray to dispatch. Reads go through
 * values, which snapshots every controller property into a ValueSet. Writes go through call or
 * dispatch, which map an action id to one of four setters and take the argument from a fixed key.
 * Every accessor checks the wrapped controller for null and then falls back to 0, false or null,
 * so a bridge built around null answers with defaults and ignores writes.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import app.result.DefaultValueSets;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge, Function {
    /**
     * May be null; each accessor below copies it into a local before the null check and delegates
     * only when it is set.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController downloadController) {
        this.controller = downloadController;
    }

    /**
     * An argument that is not a SparseArray fails with ClassCastException at the cast, while null
     * passes the cast and makes dispatch return null.
     */
    @Override // java.util.function.Function
    public Object apply(Object t) {
        return dispatch((SparseArray) t);
    }

    /**
     * Like every getter here, this delegates when a controller is set and otherwise returns the
     * type's default.
     */
    public int getDownloadChunkCount() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getDowloadChunkCount();
        }
        return 0;
    }

    public boolean isEnableMultipleDownload() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.isEnableMultipleDownload();
        }
        return false;
    }

    public int getLinkMode() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getLinkMode();
        }
        return 0;
    }

    public int getDownloadMode() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getDownloadMode();
        }
        return 0;
    }

    /**
     * Setters do nothing when no controller is set, so a write through call or dispatch is
     * silently dropped in that case.
     */
    public void setDownloadMode(int downloadMode) {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            downloadController.setDownloadMode(downloadMode);
        }
    }

    public void setLinkMode(int linkMode) {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            downloadController.setLinkMode(linkMode);
        }
    }

    public Object getExtraObject() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getExtraObject();
        }
        return null;
    }

    public JSONObject getExtraJson() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getExtraJson();
        }
        return null;
    }

    public boolean enableNewActivity() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.enableNewActivity();
        }
        return false;
    }

    public void setEnableNewActivity(boolean enableNewActivity) {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            downloadController.setEnableNewActivity(enableNewActivity);
        }
    }

    public boolean enableAH() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.enableAH();
        }
        return false;
    }

    public boolean isEnableBackDialog() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.isEnableBackDialog();
        }
        return false;
    }

    public boolean shouldUseNewWebView() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.shouldUseNewWebView();
        }
        return false;
    }

    public boolean enableAM() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.enableAM();
        }
        return false;
    }

    public boolean isAutoDownloadOnCardShow() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.isAutoDownloadOnCardShow();
        }
        return false;
    }

    public boolean enableShowComplianceDialog() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.enableShowComplianceDialog();
        }
        return false;
    }

    public void setEnableShowComplianceDialog(boolean enable) {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            downloadController.setEnableShowComplianceDialog(enable);
        }
    }

    public int getInterceptFlag() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getInterceptFlag();
        }
        return 0;
    }

    public Object getExtraClickOperation() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.getExtraClickOperation();
        }
        return null;
    }

    public boolean isAddToDownloadManage() {
        DownloadController downloadController = this.controller;
        if (downloadController != null) {
            return downloadController.isAddToDownloadManage();
        }
        return false;
    }

    /**
     * Maps method 223311 to setDownloadMode (key 223320), 223312 to setLinkMode (key 223321),
     * 223313 to setEnableShowComplianceDialog (key 223322) and 223317 to setEnableNewActivity (key
     * 223323). Any other id, or a null value set, changes nothing, and the result is null in every
     * case.
     */
    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int method, ValueSet paramValueSet, Class<T> cls) {
        if (method != 223311) {
            if (method != 223312) {
                if (method != 223313) {
                    if (method == 223317 && paramValueSet != null) {
                        // The boxed value is unboxed directly, so the caller must supply it under
                        // the matching key.
                        setEnableNewActivity(paramValueSet.objectValue(223323, Boolean.class).booleanValue());
                    }
                } else if (paramValueSet != null) {
                    setEnableShowComplianceDialog(paramValueSet.objectValue(223322, Boolean.class).booleanValue());
                }
            } else if (paramValueSet != null) {
                setLinkMode(paramValueSet.objectValue(223321, Integer.class).intValue());
            }
        } else if (paramValueSet != null) {
            setDownloadMode(paramValueSet.objectValue(223320, Integer.class).intValue());
        }
        return null;
    }

    /**
     * Builds a ValueSet from the raw array and reads the action id from key -99999987. The id
     * -99999986 asks for a snapshot and returns values() as a SparseArray; any other id takes the
     * same setter mapping as call and returns null.
     */
    public Object dispatch(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        ValueSet paramValueSet = DefaultValueSets.from(args).build();
        // Example: an array holding 223312 under key -99999987 and 2 under key 223321 ends in
        // setLinkMode(2) and returns null.
        int intValue = paramValueSet.intValue(-99999987);
        if (intValue != -99999986) {
            // The id checks are ordered differently from call but send the same ids to the same
            // setters and keys; a change to one mapping needs the same change in the other.
            if (intValue != 223317) {
                if (intValue != 223311) {
                    if (intValue != 223312) {
                        if (intValue == 223313 && paramValueSet != null) {
                            setEnableShowComplianceDialog(paramValueSet.objectValue(223322, Boolean.class).booleanValue());
                        }
                    } else if (paramValueSet != null) {
                        setLinkMode(paramValueSet.objectValue(223321, Integer.class).intValue());
                    }
                } else if (paramValueSet != null) {
                    setDownloadMode(paramValueSet.objectValue(223320, Integer.class).intValue());
                }
            } else if (paramValueSet != null) {
                setEnableNewActivity(paramValueSet.objectValue(223323, Boolean.class).booleanValue());
            }
            return null;
        }
        return values().sparseArray();
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        DefaultValueSets builder = DefaultValueSets.create();
        // Keys from 223300 onward are the read-side numbering; the argument keys 223320 to 223323
        // used by call and dispatch are separate.
        builder.putInt(223300, getLinkMode());
        builder.putInt(223301, getDownloadMode());
        builder.putBoolean(223302, isEnableBackDialog());
        builder.putBoolean(223303, isAddToDownloadManage());
        builder.putBoolean(223304, isEnableMultipleDownload());
        builder.putInt(223305, getDownloadChunkCount());
        builder.putObject(223306, getExtraClickOperation());
        builder.putBoolean(223307, shouldUseNewWebView());
        builder.putInt(223308, getInterceptFlag());
        builder.putObject(223309, getExtraJson());
        builder.putObject(2233010, getExtraObject());
        builder.putObject(223309, getExtraJson());
        builder.putBoolean(223314, enableShowComplianceDialog());
        builder.putBoolean(223315, isAutoDownloadOnCardShow());
        builder.putBoolean(223316, enableNewActivity());
        builder.putBoolean(223318, enableAH());
        builder.putBoolean(223319, enableAM());
        return builder.build();
    }
}
