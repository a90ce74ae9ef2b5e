/*
 * Holds a decoded bitmap. AndroidGraphics reads its package-visible field directly when drawing.
 */
package com.FenraDor.framework.implementation;

import android.graphics.Bitmap;

import com.FenraDor.framework.Image;

public class AndroidImage implements Image {
	Bitmap bitmap;

	public AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
