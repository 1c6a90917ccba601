/*
 * Chooses one entry from a JSON object holding two parallel arrays, one of entry objects and one
 * of integer weights, and returns two integers read from the chosen entry as a Pair. The method
 * checks the arrays, short-circuits on zero or one entries, then sums the weights, draws a random
 * number below the sum and walks the running total to find the entry. Each step is logged at debug
 * level. Every failure, from bad JSON to a bad weight total, is caught, logged as a warning and
 * turned into the (-1, -1) result.
 */
package app.weighted;

import android.util.Pair;

import com.k.y.ByteCodec;

import java.util.Random;

import app.storage.LogUtils;

import app.text.codec.string.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {

    // Picks one entry at random, weighted by the parallel weight array; returns (-1, -1) when nothing is picked
    public static Pair<Integer, Integer> pickWeighted(String weightAdsJson) {
        try {
            // The raw input is logged before parsing so that malformed input still shows up in the
            // debug log.
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {
                    (byte) 0x7a, (byte) 0x71, (byte) 0x76, (byte) 0x65,
                    (byte) 0x6e, (byte) 0x66, (byte) 0x53, (byte) 0x2b,
                    (byte) 0x78, (byte) 0x52, (byte) 0x68, (byte) 0x64,
                    (byte) 0x66, (byte) 0x44, (byte) 0x33, (byte) 0x44,
                    (byte) 0x33, (byte) 0x66, (byte) 0x37, (byte) 0x35,
                    (byte) 0x47, (byte) 0x51, (byte) 0x3d, (byte) 0x3d,
                    (byte) 0x0a
            }, 156), StringDecoder.decode(new byte[] {}, 130) + weightAdsJson);
            // Malformed JSON throws here and is handled by the catch at the bottom, giving (-1,
            // -1).
            JSONObject jsonObject = new JSONObject(weightAdsJson);
            LogUtils.debugTagged(ByteCodec.decode(new byte[] {
                    (byte) 0xce, (byte) 0xab, (byte) 0xde, (byte) 0x9d,
                    (byte) 0xf4, (byte) 0xbe, (byte) 0xc5, (byte) 0x18,
                    (byte) 0x5d, (byte) 0x7c, (byte) 0x3d, (byte) 0xc3,
                    (byte) 0xdd, (byte) 0xfe, (byte) 0xf9, (byte) 0x19
            }, 84), StringDecoder.decode(new byte[] {}, 88) + jsonObject);
            // optJSONArray returns null when the key is missing or not an array; the length call
            // below then throws, which the catch also turns into (-1, -1).
            JSONArray databasesArrays = jsonObject.optJSONArray(StringDecoder.decode(
                    new byte[] {}, 220));
            JSONArray weightsArray = jsonObject.optJSONArray(StringDecoder.decode(
                    new byte[] {}, 200));

            // Weight i belongs to entry i, so both arrays must have the same length; a mismatch
            // throws, is logged as a warning and yields (-1, -1).
            if (weightsArray.length() != databasesArrays.length()) {
                throw new Exception(StringDecoder.decode(new byte[] {
                        (byte) 0x6a, (byte) 0x78, (byte) 0x4b, (byte) 0x41,
                        (byte) 0x61, (byte) 0x38, (byte) 0x4e, (byte) 0x36,
                        (byte) 0x6a, (byte) 0x4a, (byte) 0x38, (byte) 0x78,
                        (byte) 0x75, (byte) 0x79, (byte) 0x38, (byte) 0x30,
                        (byte) 0x6d, (byte) 0x31, (byte) 0x2b, (byte) 0x36,
                        (byte) 0x78, (byte) 0x4e, (byte) 0x48, (byte) 0x32,
                        (byte) 0x73, (byte) 0x57, (byte) 0x34, (byte) 0x41,
                        (byte) 0x38, (byte) 0x72, (byte) 0x6a, (byte) 0x32,
                        (byte) 0x4d, (byte) 0x7a, (byte) 0x76, (byte) 0x51,
                        (byte) 0x53, (byte) 0x45, (byte) 0x56, (byte) 0x71,
                        (byte) 0x0a
                }, 109));
            }

            // Nothing to choose from, so no random draw is made.
            if (databasesArrays.length() == 0) {
                return new Pair<>(-1, -1);
            }

            // A single entry is returned without reading its weight at all, so it is picked even
            // when its weight is 0. Each field read by optInt defaults to -1 when missing.
            if (databasesArrays.length() == 1) {
                JSONObject databases = databasesArrays.getJSONObject(0);
                return new Pair<>(databases.optInt(StringDecoder.decode(
                        new byte[] {}, 186), -1), databases.optInt(StringDecoder.decode(
                        new byte[] {}, 252), -1));
            }

            // getInt throws for a weight that isn't numeric, which also ends in (-1, -1).
            int totalWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            Random random = new Random();
            // nextInt needs a positive bound; a total of 0 or less makes it throw
            // IllegalArgumentException, which the catch handles. Otherwise randomNum lies in 0 to
            // totalWeight - 1.
            int randomNum = random.nextInt(totalWeight);
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 248),
                    StringDecoder.decode(new byte[] {
                            (byte) 0x74, (byte) 0x44, (byte) 0x53, (byte) 0x4e,
                            (byte) 0x5a, (byte) 0x73, (byte) 0x68, (byte) 0x30,
                            (byte) 0x67, (byte) 0x61, (byte) 0x51, (byte) 0x44,
                            (byte) 0x54, (byte) 0x30, (byte) 0x66, (byte) 0x2b,
                            (byte) 0x0a
                    }, 249) + totalWeight);
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {
                    (byte) 0x4e, (byte) 0x46, (byte) 0x45, (byte) 0x6b,
                    (byte) 0x5a, (byte) 0x77, (byte) 0x35, (byte) 0x45,
                    (byte) 0x50, (byte) 0x2b, (byte) 0x4b, (byte) 0x6e,
                    (byte) 0x68, (byte) 0x73, (byte) 0x63, (byte) 0x35,
                    (byte) 0x4a, (byte) 0x77, (byte) 0x51, (byte) 0x44,
                    (byte) 0x34, (byte) 0x77, (byte) 0x3d, (byte) 0x3d,
                    (byte) 0x0a
            }, 197), ByteCodec.decode(new byte[] {
                    (byte) 0x87, (byte) 0x3a, (byte) 0xab, (byte) 0x43,
                    (byte) 0xc2, (byte) 0x71, (byte) 0x8a, (byte) 0xbb,
                    (byte) 0x14, (byte) 0x9e, (byte) 0x30, (byte) 0x13,
                    (byte) 0xbd, (byte) 0x62, (byte) 0xb0, (byte) 0x07,
                    (byte) 0xbd, (byte) 0x05
            }, 145) + randomNum);
            // The running total splits the range into consecutive slices, one per entry, each as
            // wide as its weight. For weights [1, 3, 6], the total is 10: a draw of 0 picks index
            // 0, draws 1 to 3 pick index 1, and draws 4 to 9 pick index 2. That gives chances of
            // 10%, 30% and 60%.
            int currentWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                currentWeight += weightsArray.getInt(i);
                // With non-negative weights, an entry of weight 0 adds nothing to the running
                // total, so it can never be the first slice to exceed the draw.
                if (randomNum < currentWeight) {
                    JSONObject databases = databasesArrays.getJSONObject(i);
                    // Both fields default to -1 when the chosen entry lacks them, so a partial
                    // result such as (5, -1) is possible.
                    int firstValue = databases.optInt(StringDecoder.decode(
                            new byte[] {}, 93), -1);
                    int secondValue = databases.optInt(StringDecoder.decode(
                            new byte[] {}, 117), -1);
                    // The two values, the chosen index and its weight are logged before returning.
                    LogUtils.debugTagged(StringDecoder.decode(new byte[] {
                            (byte) 0x33, (byte) 0x72, (byte) 0x76, (byte) 0x4f,
                            (byte) 0x6a, (byte) 0x65, (byte) 0x53, (byte) 0x75,
                            (byte) 0x31, (byte) 0x51, (byte) 0x68, (byte) 0x4e,
                            (byte) 0x62, (byte) 0x43, (byte) 0x33, (byte) 0x54,
                            (byte) 0x7a, (byte) 0x65, (byte) 0x37, (byte) 0x70,
                            (byte) 0x43, (byte) 0x51, (byte) 0x3d, (byte) 0x3d,
                            (byte) 0x0a
                    }, 114), ByteCodec.decode(new byte[] {}, 241) + firstValue);
                    LogUtils.debugTagged(ByteCodec.decode(new byte[] {
                            (byte) 0xec, (byte) 0x89, (byte) 0xfc, (byte) 0xbf,
                            (byte) 0xd6, (byte) 0x9c, (byte) 0xe7, (byte) 0x3a,
                            (byte) 0x7f, (byte) 0x5e, (byte) 0x1f, (byte) 0xe1,
                            (byte) 0xff, (byte) 0xdc, (byte) 0xdb, (byte) 0x3b
                    }, 241), ByteCodec.decode(new byte[] {}, 24) + secondValue);
                    LogUtils.debugTagged(ByteCodec.decode(new byte[] {
                            (byte) 0x4e, (byte) 0x2b, (byte) 0x5e, (byte) 0x1d,
                            (byte) 0x74, (byte) 0x3e, (byte) 0x45, (byte) 0x98,
                            (byte) 0xdd, (byte) 0xfc, (byte) 0xbd, (byte) 0x43,
                            (byte) 0x5d, (byte) 0x7e, (byte) 0x79, (byte) 0x99
                    }, 128), ByteCodec.decode(new byte[] {
                            (byte) 0x5b, (byte) 0xca, (byte) 0x75, (byte) 0x9c,
                            (byte) 0x2c, (byte) 0xbf, (byte) 0x4b, (byte) 0x75,
                            (byte) 0xe5, (byte) 0x6e, (byte) 0xe7, (byte) 0xfa,
                            (byte) 0x56, (byte) 0xa1, (byte) 0x4e, (byte) 0x3e,
                            (byte) 0x03, (byte) 0x35, (byte) 0xb7, (byte) 0xe8,
                            (byte) 0x00
                    }, 31) + i);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[] {
                            (byte) 0x66, (byte) 0x68, (byte) 0x74, (byte) 0x75,
                            (byte) 0x4c, (byte) 0x55, (byte) 0x51, (byte) 0x4f,
                            (byte) 0x64, (byte) 0x61, (byte) 0x6a, (byte) 0x74,
                            (byte) 0x7a, (byte) 0x49, (byte) 0x31, (byte) 0x7a,
                            (byte) 0x62, (byte) 0x55, (byte) 0x35, (byte) 0x4a,
                            (byte) 0x71, (byte) 0x51, (byte) 0x3d, (byte) 0x3d,
                            (byte) 0x0a
                    }, 214), StringDecoder.decode(new byte[] {
                            (byte) 0x58, (byte) 0x38, (byte) 0x35, (byte) 0x78,
                            (byte) 0x6d, (byte) 0x43, (byte) 0x69, (byte) 0x37,
                            (byte) 0x54, (byte) 0x30, (byte) 0x4c, (byte) 0x67,
                            (byte) 0x61, (byte) 0x39, (byte) 0x66, (byte) 0x4a,
                            (byte) 0x6f, (byte) 0x64, (byte) 0x47, (byte) 0x54,
                            (byte) 0x0a
                    }, 37) + weightsArray.getInt(i));
                    return new Pair<>(firstValue, secondValue);
                }
            }
        } catch (Exception e) {
            // The message and stack trace of any failure above are logged as a warning instead of
            // being thrown to the caller.
            LogUtils.warn(ByteCodec.decode(new byte[] {}, 249),
                    StringDecoder.decode(new byte[] {}, 148) + e.getMessage(), e);
        }
        // Reached after any caught exception, or if the walk ends without a draw falling inside a
        // slice.
        return new Pair<>(-1, -1);
    }
}
