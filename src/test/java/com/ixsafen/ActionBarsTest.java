/*
 * Tests ActionBars' static helpers against Robolectric's SharedPreferences and AccountManager:
 * saving, reading and clearing values, the time-gated CheckFirst and CheckCondition, account
 * lookup, reflective static calls and GsonUtil logging. The gate tests write timestamps straight
 * into the "android" store to move time instead of waiting.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.util.Log;

import com.evlavio.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActionBarsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A timestamp two hours back as a decimal string; the tests expect it to be past both
	 * SILENT_TIME and INTERVAL_FREQUENCY.
	 */
	private final String longAgo = "" + (System.currentTimeMillis() - 2 * 3600000L);

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	@Test
	public void dataIsSavedReadAndCleared() {
		// A missing key reads as an empty string, and ClearData empties the whole store named by
		// its last argument.
		assertEquals("", ActionBars.GetData(app, "best", "scores"));
		ActionBars.SaveData(app, "best", "150", "scores");
		assertEquals("150", ActionBars.GetData(app, "best", "scores"));
		ActionBars.ClearData(app, "scores");
		assertEquals("", ActionBars.GetData(app, "best", "scores"));
	}

	@Test
	public void checkFirstIsTrueOnlyOnceTheSilentTimeHasPassed() {
		// With no timestamp stored, CheckFirst stays false on repeated calls.
		assertFalse(ActionBars.CheckFirst(app, ActionBars.SILENT_TIME));
		assertFalse(ActionBars.CheckFirst(app, ActionBars.SILENT_TIME));
		ActionBars.SaveData(app, "android", longAgo, "android");
		assertTrue(ActionBars.CheckFirst(app, ActionBars.SILENT_TIME));
		// A stored value that is not a number also gives false.
		ActionBars.SaveData(app, "android", "never", "android");
		assertFalse(ActionBars.CheckFirst(app, ActionBars.SILENT_TIME));
	}

	@Test
	public void checkConditionIsTrueFirstThenOncePerInterval() {
		// The first check passes and stores the current time, so an immediate second check fails.
		assertTrue(ActionBars.CheckCondition(app, "notify", ActionBars.INTERVAL_FREQUENCY));
		assertFalse(ActionBars.CheckCondition(app, "notify", ActionBars.INTERVAL_FREQUENCY));

		ActionBars.SaveData(app, "notify", longAgo, "android");
		assertTrue(ActionBars.CheckCondition(app, "notify", ActionBars.INTERVAL_FREQUENCY));
		assertNotEquals(longAgo, ActionBars.GetData(app, "notify", "android"));

		ActionBars.SaveData(app, "notify", longAgo, "android");
		// WriteCondition records the present time, so the old timestamp no longer lets the check
		// pass.
		ActionBars.WriteCondition(app, "notify");
		assertFalse(ActionBars.CheckCondition(app, "notify", ActionBars.INTERVAL_FREQUENCY));
		// A non-numeric stored value gives false rather than counting as a first time.
		ActionBars.SaveData(app, "notify", "never", "android");
		assertFalse(ActionBars.CheckCondition(app, "notify", ActionBars.INTERVAL_FREQUENCY));
	}

	@Test
	public void accountReflectionAndLogging() {
		assertEquals("", ActionBars.GetAccount(app));
		shadowOf(AccountManager.get(app)).addAccount(new Account("racer@example.com", "com.google"));
		assertEquals("racer@example.com", ActionBars.GetAccount(app));

		// invokeStaticMethod returns the value of a static method found by name; a method that
		// does not exist gives null instead of an exception.
		assertEquals("5.0", ActionBars.invokeStaticMethod("com.ixsafen.FmodFacade", "GetVersion",
				new Class[0], new Object[0]));
		assertNull(ActionBars.invokeStaticMethod("com.ixsafen.FmodFacade", "Missing",
				new Class[0], new Object[0]));

		ActionBars.GetInstance().Log("lap");
		ActionBars.GetInstance().LogE("crash");
		// Log writes at debug level and LogE at error level, both under the tag GsonUtil.
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("GsonUtil").get(0).type);
		assertEquals("crash", ShadowLog.getLogsForTag("GsonUtil").get(1).msg);
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("GsonUtil").get(1).type);
	}
}
