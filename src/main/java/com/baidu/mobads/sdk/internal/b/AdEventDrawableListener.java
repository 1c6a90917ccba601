/*
 * Answers drawable-lookup events from the ad SDK by translating a resource key into an Android
 * drawable id. The run method reads the event's type and one String entry from its data map. It
 * picks one of four resolver methods by comparing that type against strings from
 * StringDecoder.decode and util.decode. It then writes the resolver's Integer result back into the
 * same map under another key. The data map is both input and output, so the caller reads the
 * answer from the map it passed in once run returns. Only resolveDrawable maps keys to R.drawable
 * ids; the other three resolvers return null for every key.
 */
package com.baidu.mobads.sdk.internal.b;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.text.decode.util;

import java.util.Map;

import text.guard.runtime.codec.core.StringDecoder;

/**
 * Implements the SDK's IOAdEventListener callback and keeps no instance fields. Each call's result
 * therefore depends only on the event passed in, and one instance can handle any number of events.
 */
public class AdEventDrawableListener implements IOAdEventListener {

    /**
     * Static nested holder of 84 public String constants, KEY_1 to KEY_84, each set once from a
     * StringDecoder.decode or util.decode call. As a static nested class it is initialized on its
     * own, the first time one of its fields is read, not when AdEventDrawableListener is loaded.
     * If any initializer call throws, initialization fails with ExceptionInInitializerError, and
     * later uses of the class fail with NoClassDefFoundError.
     */
    public static class ErrorLogger {
        /**
         * Initializers run in declaration order during ErrorLogger's static initialization. Each
         * decoder call therefore happens once per class loader, and later reads of a KEY_n field
         * are plain field reads with no further decoding.
         */
        public static final String KEY_1 = StringDecoder.decode(new byte[]{}, 152);
        public static final String KEY_2 = util.decode(new byte[]{}, 230);
        public static final String KEY_3 = util.decode(new byte[]{}, 40);
        public static final String KEY_4 = StringDecoder.decode(new byte[]{}, 135);
        public static final String KEY_5 = StringDecoder.decode(new byte[]{}, 239);
        public static final String KEY_6 = StringDecoder.decode(new byte[]{}, 52);
        public static final String KEY_7 = util.decode(new byte[]{}, 207);
        public static final String KEY_8 = util.decode(new byte[]{}, 78);
        public static final String KEY_9 = StringDecoder.decode(new byte[]{}, 144);
        public static final String KEY_10 = StringDecoder.decode(new byte[]{}, 213);

        public static final String KEY_11 = StringDecoder.decode(new byte[]{}, 60);
        public static final String KEY_12 = StringDecoder.decode(new byte[]{}, 89);
        public static final String KEY_13 = util.decode(new byte[]{}, 0);
        public static final String KEY_14 = StringDecoder.decode(new byte[]{}, 146);
        public static final String KEY_15 = util.decode(new byte[]{}, 21);
        public static final String KEY_16 = StringDecoder.decode(new byte[]{}, 73);
        public static final String KEY_17 = util.decode(new byte[]{}, 118);
        public static final String KEY_18 = StringDecoder.decode(new byte[]{}, 230);
        public static final String KEY_19 = util.decode(new byte[]{}, 146);
        public static final String KEY_20 = util.decode(new byte[]{}, 19);

        public static final String KEY_21 = StringDecoder.decode(new byte[]{}, 193);
        public static final String KEY_22 = StringDecoder.decode(new byte[]{}, 145);
        public static final String KEY_23 = StringDecoder.decode(new byte[]{}, 175);
        public static final String KEY_24 = util.decode(new byte[]{}, 12);
        public static final String KEY_25 = util.decode(new byte[]{}, 222);
        public static final String KEY_26 = util.decode(new byte[]{}, 70);
        public static final String KEY_27 = util.decode(new byte[]{}, 87);
        public static final String KEY_28 = util.decode(new byte[]{}, 196);
        public static final String KEY_29 = util.decode(new byte[]{}, 191);
        public static final String KEY_30 = StringDecoder.decode(new byte[]{}, 167);

        /**
         * The numeric suffix of a KEY_n name does not tell which decoder or which argument
         * produced it, since the two decoders are interleaved throughout. Check the initializer
         * itself, not the name, before relying on two constants being equal or different.
         */
        public static final String KEY_31 = StringDecoder.decode(new byte[]{}, 50);
        public static final String KEY_32 = StringDecoder.decode(new byte[]{}, 36);
        public static final String KEY_33 = util.decode(new byte[]{}, 80);
        public static final String KEY_34 = StringDecoder.decode(new byte[]{}, 178);
        public static final String KEY_35 = StringDecoder.decode(new byte[]{}, 84);
        public static final String KEY_36 = StringDecoder.decode(new byte[]{}, 127);
        public static final String KEY_37 = StringDecoder.decode(new byte[]{}, 211);
        public static final String KEY_38 = util.decode(new byte[]{}, 55);
        public static final String KEY_39 = StringDecoder.decode(new byte[]{}, 47);
        public static final String KEY_40 = util.decode(new byte[]{}, 52);

        public static final String KEY_41 = util.decode(new byte[]{}, 30);
        public static final String KEY_42 = StringDecoder.decode(new byte[]{}, 98);
        public static final String KEY_43 = util.decode(new byte[]{}, 75);
        public static final String KEY_44 = StringDecoder.decode(new byte[]{}, 195);
        public static final String KEY_45 = util.decode(new byte[]{}, 192);
        public static final String KEY_46 = util.decode(new byte[]{}, 124);
        public static final String KEY_47 = StringDecoder.decode(new byte[]{}, 69);
        public static final String KEY_48 = util.decode(new byte[]{}, 130);
        public static final String KEY_49 = util.decode(new byte[]{}, 43);
        public static final String KEY_50 = StringDecoder.decode(new byte[]{}, 34);

        public static final String KEY_51 = util.decode(new byte[]{}, 142);
        public static final String KEY_52 = StringDecoder.decode(new byte[]{}, 119);
        public static final String KEY_53 = StringDecoder.decode(new byte[]{}, 227);
        public static final String KEY_54 = util.decode(new byte[]{}, 23);
        public static final String KEY_55 = util.decode(new byte[]{}, 127);
        public static final String KEY_56 = StringDecoder.decode(new byte[]{}, 247);
        public static final String KEY_57 = StringDecoder.decode(new byte[]{}, 114);
        public static final String KEY_58 = StringDecoder.decode(new byte[]{}, 33);
        public static final String KEY_59 = StringDecoder.decode(new byte[]{}, 126);
        public static final String KEY_60 = util.decode(new byte[]{}, 146);

        public static final String KEY_61 = util.decode(new byte[]{}, 238);
        public static final String KEY_62 = StringDecoder.decode(new byte[]{}, 172);
        public static final String KEY_63 = StringDecoder.decode(new byte[]{}, 88);
        public static final String KEY_64 = util.decode(new byte[]{}, 212);
        public static final String KEY_65 = StringDecoder.decode(new byte[]{}, 129);
        public static final String KEY_66 = StringDecoder.decode(new byte[]{}, 200);
        public static final String KEY_67 = util.decode(new byte[]{}, 45);
        public static final String KEY_68 = StringDecoder.decode(new byte[]{}, 212);
        public static final String KEY_69 = util.decode(new byte[]{}, 210);
        public static final String KEY_70 = util.decode(new byte[]{}, 60);

        public static final String KEY_71 = util.decode(new byte[]{}, 195);
        public static final String KEY_72 = util.decode(new byte[]{}, 64);
        public static final String KEY_73 = StringDecoder.decode(new byte[]{}, 6);
        public static final String KEY_74 = util.decode(new byte[]{}, 132);
        public static final String KEY_75 = StringDecoder.decode(new byte[]{}, 78);
        public static final String KEY_76 = StringDecoder.decode(new byte[]{}, 133);
        public static final String KEY_77 = util.decode(new byte[]{}, 226);
        public static final String KEY_78 = util.decode(new byte[]{}, 94);
        public static final String KEY_79 = StringDecoder.decode(new byte[]{}, 7);
        public static final String KEY_80 = util.decode(new byte[]{}, 197);

        public static final String KEY_81 = StringDecoder.decode(new byte[]{}, 252);
        public static final String KEY_82 = StringDecoder.decode(new byte[]{}, 125);
        public static final String KEY_83 = StringDecoder.decode(new byte[]{}, 74);
        public static final String KEY_84 = StringDecoder.decode(new byte[]{}, 83);
    }

    // Resolves the requested resource name to a drawable id and writes the result back into the event data.
    @Override
    public void run(IOAdEvent iOAdEvent) {
        // A null event is ignored: nothing is read or written and no exception is raised, so the
        // caller's data is left as it was.
        if (iOAdEvent != null) {
            // A null type matches none of the four branches below, because each test calls equals
            // on the constant with the type as argument. This assumes the decoders return non-null
            // strings. The result is that null is stored as the answer.
            final String oaType = iOAdEvent.getType();
            // This map is read here and written back at the end of run. It must be non-null and
            // must accept put; an unmodifiable map would throw UnsupportedOperationException from
            // put.
            final Map<String, Object> data = iOAdEvent.getData();
            // A missing entry yields null, which the resolvers treat as matching no key. A value
            // stored under this key that is not a String makes the cast throw ClassCastException
            // before anything is written back.
            String oaParamsKey = (String) data.get(StringDecoder.decode(new byte[]{}, 222));
            // Starts as null so that an event whose type matches no branch still gets an explicit
            // null answer rather than a stale value.
            Integer drawable = null;
            // The type tests run in this order and stop at the first match, so at most one
            // resolver is called per event. The constants are produced by fresh decoder calls on
            // every event rather than cached in fields.
            if (util.decode(new byte[]{}, 61).equals(oaType)) {
                drawable = resolveDrawable(oaParamsKey);
            } else if (StringDecoder.decode(new byte[]{}, 63).equals(oaType)) {
                drawable = resolveSecondary(oaParamsKey);
            } else if (StringDecoder.decode(new byte[]{}, 51).equals(oaType)) {
                drawable = resolveTertiary(oaParamsKey);
            } else if (util.decode(new byte[]{}, 253).equals(oaType)) {
                drawable = resolveQuaternary(oaParamsKey);
            }
            // This put runs for every non-null event, whichever branch was taken, and replaces any
            // earlier value under the result key. A caller can therefore tell a miss from a hit
            // only by whether the stored value is null.
            data.put(util.decode(new byte[]{}, 141), drawable);
        }
    }

    /**
     * Maps a resource key to an R.drawable id through a single if-else chain and returns the first
     * match, boxed to Integer. Each test calls equals on a decoder result with key as argument.
     * Given non-null decoder results, a null key matches nothing and the method returns null
     * instead of throwing. Example: if key equals the string from util.decode(new byte[]{}, 199),
     * the first test fails, the second matches, and bd_bg_app_icon is returned for run to store.
     */
    private Integer resolveDrawable(String key) {

        // The branch order is significant: when two tests would compare equal to the same key,
        // only the earlier one can return. So a new mapping placed after an existing one with an
        // equal constant is never reached.
        if (util.decode(new byte[]{}, 158).equals(key)) {
            return R.drawable.bd_bg_blur_white;
        } else if (util.decode(new byte[]{}, 199).equals(key)) {
            return R.drawable.bd_bg_app_icon;
        } else if (StringDecoder.decode(new byte[]{}, 207).equals(key)) {
            return R.drawable.bd_bg_hot_recommendation;
        } else if (util.decode(new byte[]{}, 202).equals(key)) {
            return R.drawable.bd_bg_black_round_rectangle;
        } else if (StringDecoder.decode(new byte[]{}, 18).equals(key)) {
            return R.drawable.bd_bg_red_rect;
        } else if (StringDecoder.decode(new byte[]{}, 223).equals(key)) {
            return R.drawable.bd_bg_red_circle;
        } else if (StringDecoder.decode(new byte[]{}, 7).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        } else if (StringDecoder.decode(new byte[]{}, 3).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        } else if (StringDecoder.decode(new byte[]{}, 231).equals(key)) {
            // Branches mix the two decoder classes with no pattern tied to the drawable returned.
            // To change one mapping, both the decoder class and its numeric argument must match
            // the key the caller sends.
            return R.drawable.bd_ic_video_play;
        } else if (StringDecoder.decode(new byte[]{}, 71).equals(key)) {
            return R.drawable.bd_ic_stars;
        } else if (util.decode(new byte[]{}, 255).equals(key)) {
            return R.drawable.bd_ic_fallback;
        } else if (StringDecoder.decode(new byte[]{}, 140).equals(key)) {
            return R.drawable.bd_ic_guide_circle;
        } else if (StringDecoder.decode(new byte[]{}, 123).equals(key)) {
            return R.drawable.bd_ic_guide_finger;
        } else if (util.decode(new byte[]{}, 228).equals(key)) {
            return R.drawable.bd_ic_white_play;
        } else if (StringDecoder.decode(new byte[]{}, 4).equals(key)) {
            return R.drawable.bd_ic_white_pause;
        } else if (util.decode(new byte[]{}, 91).equals(key)) {
            return R.drawable.bd_ic_white_apo;
        } else if (StringDecoder.decode(new byte[]{}, 160).equals(key)) {
            return R.drawable.bd_ic_white_dl;
        } else if (StringDecoder.decode(new byte[]{}, 156).equals(key)) {
            return R.drawable.bd_ic_white_link;
        } else if (StringDecoder.decode(new byte[]{}, 233).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (StringDecoder.decode(new byte[]{}, 103).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (util.decode(new byte[]{}, 229).equals(key)) {
            return R.drawable.bd_ic_black_cross;
        } else if (StringDecoder.decode(new byte[]{}, 128).equals(key)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        } else if (util.decode(new byte[]{}, 43).equals(key)) {
            // The returned values are the int fields of the generated R.drawable class, autoboxed
            // to Integer on return. A drawable removed from the resources would make this
            // reference fail to compile rather than fail at run time.
            return R.drawable.bd_rsp_big_red_heart;
        } else if (StringDecoder.decode(new byte[]{}, 244).equals(key)) {
            return R.drawable.bd_rsp_small_red_heart;
        } else if (StringDecoder.decode(new byte[]{}, 252).equals(key)) {
            return R.drawable.bd_ic_gray_cross;
        } else if (StringDecoder.decode(new byte[]{}, 113).equals(key)) {
            return R.drawable.bd_ic_light_gray_cross;
        } else if (util.decode(new byte[]{}, 215).equals(key)) {
            return R.drawable.bd_ic_white_cross;
        } else if (util.decode(new byte[]{}, 122).equals(key)) {
            return R.drawable.bd_ic_gray_complaints;
        } else if (util.decode(new byte[]{}, 3).equals(key)) {
            return R.drawable.bd_ic_gray_low_quality;
        } else if (StringDecoder.decode(new byte[]{}, 44).equals(key)) {
            return R.drawable.bd_ic_gray_repeat;
        } else if (StringDecoder.decode(new byte[]{}, 214).equals(key)) {
            return R.drawable.bd_ic_gray_unlike;
        } else if (util.decode(new byte[]{}, 29).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (util.decode(new byte[]{}, 229).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (util.decode(new byte[]{}, 163).equals(key)) {
            return R.drawable.bd_ic_white_shake_gesture;
        } else if (StringDecoder.decode(new byte[]{}, 101).equals(key)) {
            // Each failed comparison costs one decoder call plus one equals. A key near the end of
            // the chain therefore triggers dozens of decoder calls per event, since nothing is
            // cached between calls.
            return R.drawable.bd_ic_arrow_up;
        } else if (StringDecoder.decode(new byte[]{}, 248).equals(key)) {
            return R.drawable.bd_ic_blue_no_ad;
        } else if (StringDecoder.decode(new byte[]{}, 107).equals(key)) {
            return R.drawable.bd_ic_fallback_gray;
        } else if (util.decode(new byte[]{}, 58).equals(key)) {
            return R.drawable.bd_ic_gift_box;
        } else if (StringDecoder.decode(new byte[]{}, 152).equals(key)) {
            return R.drawable.bd_ic_gift_ribbon;
        } else if (StringDecoder.decode(new byte[]{}, 242).equals(key)) {
            return R.drawable.bd_ic_gold_star;
        } else if (StringDecoder.decode(new byte[]{}, 188).equals(key)) {
            return R.drawable.bd_ic_gray_left_quot;
        } else if (StringDecoder.decode(new byte[]{}, 13).equals(key)) {
            return R.drawable.bd_ic_gray_right_quot;
        } else if (util.decode(new byte[]{}, 68).equals(key)) {
            return R.drawable.bd_ic_gray_star;
        } else if (util.decode(new byte[]{}, 237).equals(key)) {
            return R.drawable.bd_ic_half_gold_star;
        } else if (StringDecoder.decode(new byte[]{}, 252).equals(key)) {
            return R.drawable.bd_ic_orange_cross;
        } else if (util.decode(new byte[]{}, 179).equals(key)) {
            return R.drawable.bd_ic_twist_phone;
        } else if (StringDecoder.decode(new byte[]{}, 196).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo;
        } else if (StringDecoder.decode(new byte[]{}, 146).equals(key)) {
            return R.drawable.bd_ic_white_answer_error;
        } else if (StringDecoder.decode(new byte[]{}, 206).equals(key)) {
            return R.drawable.bd_ic_white_answer_right;
        } else if (StringDecoder.decode(new byte[]{}, 231).equals(key)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        } else if (util.decode(new byte[]{}, 23).equals(key)) {
            return R.drawable.bd_ic_black_arrow_left;
        } else if (util.decode(new byte[]{}, 248).equals(key)) {
            return R.drawable.bd_ic_black_three_points;
        } else if (StringDecoder.decode(new byte[]{}, 196).equals(key)) {
            return R.drawable.bd_ic_gray_ad;
        } else if (util.decode(new byte[]{}, 0).equals(key)) {
            return R.drawable.bd_ic_gray_ad_logo;
        } else if (StringDecoder.decode(new byte[]{}, 117).equals(key)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        } else if (util.decode(new byte[]{}, 14).equals(key)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        } else if (util.decode(new byte[]{}, 238).equals(key)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        } else if (StringDecoder.decode(new byte[]{}, 71).equals(key)) {
            return R.drawable.bd_ic_gray_logo;
        } else if (util.decode(new byte[]{}, 148).equals(key)) {
            // Keys are matched by exact, case-sensitive String.equals, so a key with different
            // letter case or surrounding whitespace falls through to the null result.
            return R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (StringDecoder.decode(new byte[]{}, 14).equals(key)) {
            return R.drawable.bd_ic_slide_arrow_point;
        } else if (util.decode(new byte[]{}, 240).equals(key)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        } else if (util.decode(new byte[]{}, 111).equals(key)) {
            return R.drawable.bd_ic_white_arrow_left;
        } else if (util.decode(new byte[]{}, 59).equals(key)) {
            return R.drawable.bd_ic_white_arrow_right;
        } else if (StringDecoder.decode(new byte[]{}, 2).equals(key)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (util.decode(new byte[]{}, 225).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo;
        } else if (util.decode(new byte[]{}, 178).equals(key)) {
            return R.drawable.bd_ic_white_comments;
        } else if (util.decode(new byte[]{}, 62).equals(key)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (util.decode(new byte[]{}, 167).equals(key)) {
            return R.drawable.bd_ic_white_finger_shadow;
        } else if (util.decode(new byte[]{}, 24).equals(key)) {
            return R.drawable.bd_ic_white_logo;
        } else if (StringDecoder.decode(new byte[]{}, 226).equals(key)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 31).equals(key)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        } else if (StringDecoder.decode(new byte[]{}, 127).equals(key)) {
            return R.drawable.bd_ic_white_replay;
        } else if (util.decode(new byte[]{}, 162).equals(key)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        } else if (StringDecoder.decode(new byte[]{}, 121).equals(key)) {
            // These six branches return the playback-speed icons in ascending order of the number
            // in their resource names, from speed075 to speed200. Each branch is independent, so
            // reordering them changes nothing unless two constants compare equal.
            return R.drawable.bd_ic_white_speed075;
        } else if (StringDecoder.decode(new byte[]{}, 173).equals(key)) {
            return R.drawable.bd_ic_white_speed100;
        } else if (StringDecoder.decode(new byte[]{}, 61).equals(key)) {
            return R.drawable.bd_ic_white_speed125;
        } else if (util.decode(new byte[]{}, 36).equals(key)) {
            return R.drawable.bd_ic_white_speed150;
        } else if (util.decode(new byte[]{}, 152).equals(key)) {
            return R.drawable.bd_ic_white_speed175;
        } else if (util.decode(new byte[]{}, 41).equals(key)) {
            return R.drawable.bd_ic_white_speed200;
        } else if (StringDecoder.decode(new byte[]{}, 208).equals(key)) {
            return R.drawable.bd_ic_white_three_points;
        } else if (util.decode(new byte[]{}, 209).equals(key)) {
            return R.drawable.bd_ic_white_voice;
        } else if (util.decode(new byte[]{}, 110).equals(key)) {
            return R.drawable.bd_ic_white_voice_mute;
        } else if (util.decode(new byte[]{}, 84).equals(key)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (util.decode(new byte[]{}, 203).equals(key)) {
            // This is the final mapping; a key reaching past this test has failed every comparison
            // above.
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Null signals that no mapping was found, and run stores it unchanged under the result
        // key.
        return null;
    }

    /**
     * Returns null for any key, including null. Events whose type routes here therefore always
     * receive null under the result key.
     */
    private Integer resolveSecondary(String key) {
        return null;
    }

    /**
     * Like resolveSecondary, ignores its key and returns null, so the answer written by run is
     * null for every event of this type.
     */
    private Integer resolveTertiary(String key) {
        return null;
    }

    /**
     * Also returns null for every key. Of the four resolvers, only resolveDrawable can produce a
     * non-null drawable id.
     */
    private Integer resolveQuaternary(String key) {
        return null;
    }

}
