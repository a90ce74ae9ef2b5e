package com.FenraDor.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Runs the game loop on its own thread and shows the game's frame scaled to the whole view. The
 * game thread copies each finished frame into a spare bitmap; onDraw takes the newest one as the
 * shown frame, which nothing writes to until the next onDraw, after Android has read its pixels.
 */
public class AndroidRenderView extends View implements Runnable {
	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final Rect dstRect = new Rect();
	private final Canvas copier = new Canvas();
	private Bitmap finishedFrame, shownFrame;
	private boolean frameFinished = false;
	private Thread renderThread;
	private volatile boolean running = false;

	public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		finishedFrame = frameBuffer.copy(frameBuffer.getConfig(), true);
		shownFrame = frameBuffer.copy(frameBuffer.getConfig(), true);
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		long startTime = System.nanoTime();
		while (running) {
			float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
			startTime = System.nanoTime();
			game.screen.update(deltaTime);
			game.screen.paint(deltaTime);
			synchronized (this) {
				copier.setBitmap(finishedFrame);
				copier.drawBitmap(frameBuffer, 0, 0, null);
				frameFinished = true;
			}
			postInvalidate();
		}
	}

	public void pause() {
		running = false;
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
			if (frameFinished) {
				Bitmap newest = finishedFrame;
				finishedFrame = shownFrame;
				shownFrame = newest;
				frameFinished = false;
			}
		}
		dstRect.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(shownFrame, null, dstRect, null);
	}
}
