/*
 * Maps each channel to 255 * (c / 255)^(1 / 1.8), which lifts dark and middle tones while 0 and
 * 255 stay fixed: (100, 150, 200) becomes (151, 189, 222).
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/** Gamma correction of each channel, with one fixed gamma. */
public class doGamma extends Effect {
	static final double GAMMA = 1.8;

	public doGamma(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, gamma(Color.red(c)), gamma(Color.green(c)), gamma(Color.blue(c)));
	}

	private static double gamma(int channel) {
		return 255 * Math.pow(channel / 255.0, 1 / GAMMA);
	}
}
