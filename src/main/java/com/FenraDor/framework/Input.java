package com.FenraDor.framework;

import java.util.List;

public interface Input {

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;

		public int type;
		/** In the game frame's coordinates. */
		public int x, y;
	}

	/** The touches since the last call. */
	public List<TouchEvent> getTouchEvents();
}
