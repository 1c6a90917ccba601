/*
 * Static helpers for the earning feature: signing request parameters, int counters kept in
 * PrefsStore, a daily check for the remaining rewarded-video count, integer and range parsing, and
 * event reporting. Each counter method reads, changes and writes back an int under a key the
 * caller supplies. The daily check keeps the last seen date, and on its first run it seeds the
 * count under the same key prefix that UserInfo reads.
 */
package com.norvivel.online;

import android.text.TextUtils;

import com.vru.SignKeyProvider;

import app.ntp.DigestUtil;
import app.ntp.PrefsStore;
import app.sdk.core.base.stats.upload.EventTracker;
import app.sdk.core.base.stats.EventTrackerHolder;
import app.sdk.core.env.context.AppEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 赚钱专区工具类
 *
 */

public class EarnOnlineUtils {

    /**
     * 将参数封装为签名字符串
     */
    public static String map2sign(HashMap<String, String> params) {
        // The TreeMap sorts keys, so the signature does not depend on insertion order. A null key
        // makes this copy throw.
        Map<String, String> param = new TreeMap<>(params);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            // Null or empty values and the sign entry are left out. For example, {b=2, a=1,
            // sign=x, c=""} gives "a=1&b=2&" before the key is appended.
            if (entry.getValue() != null && entry.getValue().length() > 0 && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        sb.append("key=").append(SignKeyProvider.getSignKey());
        String s = sb.toString();
        // The digest is uppercased, so the result has to be compared against an uppercase
        // signature.
        return DigestUtil.digest(s).toUpperCase();

    }


    /**
     * 根据标识增加指定数值
     */
    public static int increasing(String key, int addNumber) {
        // A missing key counts from 0. The sum is plain int arithmetic and wraps on overflow.
        int value = PrefsStore.getInt(key,0);
        value+=addNumber;
        PrefsStore.putInt(key,value);
        return value;
    }

    /**
     * 根据标识递减指定数值，不足时置为0
     */
    public static int decreasing(String key,int minusNumber) {
        int value = PrefsStore.getInt(key,0);
        // The value never goes below zero: stored 3 minus 5 saves and returns 0, while 5 minus 3
        // saves 2.
        if(value>=minusNumber){
            value-=minusNumber;
            PrefsStore.putInt(key,value);
        }else{
            value =0;
            PrefsStore.putInt(key,0);
        }
        return value;
    }

    /**
     * 判断是否是当天
     */
    public static boolean isCurrentToday(int times,String toDay){
        String last_toDay = PrefsStore.getString("last_date_remain_rewardvideo","");
        // On the first call the date is recorded and the day's remaining count is seeded with
        // times, which is the only place times is used.
        if(TextUtils.isEmpty(last_toDay)){//第一次
            //记录开始累加的时间
            PrefsStore.putString("last_date_remain_rewardvideo",toDay);
            // key是累加的日期
            String saveKeyTimes="daily_remain_rewardvideo_times"+toDay;
            //剩余次数记为当天最大次数
            PrefsStore.putInt(saveKeyTimes,times);
            return true;
        }

        // On a new day only the date is updated and false is returned, so the caller has to reseed
        // the count for that day.
        if(!toDay.equals(last_toDay)){//不是今天
            //记录开始累加的时间
            PrefsStore.putString("last_date_remain_rewardvideo",toDay);
            return false;
        }

        return true;
    }

    /**
     * 判断字符串是不是int
     */
    public static boolean isStringInt(String str){
        try {
            // A null, blank or out-of-range string throws NumberFormatException here and gives
            // false. A leading sign such as "-7" gives true.
            Integer.parseInt(str);
        }catch (NumberFormatException e){
            return false;
        }
        return true;
    }

    /**
     * 获取给定区间内的随机数
     */
    public static double getRandomFromRange(String values){
        double defalutValue =0.5;
        // The input has the form "start~end", for example "1~3", which yields a value in [1, 3).
        // Any other piece count returns 0.5, and non-numeric parts throw.
        String[] params = values.split("~") ;
        if (params.length==2){
            double start = Double.parseDouble(params[0]);
            double end = Double.parseDouble(params[1]);
            Random random = new Random();
            // If start is greater than end the range is reversed: "3~1" gives a value in (1, 3].
            double endNumber=(end-start)*random.nextDouble() +start;
            return endNumber;
        }
        return defalutValue;
    }

    /**
     * 上报事件
     */
    public static void reportEvent(String eid, HashMap<String,String> params){
        EventTracker sdkEventUploader = EventTrackerHolder.tracker;
        // Reporting does nothing until a tracker is set on the holder. eid+"" turns a null id into
        // "null".
        if(sdkEventUploader !=null){
            sdkEventUploader.trackEvent(AppEnvironment.getInstance().getContext(),eid+"",params);
        }
    }
}
