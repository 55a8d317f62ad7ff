/*
 * Builds and starts intents that open a store page, a web or market URL, or an action inside this
 * app, choosing the kind from the form of the URL.
 */
package com.ixsafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GooglePlayUtil {

	public static void OpenMarket(Context context, String pkgName) {
		String url = "https://play.google.com/store/apps/details?id=" + pkgName;
		Intent __adScreenAction = AssembleIntent(context, url);
		context.startActivity(__adScreenAction);
	}

	/**
	 * A null or blank URL is ignored. Otherwise the intent is started directly, so a missing
	 * handler throws to the caller.
	 */
	public static void OpenUrl(Context context, String url) {
		if (url != null && !url.trim().equals("")) {
			Intent __adScreenAction = AssembleIntent(context, url);
			context.startActivity(__adScreenAction);
		}
	}

	/**
	 * Returns null when the package is not installed.
	 */
	public static PackageInfo getPackageInfo(Context context,
			String packageName) {

		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return packageInfo;

	}

	public static Intent AssembleIntent(Context context, String url) {
		Intent __adScreenAction = new Intent();
		if (url.trim().startsWith("market://")) {
			if (GooglePlayUtil.getPackageInfo(context, "com.android.vending") == null) {

			} else {
				__adScreenAction.setPackage("com.android.vending");
			}
			__adScreenAction.setAction(Intent.ACTION_VIEW);
			__adScreenAction.setData(Uri.parse(url));
			if (!(context instanceof Activity)) {
				__adScreenAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else if (url.indexOf("/") < 0) {
			__adScreenAction.setAction(url);
			__adScreenAction.setPackage(context.getPackageName());
			__adScreenAction.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
					| Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			__adScreenAction.setAction(Intent.ACTION_VIEW);
			__adScreenAction.setData(Uri.parse(url));
			if (!(context instanceof Activity)) {
				__adScreenAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}
		return __adScreenAction;
	}

}
