/*
 * Holds the game's images, sounds, music, some volume levels and one flag, all as static fields
 * that every screen reads directly. LoadingScreen assigns the asset fields in one pass. An asset
 * field stays null until that pass has run, so any screen that draws or hit-tests with one must be
 * shown after it.
 */
package com.FenraDor.SlotMachine;

import com.FenraDor.framework.Image;
import com.FenraDor.framework.Music;
import com.FenraDor.framework.Sound;

public class Assets {
	/**
	 * Starts false, and each of the four RatingsScreen buttons sets it false again before
	 * switching to GameScreen.
	 */
	public static boolean showRatingsScreen = false;
	/**
	 * LoadingScreen passes BONUSGAMEMUSICVOLUME and REELSPINVOLUME to setVolume only once, right
	 * after creating the two music tracks, so a later change to either field does not reach the
	 * tracks by itself.
	 */
	public static float BONUSGAMEMUSICVOLUME = 1f;
	public static float NUDGEVOLUME = 0.5f;
	public static float CLICKVOLUME = 1f;
	public static float REELSTOPVOLUME = 1f;
	public static float BONUSGAMEVOLUME = 1f;
	public static float REELSPINVOLUME = 1f;
	public static float WINPRIZEVOLUME = 1f;
	public static float LOSTLIFEVOLUME = 0.5f;
	/**
	 * Each image field is assigned by LoadingScreen.update. Several, such as the per-reel nudge
	 * and hold images, are loaded from the same file.
	 */
	public static Image bg;
	public static Image logo;
	public static Image title;
	public static Image credits;
	public static Image amazonappimage;
	public static Image googleappimage;
	public static Image rateapp;
	public static Image remindmelater;
	public static Image dontshowagain;
	public static Image spin1;
	public static Image spin2;
	public static Image spin3;
	public static Image stop1;
	public static Image stop2;
	public static Image stop3;
	public static Image reel1nudgeup;
	public static Image reel1nudgedown;
	public static Image reel1nudgeflash;
	public static Image reel2nudgeup;
	public static Image reel2nudgedown;
	public static Image reel2nudgeflash;
	public static Image reel3nudgeup;
	public static Image reel3nudgedown;
	public static Image reel3nudgeflash;
	public static Image reel1holdflash;
	public static Image reel2holdflash;
	public static Image reel3holdflash;
	public static Image reel1holding;
	public static Image reel2holding;
	public static Image reel3holding;
	public static Image a2;
	public static Image b2;
	public static Image a10;
	public static Image b10;
	public static Image a20;
	public static Image b20;
	public static Image a30;
	public static Image b30;
	public static Image a40;
	public static Image b40;
	public static Image a50;
	public static Image b50;
	public static Image a100;
	public static Image b100;
	public static Image gradtop;
	public static Image gradbottom;
	public static Image i1;
	public static Image i2;
	public static Image i3;
	public static Image i4;
	public static Image i5;
	public static Image i6;
	public static Image i7;
	public static Image i8;
	public static Image i9;
	public static Image i0;
	public static Image blank;
	public static Image hi1;
	public static Image hi2;
	public static Image hi3;
	public static Image lo1;
	public static Image lo2;
	public static Image lo3;
	public static Image bonus1;
	public static Image bonus2;
	public static Image start1;
	public static Image start2;
	public static Image start3;
	public static Image gameover;
	public static Image clickback;
	public static Image transbg;
	public static Image maybelater;
	public static Image reellogo;
	public static Image downloadsoundbank;
	public static Image watchvideo;
	public static Image cherry;
	public static Image bell;
	public static Image lemon;
	public static Image sweeplogo;
	public static Image sweepknob;
	public static Image blueberry;
	public static Image orange;
	/**
	 * Short effects are typed Sound. The reel spin and bonus game tracks are Music, which
	 * LoadingScreen gives a volume and, for the bonus track only, looping.
	 */
	public static Sound spinclick;
	public static Sound reelstop;
	public static Sound nudgepress;
	public static Sound lostlife;
	public static Music reelspinsound;
	public static Sound bonusgame;
	public static Music bonusgamemusic;
	public static Sound winprize;

	/**
	 * Every member is static, so no instance is needed to use them.
	 */
	public Assets() {
	}

}
