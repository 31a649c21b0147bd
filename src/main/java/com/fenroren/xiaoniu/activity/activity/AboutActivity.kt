package com.fenroren.xiaoniu.activity.activity

import android.widget.TextView
import com.fenroren.xiaoniu.R
import npay.npay.yinmengyuan.base.BaseActivity

//关于我们页面
class AboutActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_about
    }

    /**
     * The app name comes from the layout; the version is read from the installed package.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("关于我们")
        // A null versionName would not fail here: the string concatenation would show "版本 null".
        findViewById<TextView>(R.id.about_version).text =
                "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
