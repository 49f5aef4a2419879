package aa.mirror.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

/** Start: the launcher asks for a picture and opens the editor on the one it gets. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void picturePickedOpensEditorShowingIt() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.RED },
				3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("image/*", pick.intent.getType());
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertTrue(main.isFinishing());

		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), editor.getComponent().getClassName());
		SecondActivity second = Robolectric.buildActivity(SecondActivity.class, editor).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) second.findViewById(R.id.img)).getDrawable()).getBitmap();
		assertEquals(3, shown.getWidth());
		assertEquals(2, shown.getHeight());
		assertEquals(Color.BLUE, shown.getPixel(2, 0));
	}
}
