/*
 * Checks the about screen. The feedback button must reach the SDK stub, which shows as a log line
 * under AppConnect, and Back must start MainActivity and finish the screen.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static org.junit.Assert.assertTrue;

import com.example.actionbardemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void feedbackReachesTheSdkAndBackReturnsToMainMenu() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.fankuiBtn).performClick();
		// get(0) takes the first AppConnect line logged in this test, so no earlier SDK call may
		// log before the feedback one.
		assertTrue(ShadowLog.getLogsForTag("AppConnect").get(0).msg.contains("showFeedback"));

		pressBack(about);
		assertStarted(about, MainActivity.class);
		assertTrue(about.isFinishing());
	}
}
