/*
 * Checks how GooglePlayUtil turns a string into an Intent and starts it. Market links, bare action
 * names and web links each get their own action, data and package, and the flags depend on whether
 * the context is an Activity. Started intents are read back from the application's shadow, and
 * getPackageInfo is tried on an installed and an absent package.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evlavio.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayUtilTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	@Test
	public void assembleIntentForEachKindOfUrl() {
		Activity activity = Host.launch();
		Intent market = GooglePlayUtil.AssembleIntent(app, "market://details?id=x");
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=x", market.getDataString());
		assertNull(market.getPackage());
		// From the Application the intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires
		// to start an activity from a context that is not an activity; from the Activity the flags
		// are 0.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, market.getFlags());
		assertEquals(0, GooglePlayUtil.AssembleIntent(activity, "market://details?id=x").getFlags());

		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(store);
		// Once a package named com.android.vending is installed, market intents target it, and a
		// URL with a leading space still counts as a market link.
		assertEquals("com.android.vending", GooglePlayUtil.AssembleIntent(app, " market://x").getPackage());

		// A string without a scheme becomes the action, is bound to the app's own package and gets
		// both flags even from an Activity.
		Intent action = GooglePlayUtil.AssembleIntent(activity, "com.calterex.MORE");
		assertEquals("com.calterex.MORE", action.getAction());
		assertEquals("com.calterex.driftcarracing", action.getPackage());
		assertEquals(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK,
				action.getFlags());

		Intent web = GooglePlayUtil.AssembleIntent(app, "https://example.com/racing");
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://example.com/racing", web.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, web.getFlags());
		assertEquals(0, GooglePlayUtil.AssembleIntent(activity, "https://example.com/racing").getFlags());
	}

	@Test
	public void openUrlAndOpenMarketStartTheViewAndIgnoreAnEmptyUrl() {
		// A blank or null URL starts nothing.
		GooglePlayUtil.OpenUrl(app, " ");
		GooglePlayUtil.OpenUrl(app, null);
		assertNull(shadowOf(app).getNextStartedActivity());

		GooglePlayUtil.OpenUrl(app, "https://example.com/racing");
		assertEquals("https://example.com/racing", shadowOf(app).getNextStartedActivity().getDataString());
		GooglePlayUtil.OpenMarket(app, "com.example.game");
		// OpenMarket opens the https Play store page for the given package id.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void packageInfoOnlyForInstalledPackages() {
		assertNotNull(GooglePlayUtil.getPackageInfo(app, app.getPackageName()));
		assertNull(GooglePlayUtil.getPackageInfo(app, "com.example.absent"));
	}
}
