/*
 * Wraps account and profile requests as POST form calls to a remote API: login, registration,
 * password recovery and change, sending a code to a phone number, avatar upload, and reading and
 * writing profile fields. Each method copies its arguments into form parameters and starts one
 * asynchronous request whose string result reaches the caller only through the given callback. No
 * state is shared between calls. Signed-in calls identify the user by user_id, while the
 * login-side calls use user_tel.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

import java.io.File

object UserInfoMapper {
    fun login(user_tel: String, user_pwd: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.sample-pay.example/Login/login")
            .params("user_tel",user_tel)
            .params("user_pwd",user_pwd)
            .execute(callback)
    }
    fun register(user_tel: String,pwd:String, pwd1: String, code: String, callback: Callback<String>) {
        // Neither pwd and pwd1 nor the code are compared or checked here; all are sent exactly as
        // given.
        OkGo.post<String>("https://api.sample-pay.example/Login/register")
                .params("user_tel",user_tel)
                .params("pwd",pwd)
                .params("pwd1",pwd1)
                .params("code",code)
                .execute(callback)
    }
    fun findPwd(user_tel: String,pwd:String, pwd1: String, code: String, callback: Callback<String>) {
        // Takes the same four fields as register and differs only in the endpoint it posts to.
        OkGo.post<String>("https://api.sample-pay.example/Login/findPwd")
                .params("user_tel",user_tel)
                .params("pwd",pwd)
                .params("pwd1",pwd1)
                .params("code",code)
                .execute(callback)
    }
    fun resetpwd(user_id: String,oldpwd:String, newpwd: String, newpwd1: String, callback: Callback<String>) {
        // Unlike findPwd, this identifies the user by user_id and also requires the old password.
        OkGo.post<String>("https://api.sample-pay.example/My/resetpwd")
                .params("user_id",user_id)
                .params("oldpwd",oldpwd)
                .params("newpwd",newpwd)
                .params("newpwd1",newpwd1)
                .execute(callback)
    }

    fun sendVaild(user_tel: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.sample-pay.example/Login/sendVaild")
                .params("user_tel",user_tel)
                .execute(callback)
    }

    fun updateAvatar(user_id: String,image: String, callback: Callback<String>) {
        // The image string is treated as a local path and wrapped in a File, so it is sent as a
        // multipart upload.
        OkGo.post<String>("https://api.sample-pay.example/My/updateAvatar")
                .params("user_id",user_id)
                .params("image",File(image))
                .execute(callback)
    }
    fun getMyInfo(user_id: String, callback: Callback<String>) {
        // Reading the profile uses POST here, with user_id as the only parameter.
        OkGo.post<String>("https://api.sample-pay.example/My/getMyInfo")
                .params("user_id",user_id)
                .execute(callback)
    }
    fun postMyInfo(user_id: String,sex: String,high: String,weight: String,birthday: String,level: String, callback: Callback<String>) {
        // Every profile field is required and sent as a string without any checks.
        OkGo.post<String>("https://api.sample-pay.example/My/postMyInfo")
                .params("user_id",user_id)
                 .params("sex",sex)
                 .params("high",high)
                 .params("weight",weight)
                .params("birthday",birthday)
               .params("level",level)
                .execute(callback)
    }

}
