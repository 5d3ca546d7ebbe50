/*
 * Checks the forum library with Robolectric, starting every test from ForumExample.startGame and
 * recording what the forum asks the SDK in asked. The SDK state lives in static singletons and
 * flags, so reset clears the providers, both flags and FNForumWebActivity.instance after each
 * test. Tests act only through FNLifecycleBroadcast events and the views of the started screen.
 * They read back started intents, loaded URLs and WebView history from Robolectric shadows.
 */
package com.fensatec.libForum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fensatec.FNContext;
import com.fensatec.FNLifecycleBroadcast;
import com.fensatec.conf.GameConf;
import com.fensatec.libForum.databinding.ActivityWebForumBinding;
import com.fensatec.missions.FNMissions;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
	/**
	 * This is the first URL the forum screen is expected to load; its appid matches the FN_APP_ID
	 * that startGame writes.
	 */
	static final String START = "https://forum-host.example/html/forum/#/home?appid=game-42";
	final FNLifecycleBroadcast sdk = FNLifecycleBroadcast.getInstance();
	/**
	 * Holds the test provider's strings in the order they arrive, for example "info 2" or "fold
	 * 2".
	 */
	final List<String> asked = new ArrayList<>();
	Activity game;

	@Before
	public void start() {
		game = ForumExample.startGame(asked::add);
	}

	@After
	public void reset() {
		// FNContext is one object for the whole run and addAnalysisFactory appends to this list.
		// Without the clear, the providers from earlier tests would stay and would also receive
		// this test's events.
		FNContext.getInstance().getAnalysis().providers.clear();
		GameConf.openForum = false;
		FNMissions.isAccountRequestFinished = false;
		// Clearing the static screen reference keeps a screen opened by one test from affecting
		// the next.
		FNForumWebActivity.instance = null;
	}

	FNForumWebActivity open() {
		sdk.onFloatsRoundViewItemClick(2);
		return Robolectric.buildActivity(FNForumWebActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	ShadowWebView web(Activity forum) {
		return shadowOf((WebView) forum.findViewById(R.id.fn_forum_web_view));
	}

	@Test
	public void startRegistersForumProvider() {
		assertTrue(FNContext.getInstance().getAnalysis().providers.get(0) instanceof ForumProvider);
	}

	/**
	 * Trace of the three logins: forum on but account unfinished gives nothing; account finished
	 * but forum off gives nothing; both true gives exactly one request, for game type 2.
	 */
	@Test
	public void loginAsksGameInfoOnlyWhenAccountFinishedAndForumOn() {
		GameConf.openForum = true;
		sdk.onPlayerLogin("qq", "id", 1, 1, 1, false);
		FNMissions.isAccountRequestFinished = true;
		GameConf.openForum = false;
		sdk.onPlayerLogin("qq", "id", 1, 1, 1, false);
		assertTrue(asked.isEmpty());
		GameConf.openForum = true;
		sdk.onPlayerLogin("qq", "id", 1, 1, 1, false);
		assertEquals(List.of("info 2"), asked);
	}

	/**
	 * Item 1 opens nothing. A second tap on 2 while the screen is open opens nothing either. After
	 * finish, a tap on 2 opens a screen again, so the one-screen rule follows the screen's life.
	 */
	@Test
	public void tapOnItem2OpensOneForumScreen() {
		sdk.onFloatsRoundViewItemClick(1);
		assertNull(shadowOf(game).getNextStartedActivity());
		FNForumWebActivity forum = open();
		sdk.onFloatsRoundViewItemClick(2);
		assertNull(shadowOf(game).getNextStartedActivity());
		forum.finish();
		sdk.onFloatsRoundViewItemClick(2);
		assertEquals(FNForumWebActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void forumScreenLoadsForumOfThisGame() {
		FNForumWebActivity forum = open();
		assertNotNull(forum.findViewById(R.id.fn_forum_bg));
		assertEquals(START, web(forum).getLastLoadedUrl());
		WebView view = forum.findViewById(R.id.fn_forum_web_view);
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertTrue(view.getSettings().getDomStorageEnabled());
	}

	/**
	 * A custom-scheme link and an .apk link are each handed to another app as an ACTION_VIEW
	 * intent carrying the URL, and they are reported as handled so the WebView does not load them.
	 */
	@Test
	public void appLinksGoToOtherAppsAndPagesStay() {
		FNForumWebActivity forum = open();
		WebView view = forum.findViewById(R.id.fn_forum_web_view);
		for (String url : new String[] {"mqqopensdkapi://bizAgent/qm/qr?x=1", "https://cdn.example/game.apk"}) {
			assertTrue(web(forum).getWebViewClient().shouldOverrideUrlLoading(view, url));
			Intent i = shadowOf(forum).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals(url, i.getDataString());
		}
		// From here on, Robolectric throws ActivityNotFoundException when no app resolves an
		// intent. The .apk link must still be handled without a crash, and the WebView must stay
		// on START.
		shadowOf(forum.getApplication()).checkActivities(true);
		assertTrue(web(forum).getWebViewClient().shouldOverrideUrlLoading(view, "https://cdn.example/game.apk"));
		assertEquals(START, web(forum).getLastLoadedUrl());
		// A page on the forum host is also reported as handled, but it is loaded into the same
		// WebView and starts no intent.
		assertTrue(web(forum).getWebViewClient().shouldOverrideUrlLoading(view, "https://forum-host.example/post/7"));
		assertNull(shadowOf(forum).getNextStartedActivity());
		assertEquals("https://forum-host.example/post/7", web(forum).getLastLoadedUrl());
	}

	/**
	 * The history is START, post/1, post/2. The back button steps to post/1 without finishing or
	 * folding. onBackPressed then finishes the screen even though START is still behind post/1. It
	 * sets no exit animation (0) and sends exactly one "fold 2".
	 */
	@Test
	public void backGoesBackThenClosesAtStart() {
		FNForumWebActivity forum = open();
		web(forum).pushEntryToHistory(START);
		web(forum).pushEntryToHistory("https://forum-host.example/post/1");
		web(forum).pushEntryToHistory("https://forum-host.example/post/2");
		forum.findViewById(R.id.fn_forum_btn_back).performClick();
		assertEquals("https://forum-host.example/post/1", ((WebView) forum.findViewById(R.id.fn_forum_web_view)).getUrl());
		assertFalse(forum.isFinishing());
		assertTrue(asked.isEmpty());
		forum.onBackPressed();
		assertTrue(forum.isFinishing());
		assertEquals(0, shadowOf(forum).getPendingTransitionExitAnimationResourceId());
		assertEquals(List.of("fold 2"), asked);
	}

	/**
	 * The binding's root is a RelativeLayout and its fields are the same views as the id lookups.
	 * Binding a view that lacks the ids throws a NullPointerException whose message names
	 * fn_forum_bg by its full resource name.
	 */
	@Test
	public void bindingGivesLayoutViewsOrNamesMissingOne() {
		ActivityWebForumBinding b = ActivityWebForumBinding.inflate(LayoutInflater.from(game));
		assertTrue(b.getRoot() instanceof RelativeLayout);
		assertSame(b.fnForumWebView, b.getRoot().findViewById(R.id.fn_forum_web_view));
		assertSame(b.fnForumBtnBack, b.getRoot().findViewById(R.id.fn_forum_btn_back));
		assertSame(b.fnForumBg, b.getRoot().findViewById(R.id.fn_forum_bg));
		try {
			ActivityWebForumBinding.bind(new FrameLayout(game));
			fail();
		} catch (NullPointerException e) {
			assertEquals("Missing required view with ID: com.fensatec.libForum:id/fn_forum_bg", e.getMessage());
		}
	}
}
