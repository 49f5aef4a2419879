/*
 * Replaces each channel with the luma 0.299 R + 0.587 G + 0.114 B, truncated: (100, 150, 200)
 * gives 29.9 + 88.05 + 22.8 = 140.75, so grey 140.
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class doGreyscale extends Effect {
	public doGreyscale(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		double l = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
		return argb(c, l, l, l);
	}
}
