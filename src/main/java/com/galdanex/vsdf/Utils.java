/*
 * Static helpers that convert dp to pixels and measure the screen's height-to-width ratio.
 */
package com.galdanex.vsdf;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {
	public static int dpToPx(Context cxt, int deviceIndependentPixels) {
		return convertDpToPixel(cxt, deviceIndependentPixels);
	}

	public static int convertDpToPixel(Context cxt, int dp) {
		int px = dp;
		try {
			Resources resources = cxt.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			// Integer math truncates, so 65 dp at 420 dpi gives 170 px; if an exception is thrown,
			// dp is returned as is.
			px = metrics.densityDpi * dp / DisplayMetrics.DENSITY_DEFAULT;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return px;
	}
	public static float ratioScreen(Context cxt){
		DisplayMetrics displayMetrics = cxt.getResources().getDisplayMetrics();
		// Casting before dividing keeps the fraction: 2340 by 1080 gives about 2.17 rather than 2.
		return (float) displayMetrics.heightPixels / displayMetrics.widthPixels;
	}
}
