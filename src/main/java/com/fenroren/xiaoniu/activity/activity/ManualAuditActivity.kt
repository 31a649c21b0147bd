/*
 * Lets the user pick three identity photos, uploads each one, shows what the server stored, and
 * then submits the three server paths. A click on one of three image views sets imageType and asks
 * for camera and storage permission with code 111. The permission flow calls doSomeThings, which
 * opens a single-photo picker with request 233. onActivityResult takes the chosen file, Luban
 * compresses it, and UserMapper.upLoadImg uploads it. The returned path goes into image1, image2
 * or image3 according to imageType and is fetched back as a bitmap for the matching view, and
 * submit requires all three paths to be set.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.ManualBean
import com.fenroren.xiaoniu.activity.bean.UpLoadImgBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_manual_audit.*

import me.iwf.photopicker.PhotoPicker

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ManualAuditActivity : BaseActivity(){

    /**
     * 0 until a slot is clicked; 1, 2 and 3 pick both the field and the view that the next upload
     * result goes to. It is read only when the upload callback runs, so clicking another slot
     * before an upload returns sends that result to the newer slot.
     */
    var imageType = 0
    /**
     * Holds the server path from bean.data after a successful upload; an empty string means
     * nothing is uploaded yet, which is what submit checks.
     */
    var image1: String = ""
    var image2: String = ""
    var image3: String = ""

    val IMAGE_FILE_LOCATION = "file:///sdcard/temp.png"

    val imageUri = Uri.parse(IMAGE_FILE_LOCATION)

    override fun setLayoutId(): Int {
        return R.layout.activity_manual_audit
    }

    /**
     * Sets up the page in order: back button, centred title, then the click listeners.
     */
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("上传资料")

        initPrePare()
    }

    private fun initPrePare() {

        // The three listeners differ only in the imageType they set. They share request code 111,
        // so imageType is the only record of which slot asked.
        identity.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                imageType = 1
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.CAMERA)
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(111,permissionList)
            }
        })
        identity2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                imageType = 2
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.CAMERA)
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(111,permissionList)
            }
        })
        head_identity.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                imageType = 3
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.CAMERA)
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                getPermissions(111,permissionList)
            }
        })

        // Checks the front, back and handheld photos in that order and stops at the first missing
        // one, so a tap shows at most one message. On a successful ManualBean response it shows a
        // toast and closes the screen.
        submit_audit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (image1.toString().length <= 0){
                    Toast.makeText(this@ManualAuditActivity,"请选择身份证正面照片",Toast.LENGTH_SHORT).show()
                    return
                }
                if (image2.toString().length <= 0){
                    Toast.makeText(this@ManualAuditActivity,"请选择身份证反面照片",Toast.LENGTH_SHORT).show()
                    return
                }
                if (image3.toString().length <= 0){
                    Toast.makeText(this@ManualAuditActivity,"请选择手持身份证照片",Toast.LENGTH_SHORT).show()
                    return
                }
                UserMapper.submit(image1,image2,image3,object : OkGoStringCallBack<ManualBean>(this@ManualAuditActivity,ManualBean::class.java, false){
                    override fun onSuccess2Bean(bean: ManualBean) {
                        Toast.makeText(this@ManualAuditActivity,"提交成功",Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
            }
        })

    }


    /**
     * Only request code 111, the one used by all three photo slots, opens the picker.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        if (requestCode == 111){
            getPicture()
        }
    }

    private fun getPicture() {
        // setPhotoCount(1) limits the picker to one photo with the camera shown, GIFs hidden and
        // no preview; 233 must match the check in onActivityResult.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false).setPreviewEnabled(false).start(this,233)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // photo picker result: compress and upload the first selected photo
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    val list = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS)
                    // Only the first entry is used, which matches the one-photo limit set in
                    // getPicture.
                    val file = File(list.get(0))
                    luBanYaSuo(file)
                }
            }
        }
    }

    private fun luBanYaSuo(file: File) {
        // Compression runs asynchronously, and its onSuccess uploads the compressed file's path.
        // Compression errors show a retry toast and leave earlier uploads untouched.
        Luban.with(this).load(file).setCompressListener(object : OnCompressListener {
            override fun onSuccess(file: File?) {
                UserMapper.upLoadImg(file?.path!!,object : OkGoStringCallBack<UpLoadImgBean>(this@ManualAuditActivity,UpLoadImgBean::class.java,false){
                    override fun onSuccess2Bean(bean: UpLoadImgBean) {
                        // Example: tapping identity2 sets imageType to 2, so bean.data is stored
                        // in image2 and the downloaded bitmap is shown in identity2.
                        if (imageType == 1){
                            image1 = bean.data
                            // The preview is downloaded from the server using the returned path,
                            // not decoded from the local file, so the view shows the stored image.
                            OkGo.get<Bitmap>("https://api.paydemo.example/api/file").tag(this).params("path",bean.data).execute(object : BitmapCallback(){
                                override fun onSuccess(response: Response<Bitmap>?) {
                                    identity.setImageBitmap(response?.body())
                                }
                            })
                        }else if (imageType == 2){
                            image2 = bean.data
                            OkGo.get<Bitmap>("https://api.paydemo.example/api/file").tag(this).params("path",bean.data).execute(object : BitmapCallback(){
                                override fun onSuccess(response: Response<Bitmap>?) {
                                    identity2.setImageBitmap(response?.body())
                                }
                            })
                        }else if (imageType == 3){
                            image3 = bean.data
                            OkGo.get<Bitmap>("https://api.paydemo.example/api/file").tag(this).params("path",bean.data).execute(object : BitmapCallback(){
                                override fun onSuccess(response: Response<Bitmap>?) {
                                    head_identity.setImageBitmap(response?.body())
                                }
                            })
                        }
                    }
                })
            }

            // Nothing needs to happen when compression starts.
            override fun onStart() {

            }

            override fun onError(e: Throwable?) {
                Toast.makeText(this@ManualAuditActivity,"图片处理出现错误，请重试",Toast.LENGTH_SHORT).show()
            }
        }).launch()
    }


}
