/*
 * Robolectric tests for the story screen reached from MainActivity's list. Each test taps a row
 * and starts PoemActivity from the intent that the tap produced. Where the story text matters, the
 * test waits for the background read by queuing behind it on AsyncTask's serial executor. The
 * tests check the title and body against the asset file, that the loading dialog closes when the
 * screen is torn down mid-read, the rate and share menu items, and the static
 * MainActivity.poemDetailvalue.
 */
package com.pritelix.banglashortstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PoemActivityTest {

	/** Taps the row and starts the PoemActivity it asks for. */
	private static ActivityController<PoemActivity> startStory(MainActivity main, int position) {
		// performItemClick fires the list's item listener as a tap would, so the next started
		// activity is the intent that listener sent.
		shadowOf((ListView) main.findViewById(R.id.listview)).performItemClick(position);
		Intent started = shadowOf(main).getNextStartedActivity();
		// Fails early if the tap started anything other than PoemActivity.
		assertEquals(PoemActivity.class.getName(), started.getComponent().getClassName());
		// Passing the started intent gives PoemActivity the same extras the list sent; setup takes
		// it through to resumed and visible.
		return Robolectric.buildActivity(PoemActivity.class, started).setup();
	}

	/** Starts the story as startStory does and waits for its background read. */
	private static PoemActivity openStory(MainActivity main, int position) throws Exception {
		PoemActivity poem = startStory(main, position).get();
		awaitRead();
		return poem;
	}

	private static void awaitRead() throws Exception {
		// AsyncTask runs its tasks in order, so this one finishes after the read has posted its result.
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// The ten-second timeout turns a hung read into a failure rather than a stuck test.
		after.get(10, TimeUnit.SECONDS);
		// Idling the main looper then delivers the result the read posted, so the text is set
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent pick(PoemActivity poem, int itemId) {
		poem.findViewById(R.id.menu_button).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the popup's item listener directly with the item found by id; findItem gives null
		// for an id the menu lacks.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
		return shadowOf(poem).getNextStartedActivity();
	}

	@Test
	public void tappingARowShowsThatStory() throws Exception {
		PoemActivity poem = openStory(Robolectric.setupActivity(MainActivity.class), 2);
		assertEquals("পোস্টমাস্টার", MainActivityTest.text(poem.getWindow().getDecorView(), R.id.title_bar));
		// The expected body for position 2 is read from the asset as UTF-8, so it keeps matching
		// if the file's content changes.
		try (InputStream in = poem.getAssets().open("poricced3.txt")) {
			String expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertEquals(expected, MainActivityTest.text(poem.getWindow().getDecorView(), R.id.poem));
		}
		// The loading dialog must be dismissed once the read has finished.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void leavingWhileTheStoryLoadsClosesItsDialog() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The latch holds a task ahead of the read on the serial executor, so the story stays
		// loading while the activity is torn down.
		CountDownLatch hold = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		try {
			ActivityController<PoemActivity> poem = startStory(main, 0);
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			// Pausing, stopping and destroying mid-read must dismiss the still-showing loading
			// dialog.
			poem.pause().stop().destroy();
			assertFalse(loading.isShowing());
		} finally {
			// Released in finally, so the executor isn't left blocked for later tests if an
			// assertion fails.
			hold.countDown();
		}
		// Waits for the held read to finish so it can't post into a later test.
		awaitRead();
	}

	@Test
	public void rateOpensTheAppsStorePage() throws Exception {
		PoemActivity poem = openStory(Robolectric.setupActivity(MainActivity.class), 0);
		Intent rate = pick(poem, R.id.rate_app);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store address is built from the app's package name.
		assertEquals("market://details?id=com.pritelix.banglashortstory", rate.getDataString());
	}

	@Test
	public void shareOffersTheAppsStoreAddress() throws Exception {
		PoemActivity poem = openStory(Robolectric.setupActivity(MainActivity.class), 0);
		Intent chooser = pick(poem, R.id.share_app);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT; its text must contain the store
		// address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.pritelix.banglashortstory"));
	}

	@Test
	public void interstitialGateOpensOncePerListScreen() throws Exception {
		openStory(Robolectric.setupActivity(MainActivity.class), 0);
		// poemDetailvalue is static, so it carries across activity instances: opening one story
		// leaves it at 1, and starting a new list screen puts it back to 0.
		assertEquals(1, MainActivity.poemDetailvalue);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(0, MainActivity.poemDetailvalue);
	}
}
