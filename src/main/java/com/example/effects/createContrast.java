/*
 * Stretches each channel away from 128 by CONTRAST, as (c - 128) * 1.5 + 128, clamped, so 100
 * becomes 86, 150 becomes 161, 200 becomes 236, and 128 stays put.
 */
package com.example.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class createContrast extends Effect {
	static final double CONTRAST = 1.5;

	public createContrast(Activity activity, Bitmap src, ImageView target) {
		super(activity, src, target);
	}

	@Override
	protected int pixel(int[] px, int i, int w, int h) {
		int c = px[i];
		return argb(c, contrast(Color.red(c)), contrast(Color.green(c)), contrast(Color.blue(c)));
	}

	private static double contrast(int channel) {
		return (channel - 128) * CONTRAST + 128;
	}
}
