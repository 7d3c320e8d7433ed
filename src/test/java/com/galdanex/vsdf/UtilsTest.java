/*
 * Checks the dp-to-pixel helpers and screen ratio at hdpi, where 65dp times 1.5 is 97.5 and each
 * helper truncates it to 97, and height 640 over width 360 gives the ratio.
 */
package com.galdanex.vsdf;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilsTest extends AppTest {
	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
	public void dpToPxTruncatesAtTheScreenDensityAndRatioIsHeightOverWidth() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(97, Utils.dpToPx(context, 65));
		assertEquals(97, Utils.convertDpToPixel(context, 65));
		assertEquals(97, start(MainApp.class).size(context, 65));
		assertEquals(640f / 360f, Utils.ratioScreen(context), 0.001f);
	}
}
