/*
 * Loads music and sound effects from the app's assets. Each music file gets its own player, while
 * every sound goes into one shared SoundPool limited to 20 simultaneous streams. A file that
 * cannot be opened raises a RuntimeException naming that file.
 */
package com.FenraDor.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.FenraDor.framework.Audio;
import com.FenraDor.framework.Music;
import com.FenraDor.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public Music createMusic(String file) {
		try (AssetFileDescriptor descriptor = assets.openFd(file)) {
			return new AndroidMusic(descriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + file + "'", e);
		}
	}

	@Override
	public Sound createSound(String file) {
		try (AssetFileDescriptor descriptor = assets.openFd(file)) {
			// SoundPool.load returns the id that AndroidSound later plays, and loading may still
			// be finishing in the background.
			return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'", e);
		}
	}
}
