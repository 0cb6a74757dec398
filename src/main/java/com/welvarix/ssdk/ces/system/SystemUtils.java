/*
 * Static helpers that absorb failures instead of throwing: the package version code (0 on any
 * failure), sleeping, quiet closing of streams and zip files, and a permission check.
 */
package com.welvarix.ssdk.ces.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipFile;

public class SystemUtils {

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Throwable e) {
			return 0;
		}
	}

	public static void sleep(long duration) {
		try {
			// An interruption ends the sleep early and returns normally.
			Thread.sleep(duration);
		} catch (Throwable e) {
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}
	
	public static void closeZipQuietly(ZipFile zipFile) {
		if (zipFile == null) {
			return;
		}
		try {
			zipFile.close();
		} catch (IOException ignored) {
		}
	}

	public static boolean hasPermission(Context ctx, String permission) {
		// On API 23 and above, checkSelfPermission is called through reflection and its result
		// parsed as an integer; any nonzero value or any reflection failure counts as denied.
		// Older versions ask the PackageManager instead.
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				if (Integer.parseInt(String.valueOf(ctx.getClass()
						.getMethod("checkSelfPermission", String.class)
						.invoke(ctx, permission))) != 0) {
					return false;
				}
			} catch (Throwable e) {
				e.printStackTrace();
				return false;
			}
		}else if(ctx.getPackageManager().checkPermission(permission, ctx.getPackageName()) != PackageManager.PERMISSION_GRANTED){
			return false;
		}
		return true;
	}
}
