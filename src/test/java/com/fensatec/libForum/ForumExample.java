/*
 * Drives the forum library through Robolectric the way a game would, and is also the setup that
 * ForumTest reuses. startGame creates the library's content provider, registers a game activity
 * with the FN context, and writes FN_APP_ID into the package's meta-data. It then adds an analysis
 * provider whose fold and game-info hooks pass short strings to a callback. run turns on both SDK
 * flags, broadcasts a login and a tap on floating item 2, builds the activity that tap started,
 * and prints its class, the URL its WebView loaded and whether back finished it.
 */
package com.fensatec.libForum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.fensatec.BaseAnalysisProvider;
import com.fensatec.FNContext;
import com.fensatec.FNLifecycleBroadcast;
import com.fensatec.conf.GameConf;
import com.fensatec.missions.FNMissions;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays Android and the game around the library, and prints what the library gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumExample {
	/**
	 * Android creates the library's provider at app start; the game sets its activity and its FN_APP_ID
	 * meta-data, and the SDK's floating view hands on what the forum asks of it.
	 */
	static Activity startGame(Consumer<String> floatingView) {
		// Robolectric creates the provider and calls its onCreate, as Android does at app start.
		// ForumTest expects this step to put a ForumProvider at index 0 of the analysis providers,
		// so it must run before the factory below appends the test provider.
		Robolectric.setupContentProvider(InitializeContentProvider.class);
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// FNUtils.getApplicationMetaData reads the package manager through this activity, so it
		// has to be set before anything looks up FN_APP_ID.
		FNContext.getInstance().setGameActivity(game);
		Bundle meta = new Bundle();
		// This value reappears as appid=game-42 in the start URL that ForumTest expects the forum
		// screen to load.
		meta.putString("FN_APP_ID", "game-42");
		// Writing into Robolectric's stored package info makes later GET_META_DATA lookups for the
		// game's package find this bundle.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = meta;
		// The stub FNAnalysis applies the factory at once and appends the result. Only these two
		// hooks are overridden, so the SDK's fold and game-info events reach the callback as "fold
		// N" and "info N", and every other event does nothing.
		FNContext.getInstance().getAnalysis().addAnalysisFactory(c -> new BaseAnalysisProvider(c) {
			@Override
			public void onFetchInsertionGameInfo(int gameType) {
				floatingView.accept("info " + gameType);
			}

			@Override
			public void onFoldFloatsRoundView(int gameType) {
				floatingView.accept("fold " + gameType);
			}
		});
		return game;
	}

	@Test
	public void run() {
		Activity game = startGame(asked -> System.out.println("The forum asked the SDK: " + asked));
		// ForumTest shows the forum asks for game info on login only when both of these flags are
		// true.
		GameConf.openForum = true;
		FNMissions.isAccountRequestFinished = true;
		// The broadcast reaches every provider in order; with both flags set the callback is
		// expected to print "info 2".
		FNLifecycleBroadcast.getInstance().onPlayerLogin("guest", "player-1", 1, 1, 1, false);
		// Item 2 is the tap that opens the forum; ForumTest shows that item 1 starts nothing.
		FNLifecycleBroadcast.getInstance().onFloatsRoundViewItemClick(2);
		// This pops the intent started from the game activity; if the tap had started nothing it
		// gives null, and the next line would throw.
		Intent started = shadowOf(game).getNextStartedActivity();
		System.out.println("Tap on item 2 started " + started.getComponent().getClassName());
		// Building from the started intent, rather than a blank one, lets the screen get whatever
		// the tap put in the intent.
		FNForumWebActivity forum = Robolectric.buildActivity(FNForumWebActivity.class, started).setup().get();
		System.out.println("Its WebView loads " + shadowOf((WebView) forum.findViewById(R.id.fn_forum_web_view)).getLastLoadedUrl());
		// No history was pushed into the shadow WebView, so this click is expected to finish the
		// screen, and the next print shows true.
		forum.findViewById(R.id.fn_forum_btn_back).performClick();
		System.out.println("Back at the start URL closed the screen: " + forum.isFinishing());
	}
}
