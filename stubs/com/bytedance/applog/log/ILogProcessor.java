// Stand-in for ByteDance AppLog's log processor interface (what com.bytedance.bdtracker.l1 implements).
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo info);
}
