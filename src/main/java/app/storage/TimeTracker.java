/*
 * Tracks app launch times stored through MmkvStore and answers elapsed-time and same-day questions
 * from them. init() must run before the queries, because it loads the first-launch and
 * previous-launch times, records the current launch, and fills the three fields the other methods
 * read; before that, all three fields are 0. Elapsed results are clamped at 0 when the clock reads
 * earlier than the stored time.
 */
package app.storage;

import com.util.TextDecoder;

import app.core.singleton.Singleton;
import app.strings.StringDecoder;

import java.util.Calendar;

public class TimeTracker extends Singleton {
    private static final int MILLIS_PER_HOUR = 3600 * 1000;
    /**
     * This is 86,400,000, which fits in an int; it is combined with long values below, so the
     * divisions run in long.
     */
    private static final int MILLIS_PER_DAY = 24 * 3600 * 1000;
    private static final String STORE_KEY = TextDecoder.decode(new byte[]{}, 73);
    private static final String EXTRA_STORE_KEY = TextDecoder.decode(new byte[]{}, 109);

    /** 第一次启动 */
    private long firstLaunchTime;
    /** 前一次启动 */
    private long previousSessionTime;
    /** 本次启动 */
    private long lastSessionTime;

    public static TimeTracker obtain(){
        return Singleton.getInstance(TimeTracker.class);
    }

    /**
     * 本地存储了时间，提供了各种时间相关的逻辑判断
     */
    public void init(){
        // 当前时间
        final long mSysCurrentTimeMillis = System.currentTimeMillis();
        // 第一次启动时间
        firstLaunchTime = MmkvStore.getLong(StringDecoder.decode(new byte[]{}, 32), 0);
        // 0 is the read default, so a missing value is treated as the first launch, and the
        // current time is stored and used.
        if (0 == firstLaunchTime) {
            MmkvStore.putLong(TextDecoder.decode(new byte[]{}, 169), mSysCurrentTimeMillis);
            firstLaunchTime = mSysCurrentTimeMillis;
        }
        // 前一次启动时间
        previousSessionTime = MmkvStore.getLong(StringDecoder.decode(new byte[]{}, 19), 0);
        // With no stored previous time, the current time stands in, so isNewDaySession returns
        // false on that run.
        if (0 == previousSessionTime) {
            previousSessionTime = mSysCurrentTimeMillis;
        }
        // 本次启动时间
        MmkvStore.putLong(TextDecoder.decode(new byte[]{}, 225), mSysCurrentTimeMillis);
        lastSessionTime = mSysCurrentTimeMillis;
    }

    /**
     * 判断两个时刻是否发生在同一天
     *
     * @param time1 第一个时刻的时间戳（毫秒）
     * @param time2 第二个时刻的时间戳（毫秒）
     * @return 如果两个时刻发生在同一天则返回 true，否则返回 false
     */
    public boolean isSameDay(long time1, long time2) {
        if (time1 == time2){
            return true;
        }
        // 创建两个Calendar对象，用于表示两个日期
        Calendar cal1 = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the same pair of timestamps
        // can give different answers in different zones.
        Calendar cal2 = Calendar.getInstance();

        // 将Calendar对象设置为传入的时间戳对应的时刻
        cal1.setTimeInMillis(time1);
        cal2.setTimeInMillis(time2);

        // 比较两个Calendar对象的年份和一年中的天数是否相同
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 计算首次启动至今天数
     */
    public int getDaysSinceFirstLaunch(){
        long timeDiff = System.currentTimeMillis() - firstLaunchTime;
        if (timeDiff > 0) {
            // Integer division counts whole 24-hour spans, so 47 elapsed hours gives 1.
            return (int) ((timeDiff) / MILLIS_PER_DAY);
        }
        return 0;
    }

    /**
     * 计算首次启动至今秒数
     */
    public int getSecondsSinceFirstLaunch() {
        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // 现在时间晚于首次启动时间
        if (currentTimeMillis > firstLaunchTime) {
            // 将毫秒数转换为秒数，并返回结果
            return (int) ((currentTimeMillis - firstLaunchTime) / 1000);
        }
        // 返回0，表示首次启动日期晚于现在时间
        return 0;
    }

    /**
     * 判断本次启动是否在开始使用的同一天
     */
    public boolean isSameDayAsFirstLaunch(){
        // This compares calendar days, not elapsed time: a first launch at 23:00 and a session
        // start at 01:00 the next day give false.
        return isSameDay(firstLaunchTime, lastSessionTime);
    }

    /**
     * 计算首次启动至今天数
     */
    public int getLocalDaysSinceFirstLaunch() {
        // With an 8-hour offset, day numbers are counted in a fixed UTC+8 zone, regardless of the
        // device's zone.
        return getDayDiffWithOffset( 8);
    }

    /**
     * 获取首次启动至今毫秒数
     */
    public long getMillisSinceFirstLaunch() {

        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // 现在时间晚于首次启动时间
        if (currentTimeMillis > firstLaunchTime) {
            return currentTimeMillis - firstLaunchTime;
        }
        // 返回0，表示首次启动日期晚于现在时间
        return 0;
    }

    /**
     * 获取从开始启动时间至今秒数
     */
    public int getSecondsSinceSessionStart() {
        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();

        // 判断当前时间是否大于会话开始时间
        if (currentTimeMillis > lastSessionTime) {
            // 计算从会话开始时间到现在的秒数
            return (int) ((currentTimeMillis - lastSessionTime) / 1000);
        }

        return 0;
    }

    /**
     * 判断前一次启动和本次启动不是在同一天
     */
    public boolean isNewDaySession() {
        // The check uses device-zone calendar days, so two launches minutes apart across midnight
        // count as a new day.
        return !isSameDay(lastSessionTime, previousSessionTime);
    }

    /**
     * 返回本次启动是否距初次启动已满24小时。
     */
    public boolean hasUsedForOneDay() {
        // The gap is measured at this launch, not now, so the result stays fixed until init() runs
        // again. For example, a first launch at 10:00 and this launch at 09:59 the next day give
        // false.
        return (lastSessionTime - firstLaunchTime) >= MILLIS_PER_DAY;
    }

    /**
     * 以偏移后的时间判断，首次启动时间与现在时间相差几天
     * @param hour 24hour 制为单位
     */
    @SuppressWarnings("SameParameterValue")
    public int getDayDiffWithOffset(int hour){
        // 获取当前系统时间
        long currentTimeMillis = System.currentTimeMillis();

        // 比较当前系统时间和首次启动时间的前后
        if (currentTimeMillis > firstLaunchTime) {
            // 将时间偏移后的毫秒数转换为天数
            long currentDays = (currentTimeMillis + hour * MILLIS_PER_HOUR) / MILLIS_PER_DAY;
            // Adding the offset before dividing shifts each day boundary. With hour 8, times of
            // 15:00 and 17:00 UTC on one UTC date give day numbers 1 apart, because 17:00 plus 8 h
            // crosses midnight.
            long firstLaunchDays = (firstLaunchTime + hour * MILLIS_PER_HOUR) / MILLIS_PER_DAY;

            // 计算当前日期与首次启动时间日期的天数差
            return (int) (currentDays - firstLaunchDays);
        }
        return 0;
    }
}
