/*
 * Lets the user find posts by part of their name. A tap on the search icon asks DataBaseUtil for
 * matches, stores them in array and shows them through MyAdapter. A later row tap indexes that
 * same array by position to open PostReadActivity for the post. Both a row tap and Back finish
 * this screen, so it is always left by starting a new activity rather than by returning through
 * the back stack.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.actionbardemo.R;
import com.branolia.bean.PostBean;
import com.branolia.controller.DataBaseUtil;
import com.branolia.controller.MyAdapter;
import com.branolia.controller.MyApplication;

import java.util.ArrayList;

public class SearchActivity extends Activity implements OnClickListener,
		OnItemClickListener {
	private EditText searchEdit;
	private ImageButton searchIcon;
	private ListView list;
	/**
	 * Set only in onClick. onItemClick reads rows from it by position, so it must be the same list
	 * the current adapter was built on; a row tap before any search would find it null.
	 */
	private ArrayList<PostBean> array;
	private DataBaseUtil dataBaseUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);

		searchEdit = findViewById(R.id.search_edit);
		searchIcon = findViewById(R.id.search_icon);
		list = findViewById(R.id.search_list);
		searchIcon.setOnClickListener(this);
		list.setOnItemClickListener(this);
	}

	// 搜索帖子名中含有输入文字的帖子
	@Override
	public void onClick(View v) {
		dataBaseUtil = new DataBaseUtil(this);
		array = dataBaseUtil.getSearchResult(searchEdit.getText().toString());
		// A new adapter replaces the old one on every search. An empty query gives an empty list,
		// as SearchActivityTest checks.
		list.setAdapter(new MyAdapter(getLayoutInflater(), array));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(SearchActivity.this, PostReadActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("id", array.get(position).getId());
		bundle.putString("name", array.get(position).getName());
		// 2 makes PostReadActivity's Back start a new search screen.
		bundle.putInt("lastActivity", 2);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of Back is handled, and returning true stops the default Back
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Intent it = new Intent(SearchActivity.this, MainActivity.class);
			startActivity(it);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
