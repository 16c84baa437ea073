/*
 * Joke reader that loads the bundled joke.json asset and parses it with JsonUtil into a list. It
 * shows one joke at a time, indexed by currentId. Previous and next move currentId inside the list
 * and show a toast at either end. Share sends the shown text through a chooser. onPause saves
 * currentId to the joke_info preferences and init reads it back, so reading resumes at the same
 * joke.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;
import com.branolia.bean.JokeBean;
import com.branolia.controller.JsonUtil;
import com.branolia.controller.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class DuanziActivity extends Activity implements OnClickListener {
	private ImageButton backMainBtn;
	private ImageButton beforeBtn;
	private ImageButton nextBtn;
	private ImageButton shareBtn;
	private ImageButton typeBtn;
	private TextView txt;
	private JsonUtil jsonUtil;
	private ArrayList<JokeBean> array;
	private String str;
	private LinearLayout adlayout;

	private final String Encoding = "UTF-8";
	private int currentId=0;// 具体某一个笑话的id
	/**
	 * Passed to JsonUtil.parseJson after 0 when the asset is parsed.
	 */
	private final int JOKE_COUNT = 110;// json中110个笑话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_duanzi);
		
		//Ad Banner
		adlayout = findViewById(R.id.AdLinearLayout);
		// The banner is placed into the AdLinearLayout container, so activity_duanzi must contain
		// that view.
		AppConnect.getInstance(this).showBannerAd(DuanziActivity.this, adlayout);

		init();
	}

	private void init() {
		jsonUtil=new JsonUtil();  //返回数据的工具类
		backMainBtn = findViewById(R.id.duanzi_backmain_btn); // 返回主页面
		beforeBtn = findViewById(R.id.duanzi_before_btn); // 上一条笑话
		nextBtn = findViewById(R.id.duanzi_next_btn); // 下一条笑话
		shareBtn = findViewById(R.id.duanzi_share_btn); // 分享笑话
		typeBtn = findViewById(R.id.duanzi_type_btn); // 笑话类型
		txt = findViewById(R.id.duanzi_text);
		
		typeBtn.setOnClickListener(this);
		backMainBtn.setOnClickListener(this);
		beforeBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);

		//读取SharePreferences获取现在显示的段子id
		SharedPreferences shareInfo=getSharedPreferences("joke_info", Context.MODE_PRIVATE);
		// A stored 0 and a missing key both give 0, leaving currentId at its initial 0. Any other
		// stored index replaces it.
		int idNum=shareInfo.getInt("id", 0);
		if(idNum!=0){
			currentId=idNum;
		}
		
		//读出本地段子内容，解析到array当中
		str=getText("joke.json");
		// If the asset cannot be read, getText returns an empty string, and that is what parseJson
		// receives.
		array=jsonUtil.parseJson(str,0,JOKE_COUNT);
		
		//显示当前段子
		txt.setText(array.get(currentId).getContent());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回主页面
		case R.id.duanzi_backmain_btn:
			Intent it=new Intent(DuanziActivity.this,MainActivity.class);
        	startActivity(it);
        	finish();
			break;

		// 段子类型选择
		case R.id.duanzi_type_btn:
			AppConnect.getInstance(this).showOffers(this);
			break;

		// 上一条笑话
		case R.id.duanzi_before_btn:
			goToBefore();
			break;

		// 下一条笑话
		case R.id.duanzi_next_btn:
			goToNext();
			break;

		// 分享笑话
		case R.id.duanzi_share_btn:
			shareText(txt.getText().toString());
			break;
		default:
			break;
		}
	}
	
    /**
     * 将当前段子号码存入SharePreferences
     */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("on pause------------------------------");
		// Saving here covers every way of leaving the screen, including the finish after back or
		// the home button. commit writes synchronously before onPause returns.
		SharedPreferences sp=getSharedPreferences("joke_info", Context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("id", currentId);
		editor.commit();
	}

	/**
	 * 显示上一个笑话
	 */
	private void goToBefore() {
		// Index 0 is the first joke, so going back from it only shows a toast.
		if (currentId == 0) {
			Toast.makeText(getBaseContext(), "段子从这里开始的呦！",
					Toast.LENGTH_SHORT).show();
		} else {
			currentId--;
			txt.setText(array.get(currentId).getContent());
		}
	}

	/**
	 * 显示下一个笑话
	 */
	private void goToNext() {
		System.out.println("currentId----->"+currentId);
		System.out.println("size---->"+array.size());
		
		// The last valid index is size minus one. With 110 jokes, next at currentId 109 shows the
		// toast instead of moving to 110.
		if (currentId+1== array.size()) {
			Toast.makeText(getBaseContext(), "没有新的段子了", Toast.LENGTH_SHORT).show();
		} else {
			currentId++;
			txt.setText(array.get(currentId).getContent());
		}
	}

	/**
	 * 分享笑话
	 * 
	 * @param txt
	 */
	private void shareText(String txt) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(Intent.EXTRA_TEXT, txt);
		// NEW_TASK lets the chooser and the target app start in their own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}

	/**
	 * 读取资产当中的笑话常量Json
	 * 
	 * @param filename
	 */
	private String getText(String filename) {
		String result = "";
		try {
			InputStream is = getResources().getAssets().open(filename);
			// The asset goes into a buffer sized by available() in a single read, then gets
			// decoded as UTF-8.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    	Intent it=new Intent(DuanziActivity.this,MainActivity.class);
	    	startActivity(it);
	    	finish();
	        return true;
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }
	}
}
