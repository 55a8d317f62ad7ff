/*
 * Drives RacingActivity through the methods the engine calls by name and checks what follows. The
 * checks cover banner and loading-screen visibility, whether Back finishes the activity, the
 * private screen flags, the lines ShadowFmodFacade logs and the SdkEvents that Host.Posted records
 * as type:data. setUp launches a fresh activity for each test, and tearDown clears the singletons
 * so that events and flags do not carry over between tests.
 */
package com.evlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calterex.driftcarracing.R;
import com.ixsafen.SpeedRacingPucherEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RacingActivityTest {
	private RacingActivity activity;

	@Before
	public void setUp() {
		activity = Host.launch();
	}

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	/**
	 * Sends a Back key-down straight to onKeyDown; the tests pair its result with isFinishing,
	 * with true keeping the activity open and false finishing it.
	 */
	private boolean back() {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void featureViewTogglesBannerAndShowsTheInterstitial() throws Exception {
		Host.call(activity, "internalHideFeatureView");
		assertEquals(View.INVISIBLE, visibility(R.id.banner_view));
		// With the feature view hidden, Back is consumed and the activity stays open.
		assertTrue(back());
		assertFalse(activity.isFinishing());

		Host.call(activity, "internalShowFeatureView");
		assertEquals(View.VISIBLE, visibility(R.id.banner_view));
		assertTrue(Host.logged("InterstitialAd", "show"));
	}

	@Test
	public void hidingTheLoadingScreenEntersTheMainMenu() throws Exception {
		Host.call(activity, "internelPlay");
		assertEquals(View.VISIBLE, visibility(R.id.fake_loading));

		Host.call(activity, "internalHideFakeLoading");
		assertEquals(View.INVISIBLE, visibility(R.id.fake_loading));
		// Hiding the loading screen counts as reaching the main menu, where Back is not consumed
		// and the activity finishes.
		assertFalse(back());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keysOnTheMainMenuFinishElseTheEngineAnswers() throws Exception {
		Host.call(activity, "internelOption");
		assertTrue(back());
		assertFalse(activity.isFinishing());
		// Off the main menu the key is expected to reach the engine's handler, which logs the key
		// code (4 is KEYCODE_BACK) with its result.
		assertTrue(Host.logged("UnityPlayerActivity", "onKeyDown 4: true"));

		Host.call(activity, "internelMoveinmainmenu");
		assertFalse(back());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screensSetTheirFlagsAndReachFmodFacade() throws Exception {
		Host.Posted posted = new Host.Posted();
		// Each row holds the method, the expected mIsShowAd value and the FmodFacade line it
		// should log, or null where none is checked; every screen must clear mIsOnmainMenu and
		// mIsFirstIn.
		String[][] screens = { { "internalOpenAchievement", "false", "ShowAchievement" },
				{ "internalOpenScore", "false", "ShowHighScores" }, { "internelStore", "true", null },
				{ "internelPlay", "true", null }, { "internelOption", "true", null } };
		for (String[] screen : screens) {
			Host.call(activity, screen[0]);
			assertEquals(screen[0], false, Host.field(activity, "mIsOnmainMenu"));
			assertEquals(screen[0], Boolean.valueOf(screen[1]), Host.field(activity, "mIsShowAd"));
			assertEquals(false, Host.field(activity, "mIsFirstIn"));
			if (screen[2] != null) {
				assertTrue(Host.logged("FmodFacade", screen[2]));
			}
		}
		Host.call(activity, "internelMoveinmainmenu");
		assertEquals(true, Host.field(activity, "mIsOnmainMenu"));
		Host.call(activity, "internalMoreGames");
		assertTrue(Host.logged("FmodFacade", "ShowSpace more"));
		// The five screens post 13, 14, 16, 17 and 18 in call order, the move to the main menu
		// posts nothing, and internalMoreGames posts 12, all with empty data.
		assertEquals(Arrays.asList("13:", "14:", "16:", "17:", "18:", "12:"), posted.events);
	}

	@Test
	public void achievementsReportEveryTimeAndScoresOnlyANewBest() throws Exception {
		Host.Posted posted = new Host.Posted();
		Host.call(activity, "OnAchievements", 7, 150);
		Host.call(activity, "OnAchievements", 3, 150);

		// The score event 24:150 appears once: the repeated 150 posts no score and commits no
		// second high score, while each call posts type 23 with its first argument.
		assertEquals(Arrays.asList("24:150", "23:7", "23:3"), posted.events);
		assertTrue(Host.logged("FmodFacade", "CommitHighScore leaderboard_hightest_score_id 150"));
		assertTrue(Host.logged("FmodFacade", "CommitAchievement achievement_holy_light_id"));
		assertTrue(Host.logged("FmodFacade", "CommitAchievement achievement_safety_first_id"));
		assertEquals(1, Host.count("FmodFacade", "CommitHighScore"));
		// An id with no mapping gives an empty string.
		assertEquals("", activity.GetAchievementId("achivments_40"));
	}

	@Test
	public void postedOnlyCallsPostTheirEventsAndData() throws Exception {
		Host.Posted posted = new Host.Posted();
		Host.call(activity, "internalShowFeatureIconView");
		Host.call(activity, "internalHideFeatureIconView");
		Host.call(activity, "internalShowPromoteDialog");
		Host.call(activity, "internalSubmitScore", 1250);
		Host.call(activity, "internalStartGameCenter", 300);
		Host.call(activity, "internalShowFeatureScreen");
		Host.call(activity, "internalDisableFeatureScreen");
		Host.call(activity, "internalShareFacebook", "daily", 300);

		// Data is empty for calls without arguments and is the number for one argument; ("daily",
		// 300) becomes 300-daily.
		assertEquals(Arrays.asList("0:", "1:", "4:", "5:1250", "6:300", "8:", "9:", "11:300-daily"),
				posted.events);
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildCount());
	}

	@Test
	public void leftTimeCountsFromCreateAndNoAdFreeWithoutPurchase() throws Exception {
		long before = System.currentTimeMillis();
		Thread.sleep(20);
		// The float is read as milliseconds since creation: at least the 20 slept and at most the
		// measured wall time plus one second of slack.
		float left = (Float) Host.call(activity, "internalGetLeftTime");
		assertTrue(left >= 20 && left <= System.currentTimeMillis() - before + 1000);
		assertEquals(false, Host.call(activity, "internalGetAdFree"));
	}

	@Test
	public void pucherEventFromAnyThreadShowsAToast() throws Exception {
		// The event is posted from another thread, so the toast is expected only after the main
		// looper has been idled.
		Thread poster = new Thread(() -> EventBus.getDefault().post(new SpeedRacingPucherEvent("Nitro!")));
		poster.start();
		poster.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Nitro!", ShadowToast.getTextOfLatestToast());
	}
}
