/*
 * Base of the pixel effects: onPreExecute shows a modal "Please wait..." dialog, doInBackground
 * copies src's pixels into an array and builds a fresh ARGB_8888 bitmap from pixel() at each
 * index, and onPostExecute dismisses the dialog and puts the result into target. pixel() always
 * reads the original array while results go to a separate one, so neighbour reads see source
 * colours and src is left unchanged.
 */
package com.example.effects;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

/** Makes a new bitmap from src in the background, under a progress dialog, and shows it in target. */
public abstract class Effect extends AsyncTask<Void, Void, Bitmap> {
	private final Activity activity;
	private final Bitmap src;
	private final ImageView target;
	private ProgressDialog pDialog;

	protected Effect(Activity activity, Bitmap src, ImageView target) {
		this.activity = activity;
		this.src = src;
		this.target = target;
	}

	/** The new colour of pixel i of the source's pixels px, w wide and h high. */
	protected abstract int pixel(int[] px, int i, int w, int h);

	@Override
	protected void onPreExecute() {
		pDialog = ProgressDialog.show(activity, "", "Please wait...", true);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		int w = src.getWidth();
		int h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		int[] out = new int[px.length];
		for (int i = 0; i < px.length; i++) {
			out[i] = pixel(px, i, w, h);
		}
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		pDialog.dismiss();
		target.setImageBitmap(result);
	}

	/** The colour with c's alpha and the given channels, each clamped to 0..255. */
	static int argb(int c, double r, double g, double b) {
		return Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
	}

	private static int clamp(double v) {
		// Clamps before the cast, so 382.5 becomes 255 and -20 becomes 0; fractions are truncated,
		// 140.75 to 140.
		return (int) Math.max(0, Math.min(255, v));
	}
}
