/*
 * Chooses between a newer service-based way of reading the OAID and an older OaidApi delegate. The
 * cached versionCheck decides: if it is true or no delegate was given, support, getName and
 * getOaid use the new path; otherwise each forwards to the delegate. The new path binds an
 * explicit service through ServiceBinder. It then sends the caller's package name, the hex digest
 * of its first signing certificate and a fixed type string in a raw Binder transaction. The reply
 * string becomes the OAID. versionCheck's compute reads its Context from the first argument, and
 * only support passes one.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.g;
import com.k.y.lerq;

import java.security.MessageDigest;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

/**
 * OAID 实现的兼容性包装类，需要满足：
 * （1）如果有新的能力就优先使用新的能力
 * （2）如果选择新的能力后，就需要屏蔽老的实现
 * <p>
 * 默认实现就是优先使用新的能力，如果不可用用旧的能力顶上
 */
public final class OaidWrapper implements OaidApi {
    /**
     * Older implementation used as the fallback. It may be null, in which case every method takes
     * the new path.
     */
    public final OaidApi delegate;

    public OaidWrapper(OaidApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean support(Context context) {
        // Without a Context nothing can be looked up, so no implementation is reported as
        // supported.
        if (context == null) return false;
        Boolean v = versionCheck.get(context);
        LoggerImpl.global().debug(lerq.oOOOoOOO(new byte[]{}, 180) + v);
        /**
         * 如果新的能力可用，使用新的
         */
        if (delegate == null || v) {
            return v;
        }
        /**
         * 否则使用旧的
         */
        LoggerImpl.global().debug(com.bytedance.bdtracker.StringUtil.builder(lerq.oOOOoOOO(new byte[]{}, 32)).append(delegate.support(context)).toString());
        // The delegate's support is evaluated twice: once for the log line above and once here for
        // the result.
        return delegate.support(context);
    }

    @Override
    public String getName() {
        /**
         * 新的能力不可用时，使用旧的
         */
        if (delegate != null && !versionCheck.get()) {
            return delegate.getName();
        }
        return oOOOoOOO.oOOOoOOO(new byte[]{}, 167);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull final Context context) {
        /**
         * 新的能力不可用时，使用旧的
         */
        if (delegate != null && !this.versionCheck.get()) {
            return delegate.getOaid(context);
        }
        Intent intent = new Intent();
        // An explicit component plus an action, so the bind can reach only that one service.
        intent.setComponent(new ComponentName(oOOOoOOO.oOOOoOOO(new byte[]{}, 220), oOOOoOOO.oOOOoOOO(new byte[]{}, 247)));
        intent.setAction(oOOOoOOO.oOOOoOOO(new byte[]{}, 118));
        // startTime lets the log inside fetch report how long binding took before the signature
        // was ready.
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(lerq.oOOOoOOO(new byte[]{}, 244));
        // The converter turns the bound IBinder into a g and reads one string from it. The value
        // from getResult is cast to String and stored as the OAID, null included.
        String result = (String) new ServiceBinder<>(context, intent, new ServiceBinder.Converter<g, String>() {
            @Override
            public g asInterface(IBinder binder) {
                return g.a.a(binder);
            }

            @Override
            public String fetch(g aidlInterface) throws RemoteException {
                // With no interface or no signature hash, fetch returns null, so the OAID stays
                // null in those cases.
                if (aidlInterface != null) {
                    /**
                     * 获取签名指纹
                     */
                    String signature = getSignatureHash(context);
                    LoggerImpl.global().debug(com.bytedance.bdtracker.StringUtil.concat(oOOOoOOO.oOOOoOOO(new byte[]{}, 32), signature));
                    if (!TextUtils.isEmpty(signature)) {
                        LoggerImpl.global().debug(com.bytedance.bdtracker.StringUtil.builder(oOOOoOOO.oOOOoOOO(new byte[]{}, 122)).append(System.currentTimeMillis() - startTime).toString());
                        String packageName = context.getPackageName();
                        String type = oOOOoOOO.oOOOoOOO(new byte[]{}, 91);
                        // The transaction is sent through the binder held in proxy.a. The parcel
                        // layout below must match what the remote side reads: the interface token,
                        // then package name, signature hash and type, in that order.
                        g.a.a_2 proxy = (g.a.a_2) aidlInterface;
                        // 直接通过远端 Binder 发起调用
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken(oOOOoOOO.oOOOoOOO(new byte[]{}, 58));
                            data.writeString(packageName);
                            data.writeString(signature);
                            data.writeString(type);
                            // Code 1 with flags 0 is a blocking two-way call. readException
                            // rethrows any exception the remote side wrote before the string is
                            // read.
                            proxy.a.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).getResult();
        OaidApi.Result result2 = new OaidApi.Result();
        result2.oaid = result;
        return result2;
    }


    /**
     * 获取调用方的签名指纹
     */
    public final String getSignatureHash(Context context) {
        // Stays null when package info, its signatures or the digest cannot be obtained. Those
        // failures are logged, not thrown.
        Signature[] signatureArray = null;
        String caller = null;
        try {
            // GET_SIGNATURES fills the legacy signatures array; only its first entry is hashed
            // below.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (null != packageInfo) {
                signatureArray = packageInfo.signatures;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, oOOOoOOO.oOOOoOOO(new byte[]{}, 53), e, new Object[0]);
        }
        if (null != signatureArray && signatureArray.length > 0) {
            Signature sig = signatureArray[0];
            byte[] signatureByte = sig.toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance(oOOOoOOO.oOOOoOOO(new byte[]{}, 248));
                if (null != md) {
                    byte[] digestByte = md.digest(signatureByte);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte tmp : digestByte) {
                        // OR-ing in 0x100 forces three hex digits, so substring(1, 3) keeps
                        // exactly two digits with a leading zero. For example, byte 0x0A gives
                        // 0x10A, then "10a", then "0a"; byte 0xFF gives "1ff", then "ff".
                        String hex = Integer.toHexString(0xFF & tmp | 0x100).substring(1, 3);
                        stringBuilder.append(hex);
                    }
                    caller = stringBuilder.toString();
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, lerq.oOOOoOOO(new byte[]{}, 75), e, new Object[0]);
            }
        }
        return caller;
    }

    /**
     * 检查是否存在新版的实现
     */
    public CachedCheck<Boolean> versionCheck = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(Object... param) {
            String packageName = oOOOoOOO.oOOOoOOO(new byte[]{}, 160);
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo((Context) param[0], packageName, 0);
                if (packageInfo != null) {
                    long longVersionCode = 0;
                    // getLongVersionCode exists from API 28 on; older releases read the int
                    // versionCode field instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        longVersionCode = packageInfo.getLongVersionCode();
                    } else {
                        longVersionCode = packageInfo.versionCode;
                    }
                    LoggerImpl.global().debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 56) + longVersionCode);
                    return longVersionCode >= 1;
                } else {
                    LoggerImpl.global().warn(lerq.oOOOoOOO(new byte[]{}, 7));
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, oOOOoOOO.oOOOoOOO(new byte[]{}, 3), e, new Object[]{packageName});
            }
            return false;
        }
    };
}
