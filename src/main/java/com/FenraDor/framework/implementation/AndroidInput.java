/*
 * Registers itself as the view's touch listener and turns down and up actions into game-frame
 * TouchEvents. Every other action, such as a move, is dropped. Events gather in a list that
 * getTouchEvents swaps out whole under the same lock, so each event reaches exactly one caller.
 */
package com.FenraDor.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.FenraDor.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled from the screen to the game's frame.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	private final int frameWidth;
	private final int frameHeight;
	private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(View view, int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				break;
			case MotionEvent.ACTION_UP:
				touchEvent.type = TouchEvent.TOUCH_UP;
				break;
			default:
				return true;
		}
		// On a 360-wide view, x=180 maps to 180*720/360 = 360 in the frame.
		touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
		touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}
}
