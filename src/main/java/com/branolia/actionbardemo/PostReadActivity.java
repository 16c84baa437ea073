/*
 * Shows the text of one post and keeps the reader's place in it. onCreate reads the extras id,
 * name, progress, type and lastActivity. init then shows a loading dialog and starts myThread,
 * which gets the asset path from dataBaseUtil.getAddr(id) and reads the whole file. The thread
 * hands the text to myHandler on the main thread, either whole or in 10000-char pieces. A place is
 * kept as a percentage of the text height plus 1. It is saved on every pause, and loadProgress
 * offers it back through the tishi and quxiao buttons. The options menu changes size, colours and
 * position, bookmarks, or exits, and back goes to the activity named by lastActivity.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;
import com.branolia.controller.DataBaseUtil;
import com.branolia.controller.MyApplication;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class PostReadActivity extends Activity implements View.OnClickListener {

	private TextView postTitle, postContent;
	private ScrollView scrollView;
	private Button tiShiBtn, quxiaoBtn;
	
	private DataBaseUtil dataBaseUtil;
	private String postAddr;
	/**
	 * The full decoded text, written by myThread. For LOAD_WHOLE_TEXT the handler reads it from
	 * here, because that message carries no object.
	 */
	private String result = null;
	/**
	 * Counts colour changes; changeMode uses it modulo 4, so it only ever grows.
	 */
	private int current_mode = 0;
	
	private String name;
	private String subResult;
	/**
	 * A saved place in the percent-plus-1 form, or 0 for none. Set from the extras and, when those
	 * give 0, from the preferences in loadProgress.
	 */
	private int progress;
	private int type;
	private int id;
	/**
	 * Back goes to PostsActivity for 1, SearchActivity for 2 and BookMarkActivity for 3; other
	 * values only finish this activity.
	 */
	private int lastActivity;
	private final String Encoding = "UTF-8";
	static final String SPFILENAME = "record_info";
	static final int LOAD_WHOLE_TEXT = 0;
	static final int LOAD_FIRST_CHUNK = 1;
	private ProgressDialog dialog = null;
	
	/**
	 * Passed to setTextSize(float), so it is in sp. Each press in the size dialog moves it by 1
	 * with no limit.
	 */
	private int TEXTSIZE = 20;
	
	private String test = "sssssssssssssss";
	
	private LinearLayout adlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.post_read);
		dataBaseUtil = new DataBaseUtil(this);
		Bundle bundle = getIntent().getExtras();
		id = bundle.getInt("id");
		name = bundle.getString("name");	
		progress = bundle.getInt("progress");
		type = bundle.getInt("type");
		lastActivity = bundle.getInt("lastActivity");
		System.out.println("progress11111----->"+progress);
		
		// init sets up postContent and the dialog before starting the loading thread, so both exist
		// before the handler receives any chunk.
		init();	
		
		// Has to follow init, because it uses tiShiBtn and quxiaoBtn, which init looks up.
		loadProgress();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("on pause------------------------------");
		SharedPreferences sp = getSharedPreferences(SPFILENAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The reading position is stored as a percentage plus 1 (getSeekBarProgress) under the
		// post id written in decimal, e.g. key "42". loadProgress reads the same key.
		editor.putInt(id+"", this.getSeekBarProgress());
		editor.commit();
	}

	private void init() {
		postTitle = findViewById(R.id.post_read_title);
		postContent = findViewById(R.id.post_content);

		scrollView = findViewById(R.id.scrollView);
		tiShiBtn = findViewById(R.id.tishi_btn);
		quxiaoBtn = findViewById(R.id.quxiao_btn);
		adlayout = findViewById(R.id.AdLinearLayout);
		
		AppConnect.getInstance(this).showBannerAd(this, adlayout);
		postTitle.setText(name);
		postContent.setText("");
		tiShiBtn.setVisibility(View.GONE);
		quxiaoBtn.setVisibility(View.GONE);
		postContent.setTextSize(TEXTSIZE);
		postContent.setOnClickListener(this);
		// An indeterminate dialog that the handler dismisses on the first LOAD_WHOLE_TEXT or
		// LOAD_FIRST_CHUNK message.
		dialog = ProgressDialog.show(PostReadActivity.this, "", "正在加载文件，请稍候....", true);
		// myThread is one Thread object per activity and can be started only once, which holds
		// because init is called only from onCreate.
		myThread.start();
	}

	private void loadProgress() {
		// A non-zero progress from the extras shows both buttons with the label from the layout.
		if(progress != 0)
		{
			tiShiBtn.setVisibility(View.VISIBLE);
			quxiaoBtn.setVisibility(View.VISIBLE);
			tiShiBtn.getBackground().setAlpha(50); 
			quxiaoBtn.getBackground().setAlpha(50); 
			tiShiBtn.setOnClickListener(this);
			quxiaoBtn.setOnClickListener(this);
		}
		// With no place in the extras, a stored place for this id is offered instead, with its own
		// label on tiShiBtn.
		if(progress == 0)
		{
			SharedPreferences sp = getSharedPreferences(SPFILENAME, Activity.MODE_PRIVATE);
			if(sp.contains(id+""))
			{
				progress = sp.getInt(id+"", 0);
				tiShiBtn.setText("回到上次浏览位置");
				tiShiBtn.setVisibility(View.VISIBLE);
				quxiaoBtn.setVisibility(View.VISIBLE);
				tiShiBtn.getBackground().setAlpha(50); 
				quxiaoBtn.getBackground().setAlpha(50); 
				tiShiBtn.setOnClickListener(this);
				quxiaoBtn.setOnClickListener(this);
			}
		}
	}

	/*menu设置*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item ids 0 to 5 are the cases matched in onOptionsItemSelected.
		menu.add(Menu.NONE, 0, 0, "字体").setIcon(R.drawable.font_size);
		menu.add(Menu.NONE, 1, 1, "书签").setIcon(R.drawable.book_mark);
		menu.add(Menu.NONE, 2, 2, "回到顶部").setIcon(R.drawable.go_to_top);
		menu.add(Menu.NONE, 3, 3, "模式").setIcon(R.drawable.mode);
		menu.add(Menu.NONE, 4, 4, "进度").setIcon(R.drawable.jindu);
		menu.add(Menu.NONE, 5, 5, "退出").setIcon(R.drawable.exit);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId())
		{
		case 0:
			changeTextSize();			
			break;
		case 1:
			goToBookMark();
			break;
		case 2:
			goToTop();
			break;
		case 3:
			changeMode();
			break;
		case 4:
			changeJinDu();
			break;
		case 5:
			exit();
			break;
		}
		return true;
	}

	private void exit() {
		AppConnect.getInstance(this).close();
		MyApplication.getInstance().exit();
	}

	private void changeMode() {
		// Each call moves to the next of four schemes. Cases 0 and 1 change only the background.
		// Case 2 also greys the text, and case 3 sets white with black text, so the fourth call
		// comes back to that plain scheme.
		switch (current_mode % 4) {
		case 0:
			postContent.setBackgroundColor(Color.rgb(206,183,110));
			current_mode++;
			break;
		case 1:
			postContent.setBackgroundColor(Color.rgb(204,232,207));
			current_mode++;
			break;
		case 2:
			postContent.setBackgroundColor(Color.rgb(4,37,74));
			postContent.setTextColor(Color.rgb(124,124,124));
			current_mode++;
			break;
		case 3:
			postContent.setBackgroundColor(Color.rgb(255,255,255));
			postContent.setTextColor(Color.rgb(0,0,0));
			current_mode++;
			break;
		}
		System.out.println("current_mode----------->"+current_mode);
	
	}

	private void goToTop() {
		scrollView.scrollTo(0, 0);
	}

	private void changeJinDu() {
		// The dialog's value is scrolled to as a plain percent. Its label, though, shows
		// getSeekBarProgress, which includes the extra 1.
		JinDuDialog dialog = new JinDuDialog(this, R.style.MyDialog, new JinDuDialog.SeekBarListener() {
			@Override
			public void sendProgress(int progress) {
				int height = postContent.getHeight();
				// A percent of the height, as in goToProgress once it has taken off the saved 1.
				float s = (progress/100f*height);
				scrollView.scrollTo(0, (int)s);
			}
		});
		dialog.setCanceledOnTouchOutside(true);		
		dialog.setContentView(R.layout.seekbar_dialog);
		((TextView) dialog.getCustomView().findViewById(R.id.current_jindu)).setText(this.getSeekBarProgress()+"");
		dialog.show();
	}
	
	
	private void goToProgress(int progress) {
		int height = postContent.getHeight();
		System.out.println("heigth1111------>"+height);
		// progress is one more than a percent of the text view's height (see getSeekBarProgress):
		// 51 with a height of 8000 px scrolls to 4000.
		float s = ((progress-1)/100f*height);
		System.out.println("ssssss---->"+s);
		scrollView.scrollTo(0, (int)s);
	}

	public int getSeekBarProgress() {
		int height = postContent.getHeight();
		int scrollheight = scrollView.getScrollY();
		// Adds 1 before rounding, so a place at the top is not 0, which callers read as no place:
		// scrollY 3990 of 8000 gives 49.875 + 1, saved as 51, and goToProgress takes the 1 off
		// again. Before layout both values are 0; 0/0f is NaN, and Math.round yields 0.
		float a = ((float)scrollheight)/height*100 + 1;
		return Math.round(a);
	}

	private void goToBookMark() {
		String s = getPartText();
		Intent it = new Intent(this,BookMarkActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("post_id", this.id);
		bundle.putString("post_name", this.name);
		bundle.putString("part_text", s);
		bundle.putInt("post_progress", this.getSeekBarProgress());
		System.out.println("s--------->"+s);
		System.out.println("post_progress----->"+this.getSeekBarProgress());
		it.putExtras(bundle);
		startActivity(it);
	}

	/**
	 * Finds the line at the top of the visible area and takes its first offset, at x 0. It returns
	 * at most 20 chars from there; with the line at offset 500 and 510 chars of text, it returns
	 * chars 500 to 510.
	 */
	private String getPartText() {
		int line = postContent.getLayout()
                .getLineForVertical(scrollView.getScrollY());
		System.out.println("line----->"+line);
		int st = postContent.getLayout().getOffsetForHorizontal(line, 0);
		System.out.println("st---->"+st);
		return postContent.getText().subSequence(st, Math.min(st+20, postContent.getText().length())).toString();
	}

	
	private void changeTextSize() {
		ChangeSizeDialog myDialog = new ChangeSizeDialog(this,R.style.MyDialog,new ChangeSizeDialog.BtnListener() {
			
			@Override
			public void refreshUI(Boolean isAdd) {
				if(isAdd)
				{
					TEXTSIZE++;
					postContent.setTextSize(TEXTSIZE);
				}
				else{
					TEXTSIZE--;
					postContent.setTextSize(TEXTSIZE);
				}
			}
		});
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.setContentView(R.layout.chang_size_dialog);
		myDialog.show();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event counts, not key repeats. The two checks are separate, but case
		// 1 cannot also match 2 or 3. This activity finishes in every case.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			System.out.println("lastActivity----->"+lastActivity);
			System.out.println("type----->"+type);
			if(lastActivity == 1)
			{
				Intent it = new Intent(this,PostsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", type);
				it.putExtras(bundle);
				startActivity(it);
			}
			if(lastActivity == 2)
			{
				Intent it = new Intent(this,SearchActivity.class);
				startActivity(it);
			}
			else if(lastActivity == 3)
			{
				Intent it = new Intent(this,BookMarkActivity.class);
				startActivity(it);
			}
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * file: 需要读取的文件名
	 */
	private String getText(String file) {
		// Sizes the buffer from available() and fills it with a single read, decoding it as UTF-8.
		// On an IOException it returns "", which myThread then sends as the whole text.
		String result = "";
		InputStream is;
		try {
			is = getResources().getAssets().open(file);
			int length = is.available();
			byte[] buffer = new byte[length];
			is.read(buffer);
			result = EncodingUtils.getString(buffer, Encoding);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;

	}
	
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tishi_btn:
			clickTiShi();
			break;
		case R.id.quxiao_btn:
			clickQuXiao();
			break;
		case R.id.post_content:
			setTitleVisibility();
			break;
		}
	}
	
	// Loads the post text and hands it to the handler in chunks of 10000 chars
	private Thread myThread = new Thread(new Runnable(){
		@Override
		public void run() {
			// For 25000 chars, chars 0 to 10000 go as LOAD_FIRST_CHUNK and length drops to 15000.
			// The loop sends 10000 to 20000 and drops it to 5000, and the tail substring(20000)
			// sends the last 5000. At exactly 20000 the loop is skipped and the tail is 10000 to
			// 20000. At exactly 10000 the tail is an empty string.
			postAddr = dataBaseUtil.getAddr(id);
			System.out.println("postaddr" + postAddr);
			int node = 0;
			result = getText(postAddr);
			System.out.println("result------" + result);
			int length = result.length();
			System.out.println("length" + length);
			if (length >=  10000) 
			{
				subResult = result.substring(node,node+10000);
				System.out.println("result length" + result.length());
				Message msg = new Message();
				msg.what = LOAD_FIRST_CHUNK;
				msg.obj = subResult;
				myHandler.sendMessage(msg);
				length = length - 10000;
				System.out.println("length1-----" + length);
				while(length > 10000)
				{
					System.out.println("length2----" + length);
					try {			
						// Each chunk travels in its message, so the 200 ms pause only spaces them
						// apart.
						Thread.sleep(200);
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					node = node + 10000;
					subResult = result.substring(node,node+10000);
					System.out.println("node--------" + node);
					Message msg2 = new Message();
					msg2.what = 2;
					msg2.obj = subResult;
					myHandler.sendMessage(msg2);
					length = length - 10000;
				}
				System.out.println("length3----" + length);
				try {			
					Thread.sleep(200);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("node1---------" + (node+10000));
				subResult = result.substring(node+10000);
				Message msg3 = new Message();
				msg3.what = 2;
				msg3.obj = subResult;
				myHandler.sendMessage(msg3);
			} 
			else
			{
				// Shorter texts are shown in one step from the result field.
				Message msg = new Message();
				msg.what = LOAD_WHOLE_TEXT;
				myHandler.sendMessage(msg);
			}
			System.out.println("已全部加载完！");
		}		
	});
	
	private void clickTiShi() {
		tiShiBtn.getBackground().setAlpha(0); 
		// Scrolls to the place that loadProgress set, taken from the extras or the preferences.
		goToProgress(progress);
		tiShiBtn.setVisibility(View.GONE);
		quxiaoBtn.setVisibility(View.GONE);
	}

	private void clickQuXiao() {
		quxiaoBtn.getBackground().setAlpha(0); 
		tiShiBtn.setVisibility(View.GONE);
		quxiaoBtn.setVisibility(View.GONE);
	}
	
	private void setTitleVisibility() {
		// The title and the ad bar are always hidden or shown together, by taps on the text.
		if(postTitle.getVisibility() == View.GONE)
		{
			postTitle.setVisibility(View.VISIBLE);
			adlayout.setVisibility(View.VISIBLE);
		}
		else{
			postTitle.setVisibility(View.GONE);
			adlayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Built with no Looper argument while the activity object is created on the main thread, so
	 * handleMessage runs there and may touch the views.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_WHOLE_TEXT:
				postContent.setText(result);		
				dialog.dismiss();
				break;
			case LOAD_FIRST_CHUNK:
				postContent.setText((String) msg.obj);
				dialog.dismiss();
				break;
			// Later chunks use the literal code 2 and are appended in the order myThread sent
			// them.
			case 2:
				postContent.append((String) msg.obj);
				break;
			}
		}
	};
	
}
