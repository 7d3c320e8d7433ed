/*
 * Checks MainApp's purchase helpers against the billing service, where ownership marked before
 * start decides what checkPaySUB, checkPayIAP and the buy calls report. A buy of a marked product
 * gets answer 7 and sets isPurchased, while an unmarked one gets 3 and leaves it false.
 */
package com.galdanex.vsdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BaseActivityTest extends AppTest {
	private static final String SUB = "sub.branny";

	@Test
	public void subscriptionIsCheckedAndBoughtApartFromProducts() {
		billing.markOwned("subs", SUB);
		MainApp app = start(MainApp.class);
		assertTrue(app.checkPaySUB(SUB));
		// Ownership is keyed by type and id, so the same id marked under subs does not count as an
		// owned in-app product.
		assertFalse(app.checkPayIAP(SUB));
		app.paymentSUB(SUB);
		assertTrue(app.isPurchased);
	}

	@Test
	public void iAPFreeClickAndIAPSubClickBuyTheirProducts() {
		billing.markOwned("inapp", Config.PRODUCT_ID_IAP);
		MainApp app = start(MainApp.class);
		app.iAPSubClick();
		assertFalse(app.isPurchased);
		app.iAPFreeClick();
		assertTrue(app.isPurchased);

		// Rebinding replaces the service, so only PRODUCT_ID_IAP_2 is owned for the second
		// MainApp.
		bindBilling();
		billing.markOwned("inapp", Config.PRODUCT_ID_IAP_2);
		app = start(MainApp.class);
		app.iAPSubClick();
		assertTrue(app.isPurchased);
	}

	@Test
	public void purchaseResultReachesTheLibraryWhichRefusesThePlaceholderKey() {
		MainApp app = start(MainApp.class);
		Intent result = new Intent()
				.putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\",\"purchaseToken\":\"t\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		// Feeds a purchase result straight to onActivityResult; the Buy Error toast and the
		// unchanged purchase state show the result is rejected rather than recorded.
		shadowOf(app).callOnActivityResult(32459, Activity.RESULT_OK, result);
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
		assertFalse(app.isPurchased);
		assertFalse(app.checkPayIAP(Config.PRODUCT_ID_IAP));
	}

	@Test
	public void getClassFindsAClassByNameAndNullForNone() {
		MainApp app = start(MainApp.class);
		assertEquals(MainApp.class, app.getClass("com.galdanex.vsdf.MainApp"));
		assertNull(app.getClass("com.galdanex.vsdf.NoSuchScreen"));
	}
}
