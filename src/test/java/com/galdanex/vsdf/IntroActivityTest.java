/*
 * Drives IntroActivity: its launch text, colours and font, that Back leaves it open, and where a
 * tap on the root view goes, which depends on whether any product is owned when it starts.
 */
package com.galdanex.vsdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import com.brannybasic.grannychapter3.MainActivity;

import org.junit.Test;

public class IntroActivityTest extends AppTest {
	@Test
	public void launchShowsTapToPlayInTheAssetFontAndBackLeavesItOpen() {
		IntroActivity intro = start(IntroActivity.class);
		assertEquals("Tap to Play", intro.txtPlay.getText().toString());
		int color = intro.txtPlay.getCurrentTextColor();
		// The text colour may be red or black at the moment it is read, and either passes.
		assertTrue(color == Color.RED || color == Color.BLACK);
		assertNotEquals(Typeface.DEFAULT, intro.txtPlay.getTypeface());
		assertEquals(Color.WHITE, ((ColorDrawable) intro.rootView.getBackground()).getColor());
		intro.onBackPressed();
		assertFalse(intro.isFinishing());
	}

	@Test
	public void tapWithNothingOwnedOpensThePurchaseScreen() throws Exception {
		IntroActivity intro = start(IntroActivity.class);
		intro.rootView.performClick();
		assertTrue(intro.isFinishing());
		assertEquals(MainApp.class, nextStarted(intro));
	}

	@Test
	public void tapWithOneProductOwnedOpensTheGame() throws Exception {
		// One owned in-app product, here the third, is enough for a tap to open the game instead
		// of the purchase screen.
		billing.markOwned("inapp", Config.PRODUCT_ID_IAP_3);
		IntroActivity intro = start(IntroActivity.class);
		intro.rootView.performClick();
		assertTrue(intro.isFinishing());
		assertEquals(MainActivity.class, nextStarted(intro));
	}
}
