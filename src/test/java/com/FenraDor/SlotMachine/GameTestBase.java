package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertTrue;

import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Starts the app from its launcher activity and stops its game thread after each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	ActivityController<SlotMachineGame> controller;
	SlotMachineGame game;

	@Before
	public void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	void start() {
		controller = Robolectric.buildActivity(SlotMachineGame.class).setup();
		game = controller.get();
	}

	@After
	public void stop() {
		if (controller != null)
			controller.pause();
	}

	Screen screen() throws Exception {
		return (Screen) get(game, AndroidGame.class, "screen");
	}

	static Object get(Object target, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}
}
