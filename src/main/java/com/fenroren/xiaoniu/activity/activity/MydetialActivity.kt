/*
 * Profile screen that reloads the current user every time it resumes and fills in the text fields.
 * The avatar bitmap comes from a second request, which starts only after the first one succeeds.
 * Changing the avatar is a chain: a permission request with code 111, a one-photo picker, the
 * system crop activity writing to imageUri with code 999, Luban compression, and an upload. A
 * successful upload calls getDetail again so the new avatar appears. mLoads is the one loading
 * indicator shared by both chained requests.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ImageBean
import com.fenroren.xiaoniu.activity.bean.MydetailBean
import com.fenroren.xiaoniu.utils.ImageUtils
import com.fenroren.xiaoniu.utils.Loads
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import java.io.File
import kotlinx.android.synthetic.main.activity_mydetial.*
import me.iwf.photopicker.PhotoPicker
import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.ImageMapper
import npay.npay.yinmengyuan.mapper.UserMapper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MydetialActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_mydetial
    /**
     * Created in startAction. Calls through ?. do nothing before that point.
     */
    var mLoads: Loads? = null
    override fun startAction() {
        setTitleCenter("个人信息")
        showLeftBackButton()
        mLoads = Loads(this)
        llName.setOnClickListener {
            val intent = Intent(this, EditnameActivity::class.java)
            startActivity(intent)
        }
        llHead.setOnClickListener {
            val mutableList = mutableListOf<String>()
            mutableList.add(Manifest.permission.CAMERA)
            mutableList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // The code 111 must match the check in doSomeThings, or the picker never opens after
            // permission is granted.
            getPermissions(111, mutableList)
        }

    }

    /**
     * imageUri is both the crop output and the input to compression, so the two branches of
     * onActivityResult find the same file through this field.
     */
    val IMAGE_FILE_LOCATION = "file:///sdcard/temp.png"
    val imageUri = Uri.parse(IMAGE_FILE_LOCATION)


    /**
     * Loading again on every resume means changes made in EditnameActivity appear when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        getDetail()
    }

    private fun getDetail() {
        mLoads?.show()
        // The loading indicator stays up until the avatar bitmap arrives, or until either request
        // fails.
        UserMapper.whoami(object : OkGoStringCallBack<MydetailBean>(this, MydetailBean::class.java, false) {
            override fun onSuccess2Bean(b: MydetailBean) {
                // The avatar request needs imageHeadPic from the whoami result as its path
                // parameter, so it can only start inside this success callback.
                OkGo
                        .get<Bitmap>("https://api.service.example/api/file")
                        .params("path", b.data.imageHeadPic)
                        .tag(this)
                        .execute(object : BitmapCallback() {
                            override fun onSuccess(response: Response<Bitmap>?) {
                                // The indicator shown at the top of getDetail is hidden here,
                                // after the second request.
                                mLoads?.dismiss()
                                my_touxiang2.setImageBitmap(response?.body())

                            }

                            override fun onError(response: Response<Bitmap>?) {
                                super.onError(response)
                                mLoads?.dismiss()
                            }
                        })


                zhuce_shouji.text = b.data.phone
                tuijianma.text = b.data.invitationCode
                edit_name.text = b.data.name
                tjr_mydetail.text = b.data.inviterName
                tjr_phone_mydetail.text = b.data.inviterPhone
                // The listener is set again on every load, so the dial action always uses the
                // inviter phone from the latest response.
                tjr_phone_mydetail.setOnClickListener {
                    //指定action
                    val intent = Intent()
                    // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in but
                    // does not place the call.
                    intent.action = Intent.ACTION_DIAL;
                    intent.data = Uri.parse("tel:${b.data.inviterPhone}")
                    startActivity(intent)
                }


            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                mLoads?.dismiss()
            }
        })
    }

    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        // Only code 111 continues to the picker. The base handling runs first for every code.
        if (requestCode == 111) {
            getPicture()

        }
    }

    private fun getPicture() {
        // Picks exactly one photo, allows the camera, hides GIFs and skips the preview. The result
        // arrives in onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two separate checks: the first handles the picker result and the second the crop result.
        // Both require RESULT_OK, so a cancelled step stops the chain.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                val photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS)
                val file = File(photos[0])
                val intent = Intent("com.android.camera.action.CROP")
                // aspectX and aspectY of 1 force a square crop. With return-data false, the image
                // is not passed back in the Intent; it is written to EXTRA_OUTPUT.
                intent.setDataAndType(ImageUtils.getImageContentUri(this, file), "image/*")
                intent.putExtra("crop", "true")
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("scale", true)
                intent.putExtra("return-data", false)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                intent.putExtra("noFaceDetection", true)
                // the cropped image is written to imageUri
                startActivityForResult(intent, 999)
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            luBanYaSuo(File(imageUri.path))
        }
    }

    private fun luBanYaSuo(file: File) {
        Luban
                .with(this)
                .load(file)
                .setCompressListener(object : OnCompressListener {
                    // If compression fails, the error is logged and a toast is shown, and no
                    // upload happens.
                    override fun onError(e: Throwable?) {
                        val stackTraceString = Log.getStackTraceString(e)
                        Log.e("asd", stackTraceString.toString())
                        Toast.makeText(this@MydetialActivity, "图片处理出现错误，请重试", Toast.LENGTH_SHORT).show()
                    }

                    override fun onStart() {

                    }

                    override fun onSuccess(file: File?) {
//                          任务成功，该回调方法将会被执行
                        ImageMapper.upLaodImgHead(file!!.path, object : OkGoStringCallBack<ImageBean>(this@MydetialActivity, ImageBean::class.java, false) {

                            override fun onSuccess2Bean(bean: ImageBean) {
                                Toast.makeText(this@MydetialActivity, "上传成功", Toast.LENGTH_SHORT).show()
                                getDetail()
                            }
                        })

                    }

                })
                //启动压缩
                .launch()
    }
}
