/*
 * On launch, asks the system for any image with ACTION_GET_CONTENT; when the pick returns OK with
 * data, decodes the chosen content into the shared UtillBitmap.imageBitmap field before starting
 * SecondActivity, and finishes itself whatever the outcome.
 */
package aa.mirror.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

/** The launcher: asks the system for a picture and opens the editor on it. */
public class MainActivity extends Activity {
	public final static int REQUEST_CODE_PICK_IMAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				UtillBitmap.imageBitmap = BitmapFactory.decodeStream(in);
				in.close();
				startActivity(new Intent(this, SecondActivity.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Runs on every result, including a cancelled pick or an IOException, so this screen never
		// stays open behind the editor or on its own.
		finish();
	}
}
