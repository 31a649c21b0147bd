/*
 * Shows the current user's "Tradition" and "Smart" levels as two progress bars and two labels. On
 * start, the activity wires three buttons to other screens and requests the user detail through
 * UserMapper.whoami. That success callback fills the bars and labels, then sends one levelAmount
 * request per level. The label chosen for each level is kept in t11 and t22, so the later
 * responses can append their data in t1 and t2. Level codes "v1" to "v9" map to fixed values, and
 * any other code leaves the views unchanged.
 */
package com.fenroren.xiaoniu.activity.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView

import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class TishengJiqiaoActivity : BaseActivity() {
    /**
     * Holds the label that setTradLevels picked for the tradition level. It stays empty until a
     * code from "v1" to "v9" is seen, and the first levelAmount callback reads it.
     */
    var t11 = ""
    var t22 = ""
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("提升小技巧")
        getDetail()
        // Each of go1, go2 and go3 opens its own activity with a plain Intent that carries no
        // extras.
        findViewById<TextView>(R.id.go1).setOnClickListener {
            startActivity(Intent(this, ShanghuKuozhanActivity::class.java))
        }
        findViewById<TextView>(R.id.go2).setOnClickListener {
            startActivity(Intent(this, YaoqingMengyouActivity::class.java))
        }
        findViewById<TextView>(R.id.go3).setOnClickListener {
            startActivity(Intent(this, JijuShangchengActivity::class.java))
        }
    }

    /**
     * The two levelAmount requests are sent from inside the whoami success handler, so they only
     * go out once both level codes are known.
     */
    fun getDetail() {
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(bean: MydetailBean) {

                // The second argument picks the bar: 1 targets pb and 2 targets pb2.
                setProgress(bean.data.infoTraditionLevel, 1)
                setProgress(bean.data.infoSmartLevel, 2)
                // The labels must be set before the requests below are issued, so t11 and t22
                // already hold the text their callbacks will prefix.
                setTradLevels(bean.data.infoTraditionLevel)
                setSmartLevels(bean.data.infoSmartLevel)

                // Inside this callback, the parameter bean hides the outer MydetailBean and refers
                // to the BaseBean response.
                UserMapper.levelAmount("Tradition", bean.data.infoTraditionLevel, object : OkGoStringCallBack<BaseBean>(this@TishengJiqiaoActivity, BaseBean::class.java, false) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        // Builds the text as the level label plus the response data in
                        // parentheses. For example, t11 "万6" with data 120 gives "万6(120)". If the
                        // level code matched no branch, t11 keeps its earlier value, initially "",
                        // and the text is just "(120)".
                        findViewById<TextView>(R.id.t1).text = t11 + "(" + bean.data + ")"
                    }
                })

                UserMapper.levelAmount("Smart", bean.data.infoSmartLevel, object : OkGoStringCallBack<BaseBean>(this@TishengJiqiaoActivity, BaseBean::class.java, false) {
                    override fun onSuccess2Bean(bean: BaseBean) {
                        // Uses the same composition as t1, taking the label in t22 from
                        // setSmartLevels.
                        findViewById<TextView>(R.id.t2).text = t22 + "(" + bean.data + ")"
                    }
                })
            }
        })
    }

    /**
     * Writes the tradition label into level1 and copies it to t11. A null code skips everything
     * through the safe call, and a code outside "v1" to "v9" matches no branch, so neither the
     * view nor t11 changes.
     */
    private fun setTradLevels(infoTraditionLevel: String?) {
        infoTraditionLevel?.run {
            when (this) {
                "v1" -> {
                    findViewById<TextView>(R.id.level1).text = "万4"
                    t11 = "万4"
                }
                "v2" -> {
                    findViewById<TextView>(R.id.level1).text = "万5"
                    t11 = "万5"
                }
                "v3" -> {
                    findViewById<TextView>(R.id.level1).text = "万6"
                    t11 = "万6"
                }
                "v4" -> {
                    findViewById<TextView>(R.id.level1).text = "万6.5"
                    t11 = "万6.5"
                }
                "v5" -> {
                    findViewById<TextView>(R.id.level1).text = "万7"
                    t11 = "万7"
                }
                "v6" -> {
                    findViewById<TextView>(R.id.level1).text = "万7.5"
                    t11 = "万7.5"
                }
                "v7" -> {
                    findViewById<TextView>(R.id.level1).text = "万8"
                    t11 = "万8"
                }
                "v8" -> {
                    findViewById<TextView>(R.id.level1).text = "万8.5"
                    t11 = "万8.5"
                }
                "v9" -> {
                    findViewById<TextView>(R.id.level1).text = "万9"
                    t11 = "万9"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSmartLevels(infoSmartLevel: String?) {
        // Follows the pattern of setTradLevels but uses its own table for level2 and t22. For
        // example, "v4" gives "万9" here, while it gives "万6.5" for the tradition level.
        infoSmartLevel?.run {
            when (this) {
                "v1" -> {
                    findViewById<TextView>(R.id.level2).text = "万6"
                    t22 = "万6"
                }
                "v2" -> {
                    findViewById<TextView>(R.id.level2).text = "万7"
                    t22 = "万7"
                }
                "v3" -> {
                    findViewById<TextView>(R.id.level2).text = "万8"
                    t22 = "万8"
                }
                "v4" -> {
                    findViewById<TextView>(R.id.level2).text = "万9"
                    t22 = "万9"
                }
                "v5" -> {
                    findViewById<TextView>(R.id.level2).text = "万10"
                    t22 = "万10"
                }
                "v6" -> {
                    findViewById<TextView>(R.id.level2).text = "万11"
                    t22 = "万11"
                }
                "v7" -> {
                    findViewById<TextView>(R.id.level2).text = "万12"
                    t22 = "万12"
                }
                "v8" -> {
                    findViewById<TextView>(R.id.level2).text = "万12.5"
                    t22 = "万12.5"
                }
                "v9" -> {
                    findViewById<TextView>(R.id.level2).text = "万13"
                    t22 = "万13"
                }
            }
        }
    }

    /**
     * Each step from "v1" to "v9" adds 11 to the value, and toInt truncates the fraction. So "v1"
     * sets 5, "v2" sets 16, and "v9" sets 93. Any i other than 1 updates pb2. An unknown code
     * changes neither bar.
     */
    private fun setProgress(info: String, i: Int) {
        when (info) {
            "v1" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 5.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 5.5.toInt()
                }
            }
            "v2" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 16.5.toInt()
                } else
                    findViewById<ProgressBar>(R.id.pb2).progress = 16.5.toInt()
            }
            "v3" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 27.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 27.5.toInt()
                }
            }
            "v4" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 38.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 38.5.toInt()
                }
            }
            "v5" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 49.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 49.5.toInt()
                }
            }
            "v6" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 60.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 60.5.toInt()
                }
            }
            "v7" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 71.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 71.5.toInt()
                }
            }
            "v8" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 82.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 82.5.toInt()
                }
            }
            "v9" -> {
                if (i == 1) {
                    findViewById<ProgressBar>(R.id.pb).progress = 93.5.toInt()
                } else {
                    findViewById<ProgressBar>(R.id.pb2).progress = 93.5.toInt()
                }
            }
        }
    }
    /**
     * This layout is expected to hold every view looked up here: go1 to go3, t1, t2, level1,
     * level2, pb and pb2.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_tisheng_jiqiao
    }
}
