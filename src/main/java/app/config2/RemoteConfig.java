/*
 * Loads an offer configuration as JSON, first from an app asset and, when that is absent or not
 * enabled, from JSON text held inside an XML file in the app's private files directory.
 * parseConfig fills three lists from it: groups of offers, named items, and weighted groups of
 * values. It also stores a nested string in the static rawJson, which each static read method
 * parses again on every call to pull out one setting. Offer lookups start from an item name: the
 * item's group string selects a WeightedGroup, and its values are matched against offer URLs in
 * every ConfigGroup. The read methods return zero or an empty or cached value until some parse has
 * set rawJson, and because rawJson is static, the most recent parse wins across all instances.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.storage.JsonUtils;
import app.storage.LogUtils;
import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RemoteConfig {
    /**
     * Filled by parseConfig, and cleared at the start of each parse of its array.
     */
    private final ConfigGroupList groups = new ConfigGroupList();
    private final ConfigItemList items = new ConfigItemList();
    private final WeightedGroupList weightedGroups = new WeightedGroupList();
    /**
     * True only when the config holds the integer 1 for this flag; load uses it to decide whether
     * to try the XML fallback.
     */
    private boolean enabled = false;
    private String userAgent = util.decode(new byte[]{}, 73);
    private String mirrorUrl = "";
    /**
     * These static caches are written by the read methods. Each keeps the last value it parsed
     * (optInt gives 0 for a missing key), and keeps its previous value when rawJson fails to
     * parse.
     */
    private static int adInterval;
    private static int version;
    private static int showDelay;
    private static int retryCount;
    private static int clickLimit;
    private static int timeout;
    private static int sessionCount;
    private static int maxDaily;
    private static String remoteUrl = "";
    /**
     * Static and shared by every instance. It is written only when the nested data field is
     * present and non-empty, and it is never reset, so a value from an earlier parse survives a
     * later config that lacks the field.
     */
    private static String rawJson = "";
    /**
     * The complete JSON text this instance was built from, set by parseFrom after a successful
     * parse.
     */
    private String sourceKey;

    private String ownerName;

    /**
     * Parses rawJson afresh on each call and caches nothing, so an empty or unparsable rawJson
     * yields 0 rather than an earlier value.
     */
    public static int readSessionLimit() {
        int value = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                value = json.optInt(util.decode(new byte[]{}, 75));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 34), util.decode(new byte[]{}, 7) + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Unlike readSessionLimit, this stores the result in the static field, so a failed parse
     * returns the last cached value instead of 0.
     */
    public static int readClickLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                clickLimit = json.optInt(StringDecoder.decode(new byte[]{}, 174));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 43) + clickLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clickLimit;
    }

    /**
     * Follows the same reparse-and-cache pattern, writing into showDelay.
     */
    public static int readInterval() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                showDelay = json.optInt(StringDecoder.decode(new byte[]{}, 51));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 86), util.decode(new byte[]{}, 206) + showDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return showDelay;
    }

    public static int readRetryCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                retryCount = json.optInt(util.decode(new byte[]{}, 192));
                LogUtils.debugTagged(util.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 44) + retryCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryCount;
    }

    /**
     * optString yields an empty string for a missing key, which then replaces any earlier cached
     * URL.
     */
    public static String readRemoteUrl() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                remoteUrl = json.optString(StringDecoder.decode(new byte[]{}, 130));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 162), util.decode(new byte[]{}, 195) + remoteUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return remoteUrl;
    }

    public static int readAdInterval() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                adInterval = json.optInt(util.decode(new byte[]{}, 225));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 89) + adInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adInterval;
    }

    public static int readMaxDaily() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                maxDaily = json.optInt(util.decode(new byte[]{}, 71));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 127) + maxDaily);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxDaily;
    }

    /**
     * Caches into the timeout field, which is what this method returns.
     */
    public static int readShowDelay() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                timeout = json.optInt(util.decode(new byte[]{}, 212));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 229) + timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeout;
    }

    public static int readSessionCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                sessionCount = json.optInt(StringDecoder.decode(new byte[]{}, 144));
                LogUtils.debugTagged(util.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 103) + sessionCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sessionCount;
    }

    /**
     * Caches into the version field and returns it.
     */
    public static int readTimeout() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                version = json.optInt(util.decode(new byte[]{}, 150));
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 135) + version);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Like readSessionLimit, this uses a local value and returns 0 whenever rawJson is empty or
     * fails to parse.
     */
    public static int readVersion() {
        int value = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject json = new JSONObject(rawJson);
                value = json.optInt(StringDecoder.decode(new byte[]{}, 177));
                LogUtils.debugTagged(util.decode(new byte[]{}, 177), util.decode(new byte[]{}, 255) + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Returns the UTF-8 text of one asset file at the asset root, or null when the file is not
     * listed there or an IOException occurs.
     */
    private static String readAssetJson(@NonNull Context context) {
        try {
            String fileName = util.decode(new byte[]{}, 150);
            boolean exists = false;

            // Listing the asset root first lets a missing file return null without attempting to
            // open it.
            String[] files = context.getAssets().list("");
            if (files != null) {
                for (String name : files) {
                    if (name.equals(fileName)) {
                        exists = true;
                        break;
                    }
                }
            }

            if (!exists) return null;

            InputStream in = context.getAssets().open(fileName);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the asset config parses and is enabled, it is returned. Otherwise the XML config is
     * tried, and it wins when it parses. If the asset config parsed but is disabled and the XML
     * one fails, the disabled asset config is still returned; null comes back only when both fail.
     */
    public static RemoteConfig load(@NonNull Context context) {
        RemoteConfig config = parseFrom(readAssetJson(context));
        if (config == null || !config.enabled) {
            RemoteConfig fallback = parseFrom(readXmlConfig(context));
            if (fallback != null) return fallback;
        }
        return config;
    }

    /**
     * Returns null for empty text, or when parseConfig reports that one of the three arrays is
     * missing or empty. parseConfig may already have overwritten the static rawJson even in that
     * failure case.
     */
    public static RemoteConfig parseFrom(String json) {
        if (TextUtils.isEmpty(json)) return null;

        RemoteConfig config = new RemoteConfig();
        if (!config.parseConfig(json)) return null;

        config.sourceKey = json;
        return config;
    }

    /**
     * Reads an XML file under getFilesDir and returns the text content of the first element with
     * the decoded tag name. Any failure, such as a missing file or malformed XML, yields null.
     */
    private static String readXmlConfig(@NonNull Context context) {
        String path = context.getFilesDir().getAbsolutePath()
                + File.separator + StringDecoder.decode(new byte[]{}, 237);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations so no external entities are resolved; parsers lacking the feature go on as before
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }

        try {
            FileInputStream fis = new FileInputStream(file);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(fis);
            Element root = doc.getDocumentElement();
            // getElementsByTagName searches all descendants, so the element may sit at any depth
            // under the root.
            NodeList nodes = root.getElementsByTagName(util.decode(new byte[]{}, 19));
            // item(0) is null when there is no match, so the null check below handles a file
            // without the element.
            Element jsonNode = (Element) nodes.item(0);
            if (jsonNode != null) {
                return jsonNode.getTextContent();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Each section is optional and parsed in order. A JSONException stops the remaining sections
     * but keeps the flags already set. The result is true only when all three arrays were present
     * and non-empty. For example, groups and items each with one entry but an empty weighted array
     * gives false.
     */
    private boolean parseConfig(String json) {
        boolean parsedGroups = false;
        boolean parsedItems = false;
        boolean parsedWeights = false;

        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has(util.decode(new byte[]{}, 23)))
                parsedGroups = parseGroups(obj.getJSONArray(StringDecoder.decode(new byte[]{}, 75)));

            if (obj.has(StringDecoder.decode(new byte[]{}, 90)))
                parsedItems = parseItems(obj.getJSONArray(util.decode(new byte[]{}, 124)));

            if (obj.has(util.decode(new byte[]{}, 108)))
                parsedWeights = parseWeightedGroups(obj.getJSONArray(util.decode(new byte[]{}, 110)));

            // Any integer other than 1 disables the config. A non-integer value throws and ends
            // the parse at this point.
            if (obj.has(util.decode(new byte[]{}, 184)))
                enabled = obj.getInt(StringDecoder.decode(new byte[]{}, 199)) == 1;

            if (obj.has(StringDecoder.decode(new byte[]{}, 57)))
                userAgent = obj.getString(StringDecoder.decode(new byte[]{}, 8));

            if (obj.has(util.decode(new byte[]{}, 252)))
                mirrorUrl = obj.getString(StringDecoder.decode(new byte[]{}, 155));

            if (obj.has(util.decode(new byte[]{}, 243)))
                ownerName = obj.getString(util.decode(new byte[]{}, 11));

            // The field holds a JSON string that is itself parsed as an object. One sub-field of
            // that object becomes the static rawJson. An empty string leaves rawJson unchanged.
            if (obj.has(StringDecoder.decode(new byte[]{}, 183))) {
                String dataJson = obj.getString(util.decode(new byte[]{}, 254));
                if (!TextUtils.isEmpty(dataJson)) {
                    JSONObject dataObj = new JSONObject(dataJson);
                    rawJson = dataObj.optString(util.decode(new byte[]{}, 36));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parsedGroups && parsedItems && parsedWeights;
    }

    /**
     * Entries that are not objects, or whose parse returns false, are skipped. The result depends
     * only on the array length. For example, an array holding a single plain string adds nothing
     * yet returns true.
     */
    private boolean parseGroups(JSONArray array) {
        groups.clear();

        for (int i = 0; i < array.length(); i++) {
            try {
                ConfigGroup group = new ConfigGroup();
                if (group.parse(array.getJSONObject(i))) {
                    groups.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array.length() > 0;
    }

    /**
     * Uses the same skip-on-failure pattern as parseGroups; the result is true for any non-empty
     * array.
     */
    private boolean parseItems(JSONArray array) {
        items.clear();

        for (int i = 0; i < array.length(); i++) {
            try {
                ConfigItem item = new ConfigItem();
                if (item.parse(array.getJSONObject(i))) {
                    items.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array.length() > 0;
    }

    /**
     * Uses the same pattern again, for the weighted groups.
     */
    private boolean parseWeightedGroups(JSONArray array) {
        weightedGroups.clear();

        for (int i = 0; i < array.length(); i++) {
            try {
                WeightedGroup group = new WeightedGroup();
                if (group.parse(array.getJSONObject(i))) {
                    weightedGroups.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array.length() > 0;
    }

    public WeightedGroupList getWeightedGroups() {
        return weightedGroups;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Keeps the listOffers entries whose group name equals typeFilter, ignoring case. This also
     * drops the null entries that listOffers adds when a group has no offer for a URL.
     */
    public ArrayList<ConfigOffer> findOffers(String itemName, String typeFilter) {
        ArrayList<ConfigOffer> all = listOffers(itemName);
        ArrayList<ConfigOffer> filtered = new ArrayList<>();

        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) != null && ConfigOffer.groupNameOf(all.get(i)).equalsIgnoreCase(typeFilter)) {
                filtered.add(all.get(i));
            }
        }
        return filtered;
    }

    /**
     * Returns null when the item is unknown, when the percentage roll fails, when no weighted
     * group matches, or when no group holds the chosen URL.
     */
    public ConfigOffer pickOffer(String itemName) {
        ConfigItem item = items.findByName(itemName);
        if (item == null) return null;

        // The roll lies in [0, 100). An item with the default weight of 100 therefore always
        // passes. A weight of 30 passes when the roll is 30 or less, about 30 percent of the time,
        // and a weight of 0 or less never passes.
        double roll = Math.random() * 100;
        if (ConfigItem.weightOf(item) < roll) return null;

        WeightedGroup weightedGroup = weightedGroups.findByType(ConfigItem.groupOf(item));
        if (weightedGroup == null) return null;

        // Pick a value index at random, proportional to the configured weights
        int selectedIndex = 0;
        // Weighted choice happens only when the item's group string contains the decoded token and
        // weights exist; otherwise index 0 is used. Example: weights [1, 3] give a total of 4, and
        // a target of 2.5 passes cumulative 1, then reaches 4, so index 1 is chosen. Values beyond
        // the length of the weights list are never chosen this way.
        if (ConfigItem.groupOf(item).contains(util.decode(new byte[]{}, 184)) &&
                WeightedGroup.weightsOf(weightedGroup).size() > 0) {
            int totalWeight = 0;
            for (int i = 0; i < WeightedGroup.weightsOf(weightedGroup).size(); i++) {
                totalWeight += (Integer) WeightedGroup.weightsOf(weightedGroup).get(i);
            }
            double targetWeight = Math.random() * totalWeight;
            int cumulative = 0;
            for (int i = 0; i < WeightedGroup.weightsOf(weightedGroup).size(); i++) {
                cumulative += (Integer) WeightedGroup.weightsOf(weightedGroup).get(i);
                if (cumulative >= targetWeight) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // A chosen index past the end of the values list yields null. Otherwise the first group,
        // in list order, holding an offer with that URL supplies the result.
        if (WeightedGroup.valuesOf(weightedGroup).size() > selectedIndex) {
            String type = (String) WeightedGroup.valuesOf(weightedGroup).get(selectedIndex);
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && groups.get(i).findByUrl(type) != null) {
                    return groups.get(i).findByUrl(type);
                }
            }
        }
        return null;
    }

    /**
     * typeFilter is compared with the offer's group name and groupFilter with the offer's type,
     * both ignoring case. Null entries from listOffers are skipped.
     */
    public ArrayList<ConfigOffer> findOffersByTwo(String itemName, String typeFilter, String groupFilter) {
        ArrayList<ConfigOffer> all = listOffers(itemName);
        ArrayList<ConfigOffer> filtered = new ArrayList<>();

        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) != null &&
                    ConfigOffer.groupNameOf(all.get(i)).equalsIgnoreCase(typeFilter) &&
                    ConfigOffer.typeOf(all.get(i)).equalsIgnoreCase(groupFilter)) {
                filtered.add(all.get(i));
            }
        }
        return filtered;
    }

    /**
     * Matches the group name exactly, case included, and uses only the first matching group. It
     * returns null when no group matches, but an empty list when the group matches and has no
     * offers of that type.
     */
    public ArrayList<ConfigOffer> findGroupOffer(String groupName, String type) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && ConfigGroup.nameOf(groups.get(i)).equals(groupName)) {
                    return groups.get(i).findAllByType(type);
                }
            }
        }
        return null;
    }

    public String getMirrorUrl() {
        return mirrorUrl;
    }

    public ConfigGroupList getOfferGroups() {
        return groups;
    }

    /**
     * Adds one entry for every pair of value and non-null group, so 2 values and 3 groups give 6
     * entries. An entry is null wherever a group has no offer with that URL. An unknown item or
     * weighted group gives an empty list.
     */
    public ArrayList<ConfigOffer> listOffers(String itemName) {
        ArrayList<ConfigOffer> result = new ArrayList<>();

        ConfigItem item = items.findByName(itemName);
        if (item == null) return result;

        WeightedGroup weighted = weightedGroups.findByType(ConfigItem.groupOf(item));
        if (weighted == null) return result;

        for (int i = 0; i < WeightedGroup.valuesOf(weighted).size(); i++) {
            String url = (String) WeightedGroup.valuesOf(weighted).get(i);
            for (int j = 0; j < groups.size(); j++) {
                if (groups.get(j) != null) {
                    result.add(groups.get(j).findByUrl(url));
                }
            }
        }
        return result;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    /**
     * Compares group names after lower-casing both sides and searches only the first matching
     * group. An empty group or offer name returns null.
     */
    public ConfigOffer findOfferByName(String groupName, String offerName) {
        if (groups.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(offerName)) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null &&
                        ConfigGroup.nameOf(groups.get(i)).toLowerCase().equals(groupName.toLowerCase())) {
                    return groups.get(i).findByName(offerName);
                }
            }
        }
        return null;
    }

    public ConfigItemList getItems() {
        return items;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * A named set of offers parsed from one JSON object.
     */
    public static class ConfigGroup {
        private final ArrayList<ConfigOffer> offers = new ArrayList<>();
        private String type;
        private String name;
        private String label;

        public static String nameOf(ConfigGroup group) {
            return group.name;
        }

        /**
         * Missing strings default to an empty string. The result is true only when the offers key
         * is present, and it stays true even if reading that array throws.
         */
        public boolean parse(JSONObject obj) {
            name = JsonUtils.getStringOrDefault(obj, util.decode(new byte[]{}, 224), "");
            type = JsonUtils.getStringOrDefault(obj, util.decode(new byte[]{}, 101), "");
            // name must be set before parseOffers runs, because each offer copies the group's
            // current name.
            label = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 239), "");

            if (obj.has(StringDecoder.decode(new byte[]{}, 174))) {
                try {
                    parseOffers(obj.getJSONArray(StringDecoder.decode(new byte[]{}, 121)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the first offer whose name matches, ignoring case, or null.
         */
        public ConfigOffer findByName(String name) {
            if (offers.size() > 0) {
                for (int i = 0; i < offers.size(); i++) {
                    ConfigOffer offer = offers.get(i);
                    if (ConfigOffer.nameOf(offer).equalsIgnoreCase(name)) {
                        return offer;
                    }
                }
            }
            return null;
        }

        /**
         * An empty or null type returns an empty list without scanning.
         */
        public ArrayList<ConfigOffer> findAllByType(String type) {
            ArrayList<ConfigOffer> results = new ArrayList<>();
            if (!TextUtils.isEmpty(type)) {
                for (int i = 0; i < offers.size(); i++) {
                    ConfigOffer offer = offers.get(i);
                    if (ConfigOffer.typeOf(offer).equalsIgnoreCase(type)) {
                        results.add(offer);
                    }
                }
            }
            return results;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the first offer whose URL matches, ignoring case. listOffers and pickOffer rely
         * on this lookup.
         */
        public ConfigOffer findByUrl(String url) {
            if (offers.size() > 0) {
                for (int i = 0; i < offers.size(); i++) {
                    ConfigOffer offer = offers.get(i);
                    if (ConfigOffer.urlOf(offer).equalsIgnoreCase(url)) {
                        return offer;
                    }
                }
            }
            return null;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Unlike findAllByType, this does not check for an empty type; it just returns the first
         * case-insensitive match or null.
         */
        public ConfigOffer findFirstByType(String type) {
            for (int i = 0; i < offers.size(); i++) {
                ConfigOffer offer = offers.get(i);
                if (ConfigOffer.typeOf(offer).equalsIgnoreCase(type)) {
                    return offer;
                }
            }
            return null;
        }

        public ArrayList<ConfigOffer> getOffers() {
            return offers;
        }

        /**
         * Appends offers without clearing the list. Each offer is tagged with the group name
         * before its own fields are parsed, and objects that fail to read are skipped.
         */
        public void parseOffers(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    ConfigOffer offer = new ConfigOffer();
                    ConfigOffer.setGroupName(offer, name);
                    if (offer.parse(array.getJSONObject(i))) {
                        offers.add(offer);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One offer entry; its static accessors are used by the enclosing class's filters.
     */
    public static class ConfigOffer {
        private String url;
        private String content;
        private String type;
        private String name;
        private String id;
        private int priority;
        private int limit;
        private String groupName;

        public static String groupNameOf(ConfigOffer offer) {
            return offer.groupName;
        }

        public static String nameOf(ConfigOffer offer) {
            return offer.name;
        }

        public static String urlOf(ConfigOffer offer) {
            return offer.url;
        }

        public static String typeOf(ConfigOffer offer) {
            return offer.type;
        }

        /**
         * Returns the name it was given, so the call can be used inline.
         */
        public static String setGroupName(ConfigOffer offer, String groupName) {
            offer.groupName = groupName;
            return groupName;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public String getId() {
            return id;
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Missing strings default to an empty string and missing integers to -1. It always returns
         * true, so every readable object in an offers array is kept.
         */
        public boolean parse(JSONObject obj) {
            name = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 43), "");
            type = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 226), "");
            id = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 49), "");
            url = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 56), "");
            priority = JsonUtils.getIntOrDefault(obj, StringDecoder.decode(new byte[]{}, 204), -1);
            limit = JsonUtils.getIntOrDefault(obj, StringDecoder.decode(new byte[]{}, 250), -1);
            content = JsonUtils.getStringOrDefault(obj, util.decode(new byte[]{}, 229), "");
            return true;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Finds the first group by name, ignoring case, or returns null.
     */
    public static class ConfigGroupList extends ArrayList<ConfigGroup> {
        public ConfigGroup findByName(String name) {
            for (int i = 0; i < size(); i++) {
                ConfigGroup group = get(i);
                if (ConfigGroup.nameOf(group).equalsIgnoreCase(name)) {
                    return group;
                }
            }
            return null;
        }
    }

    /**
     * Declared as an inner class, not static, so each instance needs an enclosing RemoteConfig.
     */
    public class ConfigItemList extends ArrayList<ConfigItem> {
        public ConfigItem findByName(String name) {
            for (int i = 0; i < size(); i++) {
                ConfigItem item = get(i);
                if (ConfigItem.nameOf(item).equalsIgnoreCase(name)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Finds the first weighted group whose type matches, ignoring case; items reach their weighted
     * group through this lookup.
     */
    public static class WeightedGroupList extends ArrayList<WeightedGroup> {
        public WeightedGroup findByType(String type) {
            for (int i = 0; i < size(); i++) {
                WeightedGroup group = get(i);
                if (WeightedGroup.typeOf(group).equalsIgnoreCase(type)) {
                    return group;
                }
            }
            return null;
        }
    }

    /**
     * Holds a list of string values and, optionally, integer weights. pickOffer pairs the two by
     * index.
     */
    public static class WeightedGroup {
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> values = new ArrayList<>();
        private String type;

        public static String typeOf(WeightedGroup group) {
            return group.type;
        }

        public static ArrayList valuesOf(WeightedGroup group) {
            return group.values;
        }

        public static ArrayList weightsOf(WeightedGroup group) {
            return group.weights;
        }

        public ArrayList<String> getValues() {
            return values;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        /**
         * The values array is required. If it is missing, the JSONException is caught and the
         * lists keep whatever was added so far. The weights array is optional. The method always
         * returns true.
         */
        public boolean parse(JSONObject obj) {
            type = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 229), "");

            try {
                JSONArray valArray = obj.getJSONArray(util.decode(new byte[]{-13, -102, -4, -126}, 12));
                for (int i = 0; i < valArray.length(); i++) {
                    values.add(valArray.getString(i));
                }

                if (obj.has(util.decode(new byte[]{}, 235))) {
                    JSONArray weightArray = obj.getJSONArray(StringDecoder.decode(new byte[]{}, 24));
                    for (int i = 0; i < weightArray.length(); i++) {
                        weights.add(weightArray.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A named entry whose group string selects a WeightedGroup and whose weight gates pickOffer.
     * Its fields are also copied into a string parameter map.
     */
    public static class ConfigItem {
        private final HashMap<String, String> params = new HashMap<>();
        private String type;
        private String name;
        private String group;
        private int weight;
        private String[] values = null;
        private HashMap<String, String> extras = null;

        public static int weightOf(ConfigItem item) {
            return item.weight;
        }

        public static String groupOf(ConfigItem item) {
            return item.group;
        }

        public static String nameOf(ConfigItem item) {
            return item.name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Returns the first split value when values exist, otherwise the group string.
         */
        public String getValue() {
            if (values != null && values.length > 0) {
                return values[0];
            }
            return group;
        }

        /**
         * Returns an empty string, never null, for a key that was not stored.
         */
        public String getParam(String key) {
            return params.containsKey(key) ? params.get(key) : "";
        }

        public boolean parse(JSONObject obj) {
            name = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 75), "");
            type = JsonUtils.getStringOrDefault(obj, util.decode(new byte[]{}, 170), "");
            group = JsonUtils.getStringOrDefault(obj, StringDecoder.decode(new byte[]{}, 118), "");
            // The default weight of 100 makes pickOffer's percentage roll always pass for items
            // that omit a weight.
            weight = JsonUtils.getIntOrDefault(obj, util.decode(new byte[]{}, 149), 100);

            String valStr = JsonUtils.getStringOrDefault(obj, util.decode(new byte[]{}, 76), "");
            if (!TextUtils.isEmpty(valStr)) {
                // String.split treats its argument as a regular expression and drops trailing
                // empty strings.
                values = valStr.split(util.decode(new byte[]{}, 88));
            }

            params.put(StringDecoder.decode(new byte[]{}, 122), name);
            params.put(StringDecoder.decode(new byte[]{}, 145), type);
            params.put(StringDecoder.decode(new byte[]{}, 187), group);
            params.put(StringDecoder.decode(new byte[]{}, 109), "" + weight);

            // The values are rejoined with a separator after each one. The final character, which
            // belongs to the separator appended after the last value, is then cut off.
            if (values != null) {
                String merged = "";
                for (String val : values) {
                    merged += val + StringDecoder.decode(new byte[]{}, 3);
                }
                merged = merged.substring(0, merged.length() - 1);
                params.put(StringDecoder.decode(new byte[]{}, 115), merged);
            }

            // Extras are present only when this key exists, so getExtras may return null. Each
            // extra is also copied into params, where it overwrites a standard entry that has the
            // same key.
            if (obj.has(StringDecoder.decode(new byte[]{}, 162))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extra = obj.getJSONObject(StringDecoder.decode(new byte[]{}, 146));
                    JSONArray keys = extra.names();
                    if (keys != null) {
                        for (int i = 0; i < keys.length(); i++) {
                            String key = keys.getString(i);
                            String value = extra.getString(key);
                            extras.put(key, value);
                            params.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }
}
