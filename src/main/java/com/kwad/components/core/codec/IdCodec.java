/*
 * Turns a long ID into a text token and back through one shared KeyedCipher. encodeId removes
 * every occurrence of one decoded string when the token ends with another, and decodeId hands the
 * string straight to the cipher's decode2.
 */
package com.kwad.components.core.codec;

import strings.protect.runtime.codec.impl.StringDecoder;

/**
 * ID 编解码器
 */
public final class IdCodec {
    public static String encodeId(final long id) {
        final String encoded = getCipher().encode(id);
        if (encoded.endsWith(StringDecoder.decode(new byte[]{}, 251))) {
            return encoded.replace(StringDecoder.decode(new byte[]{}, 160), "");
        }
        return encoded;
    }

    public static long decodeId(final String id) {
        return getCipher().decode2(id);
    }

    private static KeyedCipher getCipher() {
        return InstanceHolder.get();
    }

    /**
     * The holder class builds the cipher on first access to get and then shares it across all
     * calls.
     */
    private static final class InstanceHolder {
        // 单例
        private static final KeyedCipher INSTANCE = KeyedCipher.of(new int[]{});

        public static KeyedCipher get() {
            return INSTANCE;
        }
    }
}
