package com.evlavio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calterex.driftcarracing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the game screen and plays the engine's part, calling RacingActivity's
 * game-facing methods by name from -Dcalls="name arg ...; ...", whole numbers as int and anything
 * else as String. Prints each call's result and what a player would see. Its name is outside
 * Surefire's default patterns, so a plain mvn test skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayEngine {

	@Test
	public void play() throws Exception {
		RacingActivity activity = Host.launch();
		show(activity);
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			Object[] args = new Object[words.length - 1];
			for (int i = 1; i < words.length; i++) {
				try {
					args[i - 1] = Integer.parseInt(words[i]);
				} catch (NumberFormatException e) {
					args[i - 1] = words[i];
				}
			}
			Object result = Host.call(activity, words[0], args);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("> " + call.trim() + " returned " + result);
			show(activity);
		}
	}

	private static void show(RacingActivity activity) {
		Intent started = shadowOf(activity.getApplication()).peekNextStartedActivity();
		System.out.println("  banner_view " + visibility(activity.findViewById(R.id.banner_view))
				+ ", fake_loading " + visibility(activity.findViewById(R.id.fake_loading))
				+ ", finishing " + activity.isFinishing()
				+ ", toast " + ShadowToast.getTextOfLatestToast()
				+ ", started " + (started == null ? "none" : started));
	}

	private static String visibility(View view) {
		switch (view.getVisibility()) {
		case View.VISIBLE:
			return "visible";
		case View.INVISIBLE:
			return "invisible";
		default:
			return "gone";
		}
	}
}
