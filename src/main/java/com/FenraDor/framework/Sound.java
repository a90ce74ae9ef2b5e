/*
 * A loaded sound effect played once at a given volume.
 */
package com.FenraDor.framework;

public interface Sound {
	public void play(float volume);
}
