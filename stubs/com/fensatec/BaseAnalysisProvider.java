// Stand-in for the game's FN SDK, which no registry serves: the base of a provider; its event hooks do nothing.
package com.fensatec;

public class BaseAnalysisProvider {
	public BaseAnalysisProvider(FNContext fnCtx) {
	}

	public void onPlayerLogin(String loginType, String openid, int level, int zoneId, int roleId, boolean isGs) {
	}

	public void onFloatsRoundViewItemClick(int gameType) {
	}

	public void onFoldFloatsRoundView(int gameType) {
	}

	public void onFetchInsertionGameInfo(int gameType) {
	}
}
