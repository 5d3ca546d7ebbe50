// Stand-in for the game's FN SDK, which no registry serves: the game config, set by the SDK.
package com.fensatec.conf;

public class GameConf {
	public static boolean openForum;
}
