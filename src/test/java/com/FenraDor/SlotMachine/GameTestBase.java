package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.FenraDor.framework.Image;
import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;
import com.FenraDor.framework.implementation.AndroidGraphics;
import com.FenraDor.framework.implementation.AndroidImage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Starts the app from its launcher activity, touches its screen in game-frame coordinates, reads
 * and sets the current screen's fields, and stops the game thread after each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	static final int SPIN_X = 625, SPIN_Y = 878;

	ActivityController<SlotMachineGame> controller;
	SlotMachineGame game;
	boolean running;

	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Assets.showRatingsScreen = false;
	}

	void start() throws Exception {
		controller = Robolectric.buildActivity(SlotMachineGame.class).setup();
		game = controller.get();
		running = true;
		waitFor(() -> screen() instanceof MenuScreen);
	}

	/** Starts the app with the given credits and enters the game through the menu's START. */
	void enterGame(int credits) throws Exception {
		start();
		AndroidGame.CREDITS = credits;
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof GameScreen);
	}

	void pause() {
		controller.pause();
		running = false;
	}

	@After
	public void stop() {
		if (running)
			pause();
	}

	Screen screen() throws Exception {
		return (Screen) get(game, AndroidGame.class, "screen");
	}

	/** Reads a field of the current screen, after the game thread's last frame. */
	Object field(String name) throws Exception {
		synchronized (game.getInput()) {
			Screen screen = screen();
			return get(screen, screen.getClass(), name);
		}
	}

	/** Sets a field of the current screen, seen by the game thread's next frame. */
	void set(String name, Object value) throws Exception {
		synchronized (game.getInput()) {
			Field field = screen().getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(screen(), value);
		}
	}

	static Object get(Object target, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/** Touches the screen where the game frame's point (x, y) shows. */
	void touch(int action, int x, int y) throws Exception {
		View view = (View) get(game, AndroidGame.class, "renderView");
		float deviceX = (x + 0.5f) * view.getWidth() / AndroidGame.FRAME_WIDTH;
		float deviceY = (y + 0.5f) * view.getHeight() / AndroidGame.FRAME_HEIGHT;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, deviceX, deviceY, 0));
	}

	void tap(int x, int y) throws Exception {
		synchronized (game.getInput()) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
		}
	}

	/** Presses SPIN once it can spin, and waits until the spin has ended. */
	void spin() throws Exception {
		waitFor(() -> (boolean) field("canspin"));
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> (boolean) field("spinreels"));
		waitFor(() -> !(boolean) field("spinreels"));
	}

	/** Whether the frame shows, at (x, y), the colour that the image's corner has. */
	boolean shows(Image image, int x, int y) throws Exception {
		Bitmap frame = (Bitmap) get(game.getGraphics(), AndroidGraphics.class, "frameBuffer");
		return frame.getPixel(x, y) == ((Bitmap) get(image, AndroidImage.class, "bitmap")).getPixel(5, 5);
	}

	/** Waits until the screen's per-frame counter has moved on two frames. */
	void frames(String counter) throws Exception {
		int start = (int) field(counter);
		waitFor(() -> (int) field(counter) >= start + 2);
	}

	interface Rule {
		int next(int bound, int draw);
	}

	/** A random source whose nextInt(bound) the rule gives, with the count of draws of that bound. */
	static Random dice(Rule rule) {
		return new Random() {
			final Map<Integer, Integer> draws = new HashMap<>();

			@Override
			public int nextInt(int bound) {
				return rule.next(bound, draws.merge(bound, 1, Integer::sum) - 1);
			}
		};
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(2);
		}
	}
}
