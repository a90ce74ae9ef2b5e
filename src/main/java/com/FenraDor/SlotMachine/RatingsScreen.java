/*
 * Shows a prompt to rate the app with four buttons, each centered horizontally, and turns a
 * touch-up on any button into a choice. Every choice is recorded through the game's file manager,
 * clears Assets.showRatingsScreen and moves to GameScreen; the two store buttons also open a store
 * page. paint and updateRunning use the same fixed top y values and image sizes, so the drawn
 * buttons and their touch areas line up only while both agree.
 */
package com.FenraDor.SlotMachine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.FenraDor.framework.Game;
import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Input.TouchEvent;
import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RatingsScreen extends Screen {

	private File directory;
	private String mFileName;
	/**
	 * Screen size is read once, in the constructor, and is used for all centering.
	 */
	private int screenwidth = 0;
	private int screenheight = 0;
	private Game game;

	public RatingsScreen(Game g) {
		super(g);
		game = g;
		screenwidth = game.getGraphics().getWidth();
		screenheight = game.getGraphics().getHeight();

	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Any exception thrown while handling touches is caught and discarded, so update returns
		// normally.
		try {
			updateRunning(touchEvents, deltaTime);
		} catch (Exception e) {
		}
	}

	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) throws IOException {

		int len = touchEvents.size();
		for (int j = 0; j < len; j++) {
			TouchEvent event = touchEvents.get(j);
			// Only touch-up events are acted on; all others are ignored.
			if (event.type == TouchEvent.TOUCH_UP) {
				int x = event.x;
				int y = event.y;
				// First button hit test: x must lie strictly inside the image's centered span, and
				// y strictly between 500 and 500 plus its height. With screenwidth 1080 and an
				// image 600 wide, x must fall between 240 and 840, exclusive.
				if ((x > screenwidth / 2 - Assets.googleappimage.getWidth() / 2)
						&& (x < (screenwidth / 2 - Assets.googleappimage.getWidth() / 2) + Assets.googleappimage.getWidth())
						&& (y > 500)
						&& (y < 500 + Assets.googleappimage.getHeight())) {
					((AndroidGame) game).fileManager
							.dontShowRatingsScreenAgain();
					Assets.showRatingsScreen = false;
					game.setScreen(new GameScreen(game), true);
					// The store page is opened only after the screen switch is requested. true
					// selects the first link in goToMyApp and false the second.
					goToMyApp(true);
				}
				if ((x > screenwidth / 2 - Assets.amazonappimage.getWidth() / 2)
						&& (x < (screenwidth / 2 - Assets.amazonappimage.getWidth() / 2) + Assets.amazonappimage
								.getWidth())
						&& (y > 700)
						&& (y < 700 + Assets.amazonappimage.getHeight())) {
					((AndroidGame) game).fileManager
							.dontShowRatingsScreenAgain();
					Assets.showRatingsScreen = false;
					game.setScreen(new GameScreen(game), true);
					goToMyApp(false);

				}
				// Unlike the other three buttons, this one calls RatingsScreenCounter instead of
				// dontShowRatingsScreenAgain, and it opens no store page.
				if ((x > screenwidth / 2 - Assets.remindmelater.getWidth() / 2) && (x < (screenwidth / 2 - Assets.remindmelater.getWidth() / 2) + Assets.remindmelater.getWidth()) && (y > 900) && (y < 900 + Assets.remindmelater.getHeight())) {
					((AndroidGame) game).fileManager.RatingsScreenCounter();
					Assets.showRatingsScreen = false;
					game.setScreen(new GameScreen(game), true);
				}
				if ((x > screenwidth / 2 - Assets.dontshowagain.getWidth() / 2) && (x < (screenwidth / 2 - Assets.dontshowagain.getWidth() / 2) + Assets.dontshowagain.getWidth()) && (y > 1050) && (y < 1050 + Assets.dontshowagain.getHeight())) {
					((AndroidGame) game).fileManager.dontShowRatingsScreenAgain();
					Assets.showRatingsScreen = false;
					game.setScreen(new GameScreen(game), true);
				}
			}
		}

	}

	/**
	 * Starts a VIEW intent for the chosen store page through the Android activity. If no app can
	 * handle it, ActivityNotFoundException is caught and nothing happens.
	 */
	public void goToMyApp(boolean googlePlay) { // false = amazon
		try {
			((AndroidGame) game).startActivity(new Intent(
					Intent.ACTION_VIEW, Uri
							.parse(googlePlay ? "https://play.google.com/store/apps/details?id=com.FenraDor.SlotMachine"
									: "https://www.amazon.com/gp/mas/dl/android?p=com.FenraDor.SlotMachine")));
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		// Buttons are drawn at the same top y values the hit tests use, each at x = screenwidth /
		// 2 minus half its width. The title is drawn at x 0.
		g.clearScreen(Color.BLACK);
		g.drawImage(Assets.logo, screenwidth / 2 - Assets.logo.getWidth() / 2, 20);
		g.drawImage(Assets.title, 0, 130);
		g.drawImage(Assets.rateapp, screenwidth / 2 - Assets.rateapp.getWidth() / 2, 270);
		g.drawImage(Assets.googleappimage, screenwidth / 2 - Assets.googleappimage.getWidth() / 2, 500);
		g.drawImage(Assets.amazonappimage, screenwidth / 2 - Assets.amazonappimage.getWidth() / 2, 700);
		g.drawImage(Assets.remindmelater, screenwidth / 2 - Assets.remindmelater.getWidth() / 2, 900);
		g.drawImage(Assets.dontshowagain, screenwidth / 2 - Assets.dontshowagain.getWidth() / 2, 1050);
	}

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
