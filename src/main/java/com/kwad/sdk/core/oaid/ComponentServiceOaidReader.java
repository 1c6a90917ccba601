/*
 * Reads an identifier from a bound service. getOAID binds an explicit component with auto-create,
 * and the connection callback fills a one-slot queue. getOAID waits on that queue, reads the ID
 * through an AIDL identifier proxy, and unbinds in a finally block. The intent carries only the
 * class name, with no action or extras. Returns "" whenever the bind is refused or anything
 * throws.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.codec.text.StringUtil;

import java.util.concurrent.LinkedBlockingQueue;

import strings.runtime.support.decoding.impl.StringDecoder;

public final class ComponentServiceOaidReader {
	private Context mContext;

	public ComponentServiceOaidReader(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String oaid = "";
		try {
			Intent intent = new Intent();
			intent.setClassName(StringUtil.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 220));
			boolean flag = mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			if (flag) {
				try {
					// Blocks without timeout until onServiceConnected delivers the binder; that
					// callback arrives on the main thread, so calling getOAID there would never
					// return.
					final IBinder binder = binderQueue.take();
					oaid = new com.kwad.sdk.core.oaid.aidl.IIdentifierService.IdentifierServiceProxy(binder).getID();
					StringBuilder builder = new StringBuilder(StringUtil.decode(new byte[]{}, 28));
					builder.append(oaid);
				} catch (Exception e) {

				} finally {
					mContext.unbindService(connection);
				}
			}
		} catch (Exception e) {

		}
		return oaid;

	}


	/**
	 * One-slot handoff between the service callback and getOAID; a second put waits until the
	 * first binder is taken.
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);


	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				binderQueue.put(service);
			} catch (Exception e) {
				return;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};


}
