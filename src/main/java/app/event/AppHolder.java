package app.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class AppHolder {
    public abstract void event(Context c, String n);

    public abstract void event(Context c, String n, String p);

    public void trackEvent(Context c, String n, HashMap<String, String> p) {
    }

    public abstract void event(Context c, String n, HashMap<String, String> p);

    public abstract void pay(double revenue, double price, int quantity);

    public abstract void pay(double revenue, String currency, int quantity, double price, int currencyAmount);

    public abstract boolean init(Context context);

    public abstract void onActivityResult(Activity a, int i, int i1, Intent i2);

    public abstract void onCreate(Activity a);

    public abstract void onDestroy(Activity a);

    public abstract void onPause(Activity a);

    public abstract void onResume(Activity a);
}
