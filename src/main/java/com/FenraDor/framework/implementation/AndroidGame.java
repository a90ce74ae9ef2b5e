/*
 * onCreate builds the frame bitmap, graphics, audio, input and file store once. It then reads the
 * saved credits, counts this launch toward the rate-this-app prompt and installs the first screen.
 * Pause, resume and back are forwarded to the current screen and the render thread. Credits live
 * in a static counter that only saveCredits writes to disk.
 */
package com.FenraDor.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.FenraDor.SlotMachine.Assets;
import com.FenraDor.SlotMachine.RatingsScreen;
import com.FenraDor.framework.Audio;
import com.FenraDor.framework.Game;
import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Input;
import com.FenraDor.framework.Screen;

import java.io.IOException;

/**
 * The activity that runs the game: a fixed portrait frame that the screens draw into, scaled to
 * the device's screen, and a loop that updates and paints the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	public static final int FRAME_WIDTH = 720;
	public static final int FRAME_HEIGHT = 1280;
	public static int CREDITS = 0;

	AndroidRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	/**
	 * volatile so that the render thread's loop sees the screen that onCreate or setScreen
	 * installs.
	 */
	volatile Screen screen;
	public FileManager fileManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(getAssets());
		input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
		fileManager = new FileManager(this);
		// If the credit read fails, CREDITS keeps its old value and the launch count is skipped,
		// but the game still starts.
		try {
			CREDITS = fileManager.readCredits();
			fileManager.RatingsScreenCounter();
		} catch (IOException e) {
			e.printStackTrace();
		}
		screen = getInitScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread is joined before the screen pauses, so no update or paint can run on a
		// paused screen.
		renderView.pause();
		screen.pause();
	}

	@Override
	public void onBackPressed() {
		screen.backButton();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen, boolean checkRatings) {
		if (checkRatings && Assets.showRatingsScreen)
			screen = new RatingsScreen(this);
		// The outgoing screen is paused and disposed before the swap. The new screen is not
		// resumed here, so it starts running on the next frame.
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
	}

	public abstract Screen getInitScreen();

	public void AddCredits(int amount) {
		CREDITS += amount;
	}

	public void TakeACredit() {
		CREDITS--;
	}

	public void saveCredits() {
		try {
			fileManager.saveCredits(CREDITS);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
