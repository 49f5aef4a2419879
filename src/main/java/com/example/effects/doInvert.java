/*
 * Subtracts each colour channel from 255, keeping alpha, so (100, 150, 200) becomes (155, 105,
 * 55), and applying it twice restores the picture.
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class doInvert extends Effect {
	public doInvert(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c));
	}
}
