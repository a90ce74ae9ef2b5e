package com.FenraDor.SlotMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.FenraDor.framework.implementation.AndroidGame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * In a spin without holds the reels draw their new top symbols 3, 2 and 1 at a time; reel 1 comes
 * to rest on draw 54, reel 2 on draw 96 and reel 3 on draw 118.
 */
public class GameTest extends GameTestBase {
	static final int HI_X = 420, LO_X = 100, HILO_Y = 470;

	@Test
	public void spinTakesACreditStopsTheReelsInTurnAndPaysByThePaytable() throws Exception {
		enterGame(5);
		AtomicInteger stops = new AtomicInteger();
		Assets.reelstop = volume -> stops.incrementAndGet();
		// bell, bell, cherry
		set("rand", dice((bound, draw) -> bound == 6 ? (draw < 100 ? 1 : 2) : 1));
		spin();
		assertEquals(3, stops.get());
		assertEquals(5 - 1 + 1, AndroidGame.CREDITS);
		assertTrue((boolean) field("flash2"));

		set("rand", dice((bound, draw) -> bound == 6 ? 2 : 1));
		spin();
		assertEquals(5 - 1 + 40, AndroidGame.CREDITS);
		// the game's own frame: SPIN, not the menu's START, beside the lit 40 lamp
		waitFor(() -> shows(Assets.a40, 565, 475) && shows(Assets.spin1, 555, 845));
	}

	@Test
	public void heldReelKeepsItsSymbolAndNudgeMovesOneReelAndPays() throws Exception {
		enterGame(10);
		// logo, bell, cherry: a loss, then holds are offered
		set("rand", dice((bound, draw) -> bound == 6 ? (draw < 60 ? 0 : draw < 100 ? 1 : 2) : 0));
		spin();
		assertTrue((boolean) field("canholdreel1"));
		tap(106, SPIN_Y);
		waitFor(() -> (boolean) field("reel1held"));
		// the other reels come to rest on the lemon, then nudges are offered
		set("rand", dice((bound, draw) -> bound == 6 ? 5 : bound == 2 ? 1 : 0));
		spin();
		assertEquals(0, field("reel1number"));
		assertEquals(5, field("reel2number"));
		assertEquals(5, field("reel3number"));
		assertTrue((boolean) field("cannudgereel2"));
		assertEquals(10 - 2 + 1, AndroidGame.CREDITS);

		set("reel1number", 4);
		set("reel2number", 1);
		set("reel2top", 4);
		set("reel3number", 4);
		tap(266, SPIN_Y);
		waitFor(() -> (boolean) field("flash20"));
		assertEquals(4, field("reel2number"));
		assertEquals(1, field("reel2bottom"));
		assertEquals(10 - 2 + 1 + 20, AndroidGame.CREDITS);
	}

	@Test
	public void sideLampBonusPaysTheLampLitWhenStopIsPressed() throws Exception {
		enterGame(10);
		// three logos pay 100 and start the bonus; the lamps then keep lighting 30
		set("rand", dice((bound, draw) -> bound == 6 ? 0 : bound == 7 ? 3 : 1));
		spin();
		assertEquals(10 - 1 + 100, AndroidGame.CREDITS);
		waitFor(() -> (boolean) field("BONUS1") && (boolean) field("canspin") && (boolean) field("flash30"));
		tap(SPIN_X, SPIN_Y);
		waitFor(() -> !(boolean) field("BONUS1"));
		assertEquals(10 - 1 + 100 + 30, AndroidGame.CREDITS);
		assertEquals(30, field("FLASHID"));
	}

	@Test
	public void hiLoBonusPaysARightGuessAndEndsOnAWrongOne() throws Exception {
		enterGame(10);
		set("consecutivetriplewincounter", 1);
		// a second triple in a row starts the hi-lo bonus; the number then always spins to 7
		set("rand", dice((bound, draw) -> bound == 6 ? 3 : bound == 10 ? 7 : 0));
		spin();
		assertTrue((boolean) field("HILO"));
		assertEquals(10 - 1 + 30, AndroidGame.CREDITS);
		set("hilonumber", 5);
		tap(HI_X, HILO_Y);
		waitFor(() -> AndroidGame.CREDITS == 10 - 1 + 30 + 1);
		waitFor(() -> !(boolean) field("hilogodone"));
		assertTrue((boolean) field("HILO"));
		tap(LO_X, HILO_Y);
		waitFor(() -> !(boolean) field("HILO"));
		assertEquals(10 - 1 + 30 + 1, AndroidGame.CREDITS);
	}

	@Test
	public void gameOverAtNoCreditsIgnoresTouchesUntilBack() throws Exception {
		enterGame(1);
		set("rand", dice((bound, draw) -> bound == 6 ? (draw < 60 ? 0 : draw < 100 ? 1 : 2) : 1));
		spin();
		assertEquals(0, AndroidGame.CREDITS);
		assertTrue((boolean) field("showgameover"));
		waitFor(() -> (boolean) field("gameoveranimationfinished"));
		tap(SPIN_X, SPIN_Y);
		touch(MotionEvent.ACTION_DOWN, 106, SPIN_Y);
		frames("gameoverwaitcounter");
		assertFalse((boolean) field("spinreels"));
		assertFalse((boolean) field("reel1nudgedown"));
		game.onBackPressed();
		waitFor(() -> screen() instanceof MenuScreen);
	}

	@Test
	public void backSavesTheCreditsWhichTheNextStartReadsBack() throws Exception {
		enterGame(37);
		game.onBackPressed();
		waitFor(() -> screen() instanceof MenuScreen);
		pause();
		controller.stop().destroy();
		AndroidGame.CREDITS = 0;
		start();
		assertEquals(37, AndroidGame.CREDITS);
	}
}
