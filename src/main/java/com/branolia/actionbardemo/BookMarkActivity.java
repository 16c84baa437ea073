/*
 * Lists saved bookmarks and, when opened with post extras, lets the user bookmark that post.
 * onCreate keeps the extras in fields, and onClick later packs them with the current time into a
 * BookMark. Each add or delete writes through a new DataBaseUtil, then calls refreshUI to reload
 * the whole list. Tapping a row opens PostReadActivity at the saved progress, and a long press
 * asks before deleting.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.example.actionbardemo.R;
import com.branolia.bean.BookMark;
import com.branolia.controller.BookMarkAdapter;
import com.branolia.controller.DataBaseUtil;
import com.branolia.controller.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BookMarkActivity extends Activity implements OnClickListener,
		OnItemClickListener, OnItemLongClickListener {
	private ListView list;
	private ArrayList<BookMark> array;
	private LayoutInflater inflater;
	private BookMarkAdapter adapter;
	private DataBaseUtil dataBaseUtil;
	private ImageButton addBookMarkBtn;
	private int postId;
	private String postName;
	private String partText;
	private int postProgress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_book_mark);
		
		list=findViewById(R.id.bookmark_list);
		addBookMarkBtn=findViewById(R.id.add_bookmark_btn);
		addBookMarkBtn.setOnClickListener(this);
		
		// Extras come only from callers that want to bookmark a post. Without them the post fields
		// keep 0 and null, and the add button is hidden, since an invisible view gets no clicks.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			postId=bundle.getInt("post_id");
			postName=bundle.getString("post_name");
			partText=bundle.getString("part_text");
			postProgress=bundle.getInt("post_progress");
			
			System.out.println("progress----->"+postProgress);
		}else{
			addBookMarkBtn.setVisibility(View.INVISIBLE);  //若不是为了添加书签，则隐藏
		}
		
		refreshUI();
		
		list.setOnItemClickListener(this);
		list.setOnItemLongClickListener(this);
	}
	
	/**
	 * Reloads every bookmark into array and installs a fresh BookMarkAdapter over it, so array
	 * matches the rows on screen and can be indexed by click position.
	 */
	private void refreshUI() {
		//获取数据库连接
		dataBaseUtil=new DataBaseUtil(BookMarkActivity.this);
		
		//获取书签列表
		array=dataBaseUtil.getBookMark();
	
		
		inflater=getLayoutInflater();
		adapter=new BookMarkAdapter(inflater,array);
		list.setAdapter(adapter);
	}
	
	/**
	 * 获取当前时间
	 */
	private String getTime(){
		  // Current time in the default time zone to minute precision, 24-hour clock, year first.
		  return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}


	@Override
	public void onClick(View v) {
		// The list is reloaded instead of appending this object, so the shown row carries the id
		// the database assigned, which deletion later needs.
		BookMark bookMark=new BookMark(postId, postName, partText, getTime(),postProgress);
		
		//插入书签数据
		dataBaseUtil=new DataBaseUtil(getBaseContext());
		dataBaseUtil.insertBookMark(bookMark);
		
		//刷新界面
		refreshUI();
		Toast.makeText(getBaseContext(), "书签添加成功！",Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent=new Intent();
    	intent.setClass(BookMarkActivity.this, PostReadActivity.class);
    	
    	Bundle bundle=new Bundle();
    	// lastActivity 3 is passed to PostReadActivity with the post id, name and saved progress.
    	bundle.putInt("id", array.get(position).getPostId());
    	bundle.putString("name", array.get(position).getPostName());
    	bundle.putInt("progress", array.get(position).getPostProgress());
    	bundle.putInt("lastActivity", 3);
    	
    	intent.putExtras(bundle);
    	startActivity(intent);
    	finish();
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// position indexes array as it was when the dialog opened. refreshUI replaces array only
		// after the delete.
		AlertDialog dialog=new AlertDialog.Builder(this)  
 		.setTitle("提示")  
         .setMessage("确定要删除该书签么？")  
         .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
             public void onClick(DialogInterface dialog, int which) {  
             }  
        })  
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
             public void onClick(DialogInterface dialog, int which) {             
             //获取书签id，删除书签
             String id=array.get(position).getId()+"";
             System.out.println("id----->"+id);
             dataBaseUtil=new DataBaseUtil(getApplicationContext());
             dataBaseUtil.delBookMarkById(id);

             refreshUI(); 
             }  
        }).create(); 
        
        dialog.show(); 
        
		return true;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    	Intent it=new Intent(BookMarkActivity.this,MainActivity.class);
	    	startActivity(it);
	    	finish();
	        return true;
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }
	}
}
