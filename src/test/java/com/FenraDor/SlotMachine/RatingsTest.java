package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.FenraDor.framework.implementation.FileManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingsTest extends GameTestBase {

	@Test
	public void rateScreenTakesTheGamesPlaceAfterEnoughLaunchesAndEachButtonGoesOnToTheGame() throws Exception {
		for (int launch = 1; launch < FileManager.RATINGS_SCREEN_EVERY; launch++)
			Robolectric.buildActivity(SlotMachineGame.class).create();
		assertFalse(Assets.showRatingsScreen);
		start();
		assertTrue(Assets.showRatingsScreen);

		choose(570, "https://play.google.com/store/apps/details?id=com.FenraDor.SlotMachine");
		choose(770, "https://www.amazon.com/gp/mas/dl/android?p=com.FenraDor.SlotMachine");
		choose(960, null);
		choose(1110, null);
	}

	/** Enters the game from the menu, which shows the rate screen, and presses the button at y. */
	private void choose(int y, String opened) throws Exception {
		if (!(screen() instanceof MenuScreen)) {
			Assets.showRatingsScreen = true;
			game.onBackPressed();
			waitFor(() -> screen() instanceof MenuScreen);
		}
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof RatingsScreen);
		tap(360, y);
		waitFor(() -> screen() instanceof GameScreen);
		if (opened != null) {
			waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
			assertEquals(opened, shadowOf(game).getNextStartedActivity().getDataString());
		} else
			assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(Assets.showRatingsScreen);
	}
}
