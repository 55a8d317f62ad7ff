package com.evlavio;

import com.ixsafen.GameHelperHolder;
import com.ixsafen.KMReward;
import com.ixsafen.RacingApplication;
import com.ixsafen.events.SdkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for tests: launches RacingActivity, calls its game-facing methods by name as
 * the engine does, and clears the singletons that Robolectric's reused sandbox would carry over.
 */
public final class Host {

	public static RacingActivity launch() {
		return Robolectric.buildActivity(RacingActivity.class).setup().get();
	}

	/** Invokes the declared method of that name and arity with the arguments as given. */
	public static Object call(Object target, String name, Object... args) throws Exception {
		for (Method m : target.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** Waits up to two seconds for a log line of that tag containing text. */
	public static boolean logged(String tag, String text) throws InterruptedException {
		for (int i = 0; i < 200 && count(tag, text) == 0; i++) {
			Thread.sleep(10);
		}
		return count(tag, text) > 0;
	}

	/** Counts the log lines of that tag containing text, without waiting. */
	public static long count(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
	}

	/** Reads a private field, such as the activity's screen flags. */
	public static Object field(Object target, String name) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	/** Records each SdkEvent posted after it is made, as "type:data". */
	public static class Posted {
		public final List<String> events = new ArrayList<String>();

		public Posted() {
			EventBus.getDefault().register(this);
		}

		@Subscribe
		public void on(SdkEvent event) {
			events.add(event.mType + ":" + event.mData);
		}
	}

	public static void reset() throws Exception {
		clear(EventBus.class, "defaultInstance");
		clear(RacingApplication.class, "mFullAd");
		clear(GameHelperHolder.class, "mInstance");
		clear(KMReward.class, "mInstance");
	}

	private static void clear(Class<?> type, String field) throws Exception {
		Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}
}
