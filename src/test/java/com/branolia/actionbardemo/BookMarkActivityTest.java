/*
 * Robolectric tests of the bookmark list. setUp copies the bundled database and opens the screen
 * with the extras the reader sends when bookmarking post 7 at progress 40. It then presses Add
 * twice, so each test starts with two bookmarks of identical content. The tests check the row
 * texts and the intent a tap sends to PostReadActivity, that a long press plus confirm deletes one
 * bookmark, and that the screen opened from the main menu lists bookmarks without the Add button.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static com.branolia.actionbardemo.TestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.branolia.controller.DataBaseUtil;
import com.example.actionbardemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookMarkActivityTest {

	private BookMarkActivity marks;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		// The bookmark rows are read from and written to the database file this copy creates.
		TestSupport.copyDatabase();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BookMarkActivity.class);
		it.putExtra("post_id", 7).putExtra("post_name", "一个夜班保安的故事")
				.putExtra("part_text", "我在一个写字楼做夜班保安").putExtra("post_progress", 40);
		marks = Robolectric.buildActivity(BookMarkActivity.class, it).setup().get();
		list = marks.findViewById(R.id.bookmark_list);
		// Two presses store two bookmarks with the same post, text and progress, so the tests can
		// tell them apart only by position and id.
		marks.findViewById(R.id.add_bookmark_btn).performClick();
		marks.findViewById(R.id.add_bookmark_btn).performClick();
	}

	@Test
	public void addButtonSavesThePlaceAndATapOpensTheReaderThere() {
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("我在一个写字楼做夜班保安", rowText(list, 1, R.id.bookmark_text));
		assertEquals("一个夜班保安的故事", rowText(list, 1, R.id.bookmark_postname));
		// The save time must be formatted to the minute, as four-digit year, month, day, hour and
		// minute, with no seconds.
		assertTrue(rowText(list, 1, R.id.bookmark_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

		// The row view is null, so the screen's click handler must work from the position alone.
		list.performItemClick(null, 1, 1);
		Intent it = assertStarted(marks, PostReadActivity.class);
		assertEquals(7, it.getIntExtra("id", 0));
		assertEquals("一个夜班保安的故事", it.getStringExtra("name"));
		assertEquals(40, it.getIntExtra("progress", 0));
		// 3 is the code that makes the reader's Back return to the bookmark list.
		assertEquals(3, it.getIntExtra("lastActivity", 0));
		assertTrue(marks.isFinishing());
	}

	@Test
	public void longPressAndConfirmDeletesJustThatBookmark() {
		// Remembers the second bookmark's id, so the final check proves the first one, the one
		// pressed, was deleted rather than just any one.
		int kept = new DataBaseUtil(marks).getBookMark().get(1).getId();
		// The long press is driven through the listener directly, because performItemClick covers
		// only plain clicks.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets work posted by the dialog button run before the counts are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, new DataBaseUtil(marks).getBookMark().size());
		assertEquals(kept, new DataBaseUtil(marks).getBookMark().get(0).getId());
	}

	@Test
	public void fromTheMainMenuTheAddButtonIsHiddenAndBackReturns() {
		// Built without extras, the screen is in browse mode: the Add button is invisible, but the
		// two bookmarks setUp saved are still listed.
		BookMarkActivity fromMenu = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
		assertEquals(View.INVISIBLE, fromMenu.findViewById(R.id.add_bookmark_btn).getVisibility());
		assertEquals(2, ((ListView) fromMenu.findViewById(R.id.bookmark_list)).getAdapter().getCount());

		pressBack(fromMenu);
		assertStarted(fromMenu, MainActivity.class);
		assertTrue(fromMenu.isFinishing());
	}
}
