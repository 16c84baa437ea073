/*
 * Tests the search screen on the bundled database: a partial name match, the intent a row tap
 * sends, an empty search, Back, and DataBaseUtil.getAddr for an id with no post.
 */
package com.branolia.actionbardemo;

import static com.branolia.actionbardemo.TestSupport.assertStarted;
import static com.branolia.actionbardemo.TestSupport.pressBack;
import static com.branolia.actionbardemo.TestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.branolia.controller.DataBaseUtil;
import com.example.actionbardemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private SearchActivity search;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		TestSupport.copyDatabase();
		search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		list = search.findViewById(R.id.search_list);
	}

	/**
	 * Types the text and taps the icon as a user would, so the query runs through
	 * SearchActivity.onClick.
	 */
	private void search(String text) {
		((EditText) search.findViewById(R.id.search_edit)).setText(text);
		search.findViewById(R.id.search_icon).performClick();
	}

	@Test
	public void findsPostsByPartOfTheirNameAndATapOpensTheReader() {
		search("故事");
		// Two post names contain the text, and they must come back in this order with their
		// sources.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("第一次自己修自行车的故事", rowText(list, 0, R.id.post_name));
		assertEquals("贴吧·自行车吧", rowText(list, 0, R.id.post_from));
		assertEquals("一个夜班保安的故事", rowText(list, 1, R.id.post_name));
		assertEquals("天涯·天涯杂谈", rowText(list, 1, R.id.post_from));

		// A null view is enough, because SearchActivity.onItemClick reads only the position.
		list.performItemClick(null, 1, 1);
		Intent it = assertStarted(search, PostReadActivity.class);
		assertEquals(7, it.getIntExtra("id", 0));
		assertEquals("一个夜班保安的故事", it.getStringExtra("name"));
		assertEquals(2, it.getIntExtra("lastActivity", 0));
		assertTrue(search.isFinishing());
	}

	@Test
	public void emptyTextFindsNothingAndBackReturnsToMainMenu() {
		search("");
		// An empty query must list no posts.
		assertEquals(0, list.getAdapter().getCount());

		pressBack(search);
		assertStarted(search, MainActivity.class);
		assertTrue(search.isFinishing());
	}

	@Test
	public void addressOfAnUnknownPostIsNull() {
		// An id with no row gives null rather than throwing.
		assertNull(new DataBaseUtil(search).getAddr(999));
	}
}
