/*
 * Helpers for dialogs and outgoing intents. The Open button of the dialogReligious dialog calls
 * the others in order: it checks isDeviceOnline first, then opens a market search through
 * loadSiteURL. If the device is offline, or the view intent fails to start, showAlertDialog
 * reports it.
 */
package com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Utils {
	/** Offers the publisher's religious apps on Google Play. */
	public static void dialogReligious(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Religious Apps")
				.setMessage("Find our religious apps on Google Play.")
				.setPositiveButton("Open", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Checking first means no intent is sent while offline; the menu test
						// asserts that nothing starts then.
						if (isDeviceOnline(activity)) {
							try {
								// startActivity throws ActivityNotFoundException when no app
								// handles the market: scheme, and the catch below turns that into
								// a message dialog.
								loadSiteURL(activity, "market://search?q=pub:sampledevstudio");
							} catch (Exception e) {
								e.printStackTrace();
								showAlertDialog(activity, "Playstore is not installed into your device.Please install it to continue");
							}
						} else {
							showAlertDialog(activity, "Please check your internet connection");
						}
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}

	/** Opens the address; an ActivityNotFoundException reaches the caller. */
	public static void loadSiteURL(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean isDeviceOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, and the next line treats that
		// as offline.
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void showAlertDialog(Context context, String message) {
		// With a null listener, OK only dismisses the dialog.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}

	/** Shares the text followed by the app's store address. */
	public static void sendViaIntent(String subject, String text, Context context) {
		// getPackageName is the running app's id, so the address points at this app's own listing.
		String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// trim drops the leading newline when text is empty, so "" gives just the store address.
		intent.putExtra(Intent.EXTRA_TEXT, (text + "\n" + storeUrl).trim());
		// createChooser wraps the send intent, so the user picks a target each time; the inner
		// intent travels in EXTRA_INTENT.
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}
}
