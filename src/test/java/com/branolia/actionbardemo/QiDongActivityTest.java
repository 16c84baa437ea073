/*
 * Checks that the manifest's launcher entry is the splash screen and that it hands over to the
 * main menu at three seconds. At 2900 ms of fake clock time the splash is still open; 100 ms later
 * MainActivity has been started and the splash is finishing.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QiDongActivityTest {

	@Test
	public void launcherSplashOpensMainMenuAfterThreeSeconds() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(QiDongActivity.class.getName(), launch.getComponent().getClassName());

		QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class, launch).setup().get();
		// idleFor advances Robolectric's clock and runs the messages that fall due, so no real
		// time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertStarted(splash, MainActivity.class);
		assertTrue(splash.isFinishing());
	}
}
