// Stand-in for the crop activity of the simple crop image library, which no registry here
// serves: a small working crop screen written from the calls that SecondActivity makes.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/** A drag marks the rectangle to keep; Save writes it back to "image-path". */
public class CropImage extends Activity implements View.OnClickListener, View.OnTouchListener {
	private String path;
	private Bitmap bitmap;
	private ImageView image;
	/** The marked rectangle in the shown picture's pixels; empty for the whole picture. */
	private final RectF crop = new RectF();
	private float startX, startY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only image-path is read in this stub; the library's CropImage also takes extras such as
		// aspectX, aspectY, outputX, outputY and scale, and shows a movable highlight box rather
		// than taking a drag.
		path = getIntent().getStringExtra("image-path");
		bitmap = BitmapFactory.decodeFile(path);
		image = new ImageView(this);
		image.setImageBitmap(bitmap);
		image.setOnTouchListener(this);
		LinearLayout buttons = new LinearLayout(this);
		for (String text : new String[] { "Rotate", "Save", "Cancel" }) {
			Button button = new Button(this);
			button.setText(text);
			button.setOnClickListener(this);
			buttons.addView(button);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(buttons);
		setContentView(layout);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float[] p = { event.getX(), event.getY() };
		Matrix inverse = new Matrix();
		image.getImageMatrix().invert(inverse);
		inverse.mapPoints(p);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = p[0];
			startY = p[1];
		} else {
			crop.set(Math.min(startX, p[0]), Math.min(startY, p[1]), Math.max(startX, p[0]), Math.max(startY, p[1]));
			if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
				crop.setEmpty();
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		String text = ((Button) v).getText().toString();
		if (text.equals("Rotate")) {
			// The marked rectangle turns with the picture.
			Matrix matrix = new Matrix();
			matrix.setRotate(90);
			matrix.postTranslate(bitmap.getHeight(), 0);
			matrix.mapRect(crop);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			image.setImageBitmap(bitmap);
		} else if (text.equals("Save")) {
			Rect rect = new Rect();
			crop.round(rect);
			Bitmap kept = rect.isEmpty() ? bitmap : Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
			try {
				FileOutputStream out = new FileOutputStream(path);
				kept.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			setResult(RESULT_OK, new Intent().putExtra("image-path", path));
			finish();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
}
