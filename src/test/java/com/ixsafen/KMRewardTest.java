/*
 * Tests the KMReward singleton with a listener that records what it is told. After Init a video is
 * available; ShowVideo uses it up and tells the listener that it can show and then rewards 10.
 * Later completion or hide callbacks add nothing, and ResetListener swaps the listener but ignores
 * null.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlavio.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KMRewardTest {
	private final KMReward reward = KMReward.GetInstance();

	@After
	public void tearDown() throws Exception {
		Host.reset();
	}

	/** Stands for the engine script's listener: records what it is told. */
	static class Script implements IKMRewardListener {
		final List<String> heard = new ArrayList<String>();

		public void OnAdCanShow() {
			heard.add("can show");
		}

		public void OnReward(int count) {
			heard.add("reward " + count);
		}

		public void OnFailed() {
			heard.add("failed");
		}

		public void OnCanceled() {
			heard.add("canceled");
		}
	}

	@Test
	public void videoIsFetchedShownAndRewarded() throws Exception {
		Script script = new Script();
		Activity activity = Host.launch();
		reward.Init(activity, script);
		assertTrue(reward.HasVideoAd());

		reward.ShowVideo();
		assertFalse(reward.HasVideoAd());
		assertEquals(Arrays.asList("can show", "reward 10"), script.heard);
		// Late completion and hide callbacks must not reach the listener again, so its list stays
		// at two entries.
		reward.onVideoCompleted("", true);
		reward.onHide();
		assertEquals(2, script.heard.size());

		// OnResume is expected to hand the activity to the UnityAds layer, which shows up as its
		// changeActivity log line.
		reward.OnResume();
		assertTrue(Host.logged("UnityAds", "changeActivity"));
	}

	@Test
	public void resetListenerWithNullKeepsTheCurrentListener() {
		Script first = new Script();
		Script second = new Script();
		Activity activity = Host.launch();
		reward.Init(activity, first);
		// Passing null leaves the first listener in place, so that listener still hears the
		// reward.
		reward.ResetListener(activity, null);
		reward.ShowVideo();
		assertTrue(first.heard.contains("reward 10"));

		reward.ResetListener(activity, second);
		reward.ShowVideo();
		assertTrue(second.heard.contains("reward 10"));
	}
}
