/*
 * Plays one asset through its own MediaPlayer, prepared synchronously in the constructor so it can
 * start at once.
 */
package com.FenraDor.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.FenraDor.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer = new MediaPlayer();

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
				assetDescriptor.getLength());
		mediaPlayer.prepare();
	}

	@Override
	public void play() {
		// Skipping start while already playing makes repeated play calls harmless.
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	@Override
	public void pause() {
		// MediaPlayer may only pause while it plays.
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void seekBegin() {
		// Rewinds without starting playback, so a paused player stays paused at the beginning.
		mediaPlayer.seekTo(0);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}
}
