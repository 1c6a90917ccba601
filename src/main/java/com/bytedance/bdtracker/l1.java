/*
 * Sends log records to Android logcat and picks the logcat method from each record's level; the
 * constructor logs one startup record built from a configuration object.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;

import com.strings.codec.ByteDecoder;

import strings.guard.runtime.codec.support.StringDecoder;

public class l1 implements ILogProcessor {
    /**
     * Builds a level-1 record with the config's app id (field m) and the current thread name, and
     * appends field G to a fixed message prefix.
     */
    public l1(final d config) {
        LogInfo info = LogInfo.builder()
            .appId(config.m)
            .level(1)
            .thread(Thread.currentThread().getName())
            .message(StringUtil.builder(StringDecoder.decode(new byte[]{}, 91)).append(config.G).toString())
            .build();
        onLog(info);
    }

    @Override
    public void onLog(LogInfo info) {
        // Levels 2 and 3 go to info and warn, and levels 4 and 5 both go to error; any other
        // level, including the constructor's 1, goes to debug, and only warn and error pass the
        // throwable.
        switch (info.getLevel()) {
            case 2:
                Log.i(StringDecoder.decode(new byte[]{}, 38), info.toLiteString());
                break;
            case 3:
                Log.w(ByteDecoder.decode(new byte[]{}, 41), info.toLiteString(), info.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(ByteDecoder.decode(new byte[]{}, 53), info.toLiteString(), info.getThrowable());
                break;
            default:
                Log.d(StringDecoder.decode(new byte[]{}, 51), info.toLiteString());
        }
    }
}
