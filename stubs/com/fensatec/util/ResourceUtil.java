// Stand-in for the game's FN SDK, which no registry serves: looks resource ids up by name.
package com.fensatec.util;

import android.content.Context;

public class ResourceUtil {
	public static int getResourcesIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
