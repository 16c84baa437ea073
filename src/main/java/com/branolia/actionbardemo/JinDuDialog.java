/*
 * Dialog holding a seek bar from 0 to 100 that forwards positions to a SeekBarListener and shows
 * each one as a number. The three-argument constructor inflates seekbar_dialog into customView,
 * and onCreate then sets it as the content.
 */
package com.branolia.actionbardemo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.example.actionbardemo.R;

public class JinDuDialog extends Dialog implements OnSeekBarChangeListener {
	private SeekBar seekBar;
	private View customView;
	private SeekBarListener listener;
	private int currentProgress;
	private TextView currentJinDu;

	public interface SeekBarListener{
		void sendProgress(int progress);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(customView);
		
		currentJinDu=(TextView)findViewById(R.id.current_jindu);
		seekBar=(SeekBar)findViewById(R.id.seekbar);
		// With a max of 100, the listener receives values from 0 to 100 inclusive.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(this);
		
	}
	

	public View getCustomView() {
		return customView;
	}


	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}



	public JinDuDialog(Context context) {
		super(context);
	}

	public JinDuDialog(Context context, int theme) {
		super(context, theme);
	}

	public JinDuDialog(Context context, int theme, SeekBarListener listener) {
		super(context, theme);
		this.listener=listener;
		
		
		customView=LayoutInflater.from(context).inflate(R.layout.seekbar_dialog, null);
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Runs on every change, whether dragged or set in code, since fromUser is not checked.
		listener.sendProgress(progress);
		currentJinDu.setText(progress+"");
		}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
			// When a drag ends, the final position is sent again, so the listener receives that
			// value twice.
			listener.sendProgress(seekBar.getProgress());
			currentJinDu.setText(seekBar.getProgress()+"");
		}

}
