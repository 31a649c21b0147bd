/*
 * Checks that a name and an ID number were entered, then requests the CAMERA and
 * READ_EXTERNAL_STORAGE permissions under request code 111. doSomeThings then starts face
 * verification. faceVerifyInit sends the name, ID and ZIMFacade meta info to the server and gets
 * back JSON data holding a zimId. ZIMFacade verifies with that zimId, and faceVerifyFetch gets the
 * outcome. A "10001" code from the init or fetch response opens ManualAuditActivity instead.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.alipay.mobile.security.zim.api.ZIMCallback
import com.alipay.mobile.security.zim.api.ZIMFacade
import com.alipay.mobile.security.zim.api.ZIMFacadeBuilder
import com.alipay.mobile.security.zim.api.ZIMResponse
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ZIMFBean
import com.fenroren.xiaoniu.activity.bean.ZIMFSubBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class ZhiMaActivity : BaseActivity() {

    override fun startAction() {
        setTitleCenter("身份认证")
        showLeftBackButton()

        // Only checks for empty fields; the format of the ID number is not checked here.
        findViewById<TextView>(R.id.sure_btn).setOnClickListener {

            val name = findViewById<EditText>(R.id.ed_name).text.toString()
            val id = findViewById<EditText>(R.id.ed_id).text.toString()

            if (name.isEmpty()) {

                Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (id.isEmpty()) {

                Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Both permissions are requested together under code 111, the only code doSomeThings
            // acts on.
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

            getPermissions(111, permissions)

        }

    }

    /**
     * The fields are read again here, not taken from the click handler, so their text at this
     * moment is what gets verified.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode==111)
            doVerify(findViewById<EditText>(R.id.ed_name).text.toString(),findViewById<EditText>(R.id.ed_id).text.toString())
    }

    private fun doVerify(username: String, idcard: String) {

        val context: Context = this

        // Device meta info from the ZIM SDK, sent to faceVerifyInit with the name and ID.
        val metaInfos = ZIMFacade.getMetaInfos(context)

        UserMapper.faceVerifyInit(username, idcard, metaInfos, object : OkGoStringCallBack<ZIMFBean>(context, ZIMFBean::class.java, false) {
            override fun onSuccess2Bean(baseBean2: ZIMFBean) {
                // Codes are compared as strings. "200" continues to verification, "10001" goes to
                // manual audit, and any other code leaves the user on this screen with no message.
                if (baseBean2.code == "200") {
                    try {
                        // data is a JSON string parsed into ZIMFSubBean to get the zimId. A parse
                        // or SDK exception is only logged, and the screen stays open.
                        val entity = JSON.parseObject(baseBean2.data, ZIMFSubBean::class.java)
                        val zimFacade = ZIMFacadeBuilder.create(this@ZhiMaActivity)
                        zimFacade.verify(entity.zimId, null, object : ZIMCallback {
                            override fun response(response: ZIMResponse?): Boolean {
                                // When the SDK reports 1000, any successful fetch shows its data
                                // and closes the screen, whatever code it carries. A null or other
                                // response still fetches, but it only closes for "200", or goes to
                                // manual audit for "10001".
                                if (response != null && 1000 == response.code) {
                                    UserMapper.faceVerifyFetch(object : OkGoStringCallBack<BaseBean>(this@ZhiMaActivity, BaseBean::class.java) {
                                        override fun onSuccess2Bean(baseBean2: BaseBean) {

                                            Toast.makeText(this@ZhiMaActivity, baseBean2.data.toString(), Toast.LENGTH_SHORT).show()
                                            finish()
                                        }
                                    })
                                    // The callback returns true for code 1000 and false otherwise.
                                    // The fetch runs in the background, so this value goes back to
                                    // the SDK before the fetch result arrives.
                                    return true
                                } else {
                                    UserMapper.faceVerifyFetch(object : OkGoStringCallBack<BaseBean>(this@ZhiMaActivity, BaseBean::class.java) {
                                        override fun onSuccess2Bean(baseBean2: BaseBean) {

                                            if (baseBean2.code=="200"){
                                                Toast.makeText(this@ZhiMaActivity, baseBean2.data.toString(), Toast.LENGTH_SHORT).show()
                                                finish()
                                            }else if (baseBean2.code=="10001"){
                                                startActivity(Intent(this@ZhiMaActivity, ManualAuditActivity::class.java))
                                                finish()
                                            }
                                        }
                                    })
                                    return false
                                }
                            }

                        })

                    } catch (e: Exception) {
                        Log.e("asd", e.toString())
                    }

                } else if (baseBean2.code == "10001") {

                    startActivity(Intent(this@ZhiMaActivity, ManualAuditActivity::class.java))
                    finish()
                }
            }
        })
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_zhi_ma
    }

}
