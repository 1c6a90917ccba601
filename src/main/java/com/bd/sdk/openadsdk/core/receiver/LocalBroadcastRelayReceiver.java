/*
 * Logs each broadcast it receives at debug level and then re-sends a fixed action through the
 * process-local broadcast manager, so in-app listeners hear it.
 */
package com.bd.sdk.openadsdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.strings.codec.ByteDecoder;

import strings.guard.runtime.codec.support.StringDecoder;

public class LocalBroadcastRelayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(ByteDecoder.decode(new byte[]{}, 24), ByteDecoder.decode(new byte[]{}, 232) + intent);
        // The new intent carries only the fixed action, so extras from the received intent are not
        // passed on.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, 203)));
    }
}
