/*
 * Drives the launcher through Robolectric: it writes a 2x1 PNG, red then blue, to the cache,
 * answers the recorded image-picker request with that file's URI, and checks that the launcher
 * finishes and that the editor it started shows the decoded blue pixel at (1, 0).
 */
package aa.mirror.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void start() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		File file = new File(main.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(new int[] { Color.RED, Color.BLUE }, 2, 1, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("image/*", pick.intent.getType());
		// receiveResult reaches onActivityResult, which decodes the file and starts the editor
		// synchronously, so the editor's intent is already recorded when the asserts below run.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(main.isFinishing());

		Intent editor = shadowOf(main).getNextStartedActivity();
		Activity second = Robolectric.buildActivity(SecondActivity.class, editor).setup().get();
		ImageView img = second.findViewById(R.id.img);
		assertEquals(Color.BLUE, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(1, 0));
	}
}
