/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from an org.json JSONObject, acting as the
 * JsonParser for that type. parseJson casts the model and passes it to fillFromJson. fillFromJson
 * builds a fresh list of TemplateData from one array entry, then creates and fills one new
 * sub-model for each named object entry. toJson casts the model and passes it to the private
 * toJson overload, which writes the same fields back under keys returned by StringCodec.decode or
 * StringDecoder.decode. Reading and writing get their keys from separate decode calls, so a key
 * changed in one method must also be changed in the other to keep a round trip consistent.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.runtime.codec.decode.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models; both public methods only touch
 * the arguments they are given.
 */
public final class AdMatrixJsonParser implements JsonParser {
    /**
     * Fills every field of adDataV2 from jSONObject, replacing whatever the model held before. The
     * model must not be null: with a non-null source, a null model throws NullPointerException at
     * the first assignment.
     */
    private static void fillFromJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null source leaves the model untouched, so values from an earlier parse or from
        // construction survive. Any non-null source, even an empty one, resets every field below.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is read, so a missing array yields an empty list
        // rather than null, and a repeated parse never appends to old templates. For example, an
        // array of three entries gives a list of size 3, and no array gives size 0.
        adDataV2.templateDataList = new ArrayList<>();
        // optJSONArray returns null when the key is absent or its value is not an array; the check
        // below then leaves the list empty.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCodec.decode(new byte[]{}, 215));
        if (optJSONArray != null) {
            // Walks indexes 0 to length minus 1, so the list keeps the array's order.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject returns null for an element that is not an object, and that null
                // is still passed to parseJson. A TemplateData is added either way, so the list
                // has one entry per array element.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // From here on, each sub-model is created first and only then given its nested object.
        // After this method, each of these fields refers to a new object even when its key is
        // missing. In that case parseJson receives null, and the sub-model's own parseJson decides
        // what it then holds.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 104)));
        // actionBarInfo uses ActionBarInfoNew, while actionBarTKInfo further down is a plain
        // BaseMatrixTemplate; the two are read from separate entries and do not affect each other.
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 140)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 214)));
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 215)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 107)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 137)));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 97)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 149)));
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 226)));
        // adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo reuse the FeedInfo type, as
        // feedInfo does. Each is read from its own entry, so the three are filled independently.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 253)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 232)));
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 116)));
        // complianceCardInfo, downloadConfirmCardInfo and many of the TK fields below use the
        // generic BaseMatrixTemplate rather than a dedicated class, so its parseJson handles each
        // of them alike.
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 118)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 103)));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 197)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 248)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 193)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 12)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 95)));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 88)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 122)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 112)));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 199)));
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 111)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 122)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 51)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 219)));
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 104)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 199)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 11)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 226)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 16)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 20)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 36)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 74)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 242)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 174)));
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        adDataV2.dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 150)));
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        // Each pair above touches only its own field, so reordering the pairs has no effect. A new
        // field in AdDataV2 needs a matching pair here and a matching put in toJson to survive a
        // round trip.
        adDataV2.styleComponentInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 60)));
    }

    /**
     * Writes adDataV2 into jSONObject and returns it. When a target is passed, it is modified in
     * place and the same reference comes back, so callers that pass their own object may ignore
     * the return value.
     */
    private static JSONObject toJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null target is replaced by a new empty JSONObject, so this method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // templateDataList is the only field written with putValue instead of putModel, matching
        // the list-versus-model split in fillFromJson. Its key comes from a different decode call
        // than the one used when reading.
        JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 33), adDataV2.templateDataList);
        // The remaining fields are written with putModel in the same order fillFromJson reads
        // them. How a null field is treated is decided inside JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 146), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 109), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 35), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 100), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 131), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 116), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 220), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 73), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 86), adDataV2.drawTKCardInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 83), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 198), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 43), adDataV2.nativeAdInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 115), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 221), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 155), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 137), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 93), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 104), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 169), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 234), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 70), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 16), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 188), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 57), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 227), adDataV2.bannerTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 128), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 84), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 240), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 57), adDataV2.neoTKInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 22), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 126), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 195), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 140), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 75), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 62), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 189), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 196), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 213), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 14), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 239), adDataV2.dynamicAdStyleInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 90), adDataV2.styleComponentInfo);
        // Returns either the caller's object or the one created above.
        return jSONObject;
    }

    /**
     * Interface entry point for reading. The model must be an AdMatrixInfo.AdDataV2, or the cast
     * throws ClassCastException before any field is read.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of the right type with a null JSONObject is a no-op, because fillFromJson
        // returns at once.
        fillFromJson((AdMatrixInfo.AdDataV2) model, jSONObject);
    }

    /**
     * Interface entry point for writing, with the same cast requirement as parseJson.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // The cast makes AdDataV2 the more specific parameter type, so this call resolves to the
        // private overload. Without the cast, the call would resolve to this same method and
        // recurse until the stack overflows.
        return toJson((AdMatrixInfo.AdDataV2) model, jSONObject);
    }
}
