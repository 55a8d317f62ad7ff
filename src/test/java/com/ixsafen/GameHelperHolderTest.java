/*
 * Exercises the GameHelperHolder singleton through the lines it logs under the tag GameHelper.
 * Nothing is logged before Init, each call made after Init and SetupConnection is logged once, and
 * after OnStop the holder is disconnected and drops calls again. The file also checks the daily
 * reward gate kept in the "daily" store and the sign-confirm flags; Host.reset clears the instance
 * after each test.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHelperHolderTest {
	private final GameHelperHolder holder = GameHelperHolder.GetInstance();

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	@Test
	public void helperCallsWorkFromInitUntilStop() throws Exception {
		holder.ShowAchievement();
		holder.SetupConnection();
		assertFalse(holder.IsConnected());
		// Empty text matches every line, so this asserts that nothing at all was logged under
		// GameHelper before Init.
		assertEquals(0, Host.count("GameHelper", ""));

		Activity activity = Host.launch();
		holder.Init(activity);
		holder.SetupConnection();
		assertTrue(holder.IsConnected());
		holder.ShowAchievement();
		holder.ShowLeadboards();
		holder.CommitScores(150, "board");
		holder.CommitAchievement("holy");
		// The request code is passed straight through; RESULT_OK appears as -1 in the expected log
		// text.
		Host.call(activity, "onActivityResult", 9001, Activity.RESULT_OK, new Intent());
		for (String call : new String[] { "onStart: signed in", "ShowAchievement", "ShowLeadboard",
				"commitScores 150 to board", "commitAchievement holy", "onActivityResult 9001 -1" }) {
			assertEquals(call, 1, Host.count("GameHelper", call));
		}

		holder.OnStop();
		assertTrue(Host.logged("GameHelper", "onStop: signed out"));
		assertFalse(holder.IsConnected());
		holder.ShowAchievement();
		// The count stays at one, so the call made after OnStop was not logged.
		assertEquals(1, Host.count("GameHelper", "ShowAchievement"));
	}

	@Test
	public void dailyRewardAtMostOncePerTwelveHours() {
		Activity activity = Host.launch();
		holder.Init(activity);
		assertTrue(holder.RewardDailyOpen());
		assertFalse(holder.RewardDailyOpen());

		// A stored time exactly twelve hours back already earns a new reward, so an age of twelve
		// hours passes the gate.
		long twelveHoursAgo = System.currentTimeMillis() - 12 * 60 * 60 * 1000L;
		ActionBars.SaveData(activity, "lastdailyrewardtime", "" + twelveHoursAgo, "daily");
		assertTrue(holder.RewardDailyOpen());
		assertFalse(holder.RewardDailyOpen());

		// An unparsable stored time grants the reward and is replaced by a new value.
		ActionBars.SaveData(activity, "lastdailyrewardtime", "soon", "daily");
		assertTrue(holder.RewardDailyOpen());
		assertNotEquals("soon", ActionBars.GetData(activity, "lastdailyrewardtime", "daily"));
	}

	@Test
	public void signConfirmFlagsPersist() {
		assertTrue(holder.ShouldShowSignConfirm());
		assertFalse(holder.IsNeverShow());
		holder.Init(Host.launch());
		assertTrue(holder.ShouldShowSignConfirm());
		assertFalse(holder.IsNeverShow());
		holder.DismissShowSignConfirm();
		holder.NeverShow();
		assertFalse(holder.ShouldShowSignConfirm());
		assertTrue(holder.IsNeverShow());
	}
}
