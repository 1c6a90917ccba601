/*
 * Converts an integer error code into an AdError that carries a public code and a message. The
 * message is obtained from StringTable.decode or StringDecoder.decode by index. Six codes are
 * matched by an if chain first, and all others by a switch. Most codes keep their value, some
 * groups collapse into one shared code, and anything unmatched becomes 6000. The method is static
 * and keeps no state, so calls need no particular order.
 */
package com.qq.e.comm.util;

import com.text.strings.StringTable;

import text.strings.decoding.runtime.support.StringDecoder;

/**
 * 错误码转换工具类
 * */
public class AdErrorConvertor {

    /**
     * Accepts any int, including zero and negatives, because unmatched values fall to the default
     * branch. For example, 0 yields AdError(6000, message + "0").
     */
    public static AdError formatErrorCode(int newErrorCode) {
        AdError adError;
        // These six codes are tested before the switch is reached, and the switch sits in the else
        // branch. A case for any of them added to the switch would therefore never run.
        if (newErrorCode == 4014) {
             String message = StringTable.decode(new byte[]{}, 231);
            adError = new AdError(4014, message);
        } else if (newErrorCode == 4015) {
             String message = StringTable.decode(new byte[]{}, 36);
            adError = new AdError(4015, message);
        } else if (newErrorCode == 5018) {
             // Each message is tied to a decoder and index pair, not to the index alone. Changing
             // either the decoder class or the index changes the text produced.
             String message = StringDecoder.decode(new byte[]{}, 212);
            adError = new AdError(5018, message);
        } else if (newErrorCode == 5019) {
             String message = StringTable.decode(new byte[]{}, 135);
            adError = new AdError(5019, message);
        } else if (newErrorCode == 5021) {
             String message = StringDecoder.decode(new byte[]{}, 31);
            adError = new AdError(5021, message);
        } else if (newErrorCode == 5022) {
             String message = StringDecoder.decode(new byte[]{}, 104);
            adError = new AdError(5022, message);
        } else {
            // Case order inside the switch does not affect matching, but Java rejects duplicate
            // labels. Each new code must differ from every existing label and must not be one of
            // the six handled above.
            switch (newErrorCode) {
                case 2001: {
                     String message = StringDecoder.decode(new byte[]{}, 23);
                    adError = new AdError(2001, message);
                }
                break;
                case 2002: {
                     String message = StringTable.decode(new byte[]{}, 112);
                    adError = new AdError(2002, message);
                }
                break;
                case 2003: {
                     String message = StringTable.decode(new byte[]{}, 196);
                    adError = new AdError(2003, message);
                }
                break;
                // 3004 and 3005 fall through into the 3001 block, which builds the error with 3001
                // rather than the input. Tracing 3005 gives AdError(3001, ...), so callers cannot
                // tell these three inputs apart.
                case 3001:
                case 3004:
                case 3005: {
                     String message = StringTable.decode(new byte[]{}, 122);
                    adError = new AdError(3001, message);
                    // A break inside the braces behaves the same as the break placed after the
                    // closing brace in the other cases.
                    break;
                }
                case 3002: {
                     String message = StringTable.decode(new byte[]{}, 180);
                    adError = new AdError(3002, message);
                }
                break;
                case 3003: {
                     String message = StringDecoder.decode(new byte[]{}, 33);
                    adError = new AdError(3003, message);
                }
                break;
                case 4001: {
                     String message = StringTable.decode(new byte[]{}, 62);
                    adError = new AdError(4001, message);
                }
                break;
                case 4002: {
                     // This uses the same index as 4001 but through StringDecoder rather than
                     // StringTable. A shared index therefore does not imply a shared message.
                     String message = StringDecoder.decode(new byte[]{}, 62);
                    adError = new AdError(4002, message);
                }
                break;
                case 4003: {
                     String message = StringTable.decode(new byte[]{}, 239);
                    adError = new AdError(4003, message);
                }
                break;
                case 4004: {
                     String message = StringDecoder.decode(new byte[]{}, 198);
                    adError = new AdError(4004, message);
                }
                break;
                case 4005: {
                     String message = StringDecoder.decode(new byte[]{}, 146);
                    adError = new AdError(4005, message);
                }
                break;
                case 4006: {
                     String message = StringTable.decode(new byte[]{}, 69);
                    adError = new AdError(4006, message);
                }
                break;
                case 4007: {
                     String message = StringDecoder.decode(new byte[]{}, 188);
                    adError = new AdError(4007, message);
                }
                break;
                case 4008: {
                     String message = StringTable.decode(new byte[]{}, 81);
                    adError = new AdError(4008, message);
                }
                break;
                case 4009: {
                     String message = StringTable.decode(new byte[]{}, 238);
                    adError = new AdError(4009, message);
                }
                break;
                case 4011: {
                     String message = StringTable.decode(new byte[]{}, 56);
                    adError = new AdError(4011, message);
                }
                break;
                case 4017: {
                     String message = StringTable.decode(new byte[]{}, 88);
                    adError = new AdError(4017, message);
                }
                break;
                case 5001: {
                     String message = StringDecoder.decode(new byte[]{}, 193);
                    adError = new AdError(5001, message);
                }
                break;
                case 5002: {
                     String message = StringTable.decode(new byte[]{}, 20);
                    adError = new AdError(5002, message);
                }
                break;
                case 5003: {
                     String message = StringDecoder.decode(new byte[]{}, 79);
                    adError = new AdError(5003, message);
                }
                break;
                case 5004: {
                     String message = StringTable.decode(new byte[]{}, 1);
                    adError = new AdError(5004, message);
                }
                break;
                case 5005: {
                     String message = StringTable.decode(new byte[]{}, 160);
                    adError = new AdError(5005, message);
                }
                break;
                case 5006: {
                     String message = StringDecoder.decode(new byte[]{}, 66);
                    adError = new AdError(5006, message);
                }
                break;
                case 5007: {
                     String message = StringDecoder.decode(new byte[]{}, 192);
                    adError = new AdError(5007, message);
                }
                break;
                case 5008: {
                     String message = StringDecoder.decode(new byte[]{}, 210);
                    adError = new AdError(5008, message);
                }
                break;
                case 5009: {
                     String message = StringTable.decode(new byte[]{}, 140);
                    adError = new AdError(5009, message);
                }
                break;
                // 107034 falls through into the 5010 block and is reported as 5010 with the same
                // message as 5010.
                case 5010:
                case 107034: {
                     String message = StringTable.decode(new byte[]{}, 209);
                    adError = new AdError(5010, message);
                }
                break;
                // 5024 sits between 5010 and 5011 in the source, which has no effect on matching.
                case 5024: {
                     String message = StringTable.decode(new byte[]{}, 114);
                    adError = new AdError(5024, message);
                    break;
                }
                // This is the same decoder and index as case 200103 (StringTable, 147), although
                // that case reports 2001 instead of 5011.
                case 5011: {
                     String message = StringTable.decode(new byte[]{}, 147);
                    adError = new AdError(5011, message);
                }
                break;
                // The message call here is identical to the one for 2002 (StringTable, 112), while
                // the code stays 5012.
                case 5012: {
                     String message = StringTable.decode(new byte[]{}, 112);
                    adError = new AdError(5012, message);
                }
                break;
                case 5013: {
                     String message = StringDecoder.decode(new byte[]{}, 169);
                    adError = new AdError(5013, message);
                }
                break;
                case 5014: {
                     String message = StringDecoder.decode(new byte[]{}, 174);
                    adError = new AdError(5014, message);
                }
                break;
                case 100133: {
                     String message = StringTable.decode(new byte[]{}, 111);
                    adError = new AdError(100133, message);
                }
                break;
                // 100159 is reported as 4016. There is no case for 4016 itself, so passing 4016
                // directly reaches the default branch and yields 6000.
                case 100159: {
                     String message = StringDecoder.decode(new byte[]{}, 156);
                    adError = new AdError(4016, message);
                }
                break;
                case 100135: {
                     String message = StringDecoder.decode(new byte[]{}, 82);
                    adError = new AdError(100135, message);
                }
                break;
                case 100136: {
                     String message = StringTable.decode(new byte[]{}, 93);
                    adError = new AdError(100136, message);
                }
                break;
                case 102006: {
                     String message = StringDecoder.decode(new byte[]{}, 94);
                    adError = new AdError(102006, message);
                }
                break;
                case 107009: {
                     // Index 231 is also used for 4014, but there it goes through StringTable.
                     // Here it is StringDecoder, so the two are different pairs.
                     String message = StringDecoder.decode(new byte[]{}, 231);
                    adError = new AdError(107009, message);
                }
                break;
                case 107011: {
                     String message = StringTable.decode(new byte[]{}, 204);
                    adError = new AdError(107011, message);
                }
                break;
                case 107030: {
                     String message = StringDecoder.decode(new byte[]{}, 218);
                    adError = new AdError(107030, message);
                }
                break;
                case 107040: {
                     String message = StringTable.decode(new byte[]{}, 48);
                    adError = new AdError(107040, message);
                }
                break;
                case 107065: {
                     // This shares the decoder and index of 5018 (StringDecoder, 212) yet keeps
                     // its own code 107065.
                     String message = StringDecoder.decode(new byte[]{}, 212);
                    adError = new AdError(107065, message);
                }
                break;
                case 107049: {
                     String message = StringDecoder.decode(new byte[]{}, 178);
                    adError = new AdError(107049, message);
                }
                break;
                case 107050: {
                     String message = StringDecoder.decode(new byte[]{}, 92);
                    adError = new AdError(107050, message);
                }
                break;
                // 107035 is reported as 4013. It is the only case that builds the message inline
                // instead of through a local variable, with the same effect.
                case 107035:
                    adError = new AdError(4013, StringTable.decode(new byte[]{}, 215));
                    break;
                case 109502: {
                     String message = StringTable.decode(new byte[]{}, 254);
                    adError = new AdError(109502, message);
                }
                break;
                // 109506 is reported as 5005 but with index 84 instead of the 160 used by case
                // 5005. The code matches while the message may differ.
                case 109506: {
                     String message = StringTable.decode(new byte[]{}, 84);
                    adError = new AdError(5005, message);
                    break;
                }
                // 109507 is reported as 5009. It uses the same decoder call as the default branch
                // (StringDecoder, 87), but without the input code appended.
                case 109507: {
                     String message = StringDecoder.decode(new byte[]{}, 87);
                    adError = new AdError(5009, message);
                }
                break;
                case 109512: {
                     String message = StringTable.decode(new byte[]{}, 246);
                    adError = new AdError(109512, message);
                }
                break;
                case 132005: {
                     String message = StringTable.decode(new byte[]{}, 202);
                    adError = new AdError(132005, message);
                }
                break;
                case 132007: {
                     String message = StringTable.decode(new byte[]{}, 32);
                    adError = new AdError(132007, message);
                }
                break;
                case 132008: {
                     String message = StringTable.decode(new byte[]{}, 79);
                    adError = new AdError(132008, message);
                }
                break;
                // 200101, 200102 and 200103 all collapse to 2001, each with its own message index.
                // After conversion only the message distinguishes them from each other and from a
                // direct 2001.
                case 200101: {
                     String message = StringTable.decode(new byte[]{}, 46);
                    adError = new AdError(2001, message);
                }
                break;
                case 200102: {
                     String message = StringTable.decode(new byte[]{}, 252);
                    adError = new AdError(2001, message);
                }
                break;
                case 200103: {
                     String message = StringTable.decode(new byte[]{}, 147);
                    adError = new AdError(2001, message);
                }
                break;
                // 200201 and 200202 collapse to 2002 with different message indexes, in the same
                // way as the 2001 group above.
                case 200201: {
                     String message = StringTable.decode(new byte[]{}, 143);
                    adError = new AdError(2002, message);
                }
                break;
                case 200202: {
                     String message = StringDecoder.decode(new byte[]{}, 45);
                    adError = new AdError(2002, message);
                }
                break;
                // These four codes fall through to a single branch that reports 4001. Unlike most
                // cases, the message keeps the input code.
                case 400101:
                case 400102:
                case 400103:
                case 400104:
                    // String concatenation appends the int in decimal form. For example, 400103
                    // becomes AdError(4001, message + "400103"). This branch and the default are
                    // the only places where the input code survives in the result.
                    adError = new AdError(4001, StringDecoder.decode(new byte[]{}, 5) + newErrorCode);
                    break;
                // Any code absent from both the if chain and the case labels lands here, even 6000
                // itself. For example, 4016 gives AdError(6000, message + "4016").
                default: {
                    // unmapped codes become 6000, with the original code appended to the message
                     String message = StringDecoder.decode(new byte[]{}, 87);
                    adError = new AdError(6000, message + newErrorCode);
                }
                break;

            }
        }
        // Every branch, including default, assigns a newly constructed AdError. The variable is
        // therefore definitely assigned at this point and the result is never null.
        return adError;
    }
}
