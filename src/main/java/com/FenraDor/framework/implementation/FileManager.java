package com.FenraDor.framework.implementation;

import android.content.Context;

import com.FenraDor.SlotMachine.Assets;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Keeps the game's small files, each holding one number, in the app's own files folder.
 */
public class FileManager {
	/** The rate-this-app screen is offered on every this-many-th count. */
	public static final int RATINGS_SCREEN_EVERY = 5;

	private final File directory;

	public FileManager(Context context) {
		directory = context.getFilesDir();
	}

	/**
	 * Counts one launch or one "remind me later", and sets Assets.showRatingsScreen on every
	 * RATINGS_SCREEN_EVERY-th count, unless the player asked never to be shown it again.
	 */
	public void RatingsScreenCounter() throws IOException {
		if (new File(directory, "dontshowratings").exists())
			return;
		int count = read("ratingscounter") + 1;
		write("ratingscounter", count);
		if (count % RATINGS_SCREEN_EVERY == 0)
			Assets.showRatingsScreen = true;
	}

	public void dontShowRatingsScreenAgain() throws IOException {
		write("dontshowratings", 1);
	}

	public int readCredits() throws IOException {
		return read("credits");
	}

	public void saveCredits(int credits) throws IOException {
		write("credits", credits);
	}

	/** A file that is not there yet reads as 0. */
	private int read(String name) throws IOException {
		File file = new File(directory, name);
		return file.exists() ? Integer.parseInt(new String(Files.readAllBytes(file.toPath())).trim()) : 0;
	}

	private void write(String name, int value) throws IOException {
		Files.write(new File(directory, name).toPath(), Integer.toString(value).getBytes());
	}
}
