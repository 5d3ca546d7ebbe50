// Stand-in for the game's FN SDK, which no registry serves: reads the game app's manifest meta-data.
package com.fensatec.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.fensatec.FNContext;

public class FNUtils {
	public static String getApplicationMetaData(String key) {
		Activity activity = FNContext.getInstance().getGameActivity();
		try {
			return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
