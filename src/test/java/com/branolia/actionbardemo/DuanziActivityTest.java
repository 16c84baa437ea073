/*
 * Tests the joke screen against the bundled joke.json. setUp parses the file with Gson's tree API,
 * so the expected texts come from the asset itself and not from the app's own parser. The tests
 * check paging with the toasts at both ends, sharing through a chooser, that the current joke
 * survives destroying and rebuilding the activity, and that both the back button and Back go to
 * the main menu.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.actionbardemo.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DuanziActivityTest {

	private ActivityController<DuanziActivity> controller;
	private DuanziActivity jokes;
	private JsonArray json;

	@Before
	public void setUp() throws Exception {
		controller = Robolectric.buildActivity(DuanziActivity.class).setup();
		jokes = controller.get();
		json = JsonParser.parseReader(new InputStreamReader(jokes.getAssets().open("joke.json"),
				StandardCharsets.UTF_8)).getAsJsonArray();
	}

	private String shown() {
		return ((TextView) jokes.findViewById(R.id.duanzi_text)).getText().toString();
	}

	/**
	 * index is a 0-based position in the JSON array, not the joke's id field.
	 */
	private String joke(int index) {
		return json.get(index).getAsJsonObject().get("content").getAsString();
	}

	@Test
	public void stepsThroughTheJokesAndStopsAtEitherEnd() {
		assertEquals(joke(0), shown());
		// Previous at the first joke keeps it shown and only raises a toast.
		jokes.findViewById(R.id.duanzi_before_btn).performClick();
		assertEquals(joke(0), shown());
		assertEquals("段子从这里开始的呦！", ShadowToast.getTextOfLatestToast());

		jokes.findViewById(R.id.duanzi_next_btn).performClick();
		assertEquals(joke(1), shown());
		jokes.findViewById(R.id.duanzi_before_btn).performClick();
		assertEquals(joke(0), shown());

		// This starts at index 0. With five jokes, four presses reach index 4, and the fifth must
		// leave it there and show the end toast.
		for (int i = 0; i < json.size(); i++) {
			jokes.findViewById(R.id.duanzi_next_btn).performClick();
		}
		assertEquals(joke(json.size() - 1), shown());
		assertEquals("没有新的段子了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesTheJokeThroughAChooserAndKeepsThePlace() {
		// Moves to joke 1 so that both the shared text and the restored place differ from the
		// default first joke.
		jokes.findViewById(R.id.duanzi_next_btn).performClick();
		jokes.findViewById(R.id.duanzi_share_btn).performClick();
		Intent chooser = shadowOf(jokes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(joke(1), send.getStringExtra(Intent.EXTRA_TEXT));

		// Destroying the activity and building a new one shows that the index is kept beyond the
		// life of one instance.
		controller.pause().stop().destroy();
		jokes = Robolectric.buildActivity(DuanziActivity.class).setup().get();
		assertEquals(joke(1), shown());
	}

	@Test
	public void backButtonAndBackReturnToMainMenu() {
		jokes.findViewById(R.id.duanzi_backmain_btn).performClick();
		assertStarted(jokes, MainActivity.class);
		assertTrue(jokes.isFinishing());

		// A new instance is needed because the first one is already finishing.
		jokes = Robolectric.buildActivity(DuanziActivity.class).setup().get();
		pressBack(jokes);
		assertStarted(jokes, MainActivity.class);
		assertTrue(jokes.isFinishing());
	}
}
