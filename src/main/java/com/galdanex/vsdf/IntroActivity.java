/*
 * Shows a white full-screen "Tap to Play" page and, on any tap, routes the user by purchase state.
 * If any of the three product ids is owned, it opens MainActivity; otherwise it opens the MainApp
 * purchase screen. The billing processor it checks is created by BaseActivity's onCreate, which
 * runs before initView.
 */
package com.galdanex.vsdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brannybasic.grannychapter3.MainActivity;

import java.util.Random;

public class IntroActivity extends BaseActivity {
	RelativeLayout rootView;
	TextView txtPlay;
	String path = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(this);
	}
	
	private void initView(Context context){
		try {
			
			// path is empty, so the font is read from the assets root. If it cannot be loaded, the
			// exception skips everything below, including setContentView.
			Typeface typeregular = Typeface.createFromAsset(getAssets(), path+"rubik_regular.ttf");
			
			rootView = new RelativeLayout(context);
			RelativeLayout.LayoutParams paramsRoot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rootView.setBackgroundColor(Color.parseColor("#ffffff"));
			// The listener sits on the full-screen root, so a tap anywhere advances.
			rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nextActivity();
                }
            });
			rootView.setLayoutParams(paramsRoot);
			
			txtPlay = new TextView(context);
			RelativeLayout.LayoutParams paramstxtPlay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramstxtPlay.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			txtPlay.setLayoutParams(paramstxtPlay);
			txtPlay.setText("Tap to Play");
			txtPlay.setTypeface(typeregular);
			// Picks red or black text at random on each creation.
			if (new Random().nextBoolean()) {
				txtPlay.setTextColor(Color.parseColor("#FF0000"));
			}
			else {
				txtPlay.setTextColor(Color.parseColor("#000000"));
			}
			txtPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
			rootView.addView(txtPlay);
			
			
			setContentView(rootView);
		} 
		catch (Exception e) {}
	}
	
	private void nextActivity(){
		try {
			if (checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2) || checkPayIAP(Config.PRODUCT_ID_IAP_3)){
				// Finishing before starting the next screen keeps the intro off the back stack.
				finish();
				Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
			else{
				finish();
				Intent intent = new Intent(this, MainApp.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		}
		catch (Exception e){}
	}
	
	/**
	 * Empty, so the back key does nothing here; the only way on is a tap.
	 */
	@Override
	public void onBackPressed() {
		
	}
}
