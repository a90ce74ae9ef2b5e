/*
 * Starts the framework's game activity with the loading screen shown first.
 */
package com.FenraDor.SlotMachine;

import com.FenraDor.framework.Screen;
import com.FenraDor.framework.implementation.AndroidGame;

public class SlotMachineGame extends AndroidGame {
	@Override
	public Screen getInitScreen() {
		return new LoadingScreen(this);
	}
}
