// Stand-in for the game's FN SDK, which no registry serves: hands each event to every provider of the analysis.
package com.fensatec;

public class FNLifecycleBroadcast {
	private static final FNLifecycleBroadcast instance = new FNLifecycleBroadcast();

	public static FNLifecycleBroadcast getInstance() {
		return instance;
	}

	private Iterable<BaseAnalysisProvider> providers() {
		return FNContext.getInstance().getAnalysis().providers;
	}

	public void onPlayerLogin(String loginType, String openid, int level, int zoneId, int roleId, boolean isGs) {
		for (BaseAnalysisProvider p : providers()) p.onPlayerLogin(loginType, openid, level, zoneId, roleId, isGs);
	}

	public void onFloatsRoundViewItemClick(int gameType) {
		for (BaseAnalysisProvider p : providers()) p.onFloatsRoundViewItemClick(gameType);
	}

	public void onFoldFloatsRoundView(int gameType) {
		for (BaseAnalysisProvider p : providers()) p.onFoldFloatsRoundView(gameType);
	}

	public void onFetchInsertionGameInfo(int gameType) {
		for (BaseAnalysisProvider p : providers()) p.onFetchInsertionGameInfo(gameType);
	}
}
