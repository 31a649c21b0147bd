/*
 * Starts payment and file requests against a remote API and returns each string response through
 * the caller's callback. Payment calls post a JSON body, the avatar upload sends a file as a form
 * part, and file lookup is a GET query.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

import java.io.File

object ImageMapper {
    fun wxpay(out_trade_no: String, callback: Callback<String>) {
        // The out_trade_no string is posted unchanged as the JSON body, so it forms the entire
        // request body.
        OkGo.post<String>("https://api.sample-pay.example/api/wx/pay").upJson(out_trade_no).execute(callback)
    }

    fun alipay(out_trade_no: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.sample-pay.example/api/ali/pay").upJson(out_trade_no).execute(callback)
    }

    /**
     * 我的  上传头像
     */
    fun upLaodImgHead(path: String, callback: Callback<String>){
        // Passing a File makes OkGo send a multipart upload; whether the path exists is not
        // checked here.
        OkGo.post<String>("https://api.sample-pay.example/api/user/headPic")
                .params("file", File(path))
                .execute(callback)
    }

    fun getFile(path: String,callback: Callback<String>){
        OkGo.get<String>("https://api.sample-pay.example/api/file")
                .params("path",path)
                .execute(callback)

    }
}
