/*
 * Runs one slot machine play screen. update() turns touch events into flag changes and then calls
 * DoLogic(), which moves spins, win checks, nudges, holds and the two bonus rounds on by one
 * frame. paint() draws that same state and also steps the blink counters of the buttons. Nearly
 * all state lives in fields shared by these paths, so a flag set by a touch, such as spinreels,
 * takes effect in the DoLogic() call at the end of the same update(). Credits are charged and paid
 * through AndroidGame. A losing spin that leaves zero credits raises a game-over overlay, and from
 * then on DoLogic() no longer runs.
 */
package com.FenraDor.SlotMachine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.FenraDor.framework.Game;
import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Image;
import com.FenraDor.framework.Input.TouchEvent;
import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;

import java.util.List;
import java.util.Random;

/**
 * Each instance starts with random reel symbols and a random hi-lo digit, and rewinds the looping
 * sounds so that nothing carries over from an earlier screen.
 */
public class GameScreen extends Screen {

	/**
	 * True while a spin is running. Releasing the spin button sets it, and DoLogic() clears it
	 * once spinreelscounter passes the end count of the spin.
	 */
	private boolean spinreels = false;

	private int randomflash=0;
	/**
	 * Counts wins of each kind since the last reset. A third double (counter above 2) or a second
	 * triple (counter above 1) can start a bonus round, which sets that counter back to 0. Both
	 * are also cleared on a spin that wins nothing while no amount is flashing.
	 */
	private int consecutivetriplewincounter=0;
	private int consecutivedoublewincounter=0;

	/**
	 * True during the hi-lo bonus round. While it is set, DoLogic() blocks spinning, nudges and
	 * holds on every frame. Only a lost guess clears it.
	 */
	private boolean HILO = false;
	private boolean starthilo = false;
	/**
	 * Digit from 0 to 9 shown in the hi-lo box. It is rerolled every frame while spinhilonumber is
	 * set, and the last roll is the one compared with oldhilonumber.
	 */
	private int hilonumber = 0;
	/**
	 * Frames spent rerolling the hi-lo digit. The roll ends once this passes 40, which is 41
	 * frames.
	 */
	private int starthilocounter = 0;
	private boolean showgameover = false;
	/**
	 * The digit at the moment of the guess, which the new roll must beat.
	 */
	private int oldhilonumber = 0;

	private boolean startmainhilogame = false;
	/**
	 * spinhilonumber is true while the digit rolls and blocks a new guess until then. gohi holds
	 * the guessed direction, true for higher.
	 */
	private boolean spinhilonumber = false;
	private boolean gohi = false;

	/**
	 * The reroll sets hilowin and hilogodone when it ends. Because DoLogic() checks hilogodone
	 * before the reroll code, the payout or loss is handled on the following frame.
	 */
	private boolean hilowin = false;
	private boolean hilogodone = false;

	/**
	 * Nudges used since the current nudge offer. It is reset to 0 when nudges are offered, and
	 * NudgeReel() can offer a further nudge only while the count is below 2, so an offer gives at
	 * most two nudges.
	 */
	int nudgecounter = 0;

	/**
	 * Makes the first paint() call rewind any spin sound or bonus music that is still playing.
	 */
	private boolean initialload=true;
	private boolean isPlaying=true;
	private int gameoverimagestartx=0;
	/**
	 * Counts painted frames of the game-over overlay. After 100 frames gameoveranimationfinished
	 * becomes true and the "click back" image appears.
	 */
	private int gameoverwaitcounter=0;
	private boolean gameoveranimationfinished=false;
	private boolean startgameoverwaitcounter = false;


	/**
	 * Lit state of each amount in the right-hand column. flash2 stands for the one-credit double
	 * win (FLASHID 1). These are set from FLASHID while flashamount runs, or at random during
	 * BONUS1.
	 */
	private boolean flash2=false;
	private boolean flash10=false;
	private boolean flash20=false;
	private boolean flash30=false;
	private boolean flash40=false;
	private boolean flash50=false;
	private boolean flash100=false;

	/**
	 * Lit state of the side bonus banner. During BONUS1 it toggles every 21 frames.
	 */
	private boolean flashsidebonus=false;
	private int flashsidebonuscounter=0;

	/**
	 * The y value here is replaced in the constructor, which places the button on the row of the
	 * nudge buttons.
	 */
	private int spinbuttonx = 550;
	private int spinbuttony = 600;
	private boolean spinbuttonpressed=false;
	/**
	 * Gate for starting a spin on touch up. It is cleared while reels spin, while an amount
	 * flashes, during hi-lo and after a nudge. It is set again when a flash ends or when a result
	 * wins nothing.
	 */
	private boolean canspin = true;
	/**
	 * canspincounter and showspin3 belong to paint(). DrawSpinButton() flips showspin3 every 21
	 * frames so the button blinks, and the game logic resets both when a new round may start.
	 */
	private int canspincounter=0;

	private boolean showspin3=false;

	/**
	 * Pressed visuals for the hi and lo buttons. flashhi alone drives the blink of both buttons,
	 * and hilocounter times that blink.
	 */
	private boolean hipressed=false;
	private boolean lopressed=false;
	private boolean flashhi=false;
	private boolean flashlo=false;
	private int hilocounter=0;
	/**
	 * Lit state of the hi-lo bonus banner, toggled every 21 frames while HILO is set.
	 */
	private boolean flashhilobonus=false;
	private int flashhilobonuscounter=0;

	/**
	 * Makes sure a spin costs one credit only, even though DoLogic() runs the spin branch on every
	 * frame of the spin.
	 */
	private boolean creditTaken=false;

	Paint paint;
	Paint copyrightpaint;
	Paint creditpaint;
	Paint gameoverpaint;
	/**
	 * Frames since the current spin began. It is compared with the per-reel stop counts in
	 * DoLogic().
	 */
	private int spinreelscounter=0;

	/**
	 * Symbol index (0 to 5) in the middle row of each reel. Only these three values decide wins
	 * and payouts.
	 */
	private int reel1number=0;
	private int reel2number=1;
	private int reel3number=2;

	/**
	 * Symbols shown above and below the middle row. During a spin they move down one place per
	 * frame.
	 */
	private int reel1top=0;
	private int reel1bottom=0;
	private int reel2top=0;
	private int reel2bottom=0;
	private int reel3top=0;
	private int reel3bottom=0;

	private Random rand = new Random();

	/**
	 * The reels sit 160 pixels apart and each is 132 pixels wide. Every nudge button is drawn and
	 * hit-tested 20 pixels below the bottom of its reel.
	 */
	private int reel1x = 40;
	private int reel1y = 580;
	private int reel2x = 200;
	private int reel2y = 580;
	private int reel3x = 360;
	private int reel3y = 580;
	private int reelheight = 238;

	/**
	 * While flashamount is set, the amount in FLASHID stays lit for 101 frames and spinning is
	 * blocked. FLASHID takes 1, 10, 20, 30, 40, 50 or 100, and only those values light a column
	 * entry.
	 */
	private boolean flashamount = false;
	private int flashamountcounter=0;
	private int FLASHID=0;
	/**
	 * Stop bonus round. The lit amount changes at random every frame, and pressing the stop button
	 * pays whichever amount was picked last.
	 */
	private boolean BONUS1 = false;

	/**
	 * Whether each reel's button currently offers a nudge or a hold. Both sets are offered and
	 * cleared together.
	 */
	private boolean cannudgereel1 = false;
	private boolean cannudgereel2 = false;
	private boolean cannudgereel3 = false;
	private boolean canholdreel1 = false;
	private boolean canholdreel2 = false;
	private boolean canholdreel3 = false;


	/**
	 * Pressed visuals for the three reel buttons. They are set on touch down and cleared on every
	 * touch up.
	 */
	private boolean reel1nudgedown=false;
	private boolean reel2nudgedown=false;
	private boolean reel3nudgedown=false;

	/**
	 * Blink state and frame counters of the reel buttons, advanced in DrawNudgeButtons().
	 */
	private boolean flashnudge1=false;
	private boolean flashnudge2=false;
	private boolean flashnudge3=false;
	private int nudge1counter=0;
	private int nudge2counter=0;
	private int nudge3counter=0;

	/**
	 * A held reel does not move during the next spin, which also ends sooner. Holds are cleared
	 * when that spin finishes.
	 */
	private boolean reel1held=false;
	private boolean reel2held=false;
	private boolean reel3held=false;

	/**
	 * Number of reel symbols. rand.nextInt(IMAGE_AMOUNT) returns 0 to 5, which matches the cases
	 * in getImageFromNumber() and addUpTripleScore().
	 */
	private int IMAGE_AMOUNT = 6;

	/**
	 * Whether each looping sound should be playing, kept apart from the player's own state so that
	 * resume() restarts only what the game logic still expects.
	 */
	private boolean reelspinsoundplaying=false;
	private boolean bonusmusicplaying=false;

	private Game game;


	private int screenwidth;
	private int screenheight;
	public GameScreen(Game game) {
		super(game);
		this.game = game;
		paint = new Paint();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		copyrightpaint = new Paint();
		copyrightpaint.setTextSize(20);
		copyrightpaint.setTextAlign(Paint.Align.RIGHT);
		copyrightpaint.setAntiAlias(true);
		copyrightpaint.setColor(Color.BLACK);

		creditpaint = new Paint();
		creditpaint.setTextSize(70);
		creditpaint.setTextAlign(Paint.Align.RIGHT);
		creditpaint.setAntiAlias(true);
		creditpaint.setColor(Color.YELLOW);

		gameoverpaint = new Paint();
		gameoverpaint.setTextSize(70);
		gameoverpaint.setTextAlign(Paint.Align.CENTER);
		gameoverpaint.setAntiAlias(true);
		gameoverpaint.setColor(Color.BLACK);

		screenwidth = game.getGraphics().getWidth();
		screenheight = game.getGraphics().getHeight();

		// With the default geometry this is 580 + 238 + 20 = 838, the same row as the nudge
		// buttons.
		spinbuttony = reel1y + reelheight + 20;


		// The top, middle and bottom symbols of each reel are drawn independently, so the starting
		// window need not follow any fixed strip order.
		reel1number = rand.nextInt(IMAGE_AMOUNT);
		reel1top = rand.nextInt(IMAGE_AMOUNT);
		reel1bottom = rand.nextInt(IMAGE_AMOUNT);
		reel2number = rand.nextInt(IMAGE_AMOUNT);
		reel2top = rand.nextInt(IMAGE_AMOUNT);
		reel2bottom = rand.nextInt(IMAGE_AMOUNT);
		reel3number = rand.nextInt(IMAGE_AMOUNT);
		reel3top = rand.nextInt(IMAGE_AMOUNT);
		reel3bottom = rand.nextInt(IMAGE_AMOUNT);

		hilonumber = rand.nextInt(10);

		// Rewinding after a pause makes the next play() start from the beginning.
		Assets.reelspinsound.pause();
		Assets.reelspinsound.seekBegin();
		Assets.bonusgamemusic.pause();
		Assets.bonusgamemusic.seekBegin();

	}

	/**
	 * Advances the game by one frame, in this order: spin animation and its result, the amount
	 * flash, the stop bonus and then the hi-lo round. It is called only from update(), after that
	 * frame's touches are handled.
	 */
	private void DoLogic(){

		if (spinreels){
			//SPINNING THE REELS
			if (!Assets.reelspinsound.isPlaying()){
				Assets.reelspinsound.play();
				reelspinsoundplaying=true;
			}

			// Blocks another spin start for as long as the spin runs. The flash or result code
			// later decides when spinning is allowed again.
			canspin=false;

			if (!creditTaken){
				takeACredit();
				creditTaken=true;
			}

			// Paces the spin at roughly one symbol step per 40 ms. This blocks the calling thread
			// for that time on every spin frame.
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			//LOGIC FOR REEL SPINNING
			int reel1spincounter=20;
			// reel3spincounter sets the length of the whole spin, because the spin ends once
			// spinreelscounter passes it. It must therefore stay at least as large as the count of
			// any reel that is not held, or that reel would be cut short.
			int reel2spincounter=40;
			int reel3spincounter=60;

			// Holds shorten the spin so that the remaining reels stop in 20-frame steps. For
			// example, with reel 1 held, reel 2 stops after 20 frames and reel 3 after 40, and the
			// spin ends when the counter reaches 41.
			if (reel1held){
				reel2spincounter=20;
				reel3spincounter=40;
			}
			if (reel2held){
				reel3spincounter=40;
			}
			if (reel3held){
				reel3spincounter=40;
			}

			// When exactly two reels are held, the one free reel spins for 20 frames. These checks
			// come after the single-hold checks so they override them.
			if (!reel1held && reel2held && reel3held){
				reel3spincounter=20;
			}
			if (reel1held && !reel2held && reel3held){
				reel3spincounter=20;
			}
			if (reel1held && reel2held && !reel3held){
				reel3spincounter=20;
			}
			// With all three reels held nothing moves, and the spin ends two frames later. On the
			// second frame the counter equals 1, which stops the spin sound.
			if (reel1held && reel2held && reel3held){
				reel3spincounter=1;
			}

			//SPINNING THE REEL TOP BOTTOMS
			if (spinreelscounter<reel1spincounter && !reel1held){
				//SPIN THE TOPS AND BOTTOMS
				reel1bottom = reel1number;
				// One spin step moves the middle symbol down to the bottom row and the top symbol
				// into the middle row, then draws a new random top symbol.
				reel1number = reel1top;
				reel1top = rand.nextInt(IMAGE_AMOUNT);
			}
			if (spinreelscounter<reel2spincounter && !reel2held){
				//SPIN THE TOPS AND BOTTOMS
				reel2bottom = reel2number;
				reel2number = reel2top;
				reel2top = rand.nextInt(IMAGE_AMOUNT);

			}
			if (spinreelscounter<reel3spincounter && !reel3held){
				//SPIN THE TOPS AND BOTTOMS
				reel3bottom = reel3number;
				reel3number = reel3top;
				reel3top = rand.nextInt(IMAGE_AMOUNT);
			}

			// A reel-stop click plays once for each distinct stop count the counter reaches. At
			// the final count the looping spin sound is also paused and rewound.
			if (spinreelscounter==reel1spincounter || spinreelscounter==reel2spincounter || spinreelscounter==reel3spincounter){
				//TODO SLOW DOWN
				if (spinreelscounter==reel1spincounter){

				}
				if (spinreelscounter==reel2spincounter){

				}
				if (spinreelscounter==reel3spincounter){
					Assets.reelspinsound.pause();
					Assets.reelspinsound.seekBegin();
					reelspinsoundplaying=false;
				}
				Assets.reelstop.play(Assets.REELSTOPVOLUME);
			}
			// Incrementing after the equality checks means each stop count is matched on exactly
			// one frame.
			spinreelscounter++;

			// The spin is over. Holds and blink counters are reset before the result is judged,
			// and the result may then grant a new hold or nudge.
			if (spinreelscounter>reel3spincounter){
				//START WAITING TO SPIN
				spinreelscounter=0;
				spinreels=false;

				creditTaken=false;

				canholdreel1=false;
				canholdreel2=false;
				canholdreel3=false;
				reel1held=false;
				reel2held=false;
				reel3held=false;
				nudge1counter=0;
				nudge2counter=0;
				nudge3counter=0;
				// checkForDoubleWin() already pays 1 credit and plays the win sound. FLASHID 1
				// lights the "2" entry in the right-hand column.
				if (checkForDoubleWin()){
					//CHECK TWO NUMBERS ARE THE SAME
					flashamount = true;
					FLASHID=1;
					consecutivedoublewincounter++;
					if (consecutivedoublewincounter>2){
						// rand.nextInt(5) returns 0 to 4, so a third consecutive double starts the
						// stop bonus with a 1 in 5 chance and the hi-lo round otherwise.
						int bonusgame = rand.nextInt(5);
						if (bonusgame==1){
							//WINNER STARTING BONUS 1
							BONUS1=true;
							flashsidebonus=true;
							flashsidebonuscounter=0;
							Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
						}else{
							//BONUS 2
							HILO=true;
							flashhilobonus=true;
							flashhilobonuscounter=0;
							canspin = false;
							Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
						}
						spinreels = false;
						consecutivedoublewincounter=0;
						canholdreel1=false;
						canholdreel2=false;
						canholdreel3=false;
						cannudgereel1=false;
						cannudgereel2=false;
						cannudgereel3=false;
						nudge1counter=0;
						nudge2counter=0;
						nudge3counter=0;
						flashnudge1 = false;
						flashnudge2 = false;
						flashnudge3 = false;

					}
				}else{
					// Reached only when the middle symbols are not exactly two alike.
					// checkForTripleWin() pays the triple amount as a side effect when all three
					// match.
					if (checkForTripleWin()){
						//CHECK ALL 3 NUMBERS ARE THE SAME
						consecutivetriplewincounter++;
						if (consecutivetriplewincounter>1){
							// On a second consecutive triple, rand.nextInt(3) gives the stop bonus
							// a 1 in 3 chance and hi-lo 2 in 3.
							int bonusgame = rand.nextInt(3);
							if (bonusgame==1){
								//WINNER STARTING BONUS 1
								BONUS1=true;
								flashsidebonus=true;
								flashsidebonuscounter=0;
								Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
							}else{
								//BONUS 2
								HILO=true;
								flashhilobonus=true;
								flashhilobonuscounter=0;
								canspin = false;
								Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
							}
							spinreels = false;
							consecutivetriplewincounter=0;
							canholdreel1=false;
							canholdreel2=false;
							canholdreel3=false;
							cannudgereel1=false;
							cannudgereel2=false;
							cannudgereel3=false;
							nudge1counter=0;
							nudge2counter=0;
							nudge3counter=0;
							flashnudge1 = false;
							flashnudge2 = false;
							flashnudge3 = false;
						}

						flashamount = true;
						// Maps the matched symbol to the amount to light, the same values
						// addUpTripleScore() pays. For example, three cherries (index 2) light 40.
						switch (reel1number) {
							// Three of symbol 0 always start the stop bonus as well. This case can
							// override a hi-lo start chosen just above, leaving both round flags
							// set.
							case 0:
								FLASHID = 100;
								BONUS1=true;
								flashsidebonus=true;
								flashsidebonuscounter=0;
								spinreels = false;
								Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
								break;
							case 1:
								FLASHID = 50;
								break;
							case 2:
								FLASHID = 40;
								break;
							case 3:
								FLASHID = 30;
								break;
							case 4:
								FLASHID = 20;
								break;
							case 5:
								FLASHID = 10;
								break;
						}
					}else{
						//if not true then re-en able the spin to start the next game
						if (!flashamount){
							// Only a losing spin with no flash still running ends the round here.
							// After a win, the flash code re-enables spinning once the amount has
							// been shown.
							canspin=true;
							//REST EVERTHING WINS
							canspincounter=0;
							showspin3=false;
							// A losing spin breaks both win streaks.
							consecutivedoublewincounter=0;
							consecutivetriplewincounter=0;
							flashnudge1 = false;
							flashnudge2 = false;
							flashnudge3 = false;
							flashhilobonus = false;
							flashhilobonuscounter = 0;
							flashsidebonus= false;
							flashsidebonuscounter=0;

							//CHECK FOR GAME OVER
							if (AndroidGame.CREDITS==0){
								showgameover=true;
								canspin=false;
							}
						}
					}
				}
				// Outside the bonus rounds every finished spin has a 1 in 4 chance of an offer,
				// split evenly between nudges and holds. That gives each a 1 in 8 chance.
				if (!BONUS1 && !HILO){
					//GIVE A HOLD OR NUDGE
					int nudgeholdrandom=rand.nextInt(4);
					if (nudgeholdrandom==0){
						//HAVE A NUDGE
						nudgeholdrandom=rand.nextInt(2);
						if (nudgeholdrandom==1){
							nudgecounter=0;
							cannudgereel1 = true;
							cannudgereel2 = true;
							cannudgereel3 = true;
						}else{
							//HAVE A HOLD
							canholdreel1=true;
							canholdreel2=true;
							canholdreel3=true;
						}
					}
				}
			}
		}
		// Keeps one amount lit for 101 frames, counted by flashamountcounter, while spinning stays
		// blocked. If FLASHID is not one of the listed values, nothing lights but the wait still
		// runs.
		if (flashamount){
			canspin=false;
			//USE FLASHID
			switch (FLASHID) {
				case 1:
					flash2 = true;
					break;
				case 10:
					flash10 = true;
					break;
				case 20:
					flash20 = true;
					break;
				case 30:
					flash30 = true;
					break;
				case 40:
					flash40 = true;
					break;
				case 50:
					flash50 = true;
					break;
				case 100:
					flash100 = true;
					break;
			}
			flashamountcounter++;
			// At the end of the flash every lit amount is cleared and spinning is allowed again.
			// This is what allows the next spin after any win.
			if (flashamountcounter>100){
				flashamountcounter=0;
				flashamount=false;
				canspin=true;
				flash2 = false;
				flash10 = false;
				flash20 = false;
				flash30 = false;
				flash40 = false;
				flash50 = false;
				flash100 = false;
				//REST EVERTHING WINS
				canspincounter=0;
				showspin3=false;
			}
		}
		// The stop bonus waits until any win flash has finished, because it reuses
		// flashamountcounter as its banner blink timer.
		if (BONUS1){
			//START PLAYING SONG
			if (!flashamount){
				cannudgereel1=false;
				cannudgereel2=false;
				cannudgereel3=false;
				canholdreel1=false;
				canholdreel2=false;
				canholdreel3=false;
				// The bonus music is started only when it is not already playing, so calling this
				// every frame does not restart it.
				if (!Assets.bonusgamemusic.isPlaying()){
					Assets.bonusgamemusic.play();
					bonusmusicplaying=true;
				}
				//FLASH
				flashamountcounter++;
				// Toggles the side banner every 21 frames.
				if (flashamountcounter>20){
					flashamountcounter=0;
					flashsidebonus=!flashsidebonus;
				}
				flash2 = false;
				flash10 = false;
				flash20 = false;
				flash30 = false;
				flash40 = false;
				flash50 = false;
				flash100 = false;
				//USE FLASHID
				randomflash=rand.nextInt(7);
				switch (randomflash) {
					case 0:
						flash2 = true;
						break;
					case 1:
						flash10 = true;
						break;
					case 2:
						flash20 = true;
						break;
					case 3:
						flash30 = true;
						break;
					case 4:
						flash40 = true;
						break;
					case 5:
						flash50 = true;
						break;
					case 6:
						flash100 = true;
						break;
				}
			}
		}
		// Blocks spins, nudges and holds on every hi-lo frame. Only a lost guess lets the player
		// spin again.
		if (HILO){
			cannudgereel1=false;
			cannudgereel2=false;
			cannudgereel3=false;
			canholdreel1=false;
			canholdreel2=false;
			canholdreel3=false;

			//FLASHING
			canspin = false;

			//FLASH
			flashhilobonuscounter++;
			// Toggles the hi-lo banner every 21 frames.
			if (flashhilobonuscounter>20){
				flashhilobonuscounter=0;
				flashhilobonus=!flashhilobonus;
			}



			// Handles the result left by the previous frame's reroll. A correct guess pays 1
			// credit and keeps the round going, so the player can guess again from the new digit.
			if (hilogodone){
				//CHECK FOR WIN LOSE
				if (hilowin){
					//ADD 1 CREDIT
					((AndroidGame)this.game).AddCredits(1);
					Assets.winprize.play(Assets.WINPRIZEVOLUME);
					hilogodone=false;
					// Pauses for one second so the player can see the result. This blocks the
					// calling thread for that time.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					//LOST THE GAME
					Assets.lostlife.play(Assets.LOSTLIFEVOLUME);
					// A wrong guess ends the hi-lo round and resets every offer and banner, so the
					// normal spin can start again.
					HILO=false;
					hilogodone=false;
					spinbuttonpressed=false;
					canholdreel1=false;
					canholdreel2=false;
					canholdreel3=false;
					cannudgereel1=false;
					cannudgereel2=false;
					cannudgereel3=false;
					nudge1counter=0;
					nudge2counter=0;
					nudge3counter=0;
					flashnudge1 = false;
					flashnudge2 = false;
					flashnudge3 = false;
					flashhilobonus = false;
					flashhilobonuscounter = 0;
					flashsidebonus= false;
					flashsidebonuscounter=0;
					canspin=true;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// Rerolls the digit on every frame for 41 frames, then compares the last roll with the
			// digit at guess time.
			if (spinhilonumber){
				//SEE IF IT GOES HI OR LO
				//SPIN THE HILO NUMBER
				flashhi=false;
				hilonumber = rand.nextInt(10);
				starthilocounter++;
				if (starthilocounter>40){
					starthilocounter=0;
					spinhilonumber=false;
					hilogodone=true;
					// Wins need a strictly higher or strictly lower digit, so an equal digit
					// always loses. For example, old 5 and new 5 loses whichever direction was
					// guessed.
					if (gohi){
						if (hilonumber>oldhilonumber){
							hilowin=true;
						}else{
							hilowin=false;
						}
					}else{
						if (hilonumber<oldhilonumber){
							hilowin=true;
						}else{
							hilowin=false;
						}
					}
				}
			}
		}
	}
	/**
	 * Handles this frame's touches first and only then runs DoLogic(), so a spin started by a
	 * release here moves on the same frame. Any exception is printed and the frame is dropped.
	 */
	@Override
	public void update(float deltaTime) {
		try {

			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

			// On the game-over overlay, touches are taken from the input and ignored, and
			// DoLogic() is not called, so the game stays frozen.
			if (showgameover) {
				int len = touchEvents.size();
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);
					if (event.type == TouchEvent.TOUCH_DOWN) {

					}
					if (event.type == TouchEvent.TOUCH_UP) {

					}
				}

			} else{

				int len = touchEvents.size();
				for (int i = 0; i < len; i++) {
					TouchEvent event = touchEvents.get(i);

					if (event.type == TouchEvent.TOUCH_DOWN) {

						// Touching the logo area opens a web page through an ACTION_VIEW intent
						// started from the activity.
						if (inBounds(event, (Assets.credits.getWidth()+40 + 20), 200-Assets.credits.getHeight(), 175, 175)) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps"));
							((AndroidGame)game).startActivity(browserIntent);
						}
						// During the stop bonus the button shows as pressed even when canspin is
						// false. Only the touch-up code acts on a press.
						if (canspin||BONUS1){
							if (inBounds(event, spinbuttonx, spinbuttony, Assets.spin1.getWidth(), Assets.spin1.getHeight())) {
								spinbuttonpressed = true;
								Assets.spinclick.play(Assets.CLICKVOLUME);
							}
						}

						// The pressed visual is set for any touch on a reel button, but the click
						// sound plays only while a nudge or hold is on offer.
						if (inBounds(event, reel1x, reel1y + reelheight + 20, Assets.reel1nudgeup.getWidth(), Assets.reel1nudgeup.getHeight())) {
							reel1nudgedown = true;
							if (cannudgereel1|| canholdreel1){
								Assets.nudgepress.play(Assets.NUDGEVOLUME);
							}
						}
						if (inBounds(event, reel2x, reel2y + reelheight + 20, Assets.reel2nudgeup.getWidth(), Assets.reel2nudgeup.getHeight())) {
							reel2nudgedown = true;
							if (cannudgereel2|| canholdreel2) {
								Assets.nudgepress.play(Assets.NUDGEVOLUME);
							}
						}
						if (inBounds(event, reel3x, reel3y + reelheight + 20, Assets.reel3nudgeup.getWidth(), Assets.reel3nudgeup.getHeight())) {
							reel3nudgedown = true;
							if (cannudgereel3|| canholdreel3) {
								Assets.nudgepress.play(Assets.NUDGEVOLUME);
							}
						}
						// Hi sits above reel 3 and lo above reel 1. These bounds must stay in step
						// with DrawHighLowScreen().
						if (HILO){
							//GET THE HILO BOTTOM
							if (inBounds(event, reel3x,  reel1y - 30 - 130, Assets.hi1.getWidth(), Assets.hi1.getHeight())) {
								hipressed = true;
								Assets.spinclick.play(Assets.CLICKVOLUME);
							}
							if (inBounds(event, reel1x,  reel1y - 30 - 130, Assets.lo1.getWidth(), Assets.lo1.getHeight())) {
								lopressed = true;
								Assets.spinclick.play(Assets.CLICKVOLUME);
							}
						}


					}
					// All actions fire on release. A press and release need not land on the same
					// button, because the pressed flags are cleared at the end of this branch in
					// any case.
					if (event.type == TouchEvent.TOUCH_UP) {

						if (HILO) {
							// A guess is ignored while the digit is still rolling. The current
							// digit is saved as oldhilonumber before the roll begins.
							if (!spinhilonumber && inBounds(event, reel3x,  reel1y - 30 - 130, Assets.hi1.getWidth(), Assets.hi1.getHeight())) {
								hipressed = false;
								//START THE WHEEL
								oldhilonumber = hilonumber;
								spinhilonumber = true;
								starthilocounter = 0;
								gohi = true;
								canspin = false;
							}
							if (!spinhilonumber && inBounds(event, reel1x,  reel1y - 30 - 130, Assets.lo1.getWidth(), Assets.lo1.getHeight())) {
								lopressed = false;
								//START THE WHEEL
								oldhilonumber = hilonumber;
								spinhilonumber = true;
								starthilocounter = 0;
								gohi = false;
								canspin = false;
							}
						}

						if (canspin){
							if (inBounds(event, spinbuttonx, spinbuttony, Assets.spin1.getWidth(), Assets.spin1.getHeight())) {
								// During the stop bonus the same button collects the amount picked
								// last by DoLogic() and stops the music. It then turns on the
								// normal flash, which keeps spinning blocked for 101 frames.
								if (BONUS1){
									//WIN THE GAME WITH THE FLASH ID;
									Assets.bonusgamemusic.pause();
									Assets.bonusgamemusic.seekBegin();
									bonusmusicplaying=false;
									BONUS1=false;
									flashamountcounter = 0;
									flashamount = true;
									flash2 = false;
									flash10 = false;
									flash20 = false;
									flash30 = false;
									flash40 = false;
									flash50 = false;
									flash100 = false;
									//USE FLASHID
									switch (randomflash) {
										case 0:
											FLASHID = 1;
											break;
										case 1:
											FLASHID = 10;
											break;
										case 2:
											FLASHID = 20;
											break;
										case 3:
											FLASHID = 30;
											break;
										case 4:
											FLASHID = 40;
											break;
										case 5:
											FLASHID = 50;
											break;
										case 6:
											FLASHID = 100;
											break;
									}
									((AndroidGame) this.game).AddCredits(FLASHID);
									Assets.winprize.play(Assets.WINPRIZEVOLUME);

									spinbuttonpressed = false;
									cannudgereel1=false;
									cannudgereel2=false;
									cannudgereel3=false;
									canholdreel1=false;
									canholdreel2=false;
									canholdreel3=false;
									nudge1counter=0;
									nudge2counter=0;
									nudge3counter=0;
									flashnudge1 = false;
									flashnudge2 = false;
									flashnudge3 = false;
									flashhilobonus = false;
									flashhilobonuscounter = 0;
									flashsidebonus= false;
									flashsidebonuscounter=0;
								}else{
								// Starts a spin. All offers and banners are cleared here, and
								// DoLogic() charges the credit on its first spin frame.
								spinbuttonpressed = false;
								spinreels = true;
								cannudgereel1=false;
								cannudgereel2=false;
								cannudgereel3=false;
								canholdreel1=false;
								canholdreel2=false;
								canholdreel3=false;
								nudge1counter=0;
								nudge2counter=0;
								nudge3counter=0;
								flashnudge1 = false;
								flashnudge2 = false;
								flashnudge3 = false;
								//BONUS 2
								flashhilobonus = false;
								flashhilobonuscounter = 0;
								flashsidebonus= false;
								flashsidebonuscounter=0;
								}
							}
						}

						// On release, a reel button nudges the reel if a nudge is offered, and
						// toggles its hold if a hold is offered instead.
						if (inBounds(event, reel1x, reel1y + reelheight + 20, Assets.reel1nudgeup.getWidth(), Assets.reel1nudgeup.getHeight())) {
							reel1nudgedown = false;
							//NUDGE THE WHEEL
							if (cannudgereel1) {
								NudgeReel(1);
							}
							if (canholdreel1) {
								reel1held = !reel1held;
							}
						}
						if (inBounds(event, reel2x, reel2y + reelheight + 20, Assets.reel2nudgeup.getWidth(), Assets.reel2nudgeup.getHeight())) {
							reel2nudgedown = false;
							//NUDGE THE WHEEL
							if (cannudgereel1) {
								// The nudge offers are set and cleared together, so reel 1's flag
								// stands for all three reels here.
								NudgeReel(2);
							}
							if (canholdreel2) {
								reel2held = !reel2held;
							}
						}
						if (inBounds(event, reel3x, reel3y + reelheight + 20, Assets.reel3nudgeup.getWidth(), Assets.reel3nudgeup.getHeight())) {
							reel3nudgedown = false;
							//NUDGE THE WHEEL
							if (cannudgereel1) {
								NudgeReel(3);
							}
							if (canholdreel3) {
								reel3held = !reel3held;
							}
						}
						// Clears every pressed visual on each release, whichever button it
						// touched.
						spinbuttonpressed = false;
						reel1nudgedown = false;
						reel2nudgedown = false;
						reel3nudgedown = false;
						hipressed=false;
						lopressed=false;
					}
				}

				// Runs after the touch loop so that flags set by this frame's touches are seen at
				// once.
				DoLogic();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Moves one reel (1, 2 or 3) down by a single symbol, then judges the new middle row much as a
	 * finished spin is judged. Any other value moves nothing but still runs the win check. It may
	 * offer one more nudge.
	 */
	public void NudgeReel(int reel){
		// Clearing the offers first means one release spends one nudge. A win result keeps
		// spinning blocked until its flash ends.
		canspin=false;
		cannudgereel1=false;
		cannudgereel2=false;
		cannudgereel3=false;
		//rest flash amount
		flashamountcounter=0;
		//TODO ANIMATE A NUDGE

		if (reel==1) {
			// The same one-step move that a spin applies on each frame.
			reel1bottom = reel1number;
			reel1number = reel1top;
			reel1top = rand.nextInt(IMAGE_AMOUNT);
		}else{
			if (reel==2){
				reel2bottom = reel2number;
				reel2number = reel2top;
				reel2top = rand.nextInt(IMAGE_AMOUNT);
			}else{
				if (reel==3) {
					reel3bottom = reel3number;
					reel3number = reel3top;
					reel3top = rand.nextInt(IMAGE_AMOUNT);
				}
			}
		}
		//CHECK FOR WIN
		if (checkForDoubleWin()){
			//CHECK TWO NUMBERS ARE THE SAME
			flashamount = true;
			// Same double-win handling as at the end of a spin, including the one-credit payout
			// made inside checkForDoubleWin().
			FLASHID=1;
			consecutivedoublewincounter++;
			if (consecutivedoublewincounter>2){
				int bonusgame = rand.nextInt(5);
				if (bonusgame==1){
					//WINNER STARTING BONUS 1
					BONUS1=true;
					flashsidebonus=true;
					flashsidebonuscounter=0;
					Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
				}else{
					//BONUS 2
					HILO=true;
					flashhilobonus=true;
					flashhilobonuscounter=0;
					canspin = false;
					Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
				}
				spinreels = false;
				consecutivedoublewincounter=0;
				canholdreel1=false;
				canholdreel2=false;
				canholdreel3=false;
				cannudgereel1=false;
				cannudgereel2=false;
				cannudgereel3=false;
				nudge1counter=0;
				nudge2counter=0;
				nudge3counter=0;
				flashnudge1 = false;
				flashnudge2 = false;
				flashnudge3 = false;

			}
		}else{
			if (checkForTripleWin()){
				//CHECK ALL 3 NUMBERS ARE THE SAME
				consecutivetriplewincounter++;
				if (consecutivetriplewincounter>1){
					int bonusgame = rand.nextInt(3);
					if (bonusgame==1){
						//WINNER STARTING BONUS 1
						BONUS1=true;
						flashsidebonus=true;
						flashsidebonuscounter=0;
						Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
					}else{
						//BONUS 2
						HILO=true;
						flashhilobonus=true;
						flashhilobonuscounter=0;
						canspin = false;
						Assets.bonusgame.play(Assets.BONUSGAMEVOLUME);
					}
					spinreels = false;
					consecutivetriplewincounter=0;
					canholdreel1=false;
					canholdreel2=false;
					canholdreel3=false;
					cannudgereel1=false;
					cannudgereel2=false;
					cannudgereel3=false;
					nudge1counter=0;
					nudge2counter=0;
					nudge3counter=0;
					flashnudge1 = false;
					flashnudge2 = false;
					flashnudge3 = false;
				}

				// Unlike the spin path, a triple of symbol 0 here only lights 100 and does not
				// force the stop bonus.
				flashamount = true;
				switch (reel1number) {
					case 0:
						FLASHID = 100;
						break;
					case 1:
						FLASHID = 50;
						break;
					case 2:
						FLASHID = 40;
						break;
					case 3:
						FLASHID = 30;
						break;
					case 4:
						FLASHID = 20;
						break;
					case 5:
						FLASHID = 10;
						break;
				}
			}else{
				//if not true then re-en able the spin to start the next game
				canspin=true;
				//REST EVERTHING WINS
				canspincounter=0;
				// A nudge that wins nothing ends the offer and allows spinning straight away.
				showspin3=false;
				flashnudge1 = false;
				flashnudge2 = false;
				flashnudge3 = false;
				cannudgereel1=false;
				cannudgereel2=false;
				cannudgereel3=false;
				flashhilobonus = false;
				flashhilobonuscounter = 0;
				flashsidebonus= false;
				flashsidebonuscounter=0;
			}
		}
		// nudgecounter is 0 when an offer is made, so the first nudge has a 1 in 2 chance of a
		// second one, and the second nudge can never earn a third.
		nudgecounter++;
		if (nudgecounter<2){
			int nudgeholdrandom=rand.nextInt(2);
			if (nudgeholdrandom==0){
				//HAVE A NUDGE
				cannudgereel1 = true;
				cannudgereel2 = true;
				cannudgereel3 = true;
			}
		}
	}



	/**
	 * Bounds are exclusive on all sides. For x = 550 and width = 100, only event.x from 551 to 648
	 * counts as inside.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1
				&& event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {

		// Runs once, on the first paint, to silence any looping sound still running when the
		// screen appears.
		if (initialload){
			if (Assets.reelspinsound.isPlaying()) {
				Assets.reelspinsound.pause();
				Assets.reelspinsound.seekBegin();
			}
			if (Assets.bonusgamemusic.isPlaying()) {
				Assets.bonusgamemusic.pause();
				Assets.bonusgamemusic.seekBegin();
			}
			initialload =false;
		}

		// Drawing order matters: background and title first, then the panels, and the game-over
		// overlay last so that it covers the board.
		if (isPlaying) {
			Graphics g = game.getGraphics();
			g.clearScreen(Color.BLACK);
			g.drawImage(Assets.bg, 0, 0);
			g.drawImage(Assets.title, 0, 5);
			g.drawRect(30,Assets.title.getHeight(),screenwidth-60,8,Color.BLACK);

			// The logo is scaled to 165 by 165 at the spot that update() hit-tests for its
			// 175-pixel link area.
			g.drawScaledImage(Assets.logo,(Assets.credits.getWidth()+40 + 20), 200-Assets.credits.getHeight(), 165,165,0,0,Assets.logo.getWidth(), Assets.logo.getHeight());
			g.drawString("(c) Copyright 2017", screenwidth-30, 200-Assets.credits.getHeight()+30, copyrightpaint);
			g.drawString("Example Games", screenwidth-30, 200-Assets.credits.getHeight()+30+30, copyrightpaint);

			// Several of these draw helpers also advance blink counters, so the buttons blink at a
			// rate tied to paint calls, not to logic frames.
			DrawCredits(g);
			DrawSpinButton(g);
			DrawReels(g);
			DrawNudgeButtons(g);
			DrawRightSideAmounts(g);
			DrawBottomImages(g);
			DrawHighLowScreen(g);


			if (showgameover){
				DrawGameOver(g);
			}


		}
		// Waits 2 ms after each frame is drawn.
		try {
			Thread.sleep(2);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Darkens the board with a translucent image and centres the game-over image. The "click back"
	 * prompt appears below it once 100 frames have passed.
	 */
	public void DrawGameOver(Graphics g){
		g.drawImage(Assets.transbg, 0, 0);
		g.drawImage(Assets.gameover, (screenwidth/2 - Assets.gameover.getWidth()/2), (screenheight/2 - Assets.gameover.getHeight()/2));
		gameoverwaitcounter++;
		if (gameoverwaitcounter>100){
			gameoveranimationfinished=true;
		}
		if (gameoveranimationfinished){
			g.drawImage(Assets.clickback, (screenwidth/2 - Assets.clickback.getWidth()/2), (screenheight/2 - Assets.gameover.getHeight()/2+Assets.gameover.getHeight()+70));
		}
	}

	/**
	 * Draws the pay table in two columns of three rows. Each row shows three half-size copies of
	 * one symbol and then the lit image of its amount, the same amounts addUpTripleScore() pays.
	 */
	public void DrawBottomImages(Graphics g){
		int x = reel1x;
		// Starts 50 pixels below the nudge buttons. The divider line is drawn 25 pixels above
		// that.
		int y = reel1y + reelheight + 20+Assets.reel1nudgeup.getHeight() + 50;
		// Every symbol is scaled to half of reellogo's size, and its source rectangle also uses
		// reellogo's dimensions.
		int w = Assets.reellogo.getWidth()/2;
		int h = Assets.reellogo.getHeight()/2;

		//DIVIDE LINE
		g.drawRect(x,y-25,screenwidth - x*2,6,Color.BLACK);

		//BIG WHEEL BONUS GAME 100
		g.drawScaledImage(Assets.reellogo, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.reellogo, x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.reellogo, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a100,x+w+w+w,y-10);

		// cherry 40
		y+=h+10;
		g.drawScaledImage(Assets.cherry, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.cherry,x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.cherry, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a40,x+w+w+w,y-10);

		//ORANGE 20
		y+=h+10;
		g.drawScaledImage(Assets.orange, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.orange,x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.orange, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a20,x+w+w+w,y-10);



		// The right column starts 50 pixels past the middle of the screen and begins at the same
		// height as the left one.
		x= screenwidth/2+50;
		y = reel1y + reelheight + 20+Assets.reel1nudgeup.getHeight() + 50;
		w = Assets.reellogo.getWidth()/2;
		h = Assets.reellogo.getHeight()/2;
		//BELL 50
		g.drawScaledImage(Assets.bell, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.bell,x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.bell, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a50,x+w+w+w,y-10);

		//blueberry 30
		y+=h+10;
		g.drawScaledImage(Assets.blueberry, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.blueberry,x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.blueberry, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a30,x+w+w+w,y-10);

		//lemon 10
		y+=h+10;
		g.drawScaledImage(Assets.lemon, x, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.lemon,x+w,y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage(Assets.lemon, x+w+w, y, w, h, 0, 0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a10,x+w+w+w,y-10);



	}


	/**
	 * Draws the amounts column from 100 down to 2, 70 pixels apart. Each entry shows its lit "a"
	 * image when its flash flag is set and its unlit "b" image otherwise.
	 */
	private void DrawRightSideAmounts(Graphics g){
		int startx=530;
		int starty = 250;
		//DRAW DIVIDE LINE
		g.drawRect(startx,starty,6,Assets.b2.getHeight()+500,Color.BLACK);
		// The banner sits 80 pixels above the first amount, and flashsidebonus picks its lit or
		// unlit image.
		if (flashsidebonus){
			g.drawImage(Assets.bonus1, 550, starty);
		}else{
			g.drawImage(Assets.bonus2, 550, starty);
		}
		starty+=80;
		if (flash100){
			g.drawImage(Assets.a100, 560, starty);
		}else{
			g.drawImage(Assets.b100, 560, starty);
		}
		starty+=70;
		if (flash50){
			g.drawImage(Assets.a50, 560, starty);
		}else{
			g.drawImage(Assets.b50, 560, starty);
		}
		starty+=70;
		if (flash40){
			g.drawImage(Assets.a40, 560, starty);
		}else{
			g.drawImage(Assets.b40, 560, starty);
		}
		starty+=70;
		if (flash30){
			g.drawImage(Assets.a30, 560, starty);
		}else{
			g.drawImage(Assets.b30, 560, starty);
		}
		starty+=70;
		if (flash20){
			g.drawImage(Assets.a20, 560, starty);
		}else{
			g.drawImage(Assets.b20, 560, starty);
		}
		starty+=70;
		if (flash10){
			g.drawImage(Assets.a10, 560, starty);
		}else{
			g.drawImage(Assets.b10, 560, starty);
		}
		starty+=70;
		if (flash2){
			g.drawImage(Assets.a2, 580, starty);
		}else{
			g.drawImage(Assets.b2, 580, starty);
		}
	}


	private void DrawCredits(Graphics g){
		// The label image sits directly above the indented box at y 200. The credit count is drawn
		// right-aligned 10 pixels inside the box's right edge.
		g.drawImage(Assets.credits,40, 200-Assets.credits.getHeight());
		//DrawBox
		g.drawIndentScreen(40,200,Assets.credits.getWidth(),100);
		//DRAW CREDIT AMOUT
		g.drawString(AndroidGame.CREDITS+"",Assets.credits.getWidth()+40-10, 200+75, creditpaint);
	}

	/**
	 * During the stop bonus the button shows stop images, and otherwise spin images. It blinks
	 * only while canspin is set, and in hi-lo it always shows plain spin1.
	 */
	private void DrawSpinButton(Graphics g){
		if (BONUS1){
			if (canspin){
				if (spinbuttonpressed){
					g.drawImage(Assets.stop2, spinbuttonx, spinbuttony);
				}else{
					if (showspin3){
						g.drawImage(Assets.stop3, spinbuttonx, spinbuttony);
					}else{
						g.drawImage(Assets.stop1, spinbuttonx, spinbuttony);
					}
				}
				//FLASHING
				canspincounter++;
				// Flips the blink every 21 painted frames. The logic resets this counter when a
				// new round may start.
				if (canspincounter>20){
					canspincounter=0;
					showspin3=!showspin3;
				}
			}else{
				g.drawImage(Assets.stop1, spinbuttonx, spinbuttony);
			}
		}else{

				// In hi-lo the spin button is shown idle, because canspin stays false for the
				// whole round.
				if (HILO){
					g.drawImage(Assets.spin1, spinbuttonx, spinbuttony);
				}else {
					if (canspin) {
						if (spinbuttonpressed) {
							g.drawImage(Assets.spin2, spinbuttonx, spinbuttony);
						} else {
							if (showspin3){
								g.drawImage(Assets.spin3, spinbuttonx, spinbuttony);
							}else{
								g.drawImage(Assets.spin1, spinbuttonx, spinbuttony);
							}
						}
						//FLASHING
						canspincounter++;
						if (canspincounter>20){
							canspincounter=0;
							showspin3=!showspin3;
						}
					} else {
						g.drawImage(Assets.spin1, spinbuttonx, spinbuttony);
					}
				}
			}
		}

	/**
	 * Draws the hi-lo panel above the reels: a divider line, the bonus banner, the digit box
	 * between the lo and hi buttons, and the buttons themselves, which blink only while HILO is
	 * set.
	 */
	public void DrawHighLowScreen(Graphics g){
		//DIVIDE LINE
		g.drawRect(reel1x,reel1y-30-140-Assets.bonus1.getHeight()-20,reel3x+132-reel1x,6,Color.BLACK);
		//bonus
		if (flashhilobonus){
			g.drawImage(Assets.bonus1, reel1x-8, reel1y-30-140-Assets.bonus1.getHeight());
		}else{
			g.drawImage(Assets.bonus2, reel1x-8, reel1y-30-140-Assets.bonus1.getHeight());
		}

		// reel2x + 66 is the centre of the middle reel, so the 80-pixel box and the digit are
		// centred on it.
		g.drawIndentScreen(reel2x+66-40, reel1y-30-130, 80, 100);

		//DRAW NUMBER HERE
		Image im = getHiLoImageFromNumber(hilonumber);
		g.drawImage(im, reel2x+66-im.getWidth()/2, reel1y-30-130+50-im.getHeight()/2);
		if (HILO){
			if (hipressed){
				g.drawImage(Assets.hi2, reel3x, reel1y-30-130);
			}else{
				if (flashhi){
					g.drawImage(Assets.hi3, reel3x, reel1y-30-130);
				}else{
					g.drawImage(Assets.hi1, reel3x, reel1y-30-130);
				}

			}
			if (lopressed){
				g.drawImage(Assets.lo2, reel1x, reel1y-30-130);
			}else{
				// Both buttons blink on flashhi, so they light in step.
				if (flashhi){
					g.drawImage(Assets.lo3, reel1x, reel1y-30-130);
				}else{
					g.drawImage(Assets.lo1, reel1x, reel1y-30-130);
				}

			}
			// Flips the blink every 21 painted frames while the round lasts.
			hilocounter++;
			if (hilocounter>20){
				hilocounter=0;
				flashhi=!flashhi;
				flashlo=!flashlo;
			}

		}else{
			g.drawImage(Assets.hi1, reel3x, reel1y-30-130);
			g.drawImage(Assets.lo1, reel1x, reel1y-30-130);
		}
	}



	/**
	 * Maps a digit from 0 to 9 to its image. Any other value shows the 0 image.
	 */
	public Image getHiLoImageFromNumber(int number){
		Image im=Assets.i0;
		switch (number){
			case 0:im=Assets.i0;break;
			case 1:im=Assets.i1;break;
			case 2:im=Assets.i2;break;
			case 3:im=Assets.i3;break;
			case 4:im=Assets.i4;break;
			case 5:im=Assets.i5;break;
			case 6:im=Assets.i6;break;
			case 7:im=Assets.i7;break;
			case 8:im=Assets.i8;break;
			case 9:im=Assets.i9;break;
			default:im=Assets.i0;break;
		}
		return im;
	}


	/**
	 * Draws three reel windows, each 132 pixels wide and reelheight high. Inside each, a slice of
	 * the top symbol is drawn under a gradient, then the full middle symbol, then a slice of the
	 * bottom symbol under a gradient. Only the middle symbol counts for wins.
	 */
	private void DrawReels(Graphics g){

		//DRAW LINE
		g.drawRect(reel1x,reel1y-30,reel3x+132-reel1x,6,Color.BLACK);
		//DRAW REEL OUTLINES
		g.drawIndentScreen(reel1x, reel1y, 132, reelheight);
		g.drawIndentScreen(reel2x, reel2y, 132, reelheight);
		g.drawIndentScreen(reel3x, reel3y, 132, reelheight);


				//REEL1
				g.drawImage(getImageFromNumber(reel1top), reel1x + 10, reel1y + 10,0,31,getImageFromNumber(reel1top).getWidth(),62);
				// The gradients are drawn after the symbol slices so that they shade the slices.
				g.drawImage(Assets.gradtop, reel1x + 10, reel1y + 10);
				//DrawMiddle
				g.drawImage(getImageFromNumber(reel1number), reel1x + 10, reel1y + 10 + 62);
				//DrawBottom
				g.drawImage(getImageFromNumber(reel1bottom), reel1x + 10, reel1y + 10 + 62+getImageFromNumber(reel1number).getHeight(),0,0,getImageFromNumber(reel1bottom).getWidth(),62);
				// The bottom slice starts just below the middle symbol, using the middle symbol's
				// own height.
				g.drawImage(Assets.gradbottom, reel1x + 10, reel1y + 10 + 62 + getImageFromNumber(reel1number).getHeight());


				//REEL2
				g.drawImage(getImageFromNumber(reel2top), reel2x + 10, reel2y + 10,0,31,getImageFromNumber(reel2top).getWidth(),62);
				g.drawImage(Assets.gradtop, reel2x + 10, reel2y + 10);
				//DrawMiddle
				g.drawImage(getImageFromNumber(reel2number), reel2x + 10, reel2y + 10 + 62);
				//DrawBottom
				g.drawImage(getImageFromNumber(reel2bottom), reel2x + 10, reel2y + 10 + 62+getImageFromNumber(reel2number).getHeight(),0,0,getImageFromNumber(reel2bottom).getWidth(),62);
				g.drawImage(Assets.gradbottom, reel2x + 10, reel2y + 10 + 62 + getImageFromNumber(reel2number).getHeight());


				//REEL3
				g.drawImage(getImageFromNumber(reel3top), reel3x + 10, reel3y + 10,0,31,getImageFromNumber(reel3top).getWidth(),62);
				g.drawImage(Assets.gradtop, reel3x + 10, reel3y + 10);
				//DrawMiddle
				g.drawImage(getImageFromNumber(reel3number), reel3x + 10, reel3y + 10 + 62);
				//DrawBottom
				g.drawImage(getImageFromNumber(reel3bottom), reel3x + 10, reel3y + 10 + 62+getImageFromNumber(reel3number).getHeight(),0,0,getImageFromNumber(reel3bottom).getWidth(),62);
				g.drawImage(Assets.gradbottom, reel3x + 10, reel3y + 10 + 62 + getImageFromNumber(reel3number).getHeight());

	}

	/**
	 * Plays the win sound and pays the amount through addUpTripleScore() as side effects. It
	 * should therefore be called only once per reel result.
	 */
	public boolean checkForTripleWin() {
		boolean win = false;
		if (reel1number == reel2number && reel1number == reel3number) {
			//YOU WIN
			Assets.winprize.play(Assets.WINPRIZEVOLUME);
			addUpTripleScore();
			win = true;
		}
		return win;
	}

	/**
	 * True only when exactly two middle symbols match. Three of a kind fail all three clauses, so
	 * a triple is never paid as a double. The 1 credit is paid as a side effect.
	 */
	public boolean checkForDoubleWin() {
		boolean win = false;
		// For example, middle symbols 2, 4, 2 match the second clause and pay 1 credit. Symbols 2,
		// 2, 2 match none of the clauses.
		if ((reel1number == reel2number && reel1number != reel3number) ||
				(reel1number == reel3number && reel1number != reel2number) ||
				(reel2number == reel3number && reel1number != reel2number)){
			//YOU WIN
			//ADD 1 CREDIT
			((AndroidGame)this.game).AddCredits(1);
			Assets.winprize.play(Assets.WINPRIZEVOLUME);
			win = true;
		}
		return win;
	}



	/**
	 * Draws each reel button according to its offer. A nudge offer shows pressed, flashing or idle
	 * images. A hold offer shows "holding" while held, and otherwise pressed, hold-flash or idle
	 * images. With no offer the button shows "holding" for a held reel and idle otherwise.
	 */
	private void DrawNudgeButtons(Graphics g){
		if (cannudgereel1){
			if (reel1nudgedown){
				g.drawImage(Assets.reel1nudgedown, reel1x, reel1y + reelheight + 20);
			}else{
				if (flashnudge1){
					g.drawImage(Assets.reel1nudgeflash, reel1x, reel1y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel1nudgeup, reel1x, reel1y + reelheight + 20);
				}
			}
			// Blink counters advance here, once per paint, and toggle the flash every 21 frames.
			nudge1counter++;
			if (nudge1counter>20){
				nudge1counter=0;
				flashnudge1=!flashnudge1;
			}
		}else{
			// While a hold is on offer, a held reel stays steady and does not blink.
			if (canholdreel1){
				if (reel1held){
					g.drawImage(Assets.reel1holding, reel1x, reel1y + reelheight + 20);
				}else{
					if (reel1nudgedown){
						g.drawImage(Assets.reel1nudgedown, reel1x, reel1y + reelheight + 20);
					}else{
						if (flashnudge1){
							g.drawImage(Assets.reel1holdflash, reel1x, reel1y + reelheight + 20);
						}else{
							g.drawImage(Assets.reel1nudgeup, reel1x, reel1y + reelheight + 20);
						}
					}
					nudge1counter++;
					if (nudge1counter>20){
						nudge1counter=0;
						flashnudge1=!flashnudge1;
					}
				}
			}
			else{
				if (reel1held){
					g.drawImage(Assets.reel1holding, reel1x, reel1y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel1nudgeup, reel1x, reel1y + reelheight + 20);
				}
			}
		}


		//DRAW THE BUTTONS
		if (cannudgereel2){
			if (reel2nudgedown){
				g.drawImage(Assets.reel2nudgedown, reel2x, reel2y + reelheight + 20);
			}else{
				if (flashnudge2){
					g.drawImage(Assets.reel2nudgeflash, reel2x, reel2y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel2nudgeup, reel2x, reel2y + reelheight + 20);
				}
			}
			nudge2counter++;
			if (nudge2counter>20){
				nudge2counter=0;
				flashnudge2=!flashnudge2;
			}
		}else{
			if (canholdreel2){
				if (reel2held){
					g.drawImage(Assets.reel2holding, reel2x, reel2y + reelheight + 20);
				}
				else if (reel2nudgedown){
					g.drawImage(Assets.reel2nudgedown, reel2x, reel2y + reelheight + 20);
				}else{
					if (flashnudge2){
						g.drawImage(Assets.reel2holdflash, reel2x, reel2y + reelheight + 20);
					}else{
						g.drawImage(Assets.reel2nudgeup, reel2x, reel2y + reelheight + 20);
					}
				}
				nudge2counter++;
				if (nudge2counter>20){
					nudge2counter=0;
					flashnudge2=!flashnudge2;
				}
			}
			else{
				if (reel2held){
					g.drawImage(Assets.reel2holding, reel2x, reel2y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel2nudgeup, reel2x, reel2y + reelheight + 20);
				}
			}
		}

		if (cannudgereel3){
			if (reel3nudgedown){
				g.drawImage(Assets.reel3nudgedown, reel3x, reel3y + reelheight + 20);
			}else{
				if (flashnudge3){
					g.drawImage(Assets.reel3nudgeflash, reel3x, reel3y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel3nudgeup, reel3x, reel3y + reelheight + 20);
				}
			}
			nudge3counter++;
			if (nudge3counter>20){
				nudge3counter=0;
				flashnudge3=!flashnudge3;
			}
		}else{
			if (canholdreel3){
				if (reel3held){
					g.drawImage(Assets.reel3holding, reel3x, reel3y + reelheight + 20);
				}else{
					if (reel3nudgedown){
						g.drawImage(Assets.reel3nudgedown, reel3x, reel3y + reelheight + 20);
					}else{
						if (flashnudge3){
							g.drawImage(Assets.reel3holdflash, reel3x, reel3y + reelheight + 20);
						}else{
							g.drawImage(Assets.reel3nudgeup, reel3x, reel3y + reelheight + 20);
						}
					}
					nudge3counter++;
					if (nudge3counter>20){
						nudge3counter=0;
						flashnudge3=!flashnudge3;
					}
				}

			}
			else{
				if (reel3held){
					g.drawImage(Assets.reel3holding, reel3x, reel3y + reelheight + 20);
				}else{
					g.drawImage(Assets.reel3nudgeup, reel3x, reel3y + reelheight + 20);
				}
			}
		}

	}


	/**
	 * Maps a symbol index from 0 to 5 to its image. Values outside that range show the lemon.
	 */
	public Image getImageFromNumber(int number){
		Image im=Assets.reellogo;
		switch (number){
			case 0:im=Assets.reellogo;break;
			case 1:im=Assets.bell;break;
			case 2:im=Assets.cherry;break;
			case 3:im=Assets.blueberry;break;
			case 4:im=Assets.orange;break;
			case 5:im=Assets.lemon;break;
			default:im=Assets.lemon;break;
		}
		return im;
	}

	/**
	 * Pays the triple amount for the middle symbol of reel 1. For example, three bells (index 1)
	 * pay 50. An index outside 0 to 5 pays nothing.
	 */
	public void addUpTripleScore(){
		switch (reel1number){
			case 0:((AndroidGame)this.game).AddCredits(100);break;
			case 1:((AndroidGame)this.game).AddCredits(50);break;
			case 2:((AndroidGame)this.game).AddCredits(40);break;
			case 3:((AndroidGame)this.game).AddCredits(30);break;
			case 4:((AndroidGame)this.game).AddCredits(20);break;
			case 5:((AndroidGame)this.game).AddCredits(10);break;


		}

	}

	/**
	 * Charges one credit through AndroidGame. DoLogic() calls it once per spin, guarded by
	 * creditTaken.
	 */
	private void takeACredit(){
		((AndroidGame)this.game).TakeACredit();
	}




	/**
	 * Pauses the looping sounds without rewinding them, so resume() carries on from the same
	 * point.
	 */
	@Override
	public void pause() {
		if (Assets.reelspinsound.isPlaying()) {
			Assets.reelspinsound.pause();
		}
		if (Assets.bonusgamemusic.isPlaying()) {
			Assets.bonusgamemusic.pause();
		}
	}

	@Override
	public void resume() {
		// Restarts a loop only if the game logic still marks it as running. A spin sound that
		// ended while paused therefore stays silent.
		if (reelspinsoundplaying){
			Assets.reelspinsound.play();
		}
		if (bonusmusicplaying){
			Assets.bonusgamemusic.play();
		}
	}

	@Override
	public void dispose() {

	}



	/**
	 * Saves the credit count before switching to the menu screen, so the balance survives leaving
	 * this screen.
	 */
	@Override
	public void backButton() {
		((AndroidGame)this.game).saveCredits();
		game.setScreen(new MenuScreen(game), false);
	}
}
