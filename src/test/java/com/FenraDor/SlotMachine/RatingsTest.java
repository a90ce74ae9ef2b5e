/*
 * Checks the rate-this-app prompt end to end. After enough launches, it takes the game's place
 * when START is pressed. Each of its four buttons leads on into the game and clears the prompt
 * flag, and two of them open a store page. It also draws the real window repeatedly, which proves
 * the render view never shows a half-painted frame.
 */
package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.FenraDor.framework.Image;
import com.FenraDor.framework.implementation.AndroidGame;
import com.FenraDor.framework.implementation.AndroidImage;
import com.FenraDor.framework.implementation.FileManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingsTest extends GameTestBase {

	@Test
	public void rateScreenTakesTheGamesPlaceAfterEnoughLaunchesAndEachButtonGoesOnToTheGame() throws Exception {
		// Each create runs onCreate and counts one launch. With RATINGS_SCREEN_EVERY at 5,
		// launches 1 to 4 leave the count at 4, so the start below makes the fifth count and sets
		// the flag.
		for (int launch = 1; launch < FileManager.RATINGS_SCREEN_EVERY; launch++)
			Robolectric.buildActivity(SlotMachineGame.class).create();
		assertFalse(Assets.showRatingsScreen);
		start();
		assertTrue(Assets.showRatingsScreen);

		// Each y lies inside one button, top to bottom, in the order the button check lists them.
		// The last two buttons open nothing.
		choose(570, "https://play.google.com/store/apps/details?id=com.FenraDor.SlotMachine");
		choose(770, "https://www.amazon.com/gp/mas/dl/android?p=com.FenraDor.SlotMachine");
		choose(960, null);
		choose(1110, null);
	}

	@Test
	public void everyDrawOfTheWindowShowsAWholeFrameWhileTheGameRuns() throws Exception {
		for (int launch = 1; launch < FileManager.RATINGS_SCREEN_EVERY; launch++)
			Robolectric.buildActivity(SlotMachineGame.class).create();
		start();
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof RatingsScreen);
		waitFor(this::drawShowsTheButtons);
		// Twenty further draws must each show every button, which a frame caught mid-paint would
		// fail.
		for (int draw = 0; draw < 20; draw++)
			assertTrue("draw " + draw, drawShowsTheButtons());
	}

	/** Draws the window as Android does and checks each button's colour at a point inside it. */
	private boolean drawShowsTheButtons() throws Exception {
		View window = game.getWindow().getDecorView();
		View view = (View) get(game, AndroidGame.class, "renderView");
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		int[] at = new int[2];
		view.getLocationInWindow(at);
		Image[] buttons = {Assets.googleappimage, Assets.amazonappimage, Assets.remindmelater, Assets.dontshowagain};
		int[] tops = {500, 700, 900, 1050};
		boolean whole = true;
		for (int button = 0; button < buttons.length; button++) {
			// Aims 5 pixels in from each horizontally centred button's top-left corner, the same
			// spot as the image pixel sampled next.
			int x = AndroidGame.FRAME_WIDTH / 2 - buttons[button].getWidth() / 2 + 5, y = tops[button] + 5;
			int colour = ((Bitmap) get(buttons[button], AndroidImage.class, "bitmap")).getPixel(5, 5);
			// Frame coordinates map to view pixels through the pixel's centre. On a 360-wide view,
			// x=105 maps to (105*360+180)/720 = 52, offset by the view's place in the window.
			whole &= picture.getPixel(at[0] + (x * view.getWidth() + view.getWidth() / 2) / AndroidGame.FRAME_WIDTH,
					at[1] + (y * view.getHeight() + view.getHeight() / 2) / AndroidGame.FRAME_HEIGHT) == colour;
		}
		return whole;
	}

	/** Enters the game from the menu, which shows the rate screen, and presses the button at y. */
	private void choose(int y, String opened) throws Exception {
		// After the first choice the game is showing, so the flag is set again and back returns to
		// the menu for the next round.
		if (!(screen() instanceof MenuScreen)) {
			Assets.showRatingsScreen = true;
			game.onBackPressed();
			waitFor(() -> screen() instanceof MenuScreen);
		}
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> screen() instanceof RatingsScreen);
		waitFor(this::drawShowsTheButtons);
		// Menu music must not carry over onto the prompt.
		assertFalse(Assets.bonusgamemusic.isPlaying());
		tap(360, y);
		waitFor(() -> screen() instanceof GameScreen);
		if (opened != null) {
			waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
			// getNextStartedActivity also consumes the intent, so the next round starts with none
			// pending and its null check holds.
			assertEquals(opened, shadowOf(game).getNextStartedActivity().getDataString());
		} else
			assertNull(shadowOf(game).getNextStartedActivity());
		// Every button clears the flag, so entering the game again would go straight to the game.
		assertFalse(Assets.showRatingsScreen);
	}
}
