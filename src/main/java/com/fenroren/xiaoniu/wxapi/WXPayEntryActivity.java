/*
 * Receives the result of a WeChat payment. onCreate and onNewIntent pass the incoming intent to
 * the WeChat API, which calls back onResp. onResp stores the error code in the static resultCode
 * so other code can read it. On success, a message is sent to mHandler after 200 ms, and mHandler
 * opens JijuShangchengActivity with "go" set to true and then closes this screen. Any other code
 * closes the screen at once.
 */
package com.fenroren.xiaoniu.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.JijuShangchengActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	/**
	 * 微信 onResp 回调值 ，-1：错误 -2：用户取消 0：成功
	 */
	public static int resultCode = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_empty);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Reset to 100 so that the code from an earlier response does not remain while this
		// intent's response is pending.
		resultCode = 100;
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("asd", "onPayFinish, errCode = ");
	}

	@Override
	public void onResp(BaseResp resp) {
		resultCode = resp.errCode;
		if (resultCode == BaseResp.ErrCode.ERR_COMM) {
			finish();
		} else if (resultCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			finish();
		} else if (resultCode == BaseResp.ErrCode.ERR_OK) {
			// The Runnable only sends message 0 once 200 ms have passed, and the real work happens
			// in mHandler.handleMessage.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mHandler.sendEmptyMessage(0);
				}
			}, 200);
		} else
			finish();
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 0 is acted on, which is the sole message onResp sends.
			if (msg.what == 0) {

				Intent intent = new Intent(WXPayEntryActivity.this,
						JijuShangchengActivity.class);
				intent.putExtra("go", true);
				startActivity(intent);
				finish();

			}
		};
	};
}
