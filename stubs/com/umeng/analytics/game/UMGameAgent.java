// Stand-in for Umeng game analytics (not served): each call is written to the log under "UMGameAgent".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    private static void record(String event) { Log.i(TAG, event); }

    public static void init(Context context) { record("init"); }
    public static void bonus(double coin, int trigger) { record("bonus " + coin + " " + trigger); }
    public static void bonus(String item, int number, double price, int trigger) { record("bonus " + item + " " + number + " " + price + " " + trigger); }
    public static void buy(String item, int number, double price) { record("buy " + item + " " + number + " " + price); }
    public static void use(String item, int number, double price) { record("use " + item + " " + number + " " + price); }
    public static void pay(double money, double coin, int source) { record("pay " + money + " " + coin + " " + source); }
    public static void pay(double money, String item, int number, double price, int source) { record("pay " + money + " " + item + " " + number + " " + price + " " + source); }
    public static void startLevel(String level) { record("startLevel " + level); }
    public static void finishLevel(String level) { record("finishLevel " + level); }
    public static void failLevel(String level) { record("failLevel " + level); }
    public static void setPlayerLevel(int level) { record("setPlayerLevel " + level); }
}
