package com.branolia.actionbardemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.branolia.controller.DataBaseUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** What the screen tests share: the copied database, a Back press and the screen started next. */
final class TestSupport {

	private TestSupport() {
	}

	/** Copies the bundled database as MainActivity does on a first start. */
	static void copyDatabase() throws IOException {
		new DataBaseUtil(RuntimeEnvironment.getApplication()).copyDataBase();
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Asserts that activity started cls last, and returns that intent. */
	static Intent assertStarted(Activity activity, Class<?> cls) {
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return it;
	}
}
