/*
 * Holds a user id and a withdrawal history list in memory, and reads every other figure from
 * PrefsStore on each call. The getters therefore always show the latest stored values, not a
 * snapshot taken at construction.
 */
package com.norvivel.online.bean;

import app.ntp.PrefsStore;

import java.util.List;

/**
 * 用户信息
 */

public class UserInfo {
    private String userId;
    private List<String> withdrawList;

    public UserInfo(String userId){
        this.userId=userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 获取连续登录天数
     * @return 连续登录天数
     */
    public int getConsecutiveLoginDays() {
        return PrefsStore.getInt("key_consecutive_logindays",0);
    }

    /**
     * 获取红包视频观看次数
     * @return 次数
     */
    public int getDailyRedPacketVideoViews() {
        String targetDay = PrefsStore.getString("key_to_days","");
        // Daily counters are stored under their base key with the date saved under key_to_days
        // appended, so the count restarts when that date changes.
        return PrefsStore.getInt("key_daily_redpacket_videoviews"+targetDay,0);
    }

    /**
     * 当前金币余额
     * @return 金币余额
     */
    public double getCurrentBalance(){
        // The balance is stored as an int and widened to double, so it never has a fractional
        // part.
        return PrefsStore.getInt("current_gold_balance",0);
    }

    /**
     * 总共发放奖励次数
     * @return 总共发放奖励多少次
     */
    public int getRewardsIssuedCount(){
        return PrefsStore.getInt("reward_issued_times",0);
    }

    /**
     * 看激励视频剩余次数
     * @return 剩余次数
     */
    public int getRemainingVideoRewardTimes(){
        String targetDay = PrefsStore.getString("key_to_days","");
        // The default of -1 tells an unseeded day apart from zero remaining views. The key prefix
        // matches the one EarnOnlineUtils.isCurrentToday seeds.
        return PrefsStore.getInt("daily_remain_rewardvideo_times"+targetDay,-1);
    }

    /**
     * 获取提现规则描述
     * @return 提现规则描述
     */
    public String getWithdrawalRuleDesc(){
        return PrefsStore.getString("withdrawal_rule_desc","");
    }

    public List<String> getWithdrawalHistoryList(){
        // Returns null until the setter is called, and returns the stored list itself, not a copy.
        return withdrawList;
    }

    public void setWithdrawalHistoryList(List<String> list){
        this.withdrawList = list;
    }
}
