/*
 * Checks the menu screen in the running app. Its attract mode spins, raises the shown credits and
 * plays music, and its button shows a pressed image. START tops empty credits up to ten, saves
 * them, silences the menu and opens the game. The logo opens a developer page through an
 * ACTION_VIEW intent from both the menu and the game. Pausing stops whichever music was playing,
 * and resuming plays it again.
 */
package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.FenraDor.framework.Music;
import com.FenraDor.framework.implementation.AndroidGame;
import com.FenraDor.framework.implementation.FileManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class MenuTest extends GameTestBase {

	@Test
	public void attractModeSpinsFlashesCountsAndPlaysAndItsButtonsPress() throws Exception {
		start();
		AtomicInteger stops = new AtomicInteger(), clicks = new AtomicInteger();
		// Swapping the shared sounds for counters lets the test count reel stops and button clicks
		// without any audio.
		Assets.reelstop = volume -> stops.incrementAndGet();
		Assets.spinclick = volume -> clicks.incrementAndGet();
		// Waits out any spin already under way, so the count below covers exactly one whole spin
		// of three reels.
		waitFor(() -> !(boolean) field("spinreels"));
		stops.set(0);
		waitFor(() -> (boolean) field("spinreels"));
		waitFor(() -> !(boolean) field("spinreels"));
		assertEquals(3, stops.get());
		waitFor(() -> (boolean) field("showspin3"));
		waitFor(() -> !(boolean) field("showspin3"));
		// The menu's shown credit amount must rise by itself after the attract spin.
		int credits = (int) field("CREDITAMOUNT");
		waitFor(() -> (int) field("CREDITAMOUNT") > credits);
		assertTrue(Assets.bonusgamemusic.isPlaying());

		// A press alone, with no release, must show the pressed START image and click exactly
		// once.
		touch(MotionEvent.ACTION_DOWN, SPIN_X, SPIN_Y);
		waitFor(() -> shows(Assets.start2, 555, 845));
		assertEquals(1, clicks.get());
	}

	@Test
	public void startTopsEmptyCreditsUpToTenSavesThemStopsTheSoundsAndOpensTheGame() throws Exception {
		start();
		waitFor(() -> Assets.bonusgamemusic.isPlaying());
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof GameScreen);
		assertEquals(10, AndroidGame.CREDITS);
		// A fresh FileManager reads the file back, showing that START wrote ten to disk and not
		// just to memory.
		assertEquals(10, new FileManager(game).readCredits());
		waitFor(() -> !Assets.bonusgamemusic.isPlaying() && !Assets.reelspinsound.isPlaying());
	}

	@Test
	public void logoOpensTheDeveloperPageFromTheMenuAndTheGame() throws Exception {
		enterGame(0);
		game.onBackPressed();
		waitFor(() -> screen() instanceof MenuScreen);
		// A press at (400, 230) hits the logo.
		touch(MotionEvent.ACTION_DOWN, 400, 230);
		waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", intent.getDataString());

		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof GameScreen);
		// The game screen's logo opens a different page, so each screen's own target is checked
		// separately.
		touch(MotionEvent.ACTION_DOWN, 400, 230);
		waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void pauseStopsThePlayingMusicAndResumePlaysItAgain() throws Exception {
		start();
		waitFor(() -> Assets.bonusgamemusic.isPlaying());
		pauseAndResume(Assets.bonusgamemusic);

		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof GameScreen);
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> Assets.reelspinsound.isPlaying());
		pauseAndResume(Assets.reelspinsound);
	}

	private void pauseAndResume(Music playing) throws Exception {
		// The activity's onPause joins the game thread and then pauses the screen, so the music
		// must already be stopped when this returns.
		pause();
		assertFalse(playing.isPlaying());
		// the game thread waits for the input until the check is done, so only the screen's resume can play
		synchronized (game.getInput()) {
			controller.resume();
			running = true;
			assertTrue(playing.isPlaying());
		}
	}
}
