/*
 * Checks FmodFacade's constants: the nine space strings, that each space enum prints as its own
 * name, and the version string. It then checks that InitAds puts an AdView first in a layout it is
 * given.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.evlavio.Host;
import com.evlavio.RacingActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FmodFacadeTest {

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	@Test
	public void spacesVersionAndAds() {
		assertEquals("init start stop destroy pause resume levelup share more",
				String.join(" ", FmodFacade.SPACE_INIT, FmodFacade.SPACE_START, FmodFacade.SPACE_STOP,
						FmodFacade.SPACE_DESTORY, FmodFacade.SPACE_PAUSE, FmodFacade.SPACE_RESUME,
						FmodFacade.SPACE_NEXT_LEVEL, FmodFacade.SPACE_SHARE, FmodFacade.SPACE_MORE));
		// toString must equal name for every value, so an enum constant with an overridden label
		// would fail here.
		for (FmodFacade.space space : FmodFacade.space.values()) {
			assertEquals(space.name(), space.toString());
		}
		assertEquals("5.0", FmodFacade.GetVersion());

		RacingActivity activity = Host.launch();
		RelativeLayout banner = new RelativeLayout(activity);
		FmodFacade.InitAds(activity, banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}
}
