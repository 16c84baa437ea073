/*
 * Builds one row per BookMark for the bookmark list. ArrayAdapter holds the list and returns items
 * by position. getView inflates bookmark_list_adapter only when no recycled row is given, and
 * always refills all three text views, so a reused row never keeps another bookmark's text.
 */
package com.branolia.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.actionbardemo.R;
import com.branolia.bean.BookMark;

import java.util.ArrayList;

/**
 * 书签列表的适配器：每行显示书签处的文字、帖子名和保存时间
 */
public class BookMarkAdapter extends ArrayAdapter<BookMark> {

	private LayoutInflater inflater;

	public BookMarkAdapter(LayoutInflater inflater, ArrayList<BookMark> array) {
		// The layout id 0 is never used, because getView is overridden and inflates its own
		// layout.
		super(inflater.getContext(), 0, array);
		this.inflater = inflater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bookmark_list_adapter, parent, false);
		}
		BookMark bookMark = getItem(position);
		((TextView) convertView.findViewById(R.id.bookmark_text)).setText(bookMark.getPartText());
		((TextView) convertView.findViewById(R.id.bookmark_postname)).setText(bookMark.getPostName());
		((TextView) convertView.findViewById(R.id.bookmark_time)).setText(bookMark.getSaveTime());
		return convertView;
	}
}
