package com.qq.e.base.v;

import com.text.codec.TextDecoder;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

public final class BuildConfig {

    public static final String BUILD_TYPE = StringDecoder.decode(new byte[]{}, 108);
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = TextDecoder.decode(new byte[]{}, 83);
}
