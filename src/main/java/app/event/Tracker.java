/*
 * Records named events in PrefsStore and relays them to one EventCallbacks.Listener through a
 * lazily created singleton. dispatch accepts only keys from the list given to setKeys. For those
 * keys it stores a true flag and the current time, then notifies the listener. handleResult acts
 * only when the source equals one fixed string. It bumps per-key counters, then notifies the
 * listener if the source is also whitelisted. Until setKeys gets a non-empty list, dispatch only
 * logs.
 */
package app.event;

import android.text.TextUtils;

import com.text.codec.StringDecoder;

import app.ntp.AdLog;
import app.ntp.PrefsStore;
import app.strings.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;

public class Tracker {
    private static  Tracker  instance;
    public  static  final   String  tag = StringCipher.decode(new byte[]{},168);
    private EventCallbacks.Listener  listener;
    /**
     * Whitelist, replaced whole rather than merged on each accepted setKeys call.
     */
    private ArrayList<String>   keys;

    public  static  Tracker getInstance()
    {
        if (null == instance) {
            instance = new Tracker();
        }
        return  instance;
    }

    private   void  incrementCount(HashMap<String,String> data)
    {
        String  log = StringCipher.decode(new byte[]{},145)+data;
        AdLog.log(StringCipher.decode(new byte[]{},46), log);
        // If data lacks this entry, key is null and string concatenation appends the text null, so
        // all such events share one counter.
        String  key = data.get(StringCipher.decode(new byte[]{},86));
        int count =  PrefsStore.getInt(StringCipher.decode(new byte[]{},198)+key,0);
        // A missing counter reads as 0, so the first event stores 1 and a stored 3 becomes 4.
        count = count + 1;
        PrefsStore.putInt(StringDecoder.decode(new byte[]{},228)+key,count);
    }

    private   void  updateCount(HashMap<String,String> data)
    {
        String  log = StringDecoder.decode(new byte[]{},75)+data;
        AdLog.log(StringDecoder.decode(new byte[]{},128), log);
        String  key = data.get(StringCipher.decode(new byte[]{},194));
        String  value = data.get(StringDecoder.decode(new byte[]{},38));
        // Counting is skipped when the value is missing, empty or equal to one fixed sentinel
        // string.
        if (TextUtils.isEmpty(value) || StringDecoder.decode(new byte[]{},166).equals(value)) {
            ;
        } else {
            int count =  PrefsStore.getInt(StringCipher.decode(new byte[]{},72)+key,0);
            count = count + 1;
            PrefsStore.putInt(StringCipher.decode(new byte[]{},151)+key,count);
        }

    }

    public   void  dispatch(String key,HashMap<String,String> data)
    {
        String  log = StringDecoder.decode(new byte[]{},154)+key;
        AdLog.log(StringDecoder.decode(new byte[]{},183), log);
        // A null or empty key is dropped without the rejection log.
        if (TextUtils.isEmpty(key)) {
            ;
        } else {
            if (null == keys || !keys.contains(key)) {
                AdLog.log(StringDecoder.decode(new byte[]{},167), StringDecoder.decode(new byte[]{},94));
            } else {
                long  timestamp = System.currentTimeMillis();
                // The flag and timestamp are written before the listener runs, so the listener
                // already sees this event recorded.
                PrefsStore.putBoolean(StringDecoder.decode(new byte[]{},58)+key,true);
                PrefsStore.putLong(StringCipher.decode(new byte[]{},75)+key,timestamp);
                if (null != listener) {
                    listener.onEvent(key,data);
                }
            }
        }
    }

    public   void  setListener(EventCallbacks.Listener l) {
        String msg = StringDecoder.decode(new byte[]{},19)+l;
        AdLog.log(StringDecoder.decode(new byte[]{},157), msg);
        // A null argument is ignored, so this method cannot clear a listener once one is set.
        if (null != l) {
            listener = l;
        }
    }

    public  void    setKeys(ArrayList<String>   values) {
        String log = StringDecoder.decode(new byte[]{},68)+values;
        AdLog.log(StringCipher.decode(new byte[]{},180), log);
        if (null != values && values.size()>0) {
            keys = values;
        }
    }

    public void handleResult(String src, HashMap<String,String> data) {
        String  log = StringDecoder.decode(new byte[]{},194) +src+StringDecoder.decode(new byte[]{},86)+data;
        AdLog.log(StringDecoder.decode(new byte[]{},134), log);
        // A null src fails the equals test, and null data is rejected before the counters read it.
        if (StringCipher.decode(new byte[]{},210).equals(src) && null != data) {
            incrementCount(data);
            // Both counters update even when src is not whitelisted, since only the listener call
            // depends on keys.
            updateCount(data);
            if (null != keys && keys.contains(src)) {
                if (null != listener) {
                    listener.onEvent(src,data);
                }
            }
        }
    }
}
