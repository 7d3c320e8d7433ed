/*
 * Builds a purchase screen in code: a banner at the top, a bar at the bottom, and between them a
 * scrolling column of three buttons. Each button starts a one-time purchase of one Config product
 * id through BaseActivity. onCreate picks one of two layouts by screen height; they differ only in
 * dp sizes and margins. Four seconds later it reveals a close button that finishes this screen and
 * opens MainActivity. Images come from assets, every dp value goes through size, and the back key
 * does nothing.
 */
package com.galdanex.vsdf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.brannybasic.grannychapter3.MainActivity;

public class MainApp extends BaseActivity {
	/**
	 * Root of the screen; every other view is nested inside it.
	 */
	RelativeLayout rootView;
	ImageView bannerView;
	ScrollView scroll_view;
	LinearLayout ln_button;
	ImageView view_bottom;
	Button btn_1;
	Button btn_2;
	Button btn_3;
	Button btn_4;
	Button btn_5;
	ImageView btn_close;
	/**
	 * Prefix for every asset name; because it is empty, images are read from the assets root.
	 */
	private String path = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// heightPixels is the display height in pixels. A 2160-pixel-tall screen gets initView2x
		// and a 1920-pixel one gets initView1x; exactly 2000 takes the 1x branch.
		if (metrics.heightPixels > 2000) {
			initView2x(this);
		}
		else {
			initView1x(this);
		}
		// A Handler created in onCreate posts back to the UI thread. The close button, built
		// INVISIBLE in both layouts, appears 4000 ms after creation, so this must run after the
		// init call has assigned btn_close.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				btn_close.setVisibility(View.VISIBLE);
			}
		}, 4000);
	}

	private void closeClick() {
		// Finishing before starting MainActivity removes this screen from the back stack.
		this.finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * The three buttons map one-to-one to product ids: btn_1 to PRODUCT_ID_IAP, btn_2 to
	 * PRODUCT_ID_IAP_2 and btn_3 to PRODUCT_ID_IAP_3.
	 */
	private void clickButton1() {
		paymentIAP(Config.PRODUCT_ID_IAP);
	}

	private void clickButton2() {
		paymentIAP(Config.PRODUCT_ID_IAP_2);
	}

	private void clickButton3() {
		paymentIAP(Config.PRODUCT_ID_IAP_3);
	}

	/**
	 * Empty override, so the back key cannot dismiss the screen.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Layout for screens 2000 px tall or shorter. If any asset fails to open, the exception is
	 * swallowed and setContentView is never reached.
	 */
	private void initView1x(Context context) {
		try {
			rootView = new RelativeLayout(context);
			RelativeLayout.LayoutParams paramsRoot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rootView.setBackgroundColor(Color.parseColor("#ffffff"));
			rootView.setLayoutParams(paramsRoot);

			bannerView = new ImageView(context);
			// Banner height example: at densityDpi 480, size(context, 280) gives 480 * 280 / 160 =
			// 840 px.
			RelativeLayout.LayoutParams params_banner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 280));
			bannerView.setLayoutParams(params_banner);
			Drawable bg_banner = Drawable.createFromStream(getAssets().open(path + "banner.png"), null);
			bannerView.setBackground(bg_banner);
			// The scroll view's BELOW and ABOVE rules refer to ids 1 and 2, so these ids must stay
			// in step with those rules.
			bannerView.setId(1);
			rootView.addView(bannerView);

			view_bottom = new ImageView(context);
			RelativeLayout.LayoutParams params_view_bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 85));
			// Pinned to the parent's bottom edge, whatever order the views are added in.
			params_view_bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			view_bottom.setLayoutParams(params_view_bottom);
			Drawable bg_view_bottom = Drawable.createFromStream(getAssets().open(path + "bottom.png"), null);
			view_bottom.setBackground(bg_view_bottom);
			view_bottom.setId(2);
			rootView.addView(view_bottom);

			scroll_view = new ScrollView(context);
			RelativeLayout.LayoutParams params_scroll_view = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Placed between the banner and the bottom bar with 12 dp of space from each, so the
			// buttons scroll when they do not fit the gap.
			params_scroll_view.addRule(RelativeLayout.BELOW, 1);
			params_scroll_view.addRule(RelativeLayout.ABOVE, 2);
			params_scroll_view.setMargins(0, size(context, 12), 0, size(context, 12));
			scroll_view.setLayoutParams(params_scroll_view);
			scroll_view.setVerticalScrollBarEnabled(false);
			scroll_view.setHorizontalScrollBarEnabled(false);
			rootView.addView(scroll_view);

			ln_button = new LinearLayout(context);
			RelativeLayout.LayoutParams params_ln_button = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ln_button.setLayoutParams(params_ln_button);
			ln_button.setOrientation(LinearLayout.VERTICAL);
			// A ScrollView holds only one direct child, so the buttons go into this vertical
			// LinearLayout rather than into the scroll view itself.
			scroll_view.addView(ln_button);

			btn_1 = new Button(context);
			LinearLayout.LayoutParams params_btn_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 65));
			// Margins between neighbouring buttons add up: btn_1's 12 dp bottom plus btn_2's 12 dp
			// top gives a 24 dp gap, and the same holds between btn_2 and btn_3. The first button
			// has no top margin and the last has no bottom margin.
			params_btn_1.setMargins(0, 0, 0, size(context, 12));
			btn_1.setLayoutParams(params_btn_1);
			Drawable bg_btn_1 = Drawable.createFromStream(getAssets().open(path + "btn_1.png"), null);
			btn_1.setBackground(bg_btn_1);
			btn_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton1();
				}
			});
			ln_button.addView(btn_1);

			btn_2 = new Button(context);
			LinearLayout.LayoutParams params_btn_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 65));
			params_btn_2.setMargins(0, size(context, 12), 0, size(context, 12));
			btn_2.setLayoutParams(params_btn_2);
			Drawable bg_btn_2 = Drawable.createFromStream(getAssets().open(path + "btn_2.png"), null);
			btn_2.setBackground(bg_btn_2);
			btn_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton2();
				}
			});
			ln_button.addView(btn_2);

			btn_3 = new Button(context);
			LinearLayout.LayoutParams params_btn_3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 65));
			params_btn_3.setMargins(0, size(context, 12), 0, 0);
			btn_3.setLayoutParams(params_btn_3);
			Drawable bg_btn_3 = Drawable.createFromStream(getAssets().open(path + "btn_3.png"), null);
			btn_3.setBackground(bg_btn_3);
			btn_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton3();
				}
			});
			ln_button.addView(btn_3);

			btn_close = new ImageView(context);
			// A 25 dp square 10 dp in from the top-left corner, drawn above the other children
			// because it is added last.
			RelativeLayout.LayoutParams params_btn_close = new RelativeLayout.LayoutParams(size(context, 25), size(context, 25));
			params_btn_close.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params_btn_close.setMargins(size(context, 10), size(context, 10), 0, 0);
			params_btn_close.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			btn_close.setLayoutParams(params_btn_close);
			Drawable bg_btn_close = Drawable.createFromStream(getAssets().open(path + "close.png"), null);
			btn_close.setBackground(bg_btn_close);
			// Hidden at first; the delayed task in onCreate makes it visible.
			btn_close.setVisibility(View.INVISIBLE);
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeClick();
				}
			});
			rootView.addView(btn_close);

			// Only reached if every asset opened; otherwise the activity shows no content.
			setContentView(rootView);
		} catch (Exception e) {
		}
	}

	/**
	 * Same structure as initView1x, for screens taller than 2000 px, with larger sizes. The banner
	 * is 340 dp, the bottom bar 100 dp, the buttons 80 dp, the button margins 15 dp and the close
	 * button 30 dp. The scroll view's 12 dp margins are unchanged.
	 */
	private void initView2x(Context context) {
		try {
			rootView = new RelativeLayout(context);
			RelativeLayout.LayoutParams paramsRoot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rootView.setBackgroundColor(Color.parseColor("#ffffff"));
			rootView.setLayoutParams(paramsRoot);

			bannerView = new ImageView(context);
			RelativeLayout.LayoutParams params_banner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 340));
			bannerView.setLayoutParams(params_banner);
			Drawable bg_banner = Drawable.createFromStream(getAssets().open(path + "banner.png"), null);
			bannerView.setBackground(bg_banner);
			bannerView.setId(1);
			rootView.addView(bannerView);

			view_bottom = new ImageView(context);
			RelativeLayout.LayoutParams params_view_bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 100));
			params_view_bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			view_bottom.setLayoutParams(params_view_bottom);
			Drawable bg_view_bottom = Drawable.createFromStream(getAssets().open(path + "bottom.png"), null);
			view_bottom.setBackground(bg_view_bottom);
			view_bottom.setId(2);
			rootView.addView(view_bottom);

			scroll_view = new ScrollView(context);
			RelativeLayout.LayoutParams params_scroll_view = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params_scroll_view.addRule(RelativeLayout.BELOW, 1);
			params_scroll_view.addRule(RelativeLayout.ABOVE, 2);
			params_scroll_view.setMargins(0, size(context, 12), 0, size(context, 12));
			scroll_view.setLayoutParams(params_scroll_view);
			scroll_view.setVerticalScrollBarEnabled(false);
			scroll_view.setHorizontalScrollBarEnabled(false);
            rootView.addView(scroll_view);

			ln_button = new LinearLayout(context);
			RelativeLayout.LayoutParams params_ln_button = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ln_button.setLayoutParams(params_ln_button);
			ln_button.setOrientation(LinearLayout.VERTICAL);
			scroll_view.addView(ln_button);

			btn_1 = new Button(context);
			LinearLayout.LayoutParams params_btn_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 80));
			params_btn_1.setMargins(0, 0, 0, size(context, 15));
			btn_1.setLayoutParams(params_btn_1);
			Drawable bg_btn_1 = Drawable.createFromStream(getAssets().open(path + "btn_1.png"), null);
			btn_1.setBackground(bg_btn_1);
			btn_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton1();
				}
			});
			ln_button.addView(btn_1);

			btn_2 = new Button(context);
			LinearLayout.LayoutParams params_btn_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 80));
			// With 15 dp on each side of every inner edge, the buttons here sit 30 dp apart.
			params_btn_2.setMargins(0, size(context, 15), 0, size(context, 15));
			btn_2.setLayoutParams(params_btn_2);
			Drawable bg_btn_2 = Drawable.createFromStream(getAssets().open(path + "btn_2.png"), null);
			btn_2.setBackground(bg_btn_2);
			btn_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton2();
				}
			});
			ln_button.addView(btn_2);

			btn_3 = new Button(context);
			LinearLayout.LayoutParams params_btn_3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size(context, 80));
			params_btn_3.setMargins(0, size(context, 15), 0, 0);
			btn_3.setLayoutParams(params_btn_3);
			Drawable bg_btn_3 = Drawable.createFromStream(getAssets().open(path + "btn_3.png"), null);
			btn_3.setBackground(bg_btn_3);
			btn_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickButton3();
				}
			});
			ln_button.addView(btn_3);

			btn_close = new ImageView(context);
			RelativeLayout.LayoutParams params_btn_close = new RelativeLayout.LayoutParams(size(context, 30), size(context, 30));
			params_btn_close.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params_btn_close.setMargins(size(context, 10), size(context, 10), 0, 0);
			params_btn_close.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			btn_close.setLayoutParams(params_btn_close);
			Drawable bg_btn_close = Drawable.createFromStream(getAssets().open(path + "close.png"), null);
			btn_close.setBackground(bg_btn_close);
			btn_close.setVisibility(View.INVISIBLE);
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeClick();
				}
			});
			rootView.addView(btn_close);

			setContentView(rootView);
		} catch (Exception e) {
		}
	}

	/**
	 * Converts dp to pixels as densityDpi * dp / 160 in integer math, so the result truncates: at
	 * 420 dpi, 65 dp gives 27300 / 160 = 170 px. If the conversion throws, the stack trace is
	 * printed and dp is returned unchanged.
	 */
	public int size(Context context, int dp) {
		int px = dp;
		try {
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			px = metrics.densityDpi * dp / DisplayMetrics.DENSITY_DEFAULT;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return px;
	}
}
