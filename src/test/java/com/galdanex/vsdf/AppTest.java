/*
 * Sets up each Robolectric test. Before each test, a fresh InAppBillingService with nothing owned
 * is registered to answer binds to the Play billing component name. Subclasses mark ownership on
 * billing and then call start, and nextStarted reads which screen an activity launched.
 */
package com.galdanex.vsdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Binds the billing service stand-in where the billing library binds, and starts activities as
 * Android would, with the library's purchase loading run in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected InAppBillingService billing;

	@Before
	public void bindBilling() {
		// A new service is made on every call, so calling bindBilling again within one test drops
		// earlier markOwned marks.
		billing = new InAppBillingService();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), billing);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	protected <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		// setup() runs the activity through create to resume, and idling the main looper then
		// delivers posted work, so results queued during startup land before the test reads state.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	protected Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
