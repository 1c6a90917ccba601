/*
 * Top-level config read from JSON by Gson. Each field holds one config block under its serialized
 * key, and there is a plain getter and setter for each. Some blocks can also be read through a
 * second getter with a different name that returns the same field. hasContent tells whether any of
 * the main blocks arrived. The enabled flag lives only in memory.
 */
package app.config.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import ad.config.model.AdCodeIds;
import ad.config.model.AdConfig;
import ad.config.model.AdTabsConfig;
import ad.config.model.MessageData;
import ad.config.model.TitledItems;
import ad.config.model.WkConfig;

public final class AppConfig {

    /**
     * The type is written out in full because this class has the same simple name as
     * ad.config.model.AppConfig.
     */
    @SerializedName("a")
    private ad.config.model.AppConfig primary;

    @SerializedName("b")
    private AdConfig extra;

    @SerializedName("c")
    private AdTabsConfig channel;

    @SerializedName("d")
    private TitledItems secondary;

    @SerializedName("msgCfg")
    private ad.config.model.AdConfig2 messageConfig;

    @SerializedName("novCfg")
    private AdCodeIds novelConfig;

    @SerializedName("winMsg")
    private List<MessageData> winMessages;

    @SerializedName("wkControl")
    private WkConfig controlConfig;

    /**
     * Boxed, so a missing "trackCtr" key leaves null rather than 0, and callers must check for
     * null before unboxing.
     */
    @SerializedName("trackCtr")
    private Integer trackCounter;

    @SerializedName("params")
    private Map<String, String> params;

    /**
     * Being transient, this flag is skipped by Gson when reading and writing, so it is always
     * false after parsing until setEnabled is called.
     */
    private transient boolean enabled;

    public AdConfig getExtra() {
        return extra;
    }

    public void setExtra(AdConfig adConfig) {
        extra = adConfig;
    }

    public void setSecondary(TitledItems titledItems) {
        secondary = titledItems;
    }

    public ad.config.model.AppConfig getPrimary() {
        return primary;
    }

    public void setPrimary(ad.config.model.AppConfig config) {
        primary = config;
    }

    public void setChannel(AdTabsConfig config) {
        channel = config;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> map) {
        params = map;
    }

    /**
     * True if any one of extra, channel, params or primary is not null. secondary, messageConfig,
     * novelConfig, winMessages, controlConfig and trackCounter are not checked: a config with only
     * "d" set gives false.
     */
    public boolean hasContent() {
        if (extra != null) return true;
        if (channel != null) return true;
        if (params != null) return true;
        return primary != null;
    }

    public void setMessageConfig(ad.config.model.AdConfig2 config) {
        messageConfig = config;
    }

    public ad.config.model.AdConfig2 getMessageConfig() {
        return messageConfig;
    }

    public void setNovelConfig(AdCodeIds adCodeIds) {
        novelConfig = adCodeIds;
    }

    public AdCodeIds getNovelConfig() {
        return novelConfig;
    }

    public List<MessageData> getWinMessages() {
        return winMessages;
    }

    public void setWinMessages(List<MessageData> list) {
        winMessages = list;
    }

    public void setControlConfig(WkConfig config) {
        controlConfig = config;
    }

    public WkConfig getControlConfig() {
        return controlConfig;
    }

    public Integer getTrackCounter() {
        return trackCounter;
    }

    public void setTrackCounter(Integer num) {
        this.trackCounter = num;
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TitledItems getSecondary() {
        return secondary;
    }

    public AdTabsConfig getChannel() {
        return channel;
    }

    // The names the config pages (app.assets.browser.ReportFragment) read these blocks by.
    public AdConfig getAdConfig() {
        // Returns the same field as getExtra; the getters below likewise mirror getSecondary,
        // getPrimary, getMessageConfig and getWinMessages.
        return extra;
    }

    public ad.config.model.AdConfig2 getSecondaryAdConfig() {
        return messageConfig;
    }

    public TitledItems getTitledItems() {
        return secondary;
    }

    public ad.config.model.AppConfig getAppConfig() {
        return primary;
    }

    public List<MessageData> getMessages() {
        return winMessages;
    }
}
