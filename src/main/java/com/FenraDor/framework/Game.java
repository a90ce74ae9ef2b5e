package com.FenraDor.framework;

public interface Game {

	public Graphics getGraphics();

	public Input getInput();

	public Audio getAudio();

	/**
	 * With checkRatings true, the rate-this-app screen is shown in place of screen while
	 * Assets.showRatingsScreen is set.
	 */
	public void setScreen(Screen screen, boolean checkRatings);
}
