/*
 * Lists the posts of one type and opens them for reading. The int "type" from the starting intent
 * picks, in init, the bar colour and header image for values 1 to 5. The same type selects the
 * PostBean list that dataBaseUtil.getListStrByType returns, and MyAdapter shows that list. Tapping
 * a row starts PostReadActivity with the post's id and name, the type, and lastActivity 1. The
 * back button and the back key both start MainActivity and finish this activity.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;
import com.branolia.bean.PostBean;
import com.branolia.controller.DataBaseUtil;
import com.branolia.controller.MyAdapter;
import com.branolia.controller.MyApplication;

import java.util.ArrayList;

public class PostsActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageButton backMainBtn, postTypeBtn;
	private TextView postsBar;
	private ImageView postsView;
	private ListView listView;
	private DataBaseUtil dataBaseUtil;
	/**
	 * onItemClick reads the tapped post from this list by position, so it has to stay the list the
	 * adapter was built from.
	 */
	private ArrayList<PostBean> array;
	private MyAdapter adapter;
	private LayoutInflater inflater;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_posts);	
		init();
		dataBaseUtil = new DataBaseUtil(this);
		array = dataBaseUtil.getListStrByType(getActivityType());
		inflater = getLayoutInflater();
		adapter = new MyAdapter(inflater,array);
		listView.setAdapter(adapter);
		
	}

	private void init() {
		postsBar = findViewById(R.id.posts_bar);
		postsView = findViewById(R.id.posts_view);
		backMainBtn = findViewById(R.id.posts_backmain_btn);
		postTypeBtn = findViewById(R.id.posts_type_btn);
		listView = findViewById(R.id.posts_listview);
		listView.setOnItemClickListener(this);
		backMainBtn.setOnClickListener(this);
		postTypeBtn.setOnClickListener(this);
		
		// Types outside 1 to 5 keep the colour and image from the layout.
		switch(this.getActivityType())
    	{
    	case 1:
    		postsBar.setBackgroundColor(Color.rgb(132,10,255));
			postsView.setBackgroundResource(R.drawable.tieba_view);
    		break;
    	case 2:
    		postsBar.setBackgroundColor(Color.rgb(225,148,40));
    		postsView.setBackgroundResource(R.drawable.douban_view);
    		break;
    	case 3:
    		postsBar.setBackgroundColor(Color.rgb(40,255,40));
    		postsView.setBackgroundResource(R.drawable.maopu_view);
    		break;
    	case 4:
    		postsBar.setBackgroundColor(Color.rgb(173,173,173));
    		postsView.setBackgroundResource(R.drawable.tianya_view);
    		break;
    	case 5:
    		postsBar.setBackgroundColor(Color.rgb(255,148,202));
    		postsView.setBackgroundResource(R.drawable.zishi_view);
    		break;
    	}
	}
	
	
	private int getActivityType() {
		// Read again on every call rather than stored. The starting intent needs extras, and a
		// missing "type" gives 0, which matches no case in init.
		return getIntent().getExtras().getInt("type");
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.posts_backmain_btn:
			Intent it = new Intent(this,MainActivity.class);
			startActivity(it);
			this.finish();
			break;
		case R.id.posts_type_btn:
			AppConnect.getInstance(this).showOffers(this);
			break;	
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// This activity is not finished here. PostReadActivity's back handling still starts a new
		// PostsActivity with the same type.
		Intent intent = new Intent();
		intent.setClass(PostsActivity.this, PostReadActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("id", array.get(position).getId());
		bundle.putString("name", array.get(position).getName());
		bundle.putInt("type", this.getActivityType());
		bundle.putInt("lastActivity", 1);
		intent.putExtras(bundle);
		this.startActivity(intent);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// A new MainActivity is started, since MainActivity finished itself when it opened
			// this list.
			Intent it = new Intent(this,MainActivity.class);
			startActivity(it);
			this.finish();			
			return true;
		}		
		return super.onKeyDown(keyCode, event);
	}
}
