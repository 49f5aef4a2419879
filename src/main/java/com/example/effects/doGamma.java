package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/** Gamma correction of each channel. */
public class doGamma extends Effect {
	static final double RED = 1.8, GREEN = 1.8, BLUE = 1.8;

	public doGamma(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, gamma(Color.red(c), RED), gamma(Color.green(c), GREEN), gamma(Color.blue(c), BLUE));
	}

	private static double gamma(int channel, double gamma) {
		return 255 * Math.pow(channel / 255.0, 1 / gamma);
	}
}
