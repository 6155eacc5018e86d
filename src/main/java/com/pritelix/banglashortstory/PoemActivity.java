/*
 * Loads the chosen story's text from the assets and shows it under its title. onCreate finds the
 * views, loads both fonts and wires up the menu, then calls loadData. loadData reads the file
 * named by MainActivity.fileName on a background thread and shows a progress dialog until
 * onPostExecute fills in the views. Rendering follows the Constants.isBanglaSupported flag that
 * MainActivity sets. The first load after MainActivity is created also shows an interstitial ad.
 */
package com.pritelix.banglashortstory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.BanglaHandler;
import com.utils.Constants;
import com.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PoemActivity extends Activity {
	TextView poemTextView;
	private Typeface fontBN;
	private Typeface fontKalpurush;
	Button titleButton;
	ImageView menuButton;
	String textdetail;
	private Context context;
	AdView bannerAdView;
	private ProgressDialog progress;
	
	
	private void giveRating(){
		try {
			// The market scheme URL points to the store page of this app's own package.
			String url = "market://details?id="+context.getPackageName();
			Utils.loadSiteURL(context, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadData(){
		try {
			// Only doInBackground runs off the main thread. onPreExecute and onPostExecute touch
			// views and run on the UI thread.
			new AsyncTask<String, String, String>(){
				@Override
				protected String doInBackground(
						String... params) {
					try {
					// The text is stored in the field textdetail rather than returned, and
					// onPostExecute reads that field once this method finishes.
					textdetail = getDatafromAsset(MainActivity.fileName);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
				@Override
				protected void onPostExecute(String result) {
					try {
						// progress is created in onPreExecute, which runs before this method.
						progress.dismiss();
						if(Constants.isBanglaSupported){
							titleButton.setText(MainActivity.storyName);
							titleButton.setTypeface(fontKalpurush);
							poemTextView.setText(textdetail);
							poemTextView.setTypeface(fontKalpurush);
							// setLineSpacing adds the first value in pixels and multiplies by the
							// second. The older-device path below uses wider spacing (1.5 extra,
							// doubled) and a 22 sp text size.
							poemTextView.setLineSpacing(0.2f, 1.0f);
						}else{
							titleButton.setTypeface(fontBN);
							poemTextView.setTypeface(fontBN);
							poemTextView.setLineSpacing(1.5f, 2.0f);
							poemTextView.setTextSize(22);
							poemTextView.setText(BanglaHandler.formatToDisplay(textdetail));
							titleButton.setText(BanglaHandler.formatToDisplay(MainActivity.storyName));
						}
						// Interstitial is shown only for the first story opened
						if(MainActivity.poemDetailvalue==0){
							MainActivity.poemDetailvalue=1;
							AdUtils.showAd(PoemActivity.this);
						}
						AdUtils.showBannerAd(bannerAdView, PoemActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				@Override
				protected void onPreExecute() {
					progress = new ProgressDialog(context);
					progress.setTitle("Processing Data ...");
					progress.show();
				}
			}.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the whole asset as a String. If the asset cannot be opened or read, it returns an
	 * empty string, which then shows as blank text.
	 */
	private String getDatafromAsset(String assetFileName){
		AssetManager assetmanager = getAssets();
		InputStream is;
		try {
			is = assetmanager.open(assetFileName);
			
			// A read() may return fewer bytes than asked for, so read until the end of the asset; the
			// text is then decoded with the platform default charset.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
		    byte[] buffer = new byte[8192];
		    int count;
		    // For example, a 20000-byte asset is copied in reads of 8192, 8192 and 3616 bytes, and
		    // then read returns -1.
		    while ((count = is.read(buffer)) != -1) {
		    	out.write(buffer, 0, count);
		    }
		    is.close();
		    return out.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return "";        
		}
		
	}
	private void showOtherApp(){
		// Checks connectivity first, and shows an alert if the store link cannot be opened.
		if(Utils.isDeviceOnline(context)){
			try {
				Utils.loadSiteURL(context, "market://search?q=pub:sampledevstudio");
			} catch (Exception e) {
				e.printStackTrace();
				Utils.showAlertDialog(context, "Playstore is not installed into your device.Please install it to continue");
			}
		}else{
			Utils.showAlertDialog(context, "Please check your internet connection");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poem);
		poemTextView = findViewById(R.id.poem);
		bannerAdView = findViewById(R.id.adView);
		menuButton = findViewById(R.id.menu_button);
		context = PoemActivity.this;
		titleButton = findViewById(R.id.title_bar);
		fontBN = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
		fontKalpurush = Typeface.createFromAsset(getAssets(), "kalpurush.ttf");
		menuButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(PoemActivity.this, menuButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.poem, popup.getMenu());
                popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every item returns true, which marks the click as handled. Items other
                        // than these two do nothing.
                        if (item.getItemId()==R.id.rate_app) {
                            giveRating();
                        } else if(item.getItemId()==R.id.share_app){
                            Utils.sendViaIntent("", "", context);
                        }
                        return true;
                    }

                });
                popup.show();

				
			}
		});
		
		// Called after every view, the context and both fonts are assigned, because onPreExecute
		// and onPostExecute use them.
		loadData();

	}

	@Override
	protected void onDestroy() {
		// The story may still be loading when the screen goes; its dialog must not outlive the window.
		if (progress != null) {
			progress.dismiss();
		}
		super.onDestroy();
	}
	
}
