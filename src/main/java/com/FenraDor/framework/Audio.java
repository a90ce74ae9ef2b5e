package com.FenraDor.framework;

public interface Audio {
	/** Loads a music file from the app's assets. */
	public Music createMusic(String file);

	/** Loads a sound file from the app's assets. */
	public Sound createSound(String file);
}
