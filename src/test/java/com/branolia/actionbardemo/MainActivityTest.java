/*
 * Tests the main menu: the database copy on first start, the screen each button opens, and the
 * double Back that exits by finishing every registered activity.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branolia.bean.BookMark;
import com.branolia.controller.DataBaseUtil;
import com.example.actionbardemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void firstStartCopiesDatabaseAndLaterStartsKeepIt() {
		MainActivity main = start();
		DataBaseUtil db = new DataBaseUtil(main);
		// The copy must exist under dbName and map post 1 to its bundled text file.
		assertTrue(main.getDatabasePath(DataBaseUtil.dbName).exists());
		assertEquals("posts/1.txt", db.getAddr(1));

		// A bookmark inserted before the second start must still be there afterwards, so that
		// start must not copy the database over again.
		db.insertBookMark(new BookMark(1, "post", "text", "2026-01-01 10:00", 5));
		start();
		assertEquals(1, db.getBookMark().size());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		// The five category buttons must open PostsActivity with types 1 to 5 in this order; for
		// example the third, maop_btn, sends type 3.
		int[] categories = { R.id.baidu_btn, R.id.douban_btn, R.id.maop_btn, R.id.tianya_btn,
				R.id.zishi_btn };
		for (int i = 0; i < categories.length; i++) {
			MainActivity main = start();
			main.findViewById(categories[i]).performClick();
			assertEquals(i + 1, assertStarted(main, PostsActivity.class).getIntExtra("type", 0));
			assertTrue(main.isFinishing());
		}
		int[] others = { R.id.duanzi_btn, R.id.search_btn, R.id.bookmark_btn, R.id.about };
		Class<?>[] screens = { DuanziActivity.class, SearchActivity.class,
				BookMarkActivity.class, AboutActivity.class };
		// These buttons only need to start their screen; whether MainActivity finishes is not
		// checked.
		for (int i = 0; i < others.length; i++) {
			MainActivity main = start();
			main.findViewById(others[i]).performClick();
			assertStarted(main, screens[i]);
		}
	}

	@Test
	public void backWarnsOnceAndTwiceWithinTwoSecondsFinishesEveryActivity()
			throws InterruptedException {
		MainActivity main = start();
		// It must end up finishing too, so it has to be in MyApplication's list, not just on the
		// same stack.
		BookMarkActivity other = Robolectric.buildActivity(BookMarkActivity.class).setup().get();

		pressBack(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		Thread.sleep(2100); // the app times the presses with System.currentTimeMillis
		// After more than two seconds the press counts as a first press again, so it only warns.
		pressBack(main);
		assertFalse(main.isFinishing());

		// A second press within two seconds of the previous one exits.
		pressBack(main);
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
	}
}
