/*
 * Stateless static helpers. Each one works on the activity or list it is given and on
 * Robolectric's main looper.
 */
package com.branolia.actionbardemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branolia.controller.DataBaseUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * What the screen tests share: the copied database, a Back press, a list row and the screen
 * started next.
 */
final class TestSupport {

	private TestSupport() {
	}

	/** Copies the bundled database as MainActivity does on a first start. */
	static void copyDatabase() throws IOException {
		new DataBaseUtil(RuntimeEnvironment.getApplication()).copyDataBase();
	}

	static void pressBack(Activity activity) {
		// Only a down event is sent; the screens handle Back in onKeyDown, so no up event is
		// needed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs the work the handler posted, such as a toast, before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of one view in the row that list shows at position. */
	static String rowText(ListView list, int position, int id) {
		// Builds a fresh row without a recycled view, so the text does not depend on layout or on
		// which rows are on screen.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Asserts that activity started cls last, and returns that intent. */
	static Intent assertStarted(Activity activity, Class<?> cls) {
		Intent it = shadowOf(activity).getNextStartedActivity();
		// Only the target class is compared; the caller checks extras on the returned intent.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return it;
	}
}
