/*
 * Covers MainApp's screen: button sizes chosen by screen height in pixels, the close button that
 * appears after a delay and opens the game, and the three product buttons, each of which buys only
 * its own product.
 */
package com.galdanex.vsdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.brannybasic.grannychapter3.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainAppTest extends AppTest {
	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void screenUpTo2000PxTallTakesThe1xSizes() {
		MainApp app = start(MainApp.class);
		assertNotNull(app.btn_close.getBackground());
		assertEquals(65 * 3, app.btn_1.getLayoutParams().height);
		assertEquals(25 * 3, app.btn_close.getLayoutParams().height);
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h700dp-xxhdpi")
	public void screenAbove2000PxTakesThe2xSizes() {
		MainApp app = start(MainApp.class);
		assertEquals(80 * 3, app.btn_1.getLayoutParams().height);
		assertEquals(30 * 3, app.btn_close.getLayoutParams().height);
	}

	@Test
	public void closeShowsAfterFourSecondsAndOpensTheGame() throws Exception {
		MainApp app = start(MainApp.class);
		app.onBackPressed();
		assertFalse(app.isFinishing());
		assertEquals(View.INVISIBLE, app.btn_close.getVisibility());
		// Looper time is advanced by hand: three seconds leaves close hidden and one more shows
		// it, so the delay falls between three and four seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.INVISIBLE, app.btn_close.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, app.btn_close.getVisibility());
		app.btn_close.performClick();
		assertTrue(app.isFinishing());
		assertEquals(MainActivity.class, nextStarted(app));
	}

	@Test
	public void productButtonsBuyTheirProducts() {
		String[] products = {Config.PRODUCT_ID_IAP, Config.PRODUCT_ID_IAP_2, Config.PRODUCT_ID_IAP_3};
		for (int i = 0; i < 3; i++) {
			bindBilling();
			billing.markOwned("inapp", products[i]);
			MainApp app = start(MainApp.class);
			Button[] buttons = {app.btn_1, app.btn_2, app.btn_3};
			// (i + 1) % 3 picks the next button, wrapping 2 to 0, and its click must not buy
			// because only products[i] is owned.
			buttons[(i + 1) % 3].performClick();
			assertFalse(app.isPurchased);
			buttons[i].performClick();
			assertTrue(products[i], app.isPurchased);
		}
	}

	@Test
	public void aProductThatIsNotOwnedShowsBuyError() {
		MainApp app = start(MainApp.class);
		app.btn_1.performClick();
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
		assertFalse(app.isPurchased);
	}
}
