/*
 * Collects a form of five text fields, a meeting date and time, a duration and up to seven image
 * values, then sends them in one save call. Tapping one of five frames records the target slot in
 * shared fields and opens a single-photo picker. The picked file goes to a system crop activity,
 * and the cropped output is compressed and uploaded. The upload callback writes the returned value
 * into that slot's image view and hash entry. The duration and meeting-time buttons open dialogs
 * whose picks become the buttons' own text, and submit reads that text back.
 */
package com.fenroren.xiaoniu.fragment.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import com.facebook.drawee.view.SimpleDraweeView
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.bean.UpLoadImgBean
import com.fenroren.xiaoniu.base.BaseBean
import com.fenroren.xiaoniu.mapper.LianMengMapper
import com.fenroren.xiaoniu.utils.ImageUtils
import com.fenroren.xiaoniu.utils.WheelView
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import me.iwf.photopicker.PhotoPicker

import npay.npay.yinmengyuan.mapper.UserMapper

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class Jiangtang3Fragment : Fragment() {
    /**
     * Holds the duration dialog most recently built by dialog(), so its confirm and cancel
     * handlers can dismiss it; each call replaces it.
     */
    var dialog: Dialog? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_jiangtang3, container, false)
    }

    /**
     * Maps slot keys img1 to img7 to uploaded image values, with an empty string meaning no image;
     * submit reads every key with !!, so all seven must be present.
     */
    val hash = HashMap<String, String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeding all seven keys here is what keeps the !! reads in the submit handler from
        // throwing.
        hash["img1"] = ""
        hash["img2"] = ""
        hash["img3"] = ""
        hash["img4"] = ""
        hash["img5"] = ""
        hash["img6"] = ""
        hash["img7"] = ""

        requireView().findViewById<FrameLayout>(R.id.f1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Clears the slot before picking, so a cancelled pick or failed upload submits it
                // as empty rather than as its older value; the key and views stored next are what
                // luBanYaSuo captures.
                hash["img1"] = ""
                hashKey = "img1"
                img_tmp = requireView().findViewById(R.id.img1)
                fr_tmp = requireView().findViewById(R.id.f1)
                getPicture()
            }
        })
        requireView().findViewById<FrameLayout>(R.id.f2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hash["img2"] = ""
                hashKey = "img2"
                img_tmp = requireView().findViewById(R.id.img2)
                fr_tmp = requireView().findViewById(R.id.f2)
                getPicture()
            }
        })
        requireView().findViewById<FrameLayout>(R.id.f3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hash["img3"] = ""
                hashKey = "img3"
                img_tmp = requireView().findViewById(R.id.img3)
                fr_tmp = requireView().findViewById(R.id.f3)
                getPicture()
            }
        })
        requireView().findViewById<FrameLayout>(R.id.f4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hash["img4"] = ""
                hashKey = "img4"
                img_tmp = requireView().findViewById(R.id.img4)
                fr_tmp = requireView().findViewById(R.id.f4)
                getPicture()
            }
        })
        requireView().findViewById<FrameLayout>(R.id.f5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hash["img5"] = ""
                hashKey = "img5"
                img_tmp = requireView().findViewById(R.id.img5)
                fr_tmp = requireView().findViewById(R.id.f5)
                getPicture()
            }
        })
        // Only frames f1 to f5 get handlers, so img6 and img7 keep the empty value seeded above.
        requireView().findViewById<TextView>(R.id.shichang_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog()
            }
        })
        requireView().findViewById<TextView>(R.id.huiyishijian_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog2()
            }
        })

        // Builds a fourteen-value array in fixed order: texts a1 to a5, the meeting-time text, the
        // duration text, then img1 to img7; the save call receives them by position only. The
        // button texts are read exactly as currently shown.
        requireView().findViewById<TextView>(R.id.tijiao_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                LianMengMapper.save(
                    arrayOf(
                        requireView().findViewById<EditText>(R.id.a1).text.toString(),
                        requireView().findViewById<EditText>(R.id.a2).text.toString(),
                        requireView().findViewById<EditText>(R.id.a3).text.toString(),
                        requireView().findViewById<EditText>(R.id.a4).text.toString(),
                        requireView().findViewById<EditText>(R.id.a5).text.toString(),
                        requireView().findViewById<TextView>(R.id.huiyishijian_btn).text.toString(),
                        requireView().findViewById<TextView>(R.id.shichang_btn).text.toString(),
                        hash["img1"]!!,
                        hash["img2"]!!,
                        hash["img3"]!!,
                        hash["img4"]!!,
                        hash["img5"]!!,
                        hash["img6"]!!,
                        hash["img7"]!!
                    ), object :
                        OkGoStringCallBack<BaseBean>(requireContext(), BaseBean::class.java, false) {
                        // Shows a confirmation toast; the form fields are left filled.
                        override fun onSuccess2Bean(bean: BaseBean) {
                            Toast.makeText(requireContext(), "提交成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }
        })
    }

    /**
     * Limits selection to one photo with camera allowed, no GIFs and no preview; request code 233
     * routes the result to the first branch of onActivityResult.
     */
    private fun getPicture() {
        val photoPicker: PhotoPicker.PhotoPickerBuilder = PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(false)
            .setPreviewEnabled(false)
        // activity!! throws if the fragment is no longer attached.
        photoPicker.start(activity!!, this, 233)
    }

    /**
     * One fixed crop output location is shared by every slot, so each crop overwrites the same
     * file before it is compressed.
     */
    val IMAGE_FILE_LOCATION = "file:///sdcard/temp.png"
    val imageUri = Uri.parse(IMAGE_FILE_LOCATION)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stage one turns the picked path into a content Uri and asks a crop activity for a square
        // (1:1) JPEG written to imageUri instead of returned as data; that result comes back with
        // code 999.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
            // With the photo count set to one, only the first entry is read.
            val file = File(photos[0])
            val intent = Intent("com.android.camera.action.CROP")
            val contentUri: Uri? = ImageUtils.getImageContentUri(requireContext(), file)
            intent.setDataAndType(contentUri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", false)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("noFaceDetection", true)
            startActivityForResult(intent, 999)
        }
        // Stage two: data is not needed here because the cropped image is read from the imageUri
        // file.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            luBanYaSuo(File(imageUri.path))
        }
    }

    /**
     * These three fields hold the target slot chosen by the last frame click. Each upload keeps
     * the slot that was current when its compression started.
     */
    var img_tmp: SimpleDraweeView? = null
    var fr_tmp: FrameLayout? = null
    var hashKey: String = ""
    private fun luBanYaSuo(file: File) {
        // Without these locals the callbacks would read the shared fields at completion time; for
        // example, tapping f1 and then f2 before the first upload ends would put slot 1's image
        // into slot 2.
        val slotImg = img_tmp
        val slotFr = fr_tmp
        val slotKey = hashKey
        Luban.with(requireContext()).load(file).setCompressListener(object : OnCompressListener {
            override fun onSuccess(file: File?) {
                // The listener type allows null; a successful compression is taken to supply a
                // file.
                val file = file!!
                UserMapper.upLoadImg(file.path, object :
                    OkGoStringCallBack<UpLoadImgBean>(requireActivity(), UpLoadImgBean::class.java, false) {
                    override fun onSuccess2Bean(bean: UpLoadImgBean) {
                        // The returned data is appended to a fixed prefix only for display, while
                        // the raw value is what gets stored and submitted.
                        slotImg?.setImageURI("http://uploads.example/${bean.data}")
                        // Hides the tapped frame once its image has been set.
                        slotFr?.visibility = View.GONE
                        hash[slotKey] = bean.data
                    }
                })
            }

            // On compression failure nothing is uploaded and the slot keeps the empty value set at
            // click time.
            override fun onError(e: Throwable?) {
                Log.e("asd", Log.getStackTraceString(e).toString())
                Toast.makeText(requireContext(), "图片处理出现错误，请重试", Toast.LENGTH_SHORT).show()
            }

            override fun onStart() {
            }
        }).launch()
    }

    var shichangXiaoShi = ""
    var shichangFenZhong = ""
    /**
     * Builds a fresh two-wheel dialog on each call; the hour and minute fields are only written by
     * wheel callbacks and persist between openings, so confirming reuses the last picks, or empty
     * text if none.
     */
    fun dialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_time, null)

        val wheelHour: WheelView = dialogView.findViewById(R.id.wv1)
        val wheelMinute: WheelView = dialogView.findViewById(R.id.wv2)
        val confirmButton: TextView = dialogView.findViewById(R.id.dialog_save_btn)
        val cancelButton: TextView = dialogView.findViewById(R.id.cha_btn)
        picker1(wheelHour)
        picker2(wheelMinute)
        // 设置确定按钮点击事件
        confirmButton.setOnClickListener {
            // Joins the two labels, for example 2小时 and 30分钟 give 2小时30分钟; a wheel never selected
            // adds an empty string.
            requireView().findViewById<TextView>(R.id.shichang_btn).setText(shichangXiaoShi + shichangFenZhong)
            // 关闭对话框
            dialog?.dismiss()
        }

        // 取消按钮：清空已选时长
        cancelButton.setOnClickListener {
            shichangXiaoShi = ""
            shichangFenZhong = ""
            requireView().findViewById<TextView>(R.id.shichang_btn).setText(shichangXiaoShi + shichangFenZhong)
            // 关闭对话框
            dialog?.dismiss()
        }

        // 创建对话框
        dialog = Dialog(requireContext(), R.style.WaitDailogKongZhiTai)
        dialog?.setContentView(dialogView)
        dialog?.show()
    }

    fun picker1(wv: WheelView) {
        val items = ArrayList<String>()
        // 0 until 13 yields thirteen labels, 0小时 through 12小时.
        for (i in 0 until 13) {
            items.add("${i}小时")
        }
        wv.setOffset(1)
        wv.setItems(items)

        wv.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                shichangXiaoShi = item
            }
        })
    }

    fun picker2(wv: WheelView) {
        val items = ArrayList<String>()
        // 0 until 61 yields sixty-one labels, 0分钟 through 60分钟, so sixty minutes can be picked as
        // well.
        for (i in 0 until 61) {
            items.add("${i}分钟")
        }
        wv.setOffset(1)
        wv.setItems(items)

        wv.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                shichangFenZhong = item
            }
        })
    }

    var time1 = ""
    var time2 = ""
    /**
     * Chains a date picker into a time picker, both starting at the current moment; time1 and
     * time2 keep the last picks, and the button shows them joined by a space.
     */
    fun dialog2() {
        // 获取当前日期
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // 创建DatePickerDialog
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {

                    // 选择日期后，获取选中的日期
                    val selectedDate = String.format("%d-%d-%d", year, month + 1, dayOfMonth)
                    // The picker's month is zero-based, hence the +1, and nothing is zero-padded,
                    // so month index 0 with day 5 gives the segments 1 and 5.
                    time1 = selectedDate
                    // 在日期选择后，弹出TimePickerDialog来选择时间
                    val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                    // Hour and minute come from the calendar captured when dialog2 opened, not
                    // from the moment the date was set.
                    val minute: Int = calendar.get(Calendar.MINUTE)

                    // 创建TimePickerDialog
                    val timePickerDialog = TimePickerDialog(
                        requireContext(),
                        object : TimePickerDialog.OnTimeSetListener {
                            override fun onTimeSet(
                                view: TimePicker?,
                                hourOfDay: Int,
                                minute: Int
                            ) {
                                // 选择时间后，获取选中的时间
                                val selectedTime = String.format("%d:%d", hourOfDay, minute)
                                // Produces unpadded text, so hour 9 and minute 5 give 9:5; the
                                // true argument below makes the picker use a 24-hour view.
                                time2 = selectedTime
                                // 更新按钮文本
                                requireView().findViewById<TextView>(R.id.huiyishijian_btn).setText(time1 + " " + time2)
                            }
                        },
                        hour,
                        minute,
                        true
                    )
                    // Shown only after a date is set; cancelling here leaves time1 updated but the
                    // button text unchanged.
                    timePickerDialog.show()
                }
            },
            year,
            month,
            day
        )

        // 显示DatePickerDialog
        datePickerDialog.show()
    }
}
