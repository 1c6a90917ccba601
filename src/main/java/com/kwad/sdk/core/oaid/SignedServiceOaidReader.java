/*
 * Obtains an identifier from a bound service that is told who is calling. getOAID binds an
 * explicit component with an action and waits on a one-slot queue filled by the connection
 * callback. It then calls getSerID with this app's package name, a hex digest of its first signing
 * certificate and a fixed string. The service is unbound in finally, and a refused bind or any
 * exception returns "". getSignatureHash returns null when package info or signatures are missing
 * or hashing fails.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.codec.text.StringUtil;
import com.kwad.sdk.utils.PackageUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import strings.runtime.support.decoding.impl.StringDecoder;

public final class SignedServiceOaidReader {

	private Context mContext;

	public SignedServiceOaidReader(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String oaid = "";


		try {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 209), StringUtil.decode(new byte[]{}, 83)));
			intent.setAction(StringDecoder.decode(new byte[]{}, 39));

			boolean flag = mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			StringBuilder builder = new StringBuilder(StringUtil.decode(new byte[]{}, 21));
			builder.append(flag);
			if (flag) {
				try {
					// Blocks without timeout until onServiceConnected puts the binder; that
					// callback runs on the main thread, so getOAID must be called from another
					// thread.
					final IBinder binder = binderQueue.take();
					// getSignatureHash may return null, which is passed to the service unchanged.
					oaid = new com.kwad.sdk.core.oaid.aidl.ISerialIdService.SerialIdServiceProxy(binder).getSerID(mContext.getPackageName(), getSignatureHash(), StringUtil.decode(new byte[]{}, 92));
					builder = new StringBuilder(StringUtil.decode(new byte[]{}, 224));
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


	private String getSignatureHash() {
		try {
			// GET_SIGNATURES fills the signatures array; only its first certificate is hashed
			// below.
			PackageInfo sign = PackageUtils.getPackageInfo(mContext, mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (sign == null) {
				return null;
			}
			Signature[] signatures = sign.signatures;
			if (signatures == null || signatures.length <= 0) {
				return null;
			}
			// toByteArray yields the encoded certificate, and those bytes are what get digested.
			byte[] cert = signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance(StringUtil.decode(new byte[]{}, 152));
			byte[] publicKey = md.digest(cert);
			StringBuilder hexString = new StringBuilder();
			// For byte 0x0A the expression gives 0x10A, hex "10a", substring "0a"; for -1 the mask
			// gives 0xFF, then 0x1FF, "1ff", "ff", so each byte always adds two characters.
			for (byte aPublicKey : publicKey) {
				// two hex digits per byte, keeping the leading zero
				String appendString = Integer.toHexString(0xFF & aPublicKey | 0x100).substring(1, 3);
				hexString.append(appendString);
			}
			return hexString.toString();
		} catch (Exception e) {

		}
		return null;
	}


	/**
	 * Capacity one, so put in the callback waits if an earlier binder was never taken.
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);


	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				binderQueue.put(service);
			} catch (InterruptedException e) {
				return;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};


}
