package com.FenraDor.framework;

public interface Music {
	public void play();

	/** Harmless when the music is not playing. */
	public void pause();

	public void seekBegin();

	public boolean isPlaying();

	public void setVolume(float volume);

	public void setLooping(boolean looping);
}
