/*
 * Shows a title-less about screen whose one button opens the AppConnect feedback screen. Back
 * returns to MainActivity by starting it and finishing this activity.
 */
package com.branolia.actionbardemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import cn.waps.AppConnect;

import com.example.actionbardemo.R;

public class AboutActivity extends Activity implements OnClickListener{
	private Button fankuiBtn;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.activity_about);
        
        fankuiBtn=findViewById(R.id.fankuiBtn);
        fankuiBtn.setOnClickListener(this);
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the first back event is handled, and events repeated from a held key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
        	Intent it=new Intent(AboutActivity.this,MainActivity.class);
        	startActivity(it);
        	finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
	@Override
	public void onClick(View v) {
		AppConnect.getInstance(this).showFeedback(this);
	}
}
