/*
 * Checks RacingApplication's EventBus subscribers and interstitial handling. An AnaEvent becomes
 * an event hit with its category and action, a RateEvent opens the app's Play store page, and
 * ShowFullAd requests an ad until one is loaded and then shows it.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlavio.Host;
import com.ixsafen.events.AnaEvent;
import com.ixsafen.events.RateEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RacingApplicationTest {

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	@Test
	public void anaEventSendsAnEventHit() throws Exception {
		EventBus.getDefault().post(new AnaEvent("race", "finish"));
		assertTrue(Host.logged("Tracker", "action=finish"));
		assertTrue(Host.logged("Tracker", "category=race"));
	}

	@Test
	public void rateEventOpensTheAppsStorePage() {
		EventBus.getDefault().post(new RateEvent("rate", "now"));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.calterex.driftcarracing",
				intent.getDataString());
	}

	@Test
	public void showFullAdRequestsUntilAnAdIsLoadedThenShowsIt() throws Exception {
		RacingApplication app = (RacingApplication) RuntimeEnvironment.getApplication();
		app.ShowFullAd();
		// On the first call no ad is loaded yet, so it requests one and shows nothing.
		assertTrue(Host.logged("ads", "LoadAd"));
		assertEquals(0, Host.count("InterstitialAd", "show"));

		// Idling the main looper runs the stub's posted load completion, so the next call finds a
		// loaded ad.
		shadowOf(Looper.getMainLooper()).idle();
		app.ShowFullAd();
		assertTrue(Host.logged("InterstitialAd", "show"));
		app.ShowFullAd();
		// The third call shows nothing more, so one loaded ad serves one show.
		assertEquals(1, Host.count("InterstitialAd", "show"));

		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		// OnCreate with null arguments is enough to start a new interstitial load; clearing the
		// log first keeps the earlier load from satisfying the check.
		app.OnCreate(null, null, null);
		assertTrue(Host.logged("InterstitialAd", "loadAd"));
	}
}
