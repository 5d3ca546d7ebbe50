/*
 * Forwards game lifecycle events to the forum screen. On player login, when both
 * FNMissions.isAccountRequestFinished and GameConf.openForum are true, it calls
 * FNLifecycleBroadcast with argument 2; a floating-menu click with gameType 2 opens
 * FNForumWebActivity from the game activity.
 */
package com.fensatec.libForum;

import android.content.Intent;
import android.util.Log;

import com.fensatec.BaseAnalysisProvider;
import com.fensatec.FNContext;
import com.fensatec.FNLifecycleBroadcast;
import com.fensatec.conf.GameConf;
import com.fensatec.missions.FNMissions;

public class ForumProvider extends BaseAnalysisProvider {
	private static final String TAG = ForumProvider.class.getSimpleName();

	public ForumProvider(FNContext fnCtx) {
		super(fnCtx);
	}

	@Override
	public void onPlayerLogin(String loginType, String openid, int level, int zoneId, int roleId, boolean isGs) {
		Log.d(TAG, "onPlayerLogin");
		if  (FNMissions.isAccountRequestFinished && GameConf.openForum) {
			FNLifecycleBroadcast.getInstance().onFetchInsertionGameInfo(2);
		}
	}

	@Override
	public void onFloatsRoundViewItemClick(int gameType) {
		Log.d(TAG, "onFloatsRoundViewItemClick:" + gameType);
		switch (gameType) {
			case 2:
				// Returns early while FNForumWebActivity.instance is non-null, that is between its
				// onCreate and finish, so repeated clicks don't stack copies.
				if (FNForumWebActivity.instance != null) break;
				Intent intent = new Intent(FNContext.getInstance().getGameActivity(), FNForumWebActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				FNContext.getInstance().getGameActivity().startActivity(intent);
				break;
		}
	}
}
