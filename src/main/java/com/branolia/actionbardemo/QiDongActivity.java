/*
 * Shows a splash screen for three seconds and then opens MainActivity. It registers itself in the
 * MyApplication activity list, starts AppConnect and its update check, and posts a delayed task.
 * That task starts a fade on the image, launches MainActivity and finishes the splash in the same
 * step.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;
import com.branolia.controller.MyApplication;

public class QiDongActivity extends Activity {

	private ImageView qidongView;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);  
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.activity_qidong);
		qidongView = this.findViewById(R.id.qidong_view);
		
		//初始化广告插播
		AppConnect.getInstance("YOUR_WAPS_APP_ID","baidu", this); 
        AppConnect.getInstance(this).checkUpdate(this);
		
		// The task runs on the main thread after 3000 ms. The handler field lets onDestroy drop
		// the task if the screen closes first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AnimationSet as = new AnimationSet(true);
				AlphaAnimation aa = new AlphaAnimation(1f, 0f);
				aa.setDuration(3000);
				as.addAnimation(aa);
				qidongView.startAnimation(as);
				Intent it = new Intent(QiDongActivity.this, MainActivity.class);
				startActivity(it);
				QiDongActivity.this.finish();
			}
		}, 3000);

		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before its 3 s opens no main screen.
		handler.removeCallbacksAndMessages(null);
	}

	
}
