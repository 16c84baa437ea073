/*
 * Tests the post list of one category on the bundled database. Its rows must match a direct SQL
 * query of the posts table by type, and its bar must take that category's colour. A tap must open
 * the reader with the post's id, name and type and lastActivity 1. The back button and Back must
 * return to the main menu, and the type button must open the offer wall.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static com.branolia.actionbardemo.TestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.branolia.controller.DataBaseUtil;
import com.example.actionbardemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PostsActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.copyDatabase();
	}

	private PostsActivity open(int type) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), PostsActivity.class);
		it.putExtra("type", type);
		return Robolectric.buildActivity(PostsActivity.class, it).setup().get();
	}

	@Test
	public void listsThePostsOfItsTypeInItsColour() {
		PostsActivity posts = open(1);
		ListView list = posts.findViewById(R.id.posts_listview);
		// Opens the file read-only and queries it directly, so the expected rows come from the
		// data and not from DataBaseUtil.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				posts.getDatabasePath(DataBaseUtil.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select name, afrom from posts where type=?", new String[] { "1" });
		// Rows are compared index by index, so the list must keep the query's row order as well as
		// its count.
		assertEquals(c.getCount(), list.getAdapter().getCount());
		for (int i = 0; c.moveToNext(); i++) {
			assertEquals(c.getString(0), rowText(list, i, R.id.post_name));
			assertEquals(c.getString(1), rowText(list, i, R.id.post_from));
		}
		c.close();
		db.close();
		// Each type sets its own bar colour; this checks type 1's.
		assertEquals(Color.rgb(132, 10, 255),
				((ColorDrawable) posts.findViewById(R.id.posts_bar).getBackground()).getColor());
	}

	@Test
	public void tapOpensTheReader() {
		PostsActivity posts = open(4);
		ListView list = posts.findViewById(R.id.posts_listview);
		// Position 1 is the second post of type 4, which the database holds as post 7.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent it = assertStarted(posts, PostReadActivity.class);
		assertEquals(7, it.getIntExtra("id", 0));
		assertEquals("一个夜班保安的故事", it.getStringExtra("name"));
		assertEquals(4, it.getIntExtra("type", 0));
		// 1 is the code that makes the reader's Back return to a posts list.
		assertEquals(1, it.getIntExtra("lastActivity", 0));
	}

	@Test
	public void backButtonAndBackReturnToMainMenuAndTypeButtonShowsOffers() {
		PostsActivity posts = open(2);
		posts.findViewById(R.id.posts_type_btn).performClick();
		// The type button must call only the offer wall, which shows as the first AppConnect log
		// line.
		assertTrue(ShadowLog.getLogsForTag("AppConnect").get(0).msg.contains("showOffers"));

		posts.findViewById(R.id.posts_backmain_btn).performClick();
		assertStarted(posts, MainActivity.class);
		assertTrue(posts.isFinishing());

		// A new instance is needed because the first one is already finishing.
		posts = open(2);
		pressBack(posts);
		assertStarted(posts, MainActivity.class);
		assertTrue(posts.isFinishing());
	}
}
