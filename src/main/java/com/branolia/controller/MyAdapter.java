/*
 * Shows PostBean lists as rows of post name and source, for both the category list and the search
 * results.
 */
package com.branolia.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.actionbardemo.R;
import com.branolia.bean.PostBean;

import java.util.ArrayList;

/**
 * 帖子列表的适配器：每行显示帖子名和来源
 */
public class MyAdapter extends ArrayAdapter<PostBean> {

	private LayoutInflater inflater;

	public MyAdapter(LayoutInflater inflater, ArrayList<PostBean> array) {
		// The resource id 0 passed to ArrayAdapter goes unused, because getView inflates
		// adapter_list itself.
		super(inflater.getContext(), 0, array);
		this.inflater = inflater;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only inflates when no recycled row is given. Both texts are then reset on every call, so
		// a reused row never shows the previous post.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_list, parent, false);
		}
		PostBean post = getItem(position);
		((TextView) convertView.findViewById(R.id.post_name)).setText(post.getName());
		((TextView) convertView.findViewById(R.id.post_from)).setText(post.getFrom());
		return convertView;
	}
}
