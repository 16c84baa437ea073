/*
 * Dialog with add and reduce buttons that report each press to a BtnListener as true or false. It
 * also shows a local counter that starts at 20 and moves by one per press.
 */
package com.branolia.actionbardemo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.example.actionbardemo.R;

public class ChangeSizeDialog extends Dialog implements OnClickListener {
	private Button addButton;
	private Button reduceButton;
	private TextView sizeView;
	/**
	 * Display-only counter with no bounds. It is never read from the listener, so every new dialog
	 * starts again at 20.
	 */
	private int TEXTSIZE=20;
	private BtnListener listener;
	public ChangeSizeDialog(Context context, int theme) {
		super(context, theme);
	}

	public ChangeSizeDialog(Context context, int theme, BtnListener listener) {
		super(context, theme);
		this.listener=listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		sizeView=findViewById(R.id.current_size);
		
		addButton=findViewById(R.id.addButton);
		reduceButton=findViewById(R.id.reduceButton);
		
		addButton.setOnClickListener(this);
		reduceButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.addButton:
			addBtnRefreshUI();
			
			break;
		case R.id.reduceButton:
			reduceBtnRefreshUI();
			break;
		}
	}
	
	public interface BtnListener{
		void refreshUI(Boolean isAdd);
	}
	
	public void addBtnRefreshUI(){
		// The listener hears of the press before the counter changes, and it gets only the
		// direction, not the number.
		listener.refreshUI(true);
		TEXTSIZE++;
		sizeView.setText(TEXTSIZE+"");
	}
	
	public void reduceBtnRefreshUI(){
		listener.refreshUI(false);
		TEXTSIZE--;
		sizeView.setText(TEXTSIZE+"");
	}
}
