/*
 * Shows a single message with one confirm button. onCreate inflates the layout, sets the text,
 * wires the button and unfolds the card. Confirming starts a shrink that dismisses the dialog when
 * it ends, and calls the callback straight away.
 */
package com.fenroren.xiaoniu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;

public class MyCorDialog extends Dialog implements View.OnClickListener {
	private TextView text_dialog;
	private TextView text_ensure;
	private LinearLayout re_tip_dialog;
	private Context mContext;
	private String content;
	private MyHintClikeListener myHintClikeListener;
	/**
	 * string is passed to setText as is; the callback is needed once the button is tapped.
	 */
	public MyCorDialog(Context context, String string, MyHintClikeListener myHintClikeListener) {
		super(context);
		this.mContext = context;
		this.content=string;
		this.myHintClikeListener=myHintClikeListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pulish_noinfo_dialog);
		text_ensure= (TextView) findViewById(R.id.notask_ensure);
		re_tip_dialog=(LinearLayout) findViewById(R.id.no_task_layout);
		text_dialog= (TextView) findViewById(R.id.noinfo_dialog_text);
		text_dialog.setText(content);
		text_ensure.setOnClickListener(this);
		// The card's height grows from 0 to full about its centre over 200 ms.
		ScaleAnimation animation = new ScaleAnimation(1.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		animation.setDuration(200);
		re_tip_dialog.startAnimation(animation);
		//给dialog设置非边透明背景
		Window dialogwindow =MyCorDialog.this.getWindow();
		WindowManager.LayoutParams lp = MyCorDialog.this.getWindow().getAttributes();
		dialogwindow.setBackgroundDrawable(new BitmapDrawable());
		lp.dimAmount =0.5f;
		dialogwindow.setAttributes(lp);
		// It is not cancelable, so the confirm button is the only way to close it.
		setCancelable(false);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.notask_ensure:
				// The animation starts before the callback, but dismissal comes 200 ms later,
				// after ensure has returned.
				alertDialogExitAnim();
				myHintClikeListener.ensure();
				break;
		}
	}
	private void alertDialogExitAnim() {
		// The card shrinks on both axes toward its pixel centre, then onAnimationEnd dismisses the
		// dialog.
		ScaleAnimation animation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f, Animation.ABSOLUTE,re_tip_dialog.getWidth()/2,Animation.ABSOLUTE,re_tip_dialog.getHeight()/2);
		animation.setDuration(200);
		re_tip_dialog.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				MyCorDialog.this.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
	public interface MyHintClikeListener{
        void ensure();
    }
}
