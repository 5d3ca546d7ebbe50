// Stand-in for the game's FN SDK, which no registry serves: the SDK's context singleton.
package com.fensatec;

import android.app.Activity;

public class FNContext {
	private static final FNContext instance = new FNContext();
	private final FNAnalysis analysis = new FNAnalysis();
	private Activity gameActivity;

	public static FNContext getInstance() {
		return instance;
	}

	public FNAnalysis getAnalysis() {
		return analysis;
	}

	public Activity getGameActivity() {
		return gameActivity;
	}

	public void setGameActivity(Activity activity) {
		gameActivity = activity;
	}
}
