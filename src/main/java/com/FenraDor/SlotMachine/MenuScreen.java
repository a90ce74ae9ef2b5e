/*
 * Runs an attract-mode slot machine display that the player leaves by pressing spin. The
 * constructor seeds the three reels and the hi-lo digit at random. Each update turns touch events
 * into button-pressed flags and then calls DoLogic, which advances frame counters that step the
 * reels, toggle the flashing states, re-roll the hi-lo digit and light one side amount. paint only
 * reads those fields and draws the panels in a fixed order, so later drawings sit on top of
 * earlier ones. Releasing on spin tops up credits if they are empty, stops both looping sounds and
 * swaps in GameScreen.
 */
package com.FenraDor.SlotMachine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.FenraDor.framework.Game;
import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Image;
import com.FenraDor.framework.Input;
import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;

import java.util.List;
import java.util.Random;

/**
 * Attract screen shown before play. DoLogic runs once per update call and drives every animation
 * by counting frames, not time. Releasing the spin button hands over to GameScreen, and that
 * update skips DoLogic.
 */
public class MenuScreen extends Screen {

	/**
	 * True while the reels are stepping. DoLogic clears it after the last step and sets it again
	 * after an idle wait, so the attract display keeps spinning on its own.
	 */
	private boolean spinreels = false;
	private int randomflash=0;
	private int consecutivetriplewincounter=0;
	private int consecutivedoublewincounter=0;

	private boolean HILO=false;
	private boolean starthilo=false;
	/**
	 * Digit from 0 to 9 shown in the hi-lo panel. DoLogic re-rolls it on most frames and then
	 * freezes it for a while.
	 */
	private int hilonumber =0;
	private int starthilocounter=0;
	private boolean showgameover=false;
	private int oldhilonumber=0;
	private boolean startmainhilogame = false;
	private boolean spinhilonumber = false;
	private boolean gohi=false;
	private boolean hilowin=false;
	private boolean hilogodone=false;

	int nudgecounter = 0;

	private boolean flash2 = false;
	private boolean flash10 = false;
	private boolean flash20 = false;
	private boolean flash30 = false;
	private boolean flash40 = false;
	private boolean flash50 = false;
	private boolean flash100 = false;

	/**
	 * Both flags are toggled together in DoLogic every 21 calls and choose between the bonus1 and
	 * bonus2 images.
	 */
	private boolean flashsidebonus = false; 	private int flashsidebonuscounter = 0;

	private int spinbuttonx = 550;
	/**
	 * Overwritten in the constructor so the button sits just under the reels.
	 */
	private int spinbuttony = 600;

	private boolean spinbuttonpressed = false;
	private boolean canspin = true;
	/**
	 * Counts DoLogic calls up to 20, then resets and flips every flashing flag, giving one flash
	 * period of about 42 calls.
	 */
	private int canspincounter = 0;
	private boolean showspin3 = false;

	private boolean hipressed = false;
	private boolean lopressed = false;
	private boolean flashhi = false;
	private boolean flashlo = false;

	private int hilocounter = 0;

	private boolean flashhilobonus = false; 	private int flashhilobonuscounter = 0;
	private boolean creditTaken = false;
	
	/**
	 * Step index within one spin, from 0 to 60. It decides which reels still move and when stop
	 * clicks play.
	 */
	private int spinreelscounter=0;

	/**
	 * Each reel keeps three symbol indices (top, middle and bottom), each in the range 0 to
	 * IMAGE_AMOUNT-1. The middle one is the number field.
	 */
	private int reel1number= 0;
	private int reel2number= 1;
	private int reel3number= 2;
	private int reel1top= 0;
	private int reel1bottom= 0;
	private int reel2top= 0;
	private int reel2bottom= 0;
	private int reel3top= 0;
	private int reel3bottom= 0;

	private Random rand = new Random();

	private int reel1x=40;//left/right
	private int reel1y=580;//up/down

	private int reel2x=200;
	private int reel2y=580;
	private int reel3x=360;
	private int reel3y=580;
	/**
	 * Height of each reel window. The spin button, the nudge row and the paytable are placed
	 * relative to it.
	 */
	private int reelheight=238;

	private boolean flashamount=false;
	private int flashamountcounter=0;

	/**
	 * Random pick from 0 to 6 that selects which one of the seven flashN flags is set.
	 */
	private int FLASHID = 0;

	private boolean BONUS1 = false;
	private boolean cannudgereel1 = false; private boolean cannudgereel2 = false; private boolean cannudgereel3 = false;
	private boolean canholdreel1 = false; private boolean canholdreel2 = false; private boolean canholdreel3 = false;

	/**
	 * Pressed state of each nudge button. Here it only changes which image DrawNudgeButtons uses.
	 */
	private boolean reel1nudgedown=false; private boolean reel2nudgedown=false; private boolean reel3nudgedown=false;
	private boolean flashnudge1 = false; private boolean flashnudge2 = false; private boolean flashnudge3 = false;
	private int nudge1counter = 0; private int nudge2counter = 0; private int nudge3counter = 0;
	/**
	 * When true, DoLogic skips stepping that reel. This screen only reads these flags.
	 */
	private boolean reel1held=false; private boolean reel2held=false; private boolean reel3held=false;

	/**
	 * Must match the number of cases in getImageFromNumber, 0 to 5, because
	 * rand.nextInt(IMAGE_AMOUNT) picks symbols.
	 */
	private int IMAGE_AMOUNT=6; // number of reel symbols
	/**
	 * Shown in the credits box instead of AndroidGame.CREDITS. It rises by one on every DoLogic
	 * call and wraps to 0 after 999999, so the box shows a rolling number.
	 */
	private int CREDITAMOUNT=0;

	private int spinwaitcounter=0;
	private int spinreelcounter=0;
	private int hilowaitcounter=0;
	private int flashcounter=0;
	private int flashnumber=0;
	private int flashwaitcounter=0;

	/**
	 * These record which loops this screen started, so resume restarts only those.
	 */
	private boolean reelspinsoundplaying=false;
	private boolean bonusmusicplaying=false;

	private Game game;

	Paint paint;
	Paint copyrightpaint;
	Paint creditpaint;

	private int screenwidth;
	private int screenheight;

	public MenuScreen(Game game) {
		super(game);
		this.game=game;
		paint = new Paint(); paint.setTextSize(30); paint.setTextAlign(Paint.Align.LEFT); paint.setAntiAlias(true); paint.setColor(Color.WHITE);
		copyrightpaint = new Paint(); copyrightpaint.setTextSize(20); copyrightpaint.setTextAlign(Paint.Align.RIGHT); copyrightpaint.setAntiAlias(true); copyrightpaint.setColor(Color.BLACK);
		creditpaint = new Paint(); creditpaint.setTextSize(70); creditpaint.setTextAlign(Paint.Align.RIGHT); creditpaint.setAntiAlias(true); creditpaint.setColor(Color.YELLOW);

		screenwidth=game.getGraphics().getWidth();
		screenheight=game.getGraphics().getHeight();

		// 580 + 238 + 20 = 838, which is 20 px under the bottom of the reel windows, the same row
		// the nudge buttons use.
		spinbuttony=reel1y+reelheight+20;

		// nextInt(6) yields 0 to 5, so every initial symbol is a valid index for
		// getImageFromNumber.
		reel1number = rand.nextInt(IMAGE_AMOUNT); reel1top=rand.nextInt(IMAGE_AMOUNT); reel1bottom=rand.nextInt(IMAGE_AMOUNT);
		reel2number = rand.nextInt(IMAGE_AMOUNT); reel2top=rand.nextInt(IMAGE_AMOUNT); reel2bottom=rand.nextInt(IMAGE_AMOUNT);
		reel3number = rand.nextInt(IMAGE_AMOUNT); reel3top=rand.nextInt(IMAGE_AMOUNT); reel3bottom=rand.nextInt(IMAGE_AMOUNT);

		hilonumber = rand.nextInt(10);

		// Starting in the spinning state makes the reels move from the first frame.
		spinreels = true;

	}

	/**
	 * Advances every animation by one frame. Each effect has its own counter, so the effects drift
	 * independently, and nothing here reads touch state.
	 */
	private void DoLogic()
	{
		// Checked on every call, so the music restarts whenever it ends and plays as a loop.
		if(!Assets.bonusgamemusic.isPlaying())
		{Assets.bonusgamemusic.play(); bonusmusicplaying=true;}
		
		CREDITAMOUNT++; if(CREDITAMOUNT>999999) CREDITAMOUNT=0;

		if(spinreels==false)
		{
			// Idle gap between spins. The counter must pass 100, so the 101st call after the reels
			// stop starts the next spin.
			spinwaitcounter++; if(spinwaitcounter > 100) {spinwaitcounter=0; spinreels=true;}

		}		

		canspincounter++;
		if(canspincounter > 20){
			canspincounter=0;
			showspin3 = !showspin3;

			flashhi = !flashhi;
			flashlo = !flashlo;

			flashnudge3 = !flashnudge3;
			flashnudge2 = !flashnudge2;
			flashnudge1 = !flashnudge1;

			flashhilobonus=!flashhilobonus; 		flashsidebonus=!flashsidebonus; 
		}

		// hilocounter 1 to 39 re-rolls the digit on each call. From 40 on the digit holds while
		// hilowaitcounter counts to 41, then both reset, so about 40 frames of rolling alternate
		// with about 41 frames of a fixed digit.
		hilocounter++;if(hilocounter<40)
		{hilonumber = rand.nextInt(10);}else{hilowaitcounter++; if(hilowaitcounter>40) {hilowaitcounter=0; hilocounter=0;}}

		if(spinreels)
		{
			// Started only if it is not already playing, so the sound is not restarted on every
			// frame of the spin.
			if(!Assets.reelspinsound.isPlaying())
			{Assets.reelspinsound.play(); reelspinsoundplaying=true;}

			spinreelcounter++;
			// The counter must exceed 2, so a reel step happens on every third DoLogic call.
			if(spinreelcounter>2){
				spinreelcounter=0;

				// Stop thresholds. Reel 1 moves while the step index is below 20, reel 2 below 40
				// and reel 3 below 60, so the reels stop from left to right.
				int reel1spincounter=20; int reel2spincounter=40; int reel3spincounter=60;

				if(spinreelscounter<reel1spincounter)
				{if(reel1held==false){reel1bottom=reel1number; reel1number=reel1top; reel1top = rand.nextInt(IMAGE_AMOUNT);}}
				if(spinreelscounter<reel2spincounter)
				{if(reel2held==false){reel2bottom=reel2number; reel2number=reel2top; reel2top = rand.nextInt(IMAGE_AMOUNT);}}
				if(spinreelscounter<reel3spincounter)
				{if(reel3held==false){reel3bottom=reel3number; reel3number=reel3top; reel3top = rand.nextInt(IMAGE_AMOUNT);}}
				// Steps 20, 40 and 60 each play a stop click. On step 60, the last reel stopping,
				// the spin sound is also paused and rewound so the next spin starts it from the
				// beginning.
				if(spinreelscounter==reel1spincounter||spinreelscounter==reel2spincounter||spinreelscounter==reel3spincounter)
				{if(spinreelscounter==reel1spincounter){}
				if(spinreelscounter==reel2spincounter){}
				if(spinreelscounter==reel3spincounter)
				{if(reel3held==false){
					Assets.reelspinsound.pause(); 
					Assets.reelspinsound.seekBegin(); 
					reelspinsoundplaying=false;
				}
				}
				Assets.reelstop.play(Assets.REELSTOPVOLUME);} 

				spinreelscounter++;
				// The index increments after each step, so steps 0 to 60 all run (61 steps, about
				// 183 calls) before the spin ends and the idle wait begins.
				if(spinreelscounter>60){spinreelscounter=0; spinreels=false;}
			}
		}

		flashcounter++;
		// For flashcounter 1 to 49 a different random amount is lit on each call. After that the
		// last pick stays lit until flashwaitcounter passes 50, then the cycle restarts.
		if(flashcounter<50){
			flash2=false; 
			flash10=false;
			flash20=false;
			flash30=false;
			flash40=false;
			flash50=false;
			flash100=false;

			// Case order maps 0 to 6 onto the amounts 2, 10, 20, 30, 40, 50 and 100. Clearing all
			// seven flags first keeps exactly one of them true.
			FLASHID = rand.nextInt(7); switch(FLASHID){ case 0: flash2=true; break; case 1: flash10=true; break; case 2: flash20=true; break;
			case 3: flash30=true; break; case 4: flash40=true; break; case 5: flash50=true; break; case 6: flash100=true; break;
			}

		}else{flashwaitcounter++; if(flashwaitcounter>50) {flashcounter=0; flashwaitcounter=0;}}
	}

	/**
	 * Touch events are handled first and DoLogic second, so a press registered this frame is drawn
	 * in the same paint. Any exception is printed and the frame is dropped instead of stopping the
	 * loop.
	 */
	@Override
	public void update(float deltaTime) {

		try{
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					// Touch area of 175 by 175 at the logo's drawn position. It launches a view
					// intent through the AndroidGame activity.
					if(inBounds(event, 40+20+Assets.credits.getWidth(), 200-Assets.credits.getHeight(), 175,175))//LOGO BUTTON: OPENS DEVELOPER PAGE
					{Intent intent = new Intent(Intent.ACTION_VIEW);  intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));  ((AndroidGame)game).startActivity(intent);	}

					// A press only sets flags and plays a click. The screen changes on release,
					// not on press.
					if(inBounds(event, spinbuttonx,spinbuttony,Assets.spin1.getWidth(),Assets.spin1.getHeight()))//SPIN BUTTON
					{spinbuttonpressed=true; Assets.spinclick.play(Assets.CLICKVOLUME);}
					if(inBounds(event, reel1x, reel1y+reelheight+20, Assets.reel1nudgeup.getWidth(),Assets.reel1nudgeup.getHeight())) {reel1nudgedown=true; Assets.spinclick.play(Assets.CLICKVOLUME);}	
					if(inBounds(event, reel2x, reel2y+reelheight+20, Assets.reel2nudgeup.getWidth(),Assets.reel2nudgeup.getHeight())) {reel2nudgedown=true; Assets.spinclick.play(Assets.CLICKVOLUME);}
					if(inBounds(event, reel3x, reel3y+reelheight+20, Assets.reel3nudgeup.getWidth(),Assets.reel3nudgeup.getHeight())) {reel3nudgedown=true; Assets.spinclick.play(Assets.CLICKVOLUME);}

					// hi sits above reel 3 and lo above reel 1, both at y = 580 - 160 = 420,
					// matching DrawHighLowScreen.
					if(inBounds(event, reel3x,reel1y-30-130,Assets.hi1.getWidth(),Assets.hi1.getHeight())) {hipressed=true; Assets.spinclick.play(Assets.CLICKVOLUME);}
					if(inBounds(event, reel1x,reel1y-30-130,Assets.lo1.getWidth(),Assets.lo1.getHeight())) {lopressed=true; Assets.spinclick.play(Assets.CLICKVOLUME);}
				}

				if (event.type == Input.TouchEvent.TOUCH_UP) {

					// Lines further down clear every press flag on any release, wherever it lands,
					// so a finger that slides off a button still un-presses it.
					if(inBounds(event, reel3x,reel1y-30-130,Assets.hi1.getWidth(),Assets.hi1.getHeight())) {hipressed=false;}
					if(inBounds(event, reel1x,reel1y-30-130,Assets.lo1.getWidth(),Assets.lo1.getHeight())) {lopressed=false;}

					if(inBounds(event, spinbuttonx,spinbuttony,Assets.spin1.getWidth(),Assets.spin1.getHeight()))//SPIN BUTTON
					{
						spinbuttonpressed=false;

						// Credits are refilled to 10 only when zero or below, and saved before
						// GameScreen is created.
						if(AndroidGame.CREDITS<=0)
						{AndroidGame.CREDITS=10; ((AndroidGame)game).saveCredits();}

						// Both sounds are paused and rewound before switching, and this screen's
						// logic stops here, so they do not continue into the next screen.
						Assets.reelspinsound.pause();					
						Assets.reelspinsound.seekBegin();
						Assets.bonusgamemusic.pause();
						Assets.bonusgamemusic.seekBegin();
						
						game.setScreen(new GameScreen(game), true);
						// Returning here skips the remaining events and DoLogic, so this screen
						// changes no further state after the switch.
						return;
					}

					if(inBounds(event, reel1x, reel1y+reelheight+20, Assets.reel1nudgeup.getWidth(),Assets.reel1nudgeup.getHeight())) {reel1nudgedown=false;}	
					if(inBounds(event, reel2x, reel2y+reelheight+20, Assets.reel2nudgeup.getWidth(),Assets.reel2nudgeup.getHeight())) {reel2nudgedown=false;}	
					if(inBounds(event, reel3x, reel3y+reelheight+20, Assets.reel3nudgeup.getWidth(),Assets.reel3nudgeup.getHeight())) {reel3nudgedown=false;}	

					spinbuttonpressed=false; reel1nudgedown=false; reel2nudgedown=false; reel3nudgedown=false;

					hipressed=false; lopressed=false;

				}
			}
			DoLogic();
		}catch(Exception pex){pex.printStackTrace();}		
	}

	/**
	 * The tests are strict and stop one pixel short of the far edge. For x = 550 and width 100,
	 * only touch x from 551 to 648 counts.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if(event.x>x&&event.x<x+width-1)
			if(event.y>y&&event.y<y+height-1)
				return true;
			else
				return false;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);

		// The background is drawn after the black clear, and every later element is drawn on top
		// of it in call order.
		g.drawImage(Assets.bg, 0, 0);

		g.drawImage(Assets.title, 0, 5);
		// Eight-pixel black rule just under the title image.
		g.drawRect(30, Assets.title.getHeight(), screenwidth-60, 8, Color.BLACK);

		// Drawn at the same origin as the logo touch area, but scaled to 165 square while the
		// touch area is 175 square.
		g.drawScaledImage(Assets.logo, 40+20+Assets.credits.getWidth(), 200-Assets.credits.getHeight(),165,165, 0, 0, Assets.logo.getWidth(), Assets.logo.getHeight() );
		g.drawString("(c) Copyright 2017", screenwidth-30, 200-Assets.credits.getHeight()+30, copyrightpaint);
		g.drawString("Example Studio", screenwidth-30, 200-Assets.credits.getHeight()+30+30, copyrightpaint);

		DrawCredits(g);
		DrawSpinButton(g);

		DrawReels(g);

		DrawNudgeButtons(g);

		DrawRightSideAmounts(g);

		DrawBottomImages(g);

		DrawHighLowScreen(g);
		// Holds the render thread for 2 ms after every frame.
		try{Thread.sleep(2);}catch(InterruptedException e){e.printStackTrace();}
	}

	/**
	 * Draws the paytable: three half-size symbols per row with their payout image. Each symbol's
	 * source rectangle uses reellogo's size, so all symbols are expected to share that size.
	 */
	public void DrawBottomImages(Graphics g)
	{
		int x=reel1x;
		// Starts 50 px below the nudge button row, which itself starts at reel bottom + 20.
		int y=reel1y+reelheight+20+Assets.reel1nudgeup.getHeight()+50;
		int w=Assets.reellogo.getWidth()/2;
		int h=Assets.reellogo.getHeight()/2;
		// Black rule 25 px above the first row, spanning the width with equal margins on both
		// sides.
		g.drawRect(x, y-25, screenwidth-x*2, 6,Color.BLACK);
		g.drawScaledImage( Assets.reellogo,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.reellogo,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.reellogo,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		// The payout image goes after the three symbols and 10 px higher than them.
		g.drawImage(Assets.a100,x+w+w+w,y-10);
		
		// Rows are spaced by half a symbol height plus 10 px.
		y=y+h+10;
		g.drawScaledImage( Assets.cherry,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.cherry,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.cherry,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a40,x+w+w+w,y-10);
		y=y+h+10;
		g.drawScaledImage( Assets.orange,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.orange,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.orange,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a20,x+w+w+w,y-10);
		
		// The second column starts 50 px right of screen centre, at the same top y as the first
		// column.
		x=screenwidth/2+50;
		y=reel1y+reelheight+20+Assets.reel1nudgeup.getHeight()+50;
		w=Assets.reellogo.getWidth()/2;
		h=Assets.reellogo.getHeight()/2;
		g.drawScaledImage( Assets.bell,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.bell,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.bell,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a50,x+w+w+w,y-10);
		y=y+h+10;
		g.drawScaledImage( Assets.blueberry,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.blueberry,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.blueberry,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a30,x+w+w+w,y-10);
		y=y+h+10;
		g.drawScaledImage( Assets.lemon,x,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.lemon,x+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawScaledImage( Assets.lemon,x+w+w,y,w,h ,	0,0, Assets.reellogo.getWidth(), Assets.reellogo.getHeight());
		g.drawImage(Assets.a10,x+w+w+w,y-10);
	}

	/**
	 * Each amount shows its lit image when its flash flag is true and its dim image otherwise.
	 * DoLogic keeps one flag true, so one amount is lit. Rows are 70 px apart.
	 */
	private void DrawRightSideAmounts(Graphics g) 
	{
		g.drawRect(530, 250, 6, Assets.b2.getHeight()+500, Color.BLACK);
		if(flashsidebonus){g.drawImage(Assets.bonus1,550,250);}else
		{g.drawImage(Assets.bonus2,550,250);}
		if(flash100){g.drawImage(Assets.a100,560,330);} 			else{g.drawImage(Assets.b100,560,330);}
		if(flash50){g.drawImage(Assets.a50,560,400);} 				else{g.drawImage(Assets.b50,560,400);}
		if(flash40){g.drawImage(Assets.a40,560,470);} 				else{g.drawImage(Assets.b40,560,470);}
		if(flash30){g.drawImage(Assets.a30,560,540);} 				else{g.drawImage(Assets.b30,560,540);}
		if(flash20){g.drawImage(Assets.a20,560,610);} 				else{g.drawImage(Assets.b20,560,610);}
		if(flash10){g.drawImage(Assets.a10,560,680);} 				else{g.drawImage(Assets.b10,560,680);}
		if(flash2){g.drawImage(Assets.a2,580,750);} 					else{g.drawImage(Assets.b2,580,750);}
	}

	private void DrawCredits(Graphics g)
	{
		g.drawImage(Assets.credits, 40, 200-Assets.credits.getHeight());
		g.drawIndentScreen(40, 200, Assets.credits.getWidth(), 100);
		// Right aligned, so the number's right end sits 10 px inside the right edge of the credits
		// image, whatever its digit count.
		g.drawString(""+  CREDITAMOUNT, 40+Assets.credits.getWidth()-10, 275, creditpaint);
	}

	private void DrawSpinButton(Graphics g)
	{
		// The pressed image takes priority over the flash. Otherwise start3 and start1 alternate
		// with showspin3.
		if(spinbuttonpressed){g.drawImage(Assets.start2, spinbuttonx,spinbuttony);}else
		{if(showspin3){g.drawImage(Assets.start3, spinbuttonx, spinbuttony);}
		else{g.drawImage(Assets.start1, spinbuttonx, spinbuttony);}}
	}

	public void DrawHighLowScreen(Graphics g)
	{
		// Black rule above the bonus image of the hi-lo panel, spanning from the left edge of reel
		// 1 to the right edge of reel 3 (reel width 132).
		g.drawRect(reel1x,reel1y-30-140-Assets.bonus1.getHeight()-20, reel3x+132-reel1x, 6, Color.BLACK);

		if(flashhilobonus){

			g.drawImage(Assets.bonus1,reel1x-8, reel1y-30-140-Assets.bonus1.getHeight());

		}else{
			g.drawImage(Assets.bonus2,reel1x-8, reel1y-30-140-Assets.bonus1.getHeight());
		}

		// reel2x + 66 is the centre of the middle reel. The 80-wide, 100-high box is centred on
		// it, between the lo and hi buttons.
		g.drawIndentScreen(reel2x+66-40, reel1y-30-130, 80, 100);
		Image im = getHiLoImageFromNumber(hilonumber);
		// Centres the digit image in that box, both across and 50 px down its 100 px height.
		g.drawImage(im,(reel2x+66-im.getWidth()/2),(reel1y-30-130) + 50 - im.getHeight() / 2);

		// Priority is pressed, then flashing, then normal.
		if(hipressed) {g.drawImage(Assets.hi2,	reel3x,	reel1y-30-130);}else
		{if(flashhi){g.drawImage(Assets.hi3, 	reel3x,	reel1y-30-130);}else{
			g.drawImage(Assets.hi1, 	reel3x,	reel1y-30-130);}}

		if(lopressed) {g.drawImage(Assets.lo2,	reel1x,	reel1y-30-130);}else
		{if(flashhi){g.drawImage(Assets.lo3, 	reel1x, reel1y-30-130);}else{
			g.drawImage(Assets.lo1, 	reel1x, reel1y-30-130);}}		
	}

	/**
	 * Maps a digit to its image. Any value outside 0 to 9 falls back to the zero image.
	 */
	public Image getHiLoImageFromNumber(int number)
	{
		Image im;
		switch(number)
		{
		case 0: im = Assets.i0; break;
		case 1: im = Assets.i1; break;
		case 2: im = Assets.i2; break;
		case 3: im = Assets.i3; break;
		case 4: im = Assets.i4; break;
		case 5: im = Assets.i5; break;
		case 6: im = Assets.i6; break;
		case 7: im = Assets.i7; break;
		case 8: im = Assets.i8; break;
		case 9: im = Assets.i9; break;
		default: im = Assets.i0; break;
		}
		return im;
	}

	/**
	 * Each reel shows three symbols: the lower 62 px of the top symbol, the full middle symbol,
	 * then the upper 62 px of the bottom symbol. Gradient images are drawn over the two partial
	 * symbols.
	 */
	private void DrawReels(Graphics g)
	{
		// Black rule 30 px above the reels, spanning all three.
		g.drawRect(reel1x,reel1y-30, reel3x+132-reel1x, 6, Color.BLACK);

		g.drawIndentScreen(reel1x, reel1y, 132, reelheight);
		g.drawIndentScreen(reel2x, reel2y, 132, reelheight);
		g.drawIndentScreen(reel3x, reel3y, 132, reelheight);

		// Source rectangle from y 31 with height 62 crops to the lower part of the top symbol.
		g.drawImage(  getImageFromNumber(reel1top), 
				reel1x+10, reel1y+10, 0 , 31, getImageFromNumber(reel1top).getWidth(), 62);
		g.drawImage(Assets.gradtop,reel1x+10,reel1y+10);

		g.drawImage(  getImageFromNumber(reel1number), reel1x+10, reel1y+10+62);

		// The bottom slice starts right below the middle symbol, using that symbol's own height,
		// and takes source rows 0 to 62.
		g.drawImage(  getImageFromNumber(reel1bottom), 
				reel1x+10, reel1y+10+62+getImageFromNumber(reel1number).getHeight(), 0 , 0, 
				getImageFromNumber(reel1bottom).getWidth(), 62);
		g.drawImage(Assets.gradbottom,reel1x+10,reel1y+10+62+getImageFromNumber(reel1number).getHeight());

		//REEL2
		g.drawImage(  getImageFromNumber(reel2top), 
				reel2x+10, reel2y+10, 0 , 31, getImageFromNumber(reel2top).getWidth(), 62);
		g.drawImage(Assets.gradtop,reel2x+10,reel2y+10);

		g.drawImage(  getImageFromNumber(reel2number), reel2x+10, reel2y+10+62);

		g.drawImage(  getImageFromNumber(reel2bottom), 
				reel2x+10, reel2y+10+62+getImageFromNumber(reel2number).getHeight(), 0 , 0, 
				getImageFromNumber(reel2bottom).getWidth(), 62);

		g.drawImage(Assets.gradbottom,reel2x+10,reel2y+10+62+getImageFromNumber(reel2number).getHeight());

		//REEL3
		g.drawImage(  getImageFromNumber(reel3top), 
				reel3x+10, reel3y+10, 0 , 31, getImageFromNumber(reel3top).getWidth(), 62);
		g.drawImage(Assets.gradtop,reel3x+10,reel3y+10);

		g.drawImage(  getImageFromNumber(reel3number), reel3x+10, reel3y+10+62);

		g.drawImage(  getImageFromNumber(reel3bottom), 
				reel3x+10, reel3y+10+62+getImageFromNumber(reel3number).getHeight(), 0 , 0, 
				getImageFromNumber(reel3bottom).getWidth(), 62);

		g.drawImage(Assets.gradbottom,reel3x+10,reel3y+10+62+getImageFromNumber(reel3number).getHeight());

	}

	/**
	 * Each button uses its pressed image first, then its flash image, then its normal image. All
	 * three flash flags toggle together, so the buttons flash in unison.
	 */
	private void DrawNudgeButtons(Graphics g)
	{
		if(reel1nudgedown){g.drawImage(Assets.reel1nudgedown, 	reel1x, reel1y+reelheight+20);}else
			if(flashnudge1){g.drawImage(Assets.reel1nudgeflash, reel1x, reel1y+reelheight+20);}else
			{g.drawImage(Assets.reel1nudgeup, 		reel1x, reel1y+reelheight+20);}

		if(reel2nudgedown){g.drawImage(Assets.reel2nudgedown, 	reel2x, reel2y+reelheight+20);}else
			if(flashnudge2){g.drawImage(Assets.reel2nudgeflash, reel2x, reel2y+reelheight+20);}else
			{g.drawImage(Assets.reel2nudgeup, 		reel2x, reel2y+reelheight+20);}

		if(reel3nudgedown){g.drawImage(Assets.reel3nudgedown, 	reel3x, reel3y+reelheight+20);}else
			if(flashnudge1){g.drawImage(Assets.reel3nudgeflash, reel3x, reel3y+reelheight+20);}else
			{g.drawImage(Assets.reel3nudgeup, 		reel3x, reel3y+reelheight+20);}

	}

	/**
	 * Index order is the symbol order used across the screen and in addUpTripleScore. An
	 * out-of-range value shows lemon.
	 */
	public Image getImageFromNumber(int number)
	{
		Image im;
		switch(number)
		{
		case 0: im = Assets.reellogo; break;
		case 1: im = Assets.bell; break;
		case 2: im = Assets.cherry; break;
		case 3: im = Assets.blueberry; break;
		case 4: im = Assets.orange; break;
		case 5: im = Assets.lemon; break;
		default: im = Assets.lemon; break;
		}
		return im;
	}

	/**
	 * Pays by reel 1's middle symbol only, so the caller must already have confirmed all three
	 * match. The amounts match the paytable: reel logo 100, bell 50, cherry 40, blueberry 30, orange
	 * 20, lemon 10. A value outside 0 to 5 pays nothing.
	 */
	public void addUpTripleScore()
	{
		switch(reel1number)
		{case 0: ((AndroidGame)game).AddCredits(100); break; case 1: ((AndroidGame)game).AddCredits(50); break; case 2: ((AndroidGame)game).AddCredits(40); break;
		case 3: ((AndroidGame)game).AddCredits(30); break;	case 4: ((AndroidGame)game).AddCredits(20); break; case 5: ((AndroidGame)game).AddCredits(10); break;}
	}
	/**
	 * Pauses only what is playing and does not rewind, so resume continues from the same point.
	 */
	@Override
	public void pause() {

		if(Assets.reelspinsound.isPlaying())
		{Assets.reelspinsound.pause();}
		if(Assets.bonusgamemusic.isPlaying())
		{Assets.bonusgamemusic.pause();}
	}

	@Override
	public void resume() {

		// Restarts only the loops that this screen's flags mark as started. The spin flag is
		// cleared when the last reel stops, so resuming between spins keeps the spin sound silent.
		if(reelspinsoundplaying)
		{Assets.reelspinsound.play();}
		if(bonusmusicplaying)
		{Assets.bonusgamemusic.play();}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {

	}
}
