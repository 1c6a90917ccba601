/*
 * Checks at runtime that the host app holds the permissions it needs and declares the required ad
 * activities and download service. isSdkManifestValid joins one permission check, three activity
 * checks and one service check with &&, so evaluation stops at the first failure. Each check logs
 * the missing item and returns false, and a class that cannot be loaded ends in a logged false.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.kit.text.StringCipher;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

import sdk.util.strings.codec.runtime.StringDecoder;

/**
 * 检测manifest中所需的权限、Activity和Service是否已声明
 */
public class SdkManifestChecker {

	/**
	 * @return 所需的权限、Activity、Service缺失其中任意一项即为false，全部符合要求即为true
	 */
	public static boolean isSdkManifestValid(Context ctx) {

		try {
			// Class.forName runs before each determineActivity call, so a class that is not in the
			// build throws and is caught below instead of being reported as undeclared.
			return (determinePermission(ctx)
					&& determineActivity(ctx, Class.forName(CustomPkgConstants.getADActivityName()))
					&& determineActivity(ctx, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
					&& determineActivity(ctx, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
					&& determineService(ctx, Class.forName(CustomPkgConstants.getDownLoadServiceName())));
		} catch (Throwable e) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 217), e);
		}

		return false;

	}

	public static boolean determineService(Context packageContext, Class<?>... classes) {

		try {
			// With no classes passed the loop is skipped and the result is true.
			for (Class<?> c : classes) {
				Intent intent = new Intent();
				intent.setClass(packageContext, c);
				// An explicit-component intent resolves to null when the manifest has no matching
				// declaration, and that case is logged with the class name.
				ResolveInfo ri = packageContext.getPackageManager().resolveService(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
				if (ri == null) {
					GDTLogger.e(String.format(
							StringCipher.decode(new byte[]{}, 100), c.getName()));
					return false;
				}
			}
			return true;
		} catch (Throwable e) {
			GDTLogger.e(StringCipher.decode(new byte[]{}, 68), e);
		}

		return false;
	}

	public static boolean determineActivity(Context packageContext, Class<?>... classes) {

		try {
			for (Class<?> c : classes) {
				Intent intent = new Intent();
				intent.setClass(packageContext, c);
				ResolveInfo ri = packageContext.getPackageManager().resolveActivity(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
				if (ri == null) {
					GDTLogger.e(String.format(StringCipher.decode(new byte[]{}, 129),
							c.getName()));
					return false;
				}
			}
		} catch (Throwable e) {
			GDTLogger.e(StringCipher.decode(new byte[]{}, 99), e);
			return false;
		}

		return true;
	}

	public static boolean determinePermission(Context packageContext) {
		String[] permissionList = {};
		// 依次检查两项所需权限，任何异常都视为检测失败
		for (int i = 0; i < 2; i++) {
			try {
				String p = permissionList[i];
				// checkCallingOrSelfPermission also succeeds when the calling process holds the
				// permission, not only this app.
				if (packageContext.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_DENIED) {
					String format = StringDecoder.decode(new byte[]{}, 48);
					GDTLogger.e(String.format(format, p));
					return false;
				}
			} catch (Throwable e) {
				GDTLogger.e(StringCipher.decode(new byte[]{}, 43), e);
				return false;
			}
		}

		return true;
	}

}
