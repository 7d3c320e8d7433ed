package com.galdanex.vsdf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: opens the app from its launcher entry in the manifest, under
 * Robolectric, with the billing service stand-in bound and nothing owned, and prints what shows.
 */
public class AppStart extends AppTest {
	@Test
	public void launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galdanex.vsdf");
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		IntroActivity intro = (IntroActivity) start(type);
		System.out.println(type.getSimpleName() + " shows: " + intro.txtPlay.getText());
		intro.rootView.performClick();
		System.out.println("A tap opens: " + nextStarted(intro).getSimpleName());
	}
}
