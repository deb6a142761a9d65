/*
 * Shows the game's main menu, where styled text views act as buttons that open other screens, a
 * store page, a share picker, the saved high scores or an exit prompt. Button taps are tagged as
 * Localytics events on one session field, which onCreate opens and uploads, onPause closes,
 * onResume reopens and onDestroy uploads again. The back key and the exit button share one
 * confirmation dialog, so the menu itself calls finish only from that dialog's Yes button.
 */
package com.pritelor.galaxy.unknown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.Localytics.android.LocalyticsSession;

public class MenuActivity extends Activity {

	private static final String EVENT_ABOUT_BUTTON = "About_Button";
	private static final String EVENT_FULL_VERSION_BUTTON = "Full_Version_Button";
	private static final String EVENT_TELL_A_FRIEND_BUTTON = "Tell_a_Friend_Button";
	private static final String EVENT_OPTIONS_BUTTON = "Options_Button";
	/**
	 * Assigned at the end of onCreate; the click listeners read it only when a tap arrives after
	 * onCreate has returned, so it is set by then.
	 */
	private LocalyticsSession localyticsSession;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// Loaded once from the assets and shared by every label and button below, so the whole
		// menu uses the same font.
		Typeface font = Typeface.createFromAsset(getAssets(), "font/pf_tempesta_five.ttf");
		
		TextView txtCopyright = (TextView) findViewById(R.id.copyright);
		txtCopyright.setTypeface(font);

		TextView txtWebsite = (TextView) findViewById(R.id.website);
		txtWebsite.setTypeface(font);

		TextView btnExit = (TextView) findViewById(R.id.btnExit);
		btnExit.setTypeface(font);
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});

		TextView btnAbout = (TextView) findViewById(R.id.btnAbout);
		btnAbout.setTypeface(font);
		btnAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				localyticsSession.tagEvent(EVENT_ABOUT_BUTTON);
				Intent about = new Intent(MenuActivity.this, AboutActivity.class);
				MenuActivity.this.startActivity(about);
			}
		});

		TextView btnStartGame = (TextView) findViewById(R.id.btnStartGame);
		btnStartGame.setTypeface(font);
		btnStartGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent startgame = new Intent(MenuActivity.this, GalaxyUnknownActivity.class);
				MenuActivity.this.startActivity(startgame);
			}
		});

		TextView btnFullVersion = (TextView) findViewById(R.id.btnFullVersion);
		btnFullVersion.setTypeface(font);
		btnFullVersion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				localyticsSession.tagEvent(EVENT_FULL_VERSION_BUTTON);
				// If no installed app handles a market: URI, there is nothing to open.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.pritelor.galaxy.unknown.full"));
				try {
					MenuActivity.this.startActivity(intent);
				} catch (ActivityNotFoundException e) {
				}
			}
		});

		TextView btnTellaFriend = (TextView) findViewById(R.id.btnTellaFriend);
		btnTellaFriend.setTypeface(font);
		btnTellaFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				localyticsSession.tagEvent(EVENT_TELL_A_FRIEND_BUTTON);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "Check out Galaxy Unknown (Lite) on the Android Market! https://market.android.com/details?id=com.pritelor.galaxy.unknown");

				// Wrapping the send intent in a chooser lets the user pick which installed app
				// shares the plain-text message, with "Select Method" as the picker's title.
				MenuActivity.this.startActivity(Intent.createChooser(intent, "Select Method"));
				
			}
		});

		TextView btnOptions = (TextView) findViewById(R.id.btnOptions);
		btnOptions.setTypeface(font);
		btnOptions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				localyticsSession.tagEvent(EVENT_OPTIONS_BUTTON);
				Intent options = new Intent(MenuActivity.this, OptionsActivity.class);
				MenuActivity.this.startActivity(options);
			}
		});
		
                TextView btnHighscore  = (TextView) findViewById(R.id.btnHighscore);
                btnHighscore.setTypeface(font);
                btnHighscore.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                                AlertDialog.Builder alertbox = new AlertDialog.Builder(MenuActivity.this);
                                alertbox.setTitle("HIGHSCORE");
                                alertbox.setIcon(R.drawable.icon);
                                // Not cancelable, so the dialog closes only through its Close
                                // button, whose empty listener leaves the default dismiss as its
                                // only effect.
                                alertbox.setCancelable(false);
                                Highscore score = new Highscore(MenuActivity.this);
                                StringBuilder str = new StringBuilder();
                                // Builds ten lines from Highscore entries 0 through 9, shown as
                                // ranks 1 to 10; for example, entry 0 with name PILOT and 500
                                // points becomes "1  .  PILOT  (500 points)".
                                for (int i=0; i<10; i++){
                                        // Every rank but the tenth gets spaces around the dot,
                                        // while rank 10 is written as "10.  ".
                                        if (i != 9){
                                                str.append((i+1)+"  .  "+score.getName(i)+"  ("+score.getScore(i)+" points)\n");
                                        }
                                        else {
                                                str.append((i+1)+".  "+score.getName(i)+"  ("+score.getScore(i)+" points)\n");
                                        }

                                }
                                alertbox.setMessage(str.toString());
                                alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                });
                                alertbox.show();
                        }
                });

		// Built on the application context, then opened and asked to upload right away when the
		// menu is first created.
		localyticsSession = new LocalyticsSession(getApplicationContext(), "YOUR_LOCALYTICS_APP_KEY");
            
		localyticsSession.open();
		localyticsSession.upload();
	}
	
	/**
	 * Intercepts only the back key's press; returning true consumes it so the default back
	 * handling does not close the menu, and the exit dialog decides instead, while other keys go
	 * to the superclass.
	 */
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Not cancelable, so back or an outside touch cannot dismiss it; Yes finishes this
		// activity and No cancels the dialog and stays on the menu.
		builder.setMessage("Are you sure you want to exit?")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					MenuActivity.this.finish();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void onResume() {
		super.onResume();
		// Reopened each time the activity comes back to the foreground.
		localyticsSession.open();
	}
	
	public void onPause() {
    	// Pairs with the open in onResume, so the session is closed each time the menu leaves the
    	// foreground.
    	localyticsSession.close();
    	super.onPause();
	}
	
	public void onDestroy() {
		// Runs after onPause has already closed the session, uploading once more as the activity
		// is destroyed.
		localyticsSession.upload();
		super.onDestroy();
	}
}
