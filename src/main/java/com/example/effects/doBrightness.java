/*
 * Adds BRIGHTNESS, 60, to red, green and blue, clamping at 255 and keeping alpha: (100, 150, 200)
 * becomes (160, 210, 255).
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class doBrightness extends Effect {
	static final int BRIGHTNESS = 60;

	public doBrightness(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, Color.red(c) + BRIGHTNESS, Color.green(c) + BRIGHTNESS, Color.blue(c) + BRIGHTNESS);
	}
}
