/*
 * Holds app-wide static values: the bitmap handed to SecondActivity, the save folder name and the
 * ad unit IDs.
 */
package aa.mirror.image;

import android.graphics.Bitmap;

public class UtillBitmap {
	public static Bitmap imageBitmap = null;
	public static String app_name = "Mirror Effect";
	
	public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
}
