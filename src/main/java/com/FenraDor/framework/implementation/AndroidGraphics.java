/*
 * A Canvas over the shared frame bitmap makes every draw call write straight into the frame, which
 * the render thread copies out after paint. Images are decoded from assets and wrapped in
 * AndroidImage, and the draw methods cast back to that type to reach the bitmap. One Paint and two
 * Rects are reused across calls rather than allocated per draw.
 */
package com.FenraDor.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.FenraDor.framework.Graphics;
import com.FenraDor.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the game's fixed frame, which the render view scales to the screen.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 matches the frame bitmap's config.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null rather than throwing on undecodable data, so both failure
			// paths end in the same exception.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidImage(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void clearScreen(int color) {
		canvas.drawColor(color);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Canvas takes right and bottom edges, so x=10 with width=5 fills from 10 up to 15.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// Passing the source size as the destination size copies the region at scale 1.
		drawScaledImage(image, x, y, srcWidth, srcHeight, srcX, srcY, srcWidth, srcHeight);
	}

	@Override
	public void drawScaledImage(Image image, int x, int y, int width, int height, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + width, y + height);
		canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawString(String text, int x, int y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void drawIndentScreen(int x, int y, int width, int height) {
		// A lit lower-right rim, a shadowed upper-left rim, then the dark well inside them.
		drawRect(x, y, width, height, 0xff808080);
		// For a 100×50 panel, the grey fills 100×50 and the black covers 96×46 from the corner.
		// Dark grey then fills 92×42 from (x+4, y+4). The result is a 4-pixel grey strip on the
		// right and bottom and black on the top and left.
		drawRect(x, y, width - 4, height - 4, 0xff000000);
		drawRect(x + 4, y + 4, width - 8, height - 8, 0xff202020);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
