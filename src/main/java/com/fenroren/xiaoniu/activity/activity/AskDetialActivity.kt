/*
 * Shows a question detail screen with a back button, a centered title, and body text copied from
 * the launching intent's "content" extra.
 */
package com.fenroren.xiaoniu.activity.activity

import android.widget.TextView
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

class AskDetialActivity: BaseActivity() {
    override fun setLayoutId() = R.layout.activity_ask_detial

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("问题详情")
        var intent =getIntent();
        // Without the extra, the TextView keeps whatever text the layout gives it.
        if (null != intent.getStringExtra("content")){
            var content = findViewById<TextView>(R.id.content);
            content.setText(intent.getStringExtra("content").toString());
        }
    }
}
