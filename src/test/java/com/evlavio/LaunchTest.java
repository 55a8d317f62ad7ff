/*
 * Launches RacingActivity once and checks its start-up wiring: the application class, an AdView as
 * the first child of banner_view, an interstitial load and a screen-view hit naming the activity.
 */
package com.evlavio;

import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.calterex.driftcarracing.R;
import com.google.android.gms.ads.AdView;
import com.ixsafen.RacingApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@After
	public void tearDown() throws Exception {
		// Host.reset clears the static EventBus, ad and helper instances so that the next test in
		// the reused sandbox starts fresh.
		Host.reset();
	}

	@Test
	public void launchSetsUpAdsAndReportsTheScreen() throws Exception {
		RacingActivity activity = Host.launch();

		assertTrue(activity.getApplication() instanceof RacingApplication);
		RelativeLayout banner = activity.findViewById(R.id.banner_view);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(Host.logged("InterstitialAd", "loadAd"));
		assertTrue(Host.logged("Tracker", "screen=RacingActivity"));
	}
}
