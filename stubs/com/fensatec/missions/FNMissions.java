// Stand-in for the game's FN SDK, which no registry serves: the missions state, set by the SDK.
package com.fensatec.missions;

public class FNMissions {
	public static boolean isAccountRequestFinished;
}
