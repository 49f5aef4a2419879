/*
 * Calls each effect's doInBackground directly with null activity and view, which only onPreExecute
 * and onPostExecute use, and compares the result's pixel (0, 0), an EDGE pixel, with the expected
 * colour. Sharpen is also checked at the middle, and the source's pixels are read back at the end
 * to show that no effect wrote to them.
 */
package com.example.effects;

import static org.junit.Assert.*;

import android.graphics.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule of each effect, on a 3x3 picture of one colour with another in the middle. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	private static final int EDGE = Color.rgb(100, 150, 200);
	private static final int MIDDLE = Color.rgb(200, 100, 50);

	private static int corner(Effect effect) {
		return effect.doInBackground().getPixel(0, 0);
	}

	@Test
	public void eachRuleMakesItsColoursAndLeavesTheSourceAlone() {
		int[] px = { EDGE, EDGE, EDGE, EDGE, MIDDLE, EDGE, EDGE, EDGE, EDGE };
		Bitmap src = Bitmap.createBitmap(px, 3, 3, Bitmap.Config.ARGB_8888);

		assertEquals(Color.rgb(140, 140, 140), corner(new doGreyscale(null, src, null)));
		assertEquals(Color.rgb(155, 105, 55), corner(new doInvert(null, src, null)));
		assertEquals(Color.rgb(151, 189, 222), corner(new doGamma(null, src, null)));
		assertEquals(Color.rgb(86, 161, 236), corner(new createContrast(null, src, null)));
		assertEquals(Color.rgb(160, 210, 255), corner(new doBrightness(null, src, null)));
		assertEquals(Color.rgb(150, 150, 200), corner(new boost(null, src, null)));
		assertEquals(Color.rgb(100, 117, 94), corner(new TintColor(null, src, null)));
		Bitmap sharp = new sharpen(null, src, null).doInBackground();
		// The corner is on the border, so sharpen returns it unchanged.
		assertEquals(EDGE, sharp.getPixel(0, 0));
		assertEquals(Color.rgb(255, 0, 0), sharp.getPixel(1, 1)); // 5 x middle - 4 x edge, clamped

		int[] after = new int[9];
		src.getPixels(after, 0, 3, 0, 0, 3, 3);
		assertArrayEquals(px, after);
	}
}
