/*
 * Checks the range parseJson keeps. With start 2 and length 2 on ids 1 to 5, ids 2, 3 and 4 come
 * back, so both ends are included and the third item is id 4.
 */
package com.branolia.controller;

import static org.junit.Assert.assertEquals;

import com.branolia.bean.JokeBean;

import org.junit.Test;

import java.util.ArrayList;

public class JsonUtilTest {

	@Test
	public void keepsTheIdsFromStartToStartPlusLengthBothIncluded() {
		String json = "[{\"id\":1,\"content\":\"a\"},{\"id\":2,\"content\":\"b\"},"
				+ "{\"id\":3,\"content\":\"c\"},{\"id\":4,\"content\":\"d\"},{\"id\":5,\"content\":\"e\"}]";
		ArrayList<JokeBean> jokes = new JsonUtil().parseJson(json, 2, 2);
		assertEquals(3, jokes.size());
		assertEquals(2, jokes.get(0).getId());
		assertEquals("d", jokes.get(2).getContent());
	}
}
