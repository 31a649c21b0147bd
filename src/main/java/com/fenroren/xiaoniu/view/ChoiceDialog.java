/*
 * Asks the user to confirm a message in a dialog with cancel and confirm buttons. The constructor
 * stores the text and the callback, onCreate inflates the layout, and initView wires the buttons
 * and plays an unfold animation. Either button plays a shrink animation that dismisses the dialog
 * when it ends. Only confirm also calls the callback.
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

public class ChoiceDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private TextView mCancel;
	private TextView mEnSure;
	private String mText;
	private TextView mContent;
	private LinearLayout mLlDialog;
	private MyChoiceListener myChoiceListener;
	/**
	 * A null text keeps the layout's default message. myChoiceListener is called on confirm.
	 */
	public ChoiceDialog(Context context,String text, MyChoiceListener myChoiceListener) {
		super(context);
		this.mContext = context;
		this.mText=text;
		this.myChoiceListener=myChoiceListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choice_dialog);
		initView();
	}
	private void initView() {
		mCancel= (TextView) findViewById(R.id.choice_cancle);
		mEnSure= (TextView) findViewById(R.id.choice_ensure);
		mContent= (TextView) findViewById(R.id.choice_dialog_text);
		mLlDialog=(LinearLayout) findViewById(R.id.choice_task_layout);
		mCancel.setOnClickListener(this);
		mEnSure.setOnClickListener(this);
		if (mText!=null){
			mContent.setText(mText);
		}
		// The card's height grows from 0 to full about its centre over 200 ms.
		ScaleAnimation animation = new ScaleAnimation(1.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		animation.setDuration(200);
		mLlDialog.startAnimation(animation);
		//给dialog设置非边透明背景
		Window dialogwindow =ChoiceDialog.this.getWindow();
		WindowManager.LayoutParams lp = ChoiceDialog.this.getWindow().getAttributes();
		dialogwindow.setBackgroundDrawable(new BitmapDrawable());
		lp.dimAmount =0.5f;
		dialogwindow.setAttributes(lp);
		// Back and outside taps cannot cancel it, so the two buttons are the only way out.
		setCancelable(false);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.choice_cancle:
				alertDialogExitAnim();
				break;
			case R.id.choice_ensure:
				// ensure runs at once while the shrink is still playing, so the dialog is still
				// showing during the callback.
				alertDialogExitAnim();
				myChoiceListener.ensure();
				break;
		}
	}
	private void alertDialogExitAnim() {
		// The pivot is the card's centre in pixels, so the card shrinks to a point there, and the
		// dialog is dismissed only in onAnimationEnd.
		ScaleAnimation animation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f, Animation.ABSOLUTE,mLlDialog.getWidth()/2,Animation.ABSOLUTE,mLlDialog.getHeight()/2);
		animation.setDuration(200);
		mLlDialog.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ChoiceDialog.this.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
	public interface MyChoiceListener{
        void ensure();
    }
}
