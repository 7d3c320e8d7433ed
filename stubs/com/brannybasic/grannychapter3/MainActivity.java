/*
 * Stand-in for the game's MainActivity. The game itself is not part of this project and is not
 * rebuilt: this plain Activity only lets IntroActivity and MainApp open it, and shows one line
 * naming what it stands for.
 */
package com.brannybasic.grannychapter3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("The game's MainActivity (stand-in)");
		setContentView(text);
	}
}
