/*
 * Robolectric tests that start MainActivity and check its list screen: the title text and
 * typeface, the row count and sample rows, the converted text shown at a lowered SDK level, and
 * the menu dialog online and offline. PoemActivityTest reuses the static helpers text and row.
 */
package com.pritelix.banglashortstory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the shown text of the TextView with this id under any parent view; the cast fails if
	 * the id names another kind of view.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the row from the adapter rather than from laid-out children, so any position below
	 * getCount can be read.
	 */
	static View row(MainActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listview);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listsTheStoriesInKalpurush() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Button title = activity.findViewById(R.id.title_bar);
		assertEquals("বিখ্যাত ছোটগল্প", title.getText().toString());
		assertEquals("kalpurush.ttf",
				shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		// Adding or removing a story means updating this count and the rows checked below.
		assertEquals(22, ((ListView) activity.findViewById(R.id.listview)).getCount());
		assertEquals("ছুটি", text(row(activity, 0), R.id.story_name));
		assertEquals("রবীন্দ্রনাথ ঠাকুর", text(row(activity, 0), R.id.writer_name));
		// The trailing space belongs to the expected name, so the stored text must match exactly.
		assertEquals("জোঁক ", text(row(activity, 13), R.id.story_name));
		assertEquals("আবু ইসহাক", text(row(activity, 13), R.id.writer_name));
	}

	@Test
	public void withoutUnicodeBanglaShowsSutonnyMJText() {
		int sdk = Build.VERSION.SDK_INT;
		// ReflectionHelpers overwrites the final static SDK_INT, so the activity sees level 15;
		// the assertions expect the converted text at that level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			assertEquals("weL¨vZ ‡QvUMj&c", text(activity.getWindow().getDecorView(), R.id.title_bar));
			assertEquals("‡cvm&Ugvm&Uvi", text(row(activity, 2), R.id.story_name));
			assertEquals("iexb&`ªbv_ VvKyi", text(row(activity, 2), R.id.writer_name));
		} finally {
			// Restored in finally, so a failed assertion can't leave the lowered level for later
			// tests.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	private static AlertDialog openMenuAndConfirm(MainActivity activity) {
		activity.findViewById(R.id.menu_button).performClick();
		// Confirms the menu dialog, then fetches the latest dialog again: that is the new message
		// dialog when one was shown, and still the menu dialog otherwise.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the click posted to the main thread before the caller inspects the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuDialogOpensThePublishersAppsWhenOnline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		openMenuAndConfirm(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:sampledevstudio", intent.getDataString());
	}

	@Test
	public void menuDialogAsksForAConnectionWhenOffline() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// A null active network makes isDeviceOnline report offline.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		AlertDialog shown = openMenuAndConfirm(activity);
		assertEquals("Please check your internet connection", shadowOf(shown).getMessage().toString());
		// While offline, no activity may start.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
