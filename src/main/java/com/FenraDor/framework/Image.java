/*
 * Reports an image's size in pixels, used for layout and drawing.
 */
package com.FenraDor.framework;

public interface Image {
	public int getWidth();

	public int getHeight();
}
