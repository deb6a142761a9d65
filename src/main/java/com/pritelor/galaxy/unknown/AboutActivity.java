/*
 * Shows the about layout and sets its three text views in the menu's font, loaded from the app's
 * assets. setContentView has to run before findViewById, or the views are not there yet.
 */
package com.pritelor.galaxy.unknown;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen, shown in the menu's font.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		Typeface font = Typeface.createFromAsset(getAssets(), "font/pf_tempesta_five.ttf");

		((TextView) findViewById(R.id.txtGalaxia)).setTypeface(font);
		((TextView) findViewById(R.id.txtAbout)).setTypeface(font);
		((TextView) findViewById(R.id.txtAndEngine)).setTypeface(font);
	}
}
