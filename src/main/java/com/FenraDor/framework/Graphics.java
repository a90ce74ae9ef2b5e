package com.FenraDor.framework;

import android.graphics.Paint;

public interface Graphics {
	public static enum ImageFormat {
		RGB565
	}

	/** Loads an image from the app's assets. */
	public Image newImage(String fileName, ImageFormat format);

	public void clearScreen(int color);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawImage(Image image, int x, int y);

	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawScaledImage(Image image, int x, int y, int width, int height, int srcX, int srcY,
			int srcWidth, int srcHeight);

	public void drawString(String text, int x, int y, Paint paint);

	/** Draws a dark sunken panel. */
	public void drawIndentScreen(int x, int y, int width, int height);

	/** The width of the game's drawing frame. */
	public int getWidth();

	/** The height of the game's drawing frame. */
	public int getHeight();
}
