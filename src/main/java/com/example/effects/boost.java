/*
 * Raises only the red channel by PERCENT, here to 1.5 times, clamped at 255: (100, 150, 200)
 * becomes (150, 150, 200), and a red of 200 would become 255.
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class boost extends Effect {
	static final double PERCENT = 50;

	public boost(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, Color.red(c) * (1 + PERCENT / 100), Color.green(c), Color.blue(c));
	}
}
