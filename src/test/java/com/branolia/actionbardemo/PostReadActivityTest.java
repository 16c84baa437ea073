/*
 * Tests the post reader on the bundled database and post files. open creates the activity and can
 * keep the main thread busy so that the loading thread's messages queue up first. It then runs
 * queued messages until post_content holds the whole text, and only after that starts and shows
 * the activity. The tests cover chunked loading and the tap that hides the title and ad, the offer
 * to return to a saved place or a bookmark, the Back target chosen by lastActivity, and the menu
 * items for font size, bookmark, top, colour mode, progress and exit.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.actionbardemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PostReadActivityTest {

	/**
	 * Long enough, over 10000 characters as the first test checks, for scrolling to 3000 and the
	 * progress checks to mean something.
	 */
	private static final int LONG_POST = 10;

	private String text;
	private TextView content;
	private ScrollView scroll;
	/** How long the main thread stays busy after the reader's onCreate, before any message runs. */
	private long busyMillis;

	@Before
	public void setUp() throws Exception {
		TestSupport.copyDatabase();
	}

	/**
	 * Opens the reader with these extras and runs the loading thread's messages, until
	 * post_content holds the post's whole text.
	 */
	private ActivityController<PostReadActivity> open(int id, int progress, int lastActivity)
			throws Exception {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), PostReadActivity.class);
		// type 5 is passed so the Back test can check that the posts list reopens the same
		// category.
		it.putExtra("id", id).putExtra("name", "post " + id).putExtra("type", 5)
				.putExtra("progress", progress).putExtra("lastActivity", lastActivity);
		// Only create runs here; start, resume and visible wait until the text is in, so those
		// later steps see the loaded text.
		ActivityController<PostReadActivity> reader =
				Robolectric.buildActivity(PostReadActivity.class, it).create();
		// The expected text is read straight from posts/<id>.txt, the file the database gives as
		// the post's address.
		InputStream in = reader.get().getAssets().open("posts/" + id + ".txt");
		text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		content = reader.get().findViewById(R.id.post_content);
		scroll = reader.get().findViewById(R.id.scrollView);
		// With busyMillis above zero the loader can post all its messages before any of them runs;
		// at the default 0 this returns at once.
		Thread.sleep(busyMillis);
		// Gives up after five seconds of wall time and leaves the assertion below to report the
		// partial text.
		long end = System.currentTimeMillis() + 5000;
		// Idles repeatedly because the loading thread may still post messages after one idle has
		// returned.
		while (!text.contentEquals(content.getText()) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, content.getText().toString());
		reader.start().resume().visible();
		// Advances the fake clock by 100 ms, so layout and any short delayed messages after resume
		// have run before heights and scroll positions are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return reader;
	}

	/** Opens the options menu, as the menu key does, and picks an item. */
	private static void menu(PostReadActivity reader, int item) {
		reader.openOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		// performIdentifierAction returns false when no menu item has that id, so this also
		// asserts that the item exists; the tests use ids 0 to 5.
		assertTrue(shadowOf(reader).getOptionsMenu().performIdentifierAction(item, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void longTextArrivesWholeInChunksAndTapTogglesTitleAndAd() throws Exception {
		// Every chunk is handed on before the main thread shows the first one.
		busyMillis = 1000;
		PostReadActivity reader = open(LONG_POST, 0, 1).get();
		assertTrue(content.getText().length() > 10000);

		View title = reader.findViewById(R.id.post_read_title);
		View ad = reader.findViewById(R.id.AdLinearLayout);
		// One tap hides both the title and the ad bar, and a second tap shows them again.
		content.performClick();
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.GONE, ad.getVisibility());
		content.performClick();
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void reopeningOffersTheSavedPlaceOrTheBookmarksAndCancelKeepsTheTop() throws Exception {
		// Scrolling to 3000 and then pausing stores the place that the next open of the same post
		// offers.
		ActivityController<PostReadActivity> first = open(LONG_POST, 0, 1);
		scroll.scrollTo(0, 3000);
		first.pause();

		PostReadActivity reader = open(LONG_POST, 0, 1).get();
		Button offer = reader.findViewById(R.id.tishi_btn);
		assertEquals("回到上次浏览位置", offer.getText());
		offer.performClick();
		// The tolerance is a hundredth of the content height: with a 20000-pixel text the view may
		// land anywhere from 2800 to 3200.
		assertTrue(Math.abs(scroll.getScrollY() - 3000) <= content.getHeight() / 100);
		assertEquals(View.GONE, offer.getVisibility());
		assertEquals(View.GONE, reader.findViewById(R.id.quxiao_btn).getVisibility());

		// Progress 50 with lastActivity 3 is how the bookmark list opens the reader, so the offer
		// names the bookmark instead of the saved place.
		reader = open(LONG_POST, 50, 3).get();
		offer = reader.findViewById(R.id.tishi_btn);
		assertEquals("跳到书签位置", offer.getText());
		assertEquals(View.VISIBLE, offer.getVisibility());
		reader.findViewById(R.id.quxiao_btn).performClick();
		assertEquals(View.GONE, offer.getVisibility());
		// Cancel hides the offer and leaves the reader at the top.
		assertEquals(0, scroll.getScrollY());
	}

	@Test
	public void backReturnsToTheScreenItCameFrom() throws Exception {
		Class<?>[] screens = { PostsActivity.class, SearchActivity.class, BookMarkActivity.class };
		// lastActivity 1, 2 and 3 must lead to the posts list, search and bookmarks, in the order
		// of screens.
		for (int last = 1; last <= 3; last++) {
			PostReadActivity reader = open(2, 0, last).get();
			pressBack(reader);
			Intent it = assertStarted(reader, screens[last - 1]);
			assertTrue(reader.isFinishing());
			if (last == 1) {
				// Only the posts list needs the type back, here the 5 that open passes, so that it
				// reopens the same category.
				assertEquals(5, it.getIntExtra("type", 0));
			}
		}
	}

	@Test
	public void menuDialogsChangeTheFontSizeAndScrollToAProgress() throws Exception {
		PostReadActivity reader = open(LONG_POST, 0, 1).get();
		// Text size is set in sp, so the expected pixels are sp times scaledDensity. From 20 sp,
		// one add gives 21 and two reduces give 19, which the dialog label shows too.
		float density = reader.getResources().getDisplayMetrics().scaledDensity;
		menu(reader, 0);
		Dialog size = ShadowDialog.getLatestDialog();
		size.findViewById(R.id.addButton).performClick();
		assertEquals(21 * density, content.getTextSize(), 0.01);
		size.findViewById(R.id.reduceButton).performClick();
		size.findViewById(R.id.reduceButton).performClick();
		assertEquals(19 * density, content.getTextSize(), 0.01);
		assertEquals("19", ((TextView) size.findViewById(R.id.current_size)).getText());

		menu(reader, 4);
		Dialog progress = ShadowDialog.getLatestDialog();
		((SeekBar) progress.findViewById(R.id.seekbar)).setProgress(50);
		// Progress 50 must scroll to half the content height, allowing one pixel for rounding.
		assertEquals(content.getHeight() / 2, scroll.getScrollY(), 1);
		assertEquals("50", ((TextView) progress.findViewById(R.id.current_jindu)).getText());
	}

	@Test
	public void menuBookmarksTopModesAndExit() throws Exception {
		PostReadActivity reader = open(LONG_POST, 0, 1).get();
		// The bookmark intent must carry 20 characters taken from the post's text and the seek
		// bar's current progress.
		scroll.scrollTo(0, 3000);
		menu(reader, 1);
		Intent it = assertStarted(reader, BookMarkActivity.class);
		assertEquals(LONG_POST, it.getIntExtra("post_id", 0));
		assertEquals("post 10", it.getStringExtra("post_name"));
		String part = it.getStringExtra("part_text");
		assertEquals(20, part.length());
		assertTrue(text.contains(part));
		assertEquals(reader.getSeekBarProgress(), it.getIntExtra("post_progress", 0));

		menu(reader, 2);
		// Item 2 jumps back to the top.
		assertEquals(0, scroll.getScrollY());

		// Item 3 cycles through four colour modes: the first press sets the tan background, the
		// third sets grey text, and the fourth returns to white background and black text.
		menu(reader, 3);
		assertEquals(Color.rgb(206, 183, 110), ((ColorDrawable) content.getBackground()).getColor());
		menu(reader, 3);
		menu(reader, 3);
		assertEquals(Color.rgb(124, 124, 124), content.getCurrentTextColor());
		menu(reader, 3);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getBackground()).getColor());
		assertEquals(Color.BLACK, content.getCurrentTextColor());

		// Item 5 finishes the reader.
		menu(reader, 5);
		assertTrue(reader.isFinishing());
	}
}
