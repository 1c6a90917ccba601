/*
 * Holds shared plugin-framework settings: paths, identifiers and authorities built at class load
 * by decoding byte arrays, plus fixed size and interval limits.
 */
package com.bytedance.pangle;

import com.strings.codec.ByteDecoder;

import runtime.strings.decode.internal.impl.StringDecoder;

public class ZeusConstants {

    /**
     * This and the next three paths are not final, so other code may reassign them at runtime.
     */
    public static String INTERNAL_PLUGIN_DIR = ByteDecoder.decode(new byte[]{}, 192);

    public static String DOWNLOAD_DIR = StringDecoder.decode(new byte[]{}, 79);

    public static String PLUGIN_DIR = StringDecoder.decode(new byte[]{}, 158);

    public static String INTERNAL_PLUGIN_ASSETS_PATH = ByteDecoder.decode(new byte[]{}, 110);

    /**
     * Joined from two decoded parts, with the first upper-cased before the second is appended.
     */
    public static final String METE_DATA_PREFIX = StringDecoder.decode(new byte[]{}, 100).toUpperCase()
            + ByteDecoder.decode(new byte[]{}, 149);

    public static final String sdkId = StringDecoder.decode(new byte[]{}, 60);

    public static final String CONTENT_TYPE = ByteDecoder.decode(new byte[]{}, 132);

    public final static String PLUGIN_CONFIG_SERVER_URL = ByteDecoder.decode(new byte[]{}, 1);

    public static final String TARGET_ACTIVITY = ByteDecoder.decode(new byte[]{}, 203);

    public static final String SERVER_MANAGER_AUTHORITY = ByteDecoder.decode(new byte[]{}, 74);

    public static final String PROVIDER_MANAGER_AUTHORITY = ByteDecoder.decode(new byte[]{}, 92);

    /**
     * Evaluates to 33,554,432.
     */
    public static final int MAX_SIZE = 32 * 1024 * 1024;

    public static final long AUTO_DOWNLOAD_INTERVAL = 30 * 60; // 自动下载的间隔

    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 5 * 60 * 1000; // 最小拉取PluginConfig间隔时间

    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5 * 1000; // 拉去插件更新接口的最小间隔

    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 24 * 60 * 60 * 1000; // 插件预下载过去时间

    /**
     * The product is computed in int before widening to long; three days in milliseconds is
     * 259,200,000, well under the int limit, so it does not overflow.
     */
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 3 * 24 * 60 * 60 * 1000; // 下载缓存文件过去时间


}
