/*
 * Home screen that sends the user to the post lists or to other activities. onCreate registers the
 * activity with MyApplication, removes the title bar, wires nine image buttons to one click
 * handler, then makes sure the database exists through DataBaseUtil. A click either starts
 * PostsActivity with an int "type" from 1 to 5 or starts one of four other activities, and this
 * activity finishes itself either way. Two back presses within 2000 ms close AppConnect and call
 * MyApplication's exit.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;
import com.branolia.controller.DataBaseUtil;
import com.branolia.controller.MyApplication;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Time in ms of the last back press that showed the toast. Starting at 0 makes the first press
	 * always show it, since the current time minus 0 is far above 2000.
	 */
	private long firsttime = 0;

	private ImageButton duanzi_btn,tieba_btn,douban_btn,tianya_btn,zishi_btn,maopu_btn,
						aboutBtn,search_btn,bookmark_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		MyApplication.getInstance().addActivity(this);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initViews();
		copyDataBaseToPhone();
		
	}
	
	private void initViews() {
		tieba_btn = findViewById(R.id.baidu_btn);
		douban_btn = findViewById(R.id.douban_btn);
		tianya_btn = findViewById(R.id.tianya_btn);
		maopu_btn = findViewById(R.id.maop_btn);
		duanzi_btn = findViewById(R.id.duanzi_btn);
		zishi_btn = findViewById(R.id.zishi_btn);
		search_btn = findViewById(R.id.search_btn);
		bookmark_btn = findViewById(R.id.bookmark_btn);
		aboutBtn = findViewById(R.id.about);
		
		tieba_btn.setOnClickListener(this);
		douban_btn.setOnClickListener(this);
		tianya_btn.setOnClickListener(this);
		maopu_btn.setOnClickListener(this);
		duanzi_btn.setOnClickListener(this);
		zishi_btn.setOnClickListener(this);
		search_btn.setOnClickListener(this);
		bookmark_btn.setOnClickListener(this);
		aboutBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// List buttons map to the type that PostsActivity.init reads for its colours and image:
		// baidu_btn 1, douban_btn 2, maop_btn 3, tianya_btn 4, zishi_btn 5. Ids with no case do
		// nothing.
		switch(v.getId()){
		case R.id.about:
			goToActivity(4);
			break;
		case R.id.bookmark_btn:
			goToActivity(3);
			break;
		case R.id.search_btn:
			goToActivity(2);
			break;
		case R.id.baidu_btn:
			goToPostActivity(1);
			break;
		case R.id.maop_btn:
			goToPostActivity(3);
			break;
		case R.id.tianya_btn:
			goToPostActivity(4);
			break;
		case R.id.douban_btn:
			goToPostActivity(2);
			break;
		case R.id.zishi_btn:
			goToPostActivity(5);
			break;
		case R.id.duanzi_btn:
			goToActivity(1);
			break;
		default:
		}
	}
	
	
	
	/**
	 * Finishing here means back in PostsActivity cannot return to this instance, so PostsActivity
	 * starts a new MainActivity instead.
	 */
	private void goToPostActivity(int i) {
    	Intent it = new Intent(this,PostsActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putInt("type", i);
    	it.putExtras(bundle);
    	startActivity(it);    	
    	this.finish();
	}

	private void goToActivity(int i) {
    	
		// Only 1 to 4 are handled; any other value starts nothing and leaves this activity open.
		switch(i)
    	{
    	case 1:
    		setIntents(DuanziActivity.class);
    		break;
    	case 2:
    		setIntents(SearchActivity.class);
    		break;
    	case 3:
    		setIntents(BookMarkActivity.class);
    		break;
    	case 4:
    		setIntents(AboutActivity.class);
    		break;
    	}
	}

	private void setIntents(Class<?> cls) {
		Intent it = new Intent(this,cls);
		startActivity(it);    
		this.finish();	
	}

	/**
	 * Runs on the main thread during onCreate, after the views are wired.
	 */
	private void copyDataBaseToPhone() {
		DataBaseUtil dataBaseUtil = new DataBaseUtil(this);
        if(dataBaseUtil.checkDataBase()){  
            Log.i("tag","The database is exist.");  
        }else{  
            try {  
                dataBaseUtil.copyDataBase();  
            } catch (IOException e) {  
                // The IOException is rethrown as an unchecked Error that nothing here catches, so
                // a failed copy ends the app's start.
                throw new Error("Error copying database");  
            }  
        } 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// With a toast at t=10000, a press at 11500 (gap 1500) exits, while one at 12500 (gap
			// 2500) shows the toast again and moves firsttime to 12500.
			if(System.currentTimeMillis()-firsttime>2000)
			{  
                Toast.makeText(MainActivity.this,"再按一次退出程序", Toast.LENGTH_SHORT).show();
                firsttime=System.currentTimeMillis();	       
	        }
			else
			{
				AppConnect.getInstance(this).close();
				MyApplication.getInstance().exit();	
			}
			// Back is reported as handled, so it never finishes this activity through the default
			// path; other keys get their default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
