/*
 * Runs a merchant registration form for a payment terminal. ll_sn opens a serial search screen,
 * and an EventSnBean received over EventBus sets the serial, device type and app type; those
 * decide which form sections show, which fields are required and which backend call submits.
 * Address and industry choices come from two local JSON assets, parsed once at start into
 * index-aligned nested lists that feed the picker dialogs, and mAA switches the address picker
 * between a two-level and a three-level mode. Each photo slot runs a chain of permission request,
 * photo picker, Luban compression, upload and preview download, and stores the returned server
 * path in image1 to image7.
 */
package com.fenroren.xiaoniu.activity.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.BankBean
import com.fenroren.xiaoniu.activity.bean.EventSnBean
import com.fenroren.xiaoniu.activity.bean.FindBankBean
import com.fenroren.xiaoniu.activity.bean.JsonBean
import com.fenroren.xiaoniu.activity.bean.NatureBean
import com.fenroren.xiaoniu.activity.bean.SmartBean
import com.fenroren.xiaoniu.activity.bean.TraditionBean
import com.fenroren.xiaoniu.activity.bean.UpLoadImgBean
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_shanghu_kuozhan.*

import me.iwf.photopicker.PhotoPicker

import npay.npay.yinmengyuan.base.BaseActivity
import npay.npay.yinmengyuan.mapper.UserMapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Keeps all form state in fields because it is filled by separate asynchronous callbacks: the
 * EventBus event, picker listeners, list dialogs and the photo upload chain. The activity is
 * registered with EventBus from startAction until onDestroy, and only then can onCC receive a
 * serial.
 */
class ShanghuKuozhanActivity : BaseActivity() {

    private var mSn: String? = null

    private var mType: String? = null

    private var mPlat: String? = null
    /**
     * Written together, and only by the three-level address picker; initFindBank sends them as the
     * location for the branch lookup.
     */
    var mProvince: String? = null
    var mCity: String? = null
    var mArea: String? = null
    /**
     * Set to true by each asset parser once its loop ends. The city and industry pickers show a
     * retry toast while it is false, but both parsers run synchronously in startAction before any
     * listener can fire.
     */
    private var isLoaded = false

    /**
     * Device and app type from the last EventSnBean. They are compared as exact strings in onCC
     * and setClick to choose the visible sections, the required fields and the submit call; no
     * match means none of those branches runs.
     */
    private var mTypePos: String? = null
    private var mTypeApp: String? = null
    /**
     * Server paths returned by the upload for each photo slot, empty until that slot's upload
     * succeeds. Submit validation treats an empty value as no photo chosen. image1 to image4 are
     * required on the full merchant path, and image7 is sent only when it is set.
     */
    var image1 = ""
    var image2 = ""
    var image3 = ""
    var image4 = ""
    var image5 = ""
    var image6 = ""
    var image7 = ""
//    图片类型

    var imageType = 0
    override fun setLayoutId(): Int {
        return R.layout.activity_shanghu_kuozhan
    }

    /**
     * Registers with EventBus first so a serial event can be received, then parses both JSON
     * assets before any listener is wired, so the pickers are ready by the first tap.
     */
    override fun startAction() {


        EventBus.getDefault().register(this)
        showLeftBackButton()

        setTitleCenter("商户登记")

        initJsonData()
        initJsonData2()

        // startActivity returns no result here, so the chosen serial reaches this screen only
        // through the EventSnBean subscriber onCC.
        ll_sn.setOnClickListener {
            startActivity(Intent(this@ShanghuKuozhanActivity, SnSearchActivity::class.java))

        }
        setClick()
        // Each add button records its slot and then starts the same permission and picker flow;
        // the slot number is what routes the uploaded path into image1 to image7 and the matching
        // preview.
        add1.setOnClickListener {
            imageType = 1
            applayAuthority()
        }
        add2.setOnClickListener {
            imageType = 2
            applayAuthority()

        }
        add3.setOnClickListener {
            imageType = 3
            applayAuthority()
        }
        add4.setOnClickListener {
            imageType = 4
            applayAuthority()

        }
        add5.setOnClickListener {
            imageType = 5
            applayAuthority()

        }
        add6.setOnClickListener {
            imageType = 6
            applayAuthority()

        }
        add7.setOnClickListener {
            imageType = 7
            applayAuthority()

        }
        rl_sl.setOnClickListener {
            // Shows a dialog from the pop_item layout, with its views bound by
            // ShanghuKuozhanCloseListener; touching outside cancels it.
            NiceDialog.init()
                    .setLayoutId(R.layout.pop_item) //设置dialog布局文件
                    .setConvertListener(ShanghuKuozhanCloseListener())
                    .setMargin(20)
                    .setOutCancel(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(supportFragmentManager)
        }
        llCity.setOnClickListener {
            // "bb" puts the shared picker into two-level province and city mode, and its result
            // goes to tv_city, the address that the full check requires.
            mAA = "bb"

            if (isLoaded) {
                // 收起键盘
                closeKeyBoard(it)
                showPickerView()
            } else {
                Toast.makeText(this@ShanghuKuozhanActivity, "请重试", Toast.LENGTH_SHORT).show()
            }
        }

        llNature.setOnClickListener {
            // Opens the industry picker, whose result fills tv_Nature.
            if (isLoaded) {
                // 收起键盘
                closeKeyBoard(it)
                showPickerView2()
            } else {
                Toast.makeText(this@ShanghuKuozhanActivity, "请重试", Toast.LENGTH_SHORT).show()
            }
        }
//        确定支行
        khuhang.setOnClickListener {
            // The branch lookup needs a bank and a full location. In this class city_kk is written
            // only by the three-level picker branch, which also fills mProvince, mCity and mArea,
            // so a non-empty city_kk means those three are set.
            if (yhmc.text.toString().isEmpty()) {
                Toast.makeText(this@ShanghuKuozhanActivity, "请选择银行名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener

            }
            if (city_kk.text.toString().isEmpty()) {
                Toast.makeText(this@ShanghuKuozhanActivity, "请选择开卡省市", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            initFindBank(yhmc.text.toString())
        }
//        银行名称
        yhmc.setOnClickListener {
            // Loads the bank list into a dialog; the chosen name lands in yhmc, which the branch
            // lookup needs first.
            closeKeyBoard(it)
            getList()
        }
//        开卡城市
        city_kk.setOnClickListener {
            closeKeyBoard(it)
            // mAA must be set before showPickerView, because it picks both the columns shown and
            // where the selection is written. "aa" selects the three-level mode for the card's
            // opening location.
            mAA = "aa"
            showPickerView()
        }
    }

    /**
     * Picker mode flag shared by both address fields. "bb" means two levels written to tv_city;
     * any other value means three levels written to city_kk and to mProvince, mCity and mArea.
     */
    var mAA = "aa"

    /**
     * Asks BaseActivity for camera and storage permissions under request code 111. doSomeThings
     * maps that code to getPicture, so the picker opens only through that path.
     */
    private fun applayAuthority() {
        val authorities = ArrayList<String>()
        authorities.add(Manifest.permission.CAMERA)
        authorities.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        getPermissions(111, authorities)
    }

    /**
     * Queries branches of the given bank at the selected province, city and area, then lists each
     * returned entry's toString() in a dialog. Tapping an entry writes it into khuhang, which the
     * full check requires.
     */
    private fun initFindBank(bank: String) {
        UserMapper.getOpenBank2(mProvince.toString(), mCity.toString(), mArea.toString(), bank, object : OkGoStringCallBack<FindBankBean>(this@ShanghuKuozhanActivity, FindBankBean::class.java, false) {
            override fun onSuccess2Bean(bean: FindBankBean) {
                // Declared before the builder so that the item callback, which runs only after
                // show() has returned and the variable is assigned, can dismiss it.
                var dialog: MaterialDialog? = null
                val bankNames = ArrayList<String>()
                // An empty data list gives a dialog with no items and leaves khuhang unchanged.
                for (i in 0 until bean.data.size) {
                    bankNames.add(bean.data[i].toString())
                }
                dialog = MaterialDialog.Builder(this@ShanghuKuozhanActivity)
                        .cancelable(true)
                        .backgroundColor(Color.WHITE)
                        .titleColorRes(R.color.textcolor)
                        .contentColorRes(R.color.textcolor)
                        .canceledOnTouchOutside(true)
                        .items(bankNames)
                        .itemColorRes(R.color.textcolor)
                        .itemsCallback { materialDialog, view, i, charSequence ->
                            dialog?.dismiss()
                            khuhang.text = bankNames[i]
                        }
                        .show()
            }

        })
    }

    /**
     * Wires submission in two passes. First the required fields for the current device and app
     * type are checked in order, and the first empty one shows a toast and stops. Then the bind
     * request matching the type is sent, and each success handler toasts and finishes the
     * activity.
     */
    private fun setClick() {
        jiju_tijiao.setOnClickListener {
            // Snhao holds the serial written by onCC.
            if (Snhao.text.toString().isEmpty()) {
                Toast.makeText(this@ShanghuKuozhanActivity, "请输入机具系列号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
//                提交蓝牙
                if (mTypePos == "蓝牙Mpos") {
                    if (shanghu_xinming.text.toString().isEmpty()) {
                        Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else if (lianxi_shoujihao.text.toString().isEmpty()) {
                        Toast.makeText(this@ShanghuKuozhanActivity, "请输入您的手机号", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
//                传统pos
                if (mTypePos == "传统pos") {
                    if (mTypeApp == "星驿付") {

                        if (shanghu_xinming.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (lianxi_shoujihao.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户联系手机号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    } else if (mTypeApp == "创鑫钱包尊享版") {

                        if (shanghu_xinming.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (lianxi_shoujihao.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入您的手机号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    } else if (mTypeApp == "拉卡拉考拉超收") {

                        if (shanghu_xinming.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (lianxi_shoujihao.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入您的手机号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (et_shh.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入您的商户号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                    } else {
                        // The full check covers the lianxi_shoujihao5 phone, merchant name,
                        // province and city, industry, ID number, card number, branch and image1
                        // to image4, in that order. These are the values that
                        // newBindDeviceImageView sends.
                        if (shanghu_xinming.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户姓名", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (lianxi_shoujihao5.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户联系手机号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (shangname_xinming.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入商户名称", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (tv_city.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择省市", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (tv_Nature.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择行业性质", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (shenfenzhenghao.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入身份证号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (yhkh.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入银行卡号", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (khuhang.text.toString().isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请输入开户行", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
//                        传统pos上传照片
                        else if (image1.isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择身份证正面照片", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (image2.isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择身份证反面照片", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (image3.isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择银行卡正面照片", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (image4.isEmpty()) {
                            Toast.makeText(this@ShanghuKuozhanActivity, "请选择银行卡反面照片", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                }
//                蓝牙提交
                if (mTypePos == "蓝牙Mpos") {

                    UserMapper.newBindDevice(mSn.toString(), lianxi_shoujihao.text.toString(), shanghu_xinming.text.toString(), object : OkGoStringCallBack<SmartBean>(this@ShanghuKuozhanActivity, SmartBean::class.java, false) {
                        override fun onSuccess2Bean(bean: SmartBean) {
                            Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    })

                } else {
                    // Joins the picked address, the industry and the merchant name with hyphens.
                    // For example, tv_city "AB", tv_Nature "XY" and name "Shop" give "AB-XY-Shop".
                    val address = tv_city.text.toString() + "-" + tv_Nature.text.toString() + "-" + shangname_xinming.text.toString()
//                    瑞银信
                    if (mTypeApp == "瑞银信") {
                        // The two calls differ only in the position after the two empty strings:
                        // image7 goes there once its slot has been uploaded, and an empty string
                        // goes there otherwise. Both calls send image1 to image4 and use
                        // lianxi_shoujihao5 rather than lianxi_shoujihao.
                        if (image7.isEmpty()) {
                            UserMapper.newBindDeviceImageView(mSn.toString(), lianxi_shoujihao5.text.toString(), shanghu_xinming.text.toString(), address, yhkh.text.toString(), khuhang.text.toString(), "", shenfenzhenghao.text.toString(), image1, image2, image3, image4, "", "", "", object : OkGoStringCallBack<TraditionBean>(this@ShanghuKuozhanActivity, TraditionBean::class.java, false) {
                                override fun onSuccess2Bean(bean: TraditionBean) {
                                    Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            })
                        } else {
                            UserMapper.newBindDeviceImageView(mSn.toString(), lianxi_shoujihao5.text.toString(), shanghu_xinming.text.toString(), address, yhkh.text.toString(), khuhang.text.toString(), "", shenfenzhenghao.text.toString(), image1, image2, image3, image4, "", image7, "", object : OkGoStringCallBack<TraditionBean>(this@ShanghuKuozhanActivity, TraditionBean::class.java, false) {
                                override fun onSuccess2Bean(bean: TraditionBean) {
                                    Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            })
                        }
                    } else if (mTypeApp == "星驿付") {

                        UserMapper.newBindDevice(mSn.toString(), lianxi_shoujihao.text.toString(), shanghu_xinming.text.toString(), object : OkGoStringCallBack<SmartBean>(this@ShanghuKuozhanActivity, SmartBean::class.java, false) {
                            override fun onSuccess2Bean(bean: SmartBean) {
                                Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        })


                    } else if (mTypeApp == "创鑫钱包尊享版") {
                        UserMapper.newBindDevice(mSn.toString(), lianxi_shoujihao.text.toString(), shanghu_xinming.text.toString(), object : OkGoStringCallBack<SmartBean>(this@ShanghuKuozhanActivity, SmartBean::class.java, false) {
                            override fun onSuccess2Bean(bean: SmartBean) {
                                Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        })


                    } else if (mTypeApp == "拉卡拉考拉超收") {
//                        提交报名
                        UserMapper.newBindDevice2(mSn.toString(), lianxi_shoujihao.text.toString(), shanghu_xinming.text.toString(), "", et_shh.text.toString(), object : OkGoStringCallBack<SmartBean>(this@ShanghuKuozhanActivity, SmartBean::class.java, false) {
                            override fun onSuccess2Bean(bean: SmartBean) {
                                Toast.makeText(context!!, "提交成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Request code 111, the one applayAuthority uses, opens the photo picker; other codes get only
     * the base handling.
     */
    override fun doSomeThings(requestCode: Int) {
        super.doSomeThings(requestCode)
        when (requestCode) {
//            权限请求
            111 -> getPicture()
        }
    }


    //调用相机
    private fun getPicture() {

        // Allows one photo with a camera option and no preview, and returns under request code
        // 233, which onActivityResult watches for.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, 233)
    }


    val IMAGE_FILE_LOCATION = "file:///sdcard/temp.png"//temp file
    val imageUri = Uri.parse(IMAGE_FILE_LOCATION)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选好相片后回调
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                233 -> {

                    if (data == null) {
                        return
                    }
                    // Only the first path is read, since the picker was limited to one photo.
                    val selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    val file = File(selectedPhotos[0])

                    luBanYaSuo(file)

                }

            }
        }
    }
    /**
     * Compresses the picked file with Luban and uploads the compressed copy. It then stores the
     * returned server path in the recorded slot and downloads that path as a bitmap for the slot's
     * preview, hiding the slot's add placeholder. The slot field is set as soon as the upload
     * returns, before the preview download, so validation sees the photo even if the preview fetch
     * fails.
     */
    private fun luBanYaSuo(file: File) {
        val pickedType = imageType
        Luban.with(this)
                .load(file)
                .setCompressListener(object : OnCompressListener {

                    // Luban passes the compressed file here, and its path is what gets uploaded.
                    override fun onSuccess(file: File?) {

                        UserMapper.upLoadImg(file!!.path, object : OkGoStringCallBack<UpLoadImgBean>(this@ShanghuKuozhanActivity, UpLoadImgBean::class.java, false) {
                            override fun onSuccess2Bean(bean: UpLoadImgBean) {
                                // The slot is the one recorded when the photo was picked. Tapping
                                // another add button while an upload is pending does not move the
                                // result to that slot.
                                val imageType = pickedType
                                if (imageType == 1) {
                                    image1 = bean.data
                                    // The preview is fetched from the server by the returned path
                                    // rather than decoded from the local file, so what appears is
                                    // the server's copy.
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang1.setImageBitmap(response?.body());
                                                    add1Lin.visibility=View.GONE
                                                }
                                            })
                                } else if (imageType == 2) {
                                    image2 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang2.setImageBitmap(response?.body());
                                                    add2Lin.visibility=View.GONE

                                                }
                                            })
                                } else if (imageType == 3) {
                                    image3 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang3.setImageBitmap(response?.body());
                                                    add3Lin.visibility=View.GONE

                                                }
                                            })
                                } else if (imageType == 4) {
                                    image4 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang4.setImageBitmap(response?.body());
                                                    add4Lin.visibility=View.GONE

                                                }
                                            })
                                } else if (imageType == 5) {
                                    image5 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang5.setImageBitmap(response?.body());
                                                    add5Lin.visibility=View.GONE

                                                }
                                            })
                                } else if (imageType == 6) {
                                    image6 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang6.setImageBitmap(response?.body());
                                                    add6Lin.visibility=View.GONE
                                                }
                                            })
                                } else if (imageType == 7) {
                                    image7 = bean.data
                                    OkGo.get<Bitmap>("https://api.service.example/api/file")
                                            .params("path", bean.data)
                                            .tag(this)
                                            .execute(object : BitmapCallback() {
                                                override fun onSuccess(response: Response<Bitmap>?) {
                                                    my_touxiang7.setImageBitmap(response?.body());
                                                    add7Lin.visibility=View.GONE
                                                }
                                            })
                                }
                            }

                        })
                    }

                    // Compression failures are logged and shown as a toast. The slot keeps its
                    // previous value, so tapping the same add button again retries.
                    override fun onError(e: Throwable?) {
                        Log.e("asd", Log.getStackTraceString(e).toString())
                        Toast.makeText(this@ShanghuKuozhanActivity, "图片处理出现错误，请重试", Toast.LENGTH_SHORT).show()
                    }

                    override fun onStart() {
                    }
                }).launch()

    }



    /**
     * EventBus delivers this on the main thread, so views are touched directly. It stores the
     * serial and both types, then sets section visibility. The Bluetooth case is matched on the
     * device type, and every other case on the app type. An app type that matches none of the
     * branches leaves the sections as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCC(mSnBean: EventSnBean) {
        mSn = mSnBean.getSn()
        mTypePos = mSnBean.getTypePos()
        mTypeApp = mSnBean.getTypeApp()
        Snhao.text = mSnBean.getSn()

        if (mSnBean.getTypePos() == "蓝牙Mpos") {
            ll_tral.visibility = View.GONE
            shenfen_yanzheng.visibility = View.GONE//手机号验证
            ll_sfz.visibility = View.GONE
            ll_phone.visibility = View.VISIBLE
            ll_phone5.visibility = View.GONE
            ll_xinyongk.visibility = View.GONE
            ll_klcs.visibility = View.GONE
            view22.visibility = View.VISIBLE
        } else if (mSnBean.getTypeApp() == "瑞银信") {
            // This is the only case that shows ll_tral, ll_sfz, ll_phone5 and ll_ryx, which hold
            // the fields the full check requires for this type.
            ll_tral.visibility = View.VISIBLE
            ll_sfz.visibility = View.VISIBLE
            ll_phone.visibility = View.GONE
            ll_phone5.visibility = View.VISIBLE
            ll_xinyongk.visibility = View.GONE
            shenfen_yanzheng.visibility = View.VISIBLE//手机号验证
            ll_ryx.visibility = View.VISIBLE
            ll_xyf.visibility = View.GONE
            ll_klcs.visibility = View.GONE
            view22.visibility = View.VISIBLE
        } else if (mSnBean.getTypeApp() == "星驿付") {
            ll_tral.visibility = View.GONE
            shenfen_yanzheng.visibility = View.GONE//手机号验证
            ll_sfz.visibility = View.GONE
            ll_phone.visibility = View.VISIBLE
            ll_phone5.visibility = View.GONE
            ll_xinyongk.visibility = View.GONE
            ll_klcs.visibility = View.GONE
            view22.visibility = View.VISIBLE
        } else if (mSnBean.getTypeApp() == "创鑫钱包尊享版") {
            ll_tral.visibility = View.GONE
            shenfen_yanzheng.visibility = View.GONE//手机号验证
            ll_sfz.visibility = View.GONE
            ll_phone.visibility = View.VISIBLE
            ll_phone5.visibility = View.GONE
            ll_xinyongk.visibility = View.GONE
            ll_klcs.visibility = View.GONE
            view22.visibility = View.VISIBLE

        } else if (mSnBean.getTypeApp() == "拉卡拉考拉超收") {
            // Shows ll_klcs, the section checked for the merchant number, and hides view22, unlike
            // the other short-form types.
            ll_tral.visibility = View.GONE
            shenfen_yanzheng.visibility = View.GONE//手机号验证
            ll_sfz.visibility = View.GONE
            ll_phone.visibility = View.VISIBLE
            ll_phone5.visibility = View.GONE
            ll_xinyongk.visibility = View.GONE
            ll_klcs.visibility = View.VISIBLE
            view22.visibility = View.GONE

        }


    }


    /**
     * 解析数据 并 组装 省 市 区
     */

    private var options1Items = ArrayList<JsonBean>()
    /**
     * options2Items[p] holds the city names of province p in options1Items, and
     * options3Items[p][c] holds the area names of that province's city c. The picker indexes all
     * three lists with the same positions, so they must stay aligned.
     */
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * Parses Industry2.json into top-level NatureBeans. For each one it adds, at the same index in
     * options2Items6, the toString() of each of that bean's second-level entries.
     */
    private fun initJsonData2() {//解析行业数据

        val JsonData = GetJsonDataUtil().getJson(this, "Industry2.json")//获取assets目录下的json文件数据

        val jsonBean = parseData2(JsonData)//用Gson 转成实体


        /**
         * 添加一级行业数据
         */
        options1Items5 = jsonBean as ArrayList<NatureBean>
        // If parsing failed partway, this loop covers only the entries parsed so far, and none at
        // all if nothing was parsed.
        for (i in options1Items5.indices) {//遍历一级行业
            val cityList = ArrayList<String>()//该行业的二级列表

            for (c in 0 until options1Items5[i].city.size) {
                val CityName = options1Items5[i].city[c].toString()
                cityList.add(CityName)


            }

            /**
             * 添加二级数据
             */
            options2Items6.add(cityList)
        }
        // Set after the loop whatever the parse yielded, so an empty asset gives an empty picker
        // rather than the retry toast.
        isLoaded = true
    }

    private fun initJsonData() {//解析数据

        val JsonData = GetJsonDataUtil().getJson(this, "province.json")//获取assets目录下的json文件数据

        val jsonBean = parseData(JsonData)//用Gson 转成实体


        /**
         * 添加省份数据

         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean as ArrayList<JsonBean>
        // Builds one city list and one list of area lists per province, keeping both in the same
        // order as cityList.
        for (i in options1Items.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            for (c in 0 until options1Items[i].cityList.size) {//遍历该省份的所有城市
                val cityName = options1Items[i].cityList[c].name
                cityList.add(cityName)//添加城市
                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                //                如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items[i].cityList[c].area == null || options1Items[i].cityList[c].area.size == 0) {
                    city_AreaList.add("")
                } else {

                    city_AreaList.addAll(options1Items[i].cityList[c].area)
                }
                // Added once for each city, so province_AreaList always has the same length as
                // cityList.
                province_AreaList.add(city_AreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
        isLoaded = true
    }

    /**
     * Reads the text as a JSON array and converts each object with Gson. Any exception stops the
     * loop and returns what was parsed so far, so bad input gives a shorter or empty list instead
     * of an error. The caller casts the result back to a list.
     */
    private fun parseData2(result: String): Any {//Gson 解析
        val detail = ArrayList<NatureBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson<NatureBean>(data.optJSONObject(i).toString(), NatureBean::class.java!!)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return detail
    }

    /**
     * Works the same way as parseData2, but for the province entries of province.json.
     */
    private fun parseData(result: String): Any {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return detail
    }

    /**
     * 关闭键盘事件
     */
    private fun closeKeyBoard(it: View?) {
        // Hides the keyboard only when the input method is active and a view is given, using that
        // view's window token; with a null view it does nothing.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && null != it) {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Builds a new picker on each call. mAA decides the data set here, and the listener reads it
     * again when a choice is made. In "aa" mode, positions (0,1,2) give province 0's text, then
     * its city 1, then that city's area 2, joined with no separator. That string goes to city_kk,
     * and the three parts are also kept in mProvince, mCity and mArea.
     */
    private fun showPickerView() {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                if (mAA == "bb") {
                    // In two-level mode options3 is ignored, and only the province and city are
                    // joined into tv_city.
                    val city = options1Items[options1].getPickerViewText() +
                            options2Items[options1][options2]
                    tv_city.text = city

                } else {
                    val city = options1Items[options1].getPickerViewText() +
                            options2Items[options1][options2] +
                            options3Items[options1][options2][options3]
                    mProvince = options1Items[options1].pickerViewText
                    mCity = options2Items[options1][options2]
                    mArea = options3Items[options1][options2][options3]
                    city_kk.text = city
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        if (mAA=="bb"){
            pvOptions.setPicker(options1Items, options2Items)
            pvOptions.show()
        }else{
            pvOptions.setPicker(options1Items, options2Items, options3Items)
            pvOptions.show()
        }

    }


    /**
     * Top-level industry beans, with options2Items6[i] holding the second-level names of entry i.
     */
    private var options1Items5 = ArrayList<NatureBean>()
    private val options2Items6 = ArrayList<ArrayList<String>>()

    /**
     * Two-level industry picker. The top-level text and the chosen second-level name are joined
     * with no separator and written to tv_Nature, which the full check requires.
     */
    private fun showPickerView2() {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置

                val city = options1Items5[options1].getPickerViewText() +
                        options2Items6[options1][options2]
                tv_Nature.text = city
            }
        }).setTitleText("行业选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        pvOptions.setPicker(options1Items5, options2Items6)
        pvOptions.show()
    }

    /**
     * Matches the registration in startAction; EventBus would otherwise keep this activity as a
     * subscriber after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fetches the bank names and shows them in a dialog. A tap writes yhmc, which the branch
     * lookup on khuhang requires before it runs.
     */
    private fun getList() {
        UserMapper.getBankType2(object : OkGoStringCallBack<BankBean>(this@ShanghuKuozhanActivity, BankBean::class.java, true) {


            override fun onSuccess2Bean(bean: BankBean) {


                // Declared before the builder so that the item callback, which runs after show(),
                // can dismiss the dialog.
                var bankDialog: MaterialDialog? = null
//                银行列表
                var banks = ArrayList<String>()
                banks.addAll(bean.data)
                bankDialog = MaterialDialog.Builder(this@ShanghuKuozhanActivity)
                        .cancelable(true)
                        .backgroundColor(Color.WHITE)
                        .titleColorRes(R.color.textcolor)
                        .contentColorRes(R.color.textcolor)
                        .canceledOnTouchOutside(true)
                        .items(banks)
                        .itemColorRes(R.color.textcolor)
                        .itemsCallback { materialDialog, view, i, charSequence ->
                            bankDialog?.dismiss()
                            yhmc.text = banks[i]
                        }
                        .show()

            }
        })
    }
}
