/*
 * Builds SecondActivity under Robolectric on a 300x200 picture, red in columns 0 to 99 and blue
 * after, placed in UtillBitmap.imageBitmap beforehand with external storage reported mounted. Each
 * test clicks editor buttons by id and reads the outcome from the bitmap in R.id.img, from files
 * under /sdcard/Mirror Effect, or from Robolectric's records of started activities, toasts and
 * dialogs.
 */
package aa.mirror.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.ImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import eu.janmuller.android.simplecropimage.CropImage;

/** The editor's jobs on a 300x200 picture, red on its left third, blue after. */
@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	private SecondActivity activity;

	@Before
	public void openEditor() {
		int[] px = new int[300 * 200];
		for (int i = 0; i < px.length; i++) {
			px[i] = i % 300 < 100 ? Color.RED : Color.BLUE;
		}
		UtillBitmap.imageBitmap = Bitmap.createBitmap(px, 300, 200, Bitmap.Config.ARGB_8888);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
		activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
	}

	/**
	 * (10, 10) lies in the red third, so its red channel shows which effect is on screen.
	 */
	private void assertRed(int red) { // within what RGB_565 keeps
		assertEquals(red, Color.red(shown().getPixel(10, 10)), 8);
	}

	@Test
	public void mirror() {
		activity.findViewById(R.id.btnMirror).performClick();
		Bitmap mirrored = shown();
		// Mirroring doubles the width, and on row 9 each column x matches column 599 - x.
		assertEquals(600, mirrored.getWidth());
		assertEquals(200, mirrored.getHeight());
		for (int x = 0; x < 300; x++) {
			assertEquals(mirrored.getPixel(x, 9), mirrored.getPixel(599 - x, 9));
		}
	}

	@Test
	public void save() {
		// Taken before the click, so the saved name, whose yyyyMMdd_HHmmss prefix sorts as time
		// does, compares at least as great, while files from earlier runs compare smaller.
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		activity.findViewById(R.id.btnSave).performClick();
		File saved = null;
		for (File f : new File("/sdcard/Mirror Effect").listFiles()) {
			if (f.getName().compareTo(stamp) >= 0 && f.getName().endsWith("_Image.jpg")) {
				saved = f;
			}
		}
		assertEquals(300, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		// delete() returning true confirms the file exists and keeps the shared folder from
		// filling across runs.
		assertTrue(saved.delete());
	}

	@Test
	public void saveFailureIsShownAndNotShared() {
		File[] taken = new File[2]; // folders where this second's and the next one's pictures go
		for (int s = 0; s < 2; s++) {
			// A directory at the very file name makes writing the picture fail; the next second is
			// taken too in case the clock ticks before the click.
			String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis() + 1000 * s);
			(taken[s] = new File("/sdcard/Mirror Effect/" + stamp + "_Image.jpg")).mkdirs();
		}
		activity.findViewById(R.id.btnSave).performClick();
		assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.share).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		taken[0].delete();
		taken[1].delete();
	}

	@Test
	public void share() {
		activity.findViewById(R.id.share).performClick();
		// The chooser wraps an ACTION_SEND of image/jpeg; the path of its EXTRA_STREAM URI names a
		// file that delete() shows exists.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(file.delete());
	}

	@Test
	public void back() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cropAndRotate() {
		activity.findViewById(R.id.btnCrop).performClick();
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(new File(Environment.getExternalStorageDirectory(), SecondActivity.TEMP_PHOTO_FILE_NAME).getPath(),
				crop.intent.getStringExtra("image-path"));
		CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) cropImage.findViewById(android.R.id.content)).getChildAt(0);
		ImageView image = (ImageView) layout.getChildAt(0);
		float[] drag = { 20, 10, 120, 60 }; // the picture's pixels, a 100x50 rectangle
		// mapPoints turns picture pixels into view coordinates by the ImageView's matrix, which
		// onTouch inverts, so the drag marks exactly 100x50 of the picture.
		image.getImageMatrix().mapPoints(drag);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drag[2], drag[3], 0));
		ViewGroup buttons = (ViewGroup) layout.getChildAt(1);
		// Rotating by 90 degrees turns the marked 100x50 rectangle with the picture, hence 50 wide
		// and 100 high below, within 1 for rounding.
		buttons.getChildAt(0).performClick(); // Rotate
		buttons.getChildAt(1).performClick(); // Save

		ShadowActivity result = shadowOf(cropImage);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		shadowOf(activity).receiveResult(crop.intent, result.getResultCode(), result.getResultIntent());
		assertEquals(50, shown().getWidth(), 1);
		assertEquals(100, shown().getHeight(), 1);
	}

	@Test
	public void effectOkThenCancel() {
		// Running background work on the calling thread lets each effect finish within the click;
		// idling the main looper then runs its onPostExecute.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.findViewById(R.id.btnEffect).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnEff1).performClick(); // Greyscale
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.saveImg).performClick();
		assertFalse(dialog.isShowing());
		// Greyscale of pure red is 0.299 * 255 = 76.2, so 76 means OK kept the effect.
		assertRed(76);

		activity.findViewById(R.id.btnEffect).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnEff2).performClick(); // Invert
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.cancel).performClick();
		// 255 is the original red, neither the inverted grey 179 nor the greyscale 76, so the
		// picture shown after Cancel has its original red.
		assertRed(255);
	}
}
