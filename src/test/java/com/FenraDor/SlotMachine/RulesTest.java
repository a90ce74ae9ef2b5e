/*
 * Tests the slot machine's rules on a running game: payouts for matching reels, how held reels
 * shorten a spin, the hi-lo guess, the rating prompt counter, where buttons accept touches, and
 * how touches are scaled. Reel results, holds and random draws are set through named fields and a
 * scripted random source, so each case is repeatable. Credits sit in the static
 * AndroidGame.CREDITS, so cases either zero it or compare against a value they read first.
 */
package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.FenraDor.framework.Input.TouchEvent;
import com.FenraDor.framework.implementation.AndroidGame;
import com.FenraDor.framework.implementation.FileManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RulesTest extends GameTestBase {

	/**
	 * Sets the three reel results directly, so the win checks can run on chosen symbols without a
	 * spin.
	 */
	private void reels(int reel1, int reel2, int reel3) throws Exception {
		set("reel1number", reel1);
		set("reel2number", reel2);
		set("reel3number", reel3);
	}

	@Test
	public void threeAlikePayTheirSymbolsPrizeAndTwoAlikePayOneButNeverThree() throws Exception {
		enterGame(10);
		pause();
		GameScreen screen = (GameScreen) screen();
		// Prize expected for each symbol index: symbol 0 pays 100, down to symbol 5 paying 10.
		int[] prizes = {100, 50, 40, 30, 20, 10};
		for (int symbol = 0; symbol < prizes.length; symbol++) {
			reels(symbol, symbol, symbol);
			// Zeroed before each check so the assertion sees only the prize from this result.
			AndroidGame.CREDITS = 0;
			assertFalse(screen.checkForDoubleWin());
			assertTrue(screen.checkForTripleWin());
			assertEquals(prizes[symbol], AndroidGame.CREDITS);
		}
		// The matching pair sits in each of the three positions in turn.
		int[][] twoAlike = {{1, 1, 2}, {1, 2, 1}, {2, 1, 1}};
		for (int[] result : twoAlike) {
			reels(result[0], result[1], result[2]);
			AndroidGame.CREDITS = 0;
			assertTrue(screen.checkForDoubleWin());
			assertFalse(screen.checkForTripleWin());
			assertEquals(1, AndroidGame.CREDITS);
		}
		// Credits are not reset here, so they must stay at the 1 left by the last two-alike case.
		reels(0, 1, 2);
		assertFalse(screen.checkForDoubleWin());
		assertFalse(screen.checkForTripleWin());
		assertEquals(1, AndroidGame.CREDITS);
	}

	@Test
	public void holdsCutTheSpinToTheTicksTheUnheldReelsNeed() throws Exception {
		enterGame(10);
		boolean[][] holds = {{true, false, false}, {true, true, false}, {false, true, true}, {true, true, true}};
		// Expected symbol draws per hold pattern: 60 when reels 2 and 3 spin, 20 when only reel 3
		// or only reel 1 spins, none when all three are held.
		int[] draws = {20 + 40, 20, 20, 0};
		for (int i = 0; i < holds.length; i++) {
			AtomicInteger symbols = new AtomicInteger();
			set("rand", dice((bound, draw) -> {
				// Only draws with bound 6 are counted as symbol draws; any other draw gets 1.
				if (bound != 6)
					return 1;
				symbols.incrementAndGet();
				return 2;
			}));
			reels(0, 1, 3);
			set("reel1held", holds[i][0]);
			set("reel2held", holds[i][1]);
			set("reel3held", holds[i][2]);
			spin();
			assertEquals(draws[i], symbols.get());
		}
	}

	@Test
	public void hiLoWinsOnlyOnAStrictlyHigherOrLowerNumber() throws Exception {
		enterGame(10);
		// guess hi, the number shown, the number it spins to, whether that wins
		Object[][] rounds = {{true, 5, 4, false}, {false, 5, 4, true}, {true, 5, 5, false}};
		for (Object[] round : rounds) {
			int credits = AndroidGame.CREDITS;
			set("HILO", true);
			set("hilonumber", round[1]);
			set("rand", dice((bound, draw) -> bound == 10 ? (int) round[2] : 1));
			// A tap at x 420 guesses hi, one at x 100 guesses lo.
			tap((boolean) round[0] ? 420 : 100, 470);
			// Stops once a credit is paid or the hi-lo round ends.
			waitFor(() -> AndroidGame.CREDITS > credits || !(boolean) field("HILO"));
			// A win shows as a gain of exactly one credit, so equal numbers, as in the third
			// round, must not pay.
			assertEquals(round[3], AndroidGame.CREDITS == credits + 1);
		}
	}

	@Test
	public void rateScreenIsDueEveryFifthCountUntilNeverAgainWhichOutlivesARestart() throws Exception {
		FileManager files = new FileManager(RuntimeEnvironment.getApplication());
		for (int round = 0; round < 2; round++) {
			// The flag must stay false for the first RATINGS_SCREEN_EVERY minus one counts and
			// turn true on the next.
			for (int count = 1; count < FileManager.RATINGS_SCREEN_EVERY; count++)
				files.RatingsScreenCounter();
			assertFalse(Assets.showRatingsScreen);
			files.RatingsScreenCounter();
			assertTrue(Assets.showRatingsScreen);
			// Cleared so the second round shows that the prompt comes due again.
			Assets.showRatingsScreen = false;
		}
		files.dontShowRatingsScreenAgain();
		// A new FileManager acts as a restart; the never-again choice must still hold.
		FileManager restarted = new FileManager(RuntimeEnvironment.getApplication());
		for (int count = 0; count < FileManager.RATINGS_SCREEN_EVERY; count++)
			restarted.RatingsScreenCounter();
		assertFalse(Assets.showRatingsScreen);
	}

	@Test
	public void buttonsTakeOnlyTouchesStrictlyInsideTheirEdges() throws Exception {
		start();
		// Each row pairs a point on a spin button edge, which must not press it, with the point
		// one pixel inside, which must.
		int[][] edges = {{550, 878, 551, 878}, {699, 878, 698, 878}, {625, 838, 625, 839}, {625, 917, 625, 916}};
		for (int[] edge : edges) {
			touch(MotionEvent.ACTION_DOWN, edge[0], edge[1]);
			frames("CREDITAMOUNT");
			assertFalse((boolean) field("spinbuttonpressed"));
			touch(MotionEvent.ACTION_DOWN, edge[2], edge[3]);
			frames("CREDITAMOUNT");
			assertTrue((boolean) field("spinbuttonpressed"));
			// Lifts the touch outside the button before the next row.
			touch(MotionEvent.ACTION_UP, 10, 1270);
			frames("CREDITAMOUNT");
		}
	}

	@Test
	public void touchesAreScaledFromTheScreenToTheGameFrame() throws Exception {
		start();
		pause();
		View view = (View) get(game, AndroidGame.class, "renderView");
		long now = SystemClock.uptimeMillis();
		// A touch at a quarter of the width and three quarters of the height must map to 180 and
		// 960, matching a 720 by 1280 game frame.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 4f,
				view.getHeight() * 3 / 4f, 0));
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(1, events.size());
		assertEquals(TouchEvent.TOUCH_UP, events.get(0).type);
		assertEquals(180, events.get(0).x);
		assertEquals(960, events.get(0).y);
	}
}
