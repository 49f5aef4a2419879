/*
 * Multiplies each channel by TINT's matching channel over 255, so red is kept, green scaled by
 * 200/255 and blue by 120/255; (100, 150, 200) becomes (100, 117, 94).
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/** Colours each pixel by a fixed tint, so grey comes out tinted. */
public class TintColor extends Effect {
	static final int TINT = Color.rgb(255, 200, 120);

	public TintColor(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, Color.red(c) * Color.red(TINT) / 255.0, Color.green(c) * Color.green(TINT) / 255.0,
				Color.blue(c) * Color.blue(TINT) / 255.0);
	}
}
