/*
 * Shows the image handed over in UtillBitmap.imageBitmap and lets the user mirror, crop, filter,
 * save and share it, with banner and interstitial ads. Every action first redraws the ImageView's
 * current drawable into a fresh bitmap through loadBitmapFromView, so each edit builds on the
 * image currently shown. Cropping goes through the mFileTemp JPEG: onClickButton writes it, the
 * crop screen is opened on it, and onActivityResult reads it back. The effect dialog keeps its own
 * preview view imgEf and shares the fields original and src with its button listeners, and Ok
 * copies the preview back to the main view.
 */
package aa.mirror.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.effects.TintColor;
import com.example.effects.boost;
import com.example.effects.createContrast;
import com.example.effects.doBrightness;
import com.example.effects.doGamma;
import com.example.effects.doGreyscale;
import com.example.effects.doInvert;
import com.example.effects.sharpen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "SdCardPath",  })
public class SecondActivity extends Activity {
	Button btnMirror,btnCrop,btnSave,btnEffect;
    ImageView img,imgEf;
    // Working JPEG for the crop screen, chosen in onCreate: external storage when it is mounted,
    // otherwise the app's private files directory.
    private	File mFileTemp;
	public final static String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	public final static int REQUEST_CODE_CROP_IMAGE = 1;
    Typeface tf;
    Bitmap reflectionImage,reflectedBitmap,bmImg,bmEffect;
    ProgressDialog pDialog;
    // Both are set by showEffect: original keeps the bitmap from the first dialog opening, and src
    // keeps the one from the latest opening.
    Bitmap original=null;Bitmap src=null;
   
   
    
    @Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);  	  
		 setContentView(R.layout.second);
		 TextView txt = findViewById(R.id.txt);
		  tf=Typeface.createFromAsset(getAssets(), "FontleroyBrown.ttf");
		  txt.setTypeface(tf);
		  txt.setText("Mirror Effect ");
		  txt.setTextSize(60);
		  
		  //ads
		  try{
			  AdView adView = new AdView(this);
			  adView.setAdSize(AdSize.SMART_BANNER);
			  adView.setAdUnitId(UtillBitmap.BANNER_AD_PUB_ID);
			  RelativeLayout layout = findViewById(R.id.adView);
			  layout.addView(adView);				
			  adRequest=new AdRequest.Builder().build();
			  adView.loadAd(adRequest);
			  
			  interstitial = new InterstitialAd(this);
			  interstitial.setAdUnitId(UtillBitmap.INTRESTITIAL_AD_PUB_ID);
			  interstitial.loadAd(adRequest);
			 		 
			 // The interstitial is shown as soon as it finishes loading, both here and after the
			 // reload in onBackPressed.
			 interstitial.setAdListener(new AdListener(){ 
	 		@Override
	 		public void onAdLoaded() {
	 			 if (interstitial.isLoaded()) {
	 				 interstitial.show();  
			        }
	 		}
	 		@Override
	 		public void onAdFailedToLoad(int errorCode) {
	 		}
	 	});	        
	  	}catch(Exception e){}
		
		  
		  
		 
    btnMirror = findViewById(R.id.btnMirror);
    btnCrop = findViewById(R.id.btnCrop);
    btnEffect = findViewById(R.id.btnEffect);
	btnSave = findViewById(R.id.btnSave);
	 btnMirror.setTypeface(tf);
	 btnMirror.setText("Mirror Effect");
	 btnMirror.setTextSize(36);
	 
	 btnCrop.setTypeface(tf);
	 btnCrop.setText("Crop & Rotate");
	 btnCrop.setTextSize(36);
	 
	 btnSave.setTypeface(tf);
	 btnSave.setText("Save");
	 btnSave.setTextSize(36);
	 
	 btnEffect.setTypeface(tf);
	 btnEffect.setText("Effect");
	 btnEffect.setTextSize(36);
	 
    img = findViewById(R.id.img);
    // The image to edit comes from the shared static field rather than from the intent.
    img.setImageBitmap(UtillBitmap.imageBitmap);
	  
  String state = Environment.getExternalStorageState();
	if(Environment.MEDIA_MOUNTED.equals(state)) {
		mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
	}
	else {
		mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
	}
  
    }
    AdRequest adRequest;
	private InterstitialAd interstitial;
    
    // Dispatches every button of this screen, share included, by view id, and each case works on
    // the bitmap currently displayed in img.
    public void onClickButton(View v){
    	switch (v.getId()) {
		
    	case R.id.share:
    		Bitmap bmShare = loadBitmapFromView(img);
	    	String name = saveImage(bmShare);	   
	    	// saveImage returns null when writing failed, and then nothing is shared.
	    	if (name == null) break;
	    	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    	sharingIntent.setType("image/jpeg");
			// The URI rebuilds the path saveImage wrote to: the /sdcard/ folder named by app_name,
			// then the returned name plus .jpg.
			sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/"+UtillBitmap.app_name+"/"+name+".jpg"));	
			startActivity(Intent.createChooser(sharingIntent, "Share Image"));
			break;
			
		case R.id.btnMirror:
			Bitmap bmp1 = loadBitmapFromView(img);// call method to load
													// bitmap from imageview
			Bitmap reflectedImg = reflection(bmp1, bmp1);
			img.setImageBitmap(reflectedImg);
        break;
    	case R.id.btnCrop: Bitmap bmp = loadBitmapFromView(img);
    						   String root =  Environment.getExternalStorageDirectory().toString();
    						   File myDir = new File(root);
    						   myDir.mkdirs();
    						   	// The crop screen reads mFileTemp.
    						   	File file = mFileTemp;
    						   	if (file.exists ()) file.delete (); 
    						   	
    						   try {
    						        FileOutputStream out = new FileOutputStream(file);
    						        // Quality 100 keeps JPEG loss low before cropping, and on any
    						        // write error the method returns without opening the crop
    						        // screen.
    						        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
    						        out.flush();
									out.close();
    						    } catch (Exception e) {
    						           e.printStackTrace();
    						           return;
    						    } 
				    	 // CropImage gets the temp file path plus the scale and aspect extras as
				    	 // given here.
				    	 Intent intent = new Intent(this, CropImage.class);
				 		intent.putExtra("image-path", mFileTemp.getPath());
				    		intent.putExtra("scale", true);
								    		intent.putExtra("aspectX", 0);
								    		intent.putExtra("aspectY", 0);
								    		
								    		startActivityForResult(intent,REQUEST_CODE_CROP_IMAGE);
    	break;
    	case R.id.btnSave: Bitmap bmSave = loadBitmapFromView(img);
    					   saveImage(bmSave);
    	break;
    	case R.id.btnEffect: showEffect();
    	break;

		default:
			break;
		}
    	
    	
    }
    // Redraws a view's drawable into a new RGB_565 bitmap at the drawable's intrinsic size, so a
    // 400x300 drawable gives a 400x300 bitmap with no alpha channel. If allocation runs out of
    // memory, the shared UtillBitmap.imageBitmap is returned instead, which is the image this
    // screen started with, not the edited one.
    public Bitmap loadBitmapFromView(ImageView v) {
    	Bitmap bmp;
    	
    	bmp = UtillBitmap.imageBitmap;
    	  Drawable dr = v.getDrawable();
		try {
			bmp = Bitmap.createBitmap(dr.getIntrinsicWidth(),
					dr.getIntrinsicHeight(), Bitmap.Config.RGB_565);

			Canvas canvas = new Canvas(bmp);
			// Bounds are set to the whole canvas so draw fills the full bitmap.
			dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			dr.draw(canvas);

		} catch (OutOfMemoryError e) {
		}
		return bmp;
    }

// Opens a full-screen dialog that previews effects on imgEf and leaves img alone until Ok or
// Cancel is pressed.
private void showEffect() {
	final Dialog dialog = new Dialog(this,
			android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	dialog.setContentView(R.layout.effect);
	

	 Drawable dr = img.getDrawable();
	 // This ARGB_8888 copy is only the dialog preview; original and src get the RGB_565 copy made below.
	 Bitmap bmEffect = Bitmap.createBitmap(dr.getIntrinsicWidth(),
				dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmEffect);
		dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		dr.draw(canvas);
	
	imgEf = dialog.findViewById(R.id.img);
	imgEf.setImageBitmap(bmEffect);
	
	 TextView txtEffect = dialog.findViewById(R.id.txtEf);
	  txtEffect.setTypeface(tf);
	  txtEffect.setText("Mirror Effect ");
	  txtEffect.setTextSize(60);
	  
	  Button btnOk = dialog.findViewById(R.id.saveImg);
	  Button btnCancel = dialog.findViewById(R.id.cancel);
	  btnOk.setTypeface(tf);
		btnOk.setText("Ok");
		btnOk.setTextSize(36);
		 
		btnCancel.setTypeface(tf);
		btnCancel.setText("Cancel");
		btnCancel.setTextSize(36);
	    
		// bmEffect now holds the RGB_565 copy used for original and src, while the preview view
		// keeps the ARGB_8888 bitmap made above.
		bmEffect = loadBitmapFromView(img);
		
		// original is set only on the first opening, so Cancel and the first effect button restore the
		// image from then, not the latest one.
		if(original==null){
    		original = bmEffect;
    	  }
    	src = bmEffect;
		btnOk.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Copies whatever the preview currently shows, the unchanged image or an effect's
			// output, into the main view.
			Bitmap bb = loadBitmapFromView(imgEf);
			img.setImageBitmap(bb);
			dialog.cancel();
		}

	});
	btnCancel.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			img.setImageBitmap(original);
			dialog.cancel();
		}

	});
	
	Button btn0 = dialog.findViewById(R.id.btnEff0);
	btn0.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		imgEf.setImageBitmap(original);
		
	}

});
	Button btn1 = dialog.findViewById(R.id.btnEff1);
	btn1.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// Every effect button passes the same src, the image from this opening, together with
		// imgEf as the view to update.
		new doGreyscale(SecondActivity.this, src, imgEf).execute();
		
	}

});
	Button btn2 = dialog.findViewById(R.id.btnEff2);
	btn2.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new doInvert(SecondActivity.this,src,imgEf).execute();
		
	}

});
	Button btn3 = dialog.findViewById(R.id.btnEff3);
	btn3.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		
		 new doGamma(SecondActivity.this,src, imgEf).execute();
		
	}

});
	Button btn4 = dialog.findViewById(R.id.btnEff4);
	btn4.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new createContrast(SecondActivity.this, src, imgEf).execute();
		
	}

});
	Button btn5 = dialog.findViewById(R.id.btnEff5);
	btn5.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new doBrightness(SecondActivity.this,src,imgEf).execute();
		
	}

});
	Button btn6 = dialog.findViewById(R.id.btnEff6);
	btn6.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new sharpen(SecondActivity.this,src,imgEf).execute();
		
	}

});
	Button btn7 = dialog.findViewById(R.id.btnEff7);
	btn7.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new boost(SecondActivity.this, src, imgEf).execute();
		
	}

});
	Button btn8 = dialog.findViewById(R.id.btnEff8);
	btn8.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new TintColor(SecondActivity.this, src, imgEf).execute();
		
	}

});
	
	dialog.show(); 
}
// Writes the bitmap as a quality-100 JPEG into the /sdcard/ folder named by app_name and returns
// the base name without extension, or null on an I/O error. The name comes from the pattern
// yyyyMMdd_HHmmss plus "_Image", so two saves within the same second target the same file and the
// second write replaces the first.
private String saveImage(Bitmap bmSave) {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String name = timeStamp + "_Image";
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Compression happens in memory before any file or folder is touched.
    bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    File f = new File("/sdcard/"+UtillBitmap.app_name+"/");
    f.mkdirs();
      File file = new File(f, name+".jpg");
    
    try {
        file.createNewFile();
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(bytes.toByteArray());
        fo.close();
    } catch (IOException e) {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_SHORT).show();
        return null;
    }
    Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_SHORT).show();
	return name;
    
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// A cancelled or failed crop leaves the current image unchanged.
	if (resultCode != Activity.RESULT_OK) {
		return;
	}

	switch (requestCode) {
	case REQUEST_CODE_CROP_IMAGE:

		String path = data.getStringExtra("image-path");

		if (path == null) {

			return;
		}else{
		
		// The bitmap is decoded from mFileTemp, and the returned path is used only for the null
		// check above.
		Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
			img.setImageBitmap(bitmap);	
		}
		break;
	}
	super.onActivityResult(requestCode, resultCode, data);
}
// Builds a bitmap twice as wide as mainImage, with mainImage on the left and bmp flipped left to
// right on the right. For a 300x200 input the result is 600x200, with the mirrored half starting
// at x=300. If any allocation runs out of memory, null is returned.
public Bitmap reflection(Bitmap mainImage, Bitmap bmp) {
	

	Bitmap newBitmap = null;
	// mirror/horizontal image
	Matrix matrix = new Matrix();
	// An x scale of -1 flips the image horizontally when createBitmap applies the matrix.
	matrix.preScale(-1, 1);
	try {
		Bitmap bm2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, false);

		int width = mainImage.getWidth();
		int height = mainImage.getHeight();
		Bitmap.Config config = mainImage.getConfig();
		// getConfig can return null for some bitmap formats, and RGB_565 is used then.
		if (config == null) {
			config = Bitmap.Config.RGB_565;
		}
		newBitmap = Bitmap.createBitmap(width + width, height, config);
		Canvas newCanvas = new Canvas(newBitmap);

		newCanvas.drawBitmap(mainImage, 0, 0, null);

		newCanvas.drawBitmap(bm2, mainImage.getWidth(), 0, null);


	} catch (OutOfMemoryError e) {

	}

	return newBitmap;
}
@Override
public void onBackPressed() {
	// Requests a new interstitial before finishing, and the listener set in onCreate shows it once
	// it has loaded.
	interstitial.loadAd(adRequest);
    finish();
}

}
