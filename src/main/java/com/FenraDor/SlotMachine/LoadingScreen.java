/*
 * Loads every image, sound and music asset into the static Assets fields within a single update
 * call, then hands control to MenuScreen. Nothing is painted while loading, because the final
 * setScreen call replaces this screen at the end of that same update. Every screen that reads
 * Assets depends on this step having finished first.
 */
package com.FenraDor.SlotMachine;

import com.FenraDor.framework.Game;
import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Graphics.ImageFormat;
import com.FenraDor.framework.Screen;

import java.io.File;

public class LoadingScreen extends Screen {
	private String mFileName;
	private File directory;

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {

		// Every image is requested with ImageFormat.RGB565, including transbg, which is loaded
		// from t.png.
		Graphics g = game.getGraphics();
		// These images are needed before RatingsScreen runs, because it centers them and hit-tests
		// against their widths and heights.
		Assets.bg = g.newImage("background.png", ImageFormat.RGB565);
		Assets.logo = g.newImage("logo.png", ImageFormat.RGB565);
		Assets.title = g.newImage("title.png", ImageFormat.RGB565);
		Assets.credits = g.newImage("credits.png", ImageFormat.RGB565);
		Assets.amazonappimage = g.newImage("amazonappimage.png", ImageFormat.RGB565);
		Assets.googleappimage = g.newImage("googleappimage.png", ImageFormat.RGB565);
		Assets.rateapp = g.newImage("rateapp.png", ImageFormat.RGB565);
		Assets.remindmelater = g.newImage("remindmelater.png", ImageFormat.RGB565);
		Assets.dontshowagain = g.newImage("dontshowagain.png", ImageFormat.RGB565);
		Assets.downloadsoundbank = g.newImage("downloadsoundbank.png", ImageFormat.RGB565);
		Assets.watchvideo = g.newImage("watchvideo.png", ImageFormat.RGB565);
		Assets.maybelater = g.newImage("maybelater.png", ImageFormat.RGB565);
		// Spin and stop come as three numbered files each, loaded in order 1 to 3.
		Assets.spin1 = g.newImage("spin1.png", ImageFormat.RGB565);
		Assets.spin2 = g.newImage("spin2.png", ImageFormat.RGB565);
		Assets.spin3 = g.newImage("spin3.png", ImageFormat.RGB565);
		Assets.stop1 = g.newImage("stop1.png", ImageFormat.RGB565);
		Assets.stop2 = g.newImage("stop2.png", ImageFormat.RGB565);
		Assets.stop3 = g.newImage("stop3.png", ImageFormat.RGB565);
		Assets.reellogo = g.newImage("reellogo.png", ImageFormat.RGB565);
		// One image each for the reel symbols; the assignment order does not matter, since each
		// field is only read after update returns.
		Assets.bell = g.newImage("bell.png", ImageFormat.RGB565);
		Assets.orange = g.newImage("orange.png", ImageFormat.RGB565);
		Assets.lemon = g.newImage("lemon.png", ImageFormat.RGB565);
		Assets.cherry = g.newImage("cherry.png", ImageFormat.RGB565);
		Assets.blueberry = g.newImage("blueberry.png", ImageFormat.RGB565);
		// Each reel has its own up, down and flash fields, but all three reels load them from
		// nudge1.png, nudge2.png and nudge3.png in that order, so replacing one file changes it
		// for every reel.
		Assets.reel1nudgeup = g.newImage("nudge1.png", ImageFormat.RGB565);
		Assets.reel1nudgedown = g.newImage("nudge2.png", ImageFormat.RGB565);
		Assets.reel1nudgeflash = g.newImage("nudge3.png", ImageFormat.RGB565);
		Assets.reel2nudgeup = g.newImage("nudge1.png", ImageFormat.RGB565);
		Assets.reel2nudgedown = g.newImage("nudge2.png", ImageFormat.RGB565);
		Assets.reel2nudgeflash = g.newImage("nudge3.png",

		ImageFormat.RGB565);
		Assets.reel3nudgeup = g.newImage("nudge1.png", ImageFormat.RGB565);
		Assets.reel3nudgedown = g.newImage("nudge2.png", ImageFormat.RGB565);
		Assets.reel3nudgeflash = g.newImage("nudge3.png",

		ImageFormat.RGB565);

		// The hold-flash fields of all three reels share nudge4.png, and the holding fields share
		// nudge5.png.
		Assets.reel1holdflash = g.newImage("nudge4.png", ImageFormat.RGB565);
		Assets.reel2holdflash = g.newImage("nudge4.png", ImageFormat.RGB565);
		Assets.reel3holdflash = g.newImage("nudge4.png", ImageFormat.RGB565);
		Assets.reel1holding = g.newImage("nudge5.png", ImageFormat.RGB565);
		Assets.reel2holding = g.newImage("nudge5.png", ImageFormat.RGB565);
		Assets.reel3holding = g.newImage("nudge5.png", ImageFormat.RGB565);
		// Each pair is loaded from files named with the number and a letter, for example a50 from
		// 50a.png and b50 from 50b.png.
		Assets.a2 = g.newImage("2a.png", ImageFormat.RGB565);
		Assets.b2 = g.newImage("2b.png", ImageFormat.RGB565);
		Assets.a10 = g.newImage("10a.png", ImageFormat.RGB565);
		Assets.b10 = g.newImage("10b.png", ImageFormat.RGB565);
		Assets.a20 = g.newImage("20a.png", ImageFormat.RGB565);
		Assets.b20 = g.newImage("20b.png", ImageFormat.RGB565);
		Assets.a30 = g.newImage("30a.png", ImageFormat.RGB565);
		Assets.b30 = g.newImage("30b.png", ImageFormat.RGB565);
		Assets.a40 = g.newImage("40a.png", ImageFormat.RGB565);
		Assets.b40 = g.newImage("40b.png", ImageFormat.RGB565);
		Assets.a50 = g.newImage("50a.png", ImageFormat.RGB565);
		Assets.b50 = g.newImage("50b.png", ImageFormat.RGB565);
		Assets.a100 = g.newImage("100a.png", ImageFormat.RGB565);
		Assets.b100 = g.newImage("100b.png", ImageFormat.RGB565);
		Assets.gradtop = g.newImage("gradtop.png", ImageFormat.RGB565);
		Assets.gradbottom = g.newImage("gradbottom.png", ImageFormat.RGB565);
		// Each of these fields is loaded from the file with its digit, i1 from 1.png through i9
		// from 9.png, with i0 last from 0.png.
		Assets.i1 = g.newImage("1.png", ImageFormat.RGB565);
		Assets.i2 = g.newImage("2.png", ImageFormat.RGB565);
		Assets.i3 = g.newImage("3.png", ImageFormat.RGB565);
		Assets.i4 = g.newImage("4.png", ImageFormat.RGB565);
		Assets.i5 = g.newImage("5.png", ImageFormat.RGB565);
		Assets.i6 = g.newImage("6.png", ImageFormat.RGB565);
		Assets.i7 = g.newImage("7.png", ImageFormat.RGB565);
		Assets.i8 = g.newImage("8.png", ImageFormat.RGB565);
		Assets.i9 = g.newImage("9.png", ImageFormat.RGB565);
		Assets.i0 = g.newImage("0.png", ImageFormat.RGB565);
		Assets.blank = g.newImage("blank.png", ImageFormat.RGB565);
		// The hi fields use the prefix high in their file names (high1.png to high3.png), while
		// the lo fields use lo (lo1.png to lo3.png).
		Assets.hi1 = g.newImage("high1.png", ImageFormat.RGB565);
		Assets.hi2 = g.newImage("high2.png", ImageFormat.RGB565);
		Assets.hi3 = g.newImage("high3.png", ImageFormat.RGB565);
		Assets.lo1 = g.newImage("lo1.png", ImageFormat.RGB565);
		Assets.lo2 = g.newImage("lo2.png", ImageFormat.RGB565);
		Assets.lo3 = g.newImage("lo3.png", ImageFormat.RGB565);
		Assets.bonus1 = g.newImage("bonus1.png", ImageFormat.RGB565);
		Assets.bonus2 = g.newImage("bonus2.png", ImageFormat.RGB565);
		Assets.start1 = g.newImage("start1.png", ImageFormat.RGB565);
		Assets.start2 = g.newImage("start2.png", ImageFormat.RGB565);
		Assets.start3 = g.newImage("start3.png", ImageFormat.RGB565);
		Assets.gameover = g.newImage("gameover.png", ImageFormat.RGB565);
		Assets.clickback = g.newImage("clickback.png", ImageFormat.RGB565);
		Assets.transbg = g.newImage("t.png", ImageFormat.RGB565);

		// Effects are created as Sound objects, and no volume is applied to them here.
		// NUDGEVOLUME, CLICKVOLUME and the other per-effect fields are not read by this method.
		Assets.spinclick = game.getAudio().createSound("startbuttonsound.mp3");
		Assets.reelstop = game.getAudio().createSound("reelstopsound.mp3");
		Assets.nudgepress = game.getAudio().createSound("nudgesound.mp3");
		Assets.bonusgame = game.getAudio().createSound("bonusgamesound.mp3");
		Assets.winprize = game.getAudio().createSound("winprize.mp3");
		Assets.lostlife = game.getAudio().createSound("lostlife.mp3");
		// Each music track gets its volume from Assets right after it is created. Only the bonus
		// music is set to loop here.
		Assets.reelspinsound = game.getAudio().createMusic("reelspinsound.mp3");
		Assets.reelspinsound.setVolume(Assets.REELSPINVOLUME);
		Assets.bonusgamemusic = game.getAudio().createMusic("bonusgamemusic.mp3");
		Assets.bonusgamemusic.setVolume(Assets.BONUSGAMEMUSICVOLUME);
		Assets.bonusgamemusic.setLooping(true);
		// Switching screens is the last step, so every asset is assigned before MenuScreen can use
		// one. This call passes false to setScreen, while RatingsScreen passes true.
		game.setScreen(new MenuScreen(game), false);
	}

	/**
	 * Nothing is drawn, because loading and the screen switch both happen inside update.
	 */
	@Override
	public void paint(float deltaTime) {

	}

	/**
	 * The lifecycle and back-button hooks do nothing while assets load.
	 */
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {

	}

}
