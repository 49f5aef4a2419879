// Stand-in for the CropImage activity of the simple crop image library, which no registry here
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

/**
 * Shows the picture at the "image-path" extra. A drag over it marks the rectangle to keep,
 * "Rotate" turns it 90 degrees, "Save" writes the kept part back to that path.
 */
public class CropImage extends Activity {
	private String path;
	private Bitmap bitmap;
	/** The marked rectangle in the shown picture's pixels, or null for the whole picture. */
	private RectF crop;
	private float startX, startY;
	private ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("image-path");
		bitmap = BitmapFactory.decodeFile(path);

		image = new ImageView(this);
		image.setImageBitmap(bitmap);
		image.setOnTouchListener(new View.OnTouchListener() {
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
					crop = new RectF(Math.min(startX, p[0]), Math.min(startY, p[1]),
							Math.max(startX, p[0]), Math.max(startY, p[1]));
					if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
						crop = null;
					}
				}
				return true;
			}
		});

		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button("Rotate"));
		buttons.addView(button("Save"));
		buttons.addView(button("Cancel"));

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(buttons);
		setContentView(layout);
	}

	private Button button(final String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (text.equals("Rotate")) {
					rotate();
				} else if (text.equals("Save")) {
					save();
				} else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}
		});
		return button;
	}

	/** Turns the picture, and the marked rectangle with it, 90 degrees clockwise. */
	private void rotate() {
		Matrix matrix = new Matrix();
		matrix.setRotate(90);
		matrix.postTranslate(bitmap.getHeight(), 0);
		if (crop != null) {
			matrix.mapRect(crop);
		}
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		image.setImageBitmap(bitmap);
	}

	private void save() {
		Bitmap kept = bitmap;
		Rect rect = new Rect();
		if (crop != null) {
			crop.round(rect);
		}
		if (!rect.isEmpty()) {
			kept = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
		}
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
	}
}
