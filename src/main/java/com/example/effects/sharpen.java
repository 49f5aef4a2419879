/*
 * For an inner pixel, five times each channel minus its four side neighbours, clamped: (200, 100,
 * 50) amid (100, 150, 200) gives 1000 - 400, 500 - 600 and 250 - 800, so (255, 0, 0).
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/** The 3x3 kernel 0 -1 0 / -1 5 -1 / 0 -1 0 on each channel; border pixels keep their colour. */
public class sharpen extends Effect {
	public sharpen(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		int x = i % w, y = i / w;
		// Skipping the border keeps i - 1, i + 1, i - w and i + w inside the array, with the first
		// two in the same row.
		if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
			return c;
		}
		int[] n = { px[i - 1], px[i + 1], px[i - w], px[i + w] };
		double r = 5 * Color.red(c), g = 5 * Color.green(c), b = 5 * Color.blue(c);
		for (int m : n) {
			r -= Color.red(m);
			g -= Color.green(m);
			b -= Color.blue(m);
		}
		return argb(c, r, g, b);
	}
}
