/*
 * Builds a screen for inviting friends, where the user picks one of four poster styles and can
 * save or share that poster as a JPEG. startAction wires the tiles, the share icon and a
 * long-press on the poster, then loads the user's invitation code and a registration QR image.
 * Each tile sets mStr, which later picks the server image and the local file name. Saving and
 * sharing first request storage permissions through the base class with request code 123 or 122,
 * and doSomeThings routes those same codes to the save menu or the share flow.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.sharesdk.onekeyshare.OnekeyShare

import com.facebook.drawee.view.SimpleDraweeView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.base.BaseApplication
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.fenroren.xiaoniu.view.SelectPicPipupWindow

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

class YaoqingMengyouActivity : BaseActivity() {

    /**
     * Popup for the save option; it is created in selectHead before it is shown, so the click
     * listener's non-null assertion holds only for clicks coming from that popup.
     */
    var menuWindow2: SelectPicPipupWindow? = null

    /**
     * Latest poster bitmap from either download callback; each successful response overwrites it
     * before the image is written.
     */
    var bit:Bitmap? = null

    /**
     * Runs the screen setup: header, share icon, tile listeners, long-press listener, and the
     * first data load.
     */
    @SuppressLint("ResourceType", "SetTextI18n")
    override fun startAction() {

        showLeftBackButton()
        setTitleCenter("邀请好友")
        // right and right1 are the same right_icon view; the share click listener is attached to
        // it further down.
        var right = findViewById<ImageView>(R.id.right_icon)
        right.setImageResource(R.mipmap.fenxiang)
        var right1 = findViewById<ImageView>(R.id.right_icon)
        right1.visibility = View.VISIBLE
        var shape = findViewById<LinearLayout>(R.id.ll_yzm)
        // Makes the invitation-code box slightly translucent so the poster background shows
        // through.
        shape.alpha = 0.9f

        // Tapping the share icon asks for storage access with code 122, which doSomeThings turns
        // into getSharePicture.
        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
            var permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            getPermissions(122,permissionList)
        }

        getMydetail()


        // Each tile handler sets every styled property (background, tile highlights, caption text
        // and colours, logo, box background, tv3 visibility), so switching from any tile to any
        // other leaves no leftover styling; a new tile must set all of them too.
        findViewById<RelativeLayout>(R.id.rl_tjm1).setOnClickListener {
            mStr = "1"

            findViewById<RelativeLayout>(R.id.rl_background).setBackgroundResource(R.mipmap.big_tjm1)
            // The chosen tile gets color11 and the other three get error_item_color2, so exactly
            // one tile looks selected.
            findViewById<RelativeLayout>(R.id.rl_tjm1).setBackgroundColor(resources!!.getColor(R.color.color11))
            findViewById<RelativeLayout>(R.id.rl_tjm2).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm3).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm4).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<TextView>(R.id.tv1).text = "蓝鲸您身边的pos机专家"
            findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<TextView>(R.id.tv2).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.tuijianma).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<ImageView>(R.id.iv2).setBackgroundResource(R.mipmap.logo_tjm)

            findViewById<RelativeLayout>(R.id.rl2).setBackgroundResource(R.mipmap.yzm_shape)
            findViewById<LinearLayout>(R.id.ll_yzm).setBackgroundResource(R.drawable.tjm_shape)

            // tv3 is visible only for tile 2; tiles 1, 3 and 4 hide it.
            findViewById<TextView>(R.id.tv3).visibility = View.GONE

        }

        findViewById<RelativeLayout>(R.id.rl_tjm2).setOnClickListener {
            mStr = "2"
            findViewById<RelativeLayout>(R.id.rl_background).setBackgroundResource(R.mipmap.big_tjm2)
            findViewById<RelativeLayout>(R.id.rl_tjm1).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm2).setBackgroundColor(resources!!.getColor(R.color.color11))
            findViewById<RelativeLayout>(R.id.rl_tjm3).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm4).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<TextView>(R.id.tv1).text = "蓝鲸一个值得付出努力的"
            findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<TextView>(R.id.tv2).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.tuijianma).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<ImageView>(R.id.iv2).setBackgroundResource(R.mipmap.logo_tjm)

            findViewById<RelativeLayout>(R.id.rl2).setBackgroundResource(R.mipmap.yzm_shape)
            findViewById<LinearLayout>(R.id.ll_yzm).setBackgroundResource(R.drawable.tjm_shape)

            findViewById<TextView>(R.id.tv3).visibility = View.VISIBLE

        }

        findViewById<RelativeLayout>(R.id.rl_tjm3).setOnClickListener {
            mStr = "3"
            // Tile 3 is the only dark style: it uses white text, logo_tjm2 and yzm_shape2, and
            // removes ll_yzm's background instead of using tjm_shape.
            findViewById<RelativeLayout>(R.id.rl_background).setBackgroundResource(R.drawable.tjm_item)
            findViewById<RelativeLayout>(R.id.rl_tjm1).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm2).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm3).setBackgroundColor(resources!!.getColor(R.color.color11))
            findViewById<RelativeLayout>(R.id.rl_tjm4).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<TextView>(R.id.tv1).text = "蓝鲸融合多家支付平台pos机产品"
            findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.tv2).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.tuijianma).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<ImageView>(R.id.iv2).setBackgroundResource(R.mipmap.logo_tjm2)

            findViewById<RelativeLayout>(R.id.rl2).setBackgroundResource(R.mipmap.yzm_shape2)
            findViewById<LinearLayout>(R.id.ll_yzm).setBackground(null)

            findViewById<TextView>(R.id.tv3).visibility = View.GONE

        }

        findViewById<RelativeLayout>(R.id.rl_tjm4).setOnClickListener {
            mStr = "4"
            findViewById<RelativeLayout>(R.id.rl_background).setBackgroundResource(R.mipmap.big_tjm3)
            findViewById<RelativeLayout>(R.id.rl_tjm1).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm2).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm3).setBackgroundColor(resources!!.getColor(R.color.error_item_color2))
            findViewById<RelativeLayout>(R.id.rl_tjm4).setBackgroundColor(resources!!.getColor(R.color.color11))
            findViewById<TextView>(R.id.tv1).text = "推广pos机就选蓝鲸APP"
            findViewById<TextView>(R.id.tv1).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<TextView>(R.id.tv2).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.tuijianma).setTextColor(Color.parseColor("#EA5E00"))
            findViewById<ImageView>(R.id.iv2).setBackgroundResource(R.mipmap.logo_tjm)

            findViewById<RelativeLayout>(R.id.rl2).setBackgroundResource(R.mipmap.yzm_shape)
            findViewById<LinearLayout>(R.id.ll_yzm).setBackgroundResource(R.drawable.tjm_shape)

            findViewById<TextView>(R.id.tv3).visibility = View.GONE

        }


        // A long press on the poster asks for storage access with code 123, which doSomeThings
        // turns into the save menu.
        findViewById<RelativeLayout>(R.id.rl_background).setOnLongClickListener {


            var permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            getPermissions(123,permissionList)

            // Returning true consumes the long press, so it does not also fire a click on the
            // poster.
            true
        }


    }

    /**
     * Chosen style, "1" to "4", defaulting to "1" to match the tile 1 styling; both download
     * methods send it as imageName, and dowmloadImg also uses it to choose the file name.
     */
    var mStr = "1"



    /**
     * Called with the request code that was passed to getPermissions; codes other than 122 and 123
     * do nothing here beyond the base call.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)

        if (requestCode == 122) {
            getSharePicture();
        }

        if (requestCode == 123) {

            selectHead()


        }



    }

    /**
     * Shows the save popup anchored to the bottom centre of the view with id main.
     */
    private fun selectHead() {

        menuWindow2 = SelectPicPipupWindow(this, "保存到本地", "相册",itemsOnClick2)
        menuWindow2!!.showAtLocation(this!!.findViewById<View>(R.id.main), Gravity.BOTTOM or Gravity.CENTER, 0, 0)

    }

    /**
     * File name for dowmloadImg, chosen from mStr when the download completes.
     */
    var fileName: String? = null
    /**
     * Every click dismisses the popup first; only btn_take_photo starts a download, and other ids
     * just close it.
     */
    private val itemsOnClick2 = View.OnClickListener { v ->
        menuWindow2!!.dismiss()

        when (v.id) {

            R.id.btn_take_photo -> {

                dowmloadImg()

            }

        }

    }

    /**
     * Downloads the poster for the current mStr and saves it as a per-style file, for example mStr
     * "3" gives npayShare3.jpg in the xiaoniu folder on external storage.
     */
    private fun dowmloadImg() {
        // The three image requests send the same headers (app flag, session cookie from
        // BaseApplication, version "1") and are tagged with this activity, so OkGo can cancel them
        // by that tag.
        OkGo.get<Bitmap>("https://api.share-host.example/qr/v1/getShareQr1?imageName="+mStr)
                .tag(this)
                .headers("Is-Yqf-App","true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("version","1")
                .execute(object : BitmapCallback() {
                    override fun onSuccess(response: Response<Bitmap>?) {


                        // response?.body() may be null, in which case nothing is saved.
                        bit = response?.body() ?: return

                        // mkdir creates only this one folder level under external storage.
                        val destDir = File(Environment.getExternalStorageDirectory(), "xiaoniu")
                        if (!destDir.exists()) {
                            destDir.mkdir()
                        }


                        if (mStr == "1"){
                            fileName = "npayShare1.jpg"

                        }else if (mStr == "2"){
                            fileName = "npayShare2.jpg"

                        }else if (mStr == "3"){
                            fileName = "npayShare3.jpg"

                        }else if (mStr == "4"){
                            fileName = "npayShare4.jpg"

                        }


                        val file = File(destDir, fileName)
                        try {
                            val fos = FileOutputStream(file)
                            // Quality 100 is the top JPEG quality, so the saved file is as large
                            // as the encoder makes it.
                            bit!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                            fos.close()

                            // The success toast is shown only after the stream is flushed and
                            // closed without an IOException.
                            Toast.makeText(this@YaoqingMengyouActivity, "保存成功",  Toast.LENGTH_SHORT)
                                    .show()


                        } catch (e: IOException) {
                            Toast.makeText(this@YaoqingMengyouActivity, "保存失败",  Toast.LENGTH_SHORT)
                                    .show()
                            e.printStackTrace()
                        }

                        // 最后通知图库更新
                        this@YaoqingMengyouActivity.sendBroadcast(
                                Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(File(file.path))
                                )
                        )


                    }
                })
    }


    /**
     * Downloads the poster for the current mStr, writes it to the fixed file npayShare.jpg, and
     * opens the share sheet on that file.
     */
    private fun getSharePicture() {
        OkGo.get<Bitmap>("https://api.share-host.example/qr/v1/getShareQr1?imageName="+mStr)
                .tag(this)
                .headers("Is-Yqf-App","true")
                .headers("Cookie", BaseApplication.getCookie(this))
                .headers("version","1")
                .execute(object : BitmapCallback() {
                    override fun onSuccess(response: Response<Bitmap>?) {


                        bit = response?.body() ?: return

                        val destDir = File(Environment.getExternalStorageDirectory(), "xiaoniu")

                        if (!destDir.exists()) {
                            destDir.mkdir()
                        }
                        // One fixed name for every style, so each share overwrites the previous
                        // shared poster.
                        val fileName = "npayShare.jpg"
                        val file = File(destDir, fileName)
                        try {
                            val fos = FileOutputStream(file)
                            bit!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                            fos.close()

                            // The share sheet opens only after the file is fully written and
                            // closed, because it reads the image from that path.
                            var oks = OnekeyShare();
                            //关闭sso授权
                            oks.disableSSOWhenAuthorize();
                            oks.setImagePath(file.getPath())
                            oks.show(this@YaoqingMengyouActivity)

                        } catch (e: IOException) {
                            // Only the toast and the stack trace run on an IOException; the share
                            // sheet is skipped.
                            Toast.makeText(this@YaoqingMengyouActivity, "保存失败",  Toast.LENGTH_SHORT)
                                    .show()
                            e.printStackTrace()
                        }
                        // 最后通知图库更新
                        this@YaoqingMengyouActivity.sendBroadcast(
                                Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(File(file.path))
                                )
                        )
                    }
                })
    }

    /**
     * Gives the base class the layout that holds every view id looked up in this class.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_yaoqing_mengyou
    }


    /**
     * Starts two independent requests with no set order: the user profile, for the invitation
     * code, and the registration QR image for the pic view.
     */
    fun getMydetail() {

        UserMapper.whoami(object :
                OkGoStringCallBack<MydetailBean>(this@YaoqingMengyouActivity, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(bean: MydetailBean) {
                // The invitation-code text keeps its layout value when the profile has no code.
                if (bean.data.invitationCode != null) {
                    findViewById<TextView>(R.id.tuijianma).text = bean.data.invitationCode.toString()

                }

            }
        })

        // Unlike the poster requests, this URL takes no imageName, so the QR image does not depend
        // on the selected style.
        OkGo.get<Bitmap>("https://api.share-host.example/qr/v1/getRegistQr")
                .tag(this)
                .headers("Is-Yqf-App","true")
                .headers("Cookie", BaseApplication.getCookie(this@YaoqingMengyouActivity))
                .headers("version","1")
                .execute(object : BitmapCallback() {
                    override fun onSuccess(response: Response<Bitmap>?) {
                        // A null body is passed straight to setImageBitmap instead of being
                        // checked.
                        findViewById<SimpleDraweeView>(R.id.pic).setImageBitmap(response?.body())

                    }
                })


    }


    /**
     * Writes bmp to the same npayShare.jpg used by getSharePicture, opens the share sheet on this
     * activity, shows the failure toast through context, and then asks the media scanner to index
     * the file whether or not the write succeeded.
     */
    fun saveImageToGallery2(context: Context, bmp: Bitmap) {
        // 首先保存图片
        val destDir = File(Environment.getExternalStorageDirectory(), "xiaoniu")

        if (!destDir.exists()) {
            destDir.mkdir()
        }
        val fileName = "npayShare.jpg"
        val file = File(destDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            var oks = OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setImagePath(file.getPath())
            oks.show(this)

        } catch (e: IOException) {
            Toast.makeText(context, "保存失败",  Toast.LENGTH_SHORT)
                    .show()
            e.printStackTrace()
        }
        // 最后通知图库更新
        context.sendBroadcast(
                Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(file.path))
                )
        )
    }


}
