/*
 * Collects a short remark name in a dialog. The constructor keeps the callback, and onCreate
 * inflates the layout; initView then wires cancel and confirm and unfolds the card. Confirm checks
 * the typed length. If the check fails, a toast appears and the dialog stays open; otherwise the
 * text goes to the callback and the dialog shrinks and dismisses. Cancel and the back key only
 * play the shrink-and-dismiss animation, so the typed text is discarded.
 */
package com.fenroren.xiaoniu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenroren.xiaoniu.R;

public class RemarkDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private TextView mTvCancel;
	private TextView mTvSure;
	private LinearLayout mLlRemark;
	private EditText mEdRemark;
	private ReMarkListener reMarkListener;
	public RemarkDialog(Context context, ReMarkListener reMarkListener) {
		super(context);
		this.mContext = context;
		this.reMarkListener=reMarkListener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remark_dialog);
		initView();
	}
	private void initView() {
		mTvCancel= (TextView) findViewById(R.id.remark_cancle);
		mTvSure= (TextView) findViewById(R.id.remark_ensure);
		mLlRemark= (LinearLayout) findViewById(R.id.remark_layout);
		mEdRemark = (EditText) findViewById(R.id.remark_name);
		mTvCancel.setOnClickListener(this);
		mTvSure.setOnClickListener(this);
		// The card's height grows from 0 to full about its centre over 200 ms.
		ScaleAnimation animation = new ScaleAnimation(1.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		animation.setDuration(200);
		mLlRemark.startAnimation(animation);
		//给dialog设置非边透明背景
		Window dialogwindow =RemarkDialog.this.getWindow();
		WindowManager.LayoutParams lp = RemarkDialog.this.getWindow().getAttributes();
		dialogwindow.setBackgroundDrawable(new BitmapDrawable());
		lp.dimAmount =0.5f;
		dialogwindow.setAttributes(lp);
		// It is not cancelable, yet onKeyDown still handles back itself by playing the exit
		// animation.
		setCancelable(false);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.remark_cancle:
				alertDialogExitAnim();
				break;
			case R.id.remark_ensure:
				// The length counts UTF-16 chars of the raw text, spaces included. 0 is rejected
				// and 1 to 5 are accepted. "abcdef" is 6, so it gets the too-long toast.
				if (mEdRemark.getText().toString().length()<=0){
					Toast.makeText(mContext,"备注名称不能为空!",Toast.LENGTH_SHORT).show();
				}else if (mEdRemark.getText().toString().length()>5){
					Toast.makeText(mContext,"名字长度过长!",Toast.LENGTH_SHORT).show();
				}else {
					// The callback gets the text before the shrink starts, and the dialog stays
					// showing until the animation ends.
					reMarkListener.ensure(mEdRemark.getText().toString());
					alertDialogExitAnim();
				}
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back follows the same path as cancel, so no text reaches the callback.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
			alertDialogExitAnim();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	private void alertDialogExitAnim() {
		// Both axes shrink toward the card's pixel centre, and dismissal waits for onAnimationEnd.
		ScaleAnimation animation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f, Animation.ABSOLUTE,mLlRemark.getWidth()/2,Animation.ABSOLUTE,mLlRemark.getHeight()/2);
		animation.setDuration(200);
		mLlRemark.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				RemarkDialog.this.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
	public interface ReMarkListener{
        void ensure(String str);
    }
}
