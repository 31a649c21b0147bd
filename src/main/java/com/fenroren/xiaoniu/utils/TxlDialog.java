/*
 * Shows one contact's details in a dialog. The constructor only stores the values, and onCreate
 * inflates the layout before initData fills the views, because the views exist only after
 * setContentView. Tapping the phone row opens the system dialer with the shown number, then plays
 * a shrink animation whose end dismisses the dialog. The back key plays the same animation. The
 * two level values arrive as codes that initSmart and initTradition turn into display labels.
 */
package com.fenroren.xiaoniu.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenroren.xiaoniu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TxlDialog extends Dialog implements View.OnClickListener{
	private Context contxt;
	private TextView mTxl_name_dialog;
	private TextView mTxl_phone_dialog;
	private TextView mTxl_my_dialog;
	private TextView mTxl_facility_dialog;
	private TextView mTxl_jye_dialog;
	private LinearLayout mLL_Txl;
	private String name;
	private String phone;
	private String head;
	private String mengyou;
	private Boolean shebei;
	private String jiaoyi;
	private String smart;
	private String tradition;
	private RelativeLayout mRl_phone;
	private TextView mSmartLevel;
	private TextView mTraditonLevel;
	private CircleImageView mIvHead;
	/**
	 * shebei must be non-null, because initData unboxes it in an if; a null string leaves that
	 * view with the layout's default text.
	 */
	public TxlDialog(Context context, String head, String name, String phone, String
			mengyou, Boolean shebei, String jiaoyi, String smart, String tradition) {
		super(context);
		this.contxt=context;
		this.name=name;
		this.phone=phone;
		this.head=head;
		this.mengyou=mengyou;
		this.shebei=shebei;
		this.jiaoyi=jiaoyi;
		this.smart=smart;
		this.tradition=tradition;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.txl_dialog);
		initData();
	}
	private void initData() {
		mTxl_name_dialog = (TextView) findViewById(R.id.txl_name_dialog);
		mTxl_phone_dialog = (TextView) findViewById(R.id.txl_phone_dialog);
		mTxl_my_dialog = (TextView) findViewById(R.id.txl_my_dialog);
		mTxl_facility_dialog = (TextView) findViewById(R.id.txl_facility_dialog);
		mTxl_jye_dialog = (TextView) findViewById(R.id.txl_jye_dialog);
		mLL_Txl= (LinearLayout) findViewById(R.id.ll_txl);
		mRl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
		mSmartLevel = (TextView) findViewById(R.id.smartLevel);
		mTraditonLevel = (TextView) findViewById(R.id.traditionLevel);
		mRl_phone.setOnClickListener(this);
		mIvHead = (CircleImageView) findViewById(R.id.txl_head_dialog);
		// Each text is set only for a non-null value, so a missing value keeps whatever the layout
		// defines.
		if (name!=null){
			mTxl_name_dialog.setText(name);
		}
		if (phone!=null){
			mTxl_phone_dialog.setText(phone);
		}
		if (mengyou!=null){
			// The member count and the trade amount each get a fixed unit character appended to
			// the raw string.
			mTxl_my_dialog.setText(mengyou+"人");
		}
		if (shebei){
			mTxl_facility_dialog.setText("是");
		}else{
			mTxl_facility_dialog.setText("否");
		}
		if (jiaoyi!=null){
			mTxl_jye_dialog.setText(jiaoyi+"元");
		}
		if (smart!=null){
			initSmart(smart);
		}
		if (tradition!=null){
			initTradition(tradition);
		}
		if (head!=null){
			// head is a relative key appended to a fixed base address, and Glide loads the image
			// asynchronously into the round view.
			Glide.with(contxt).load("http://media-bucket.example/"+head).into(mIvHead);
		}
		// Height scales from 0 to 1 about the centre while width stays 1, so the card unfolds
		// vertically over 200 ms.
		ScaleAnimation animation = new ScaleAnimation(1.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		animation.setDuration(200);
		mLL_Txl.startAnimation(animation);
		//给dialog设置非边透明背景
		Window dialogwindow =TxlDialog.this.getWindow();
		WindowManager.LayoutParams lp = TxlDialog.this.getWindow().getAttributes();
		// An empty drawable replaces the default window frame, and dimAmount 0.5 darkens the
		// screen behind the dialog by half.
		dialogwindow.setBackgroundDrawable(new BitmapDrawable());
		lp.dimAmount =0.5f;
		dialogwindow.setAttributes(lp);
		setCancelable(true);
	}
	/**
	 * Maps codes v1 to v9 to fixed labels; any other code leaves the level text unchanged. equals
	 * is called on the argument, so it must be non-null, which initData checks.
	 */
	private void initTradition(String tradition) {
		if (tradition.equals("v1")){
			mTraditonLevel.setText("中4");
		}else if (tradition.equals("v2")){
			mTraditonLevel.setText("中5");
		}else if (tradition.equals("v3")){
			mTraditonLevel.setText("中6");
		}else if (tradition.equals("v4")){
			mTraditonLevel.setText("中6.5");
		}else if (tradition.equals("v5")){
			mTraditonLevel.setText("中7");
		}else if (tradition.equals("v6")){
			mTraditonLevel.setText("中7.5");
		}else if (tradition.equals("v7")){
			mTraditonLevel.setText("中8");
		}else if (tradition.equals("v8")){
			mTraditonLevel.setText("中8.5");
		}else if (tradition.equals("v9")){
			mTraditonLevel.setText("中9");
		}
	}
	@SuppressLint("SetTextI18n")
	private void initSmart(String smart) {
		if (smart.equals("m1")){
			mSmartLevel.setText("中4");
		}else if (smart.equals("m2")){
			mSmartLevel.setText("中5");
		}else if (smart.equals("v1")){
			mSmartLevel.setText("中6");
		}else if (smart.equals("v2")){
			mSmartLevel.setText("中7");
		}else if (smart.equals("v3")){
			mSmartLevel.setText("中8");
		}else if (smart.equals("v4")){
			mSmartLevel.setText("中9");
		}else if (smart.equals("v5")){
			mSmartLevel.setText("中10");
		}else if (smart.equals("v6")){
			mSmartLevel.setText("中11");
		}else if (smart.equals("v7")){
			mSmartLevel.setText("中12");
		}else if (smart.equals("v8")){
			mSmartLevel.setText("中12.5");
		}else if (smart.equals("v9")){
			mSmartLevel.setText("中13");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_phone:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				// The number is read back from the view rather than the field. ACTION_DIAL only
				// opens the dialer with the number filled in and does not place the call.
				intent.setData(Uri.parse("tel:"+ mTxl_phone_dialog.getText().toString()));
				contxt.startActivity(intent);
				// The dialer starts first; the dialog closes only after the 200 ms shrink
				// finishes.
				alertDialogExitAnim();
				break;
		}
	}
	private void alertDialogExitAnim() {
		// Both axes shrink from 1 to 0 about the layout's centre in absolute pixels, and dismissal
		// waits for onAnimationEnd so the shrink stays visible.
		ScaleAnimation animation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f, Animation.ABSOLUTE,mLL_Txl.getWidth()/2,Animation.ABSOLUTE,mLL_Txl.getHeight()/2);
		animation.setDuration(200);
		mLL_Txl.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				TxlDialog.this.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs the animated exit instead of an immediate cancel.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
			alertDialogExitAnim();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
