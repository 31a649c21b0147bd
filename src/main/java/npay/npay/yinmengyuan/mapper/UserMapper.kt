/*
 * Wraps each backend call the app makes in one function of a stateless singleton. Each function
 * builds an OkGo GET or POST against a fixed endpoint, attaches its arguments as query parameters,
 * form fields, a multipart file or a JSON body, and passes the caller's Callback to execute.
 * Nothing is returned and no state is kept between calls, so results and failures reach the caller
 * only through that callback as a String body. A few functions fix paging values or send empty
 * strings for unset filters, and the two address-book functions turn "11"/"22" filter codes into
 * booleans first. No function calls another, so no order between steps is enforced here.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import java.io.File
import java.net.URLEncoder

/**
 * Declared as a Kotlin object with no fields, so there is one shared instance and every call is
 * independent. Each function only builds a request and enqueues it through OkGo's asynchronous
 * execute.
 */
object UserMapper {

    fun getCookie(callback: Callback<String>) {
        // Plain GET with no parameters. execute(callback) returns at once, and the body or error
        // is delivered later through callback.
        OkGo.get<String>("https://api.app-backend.example/public/JSESSIONID").execute(callback)
    }

    fun getSalt(phone: String, callback: Callback<String>) {
        // phone goes into the query string of the GET. The returned salt is not stored or reused
        // here; only callback sees it.
        OkGo.get<String>("https://api.app-backend.example/public/login/salt")
            .params("phone", phone)
            .execute(callback)
    }

    fun login(phone: String, pwd: String, callback: Callback<String>) {
        // On a POST, OkGo sends these params as form fields in the body. pwd is posted exactly as
        // passed in, so any salting or hashing has to be done before this call.
        OkGo.post<String>("https://api.app-backend.example/public/login")
            .params("phone", phone)
            .params("password", pwd)
            .execute(callback)
    }

    fun captcha(callback: Callback<String>) {
        // GET with no arguments. The response is handed to callback unparsed.
        OkGo.get<String>("https://api.app-backend.example/captcha").execute(callback)
    }

    fun inviter(code: String, callback: Callback<String>) {
        // Posts the inviter code as a single form field.
        OkGo.post<String>("https://api.app-backend.example/public/register/inviter")
            .params("code", code)
            .execute(callback)
    }

    fun phone(phone: String, captcha: String, callback: Callback<String>) {
        // phone and captcha are sent together as form fields in one POST.
        OkGo.post<String>("https://api.app-backend.example/public/register/phone")
            .params("phone", phone)
            .params("captcha", captcha)
            .execute(callback)
    }

    fun verify(callback: Callback<String>) {
        // Shares its path with setMima. This one is a parameterless GET, while setMima POSTs
        // password and verifyCode to the same path.
        OkGo.get<String>("https://api.app-backend.example/public/register/verify").execute(callback)
    }

    fun levelAmount(typePos: String, v: String, callback: Callback<String>) {
        // Both typePos and v are strings and go into the query string unchanged.
        OkGo.get<String>("https://api.app-backend.example/api/device/levelAmount")
            .params("typePos", typePos)
            .params("v", v)
            .execute(callback)
    }

    fun whoami(callback: Callback<String>) {
        // POST with no body fields at all; only the endpoint and the method identify the request.
        OkGo.post<String>("https://api.app-backend.example/api/user/whoami").execute(callback)
    }

    fun v5(callback: Callback<String>) {
        OkGo.get<String>("https://api.app-backend.example/api/user/v5").execute(callback)
    }

    fun volume(callback: Callback<String>) {
        OkGo.get<String>("https://api.app-backend.example/api/index/volume").execute(callback)
    }

    fun rename(name: String, callback: Callback<String>) {
        // name is posted as a form field. No length or emptiness check is made here, so an empty
        // string is sent as is.
        OkGo.post<String>("https://api.app-backend.example/api/user/rename")
            .params("name", name)
            .execute(callback)
    }

    fun logout(callback: Callback<String>) {
        // Logout is a GET with no parameters, and nothing local is cleared by this function.
        OkGo.get<String>("https://api.app-backend.example/public/logout").execute(callback)
    }

    fun changePassword(old: String, password: String, callback: Callback<String>) {
        // The current password (old) and the new one are both posted as form fields in a single
        // request, under a public path rather than an api path.
        OkGo.post<String>("https://api.app-backend.example/public/changePassword")
            .params("old", old)
            .params("password", password)
            .execute(callback)
    }

    fun mySalt(callback: Callback<String>) {
        // Parameterless GET of the logged-in user's salt; compare getSalt, which looks the salt up
        // by phone.
        OkGo.get<String>("https://api.app-backend.example/api/user/mySalt").execute(callback)
    }

    fun setMima(password: String, verifyCode: String, callback: Callback<String>) {
        // POSTs to the same path that verify GETs, sending password and verifyCode as form fields.
        OkGo.post<String>("https://api.app-backend.example/public/register/verify")
            .params("password", password)
            .params("verifyCode", verifyCode)
            .execute(callback)
    }

    fun restPhone(phone: String, captcha: String, callback: Callback<String>) {
        // Uses GET, so phone and captcha travel in the URL query. resetMima later POSTs to this
        // same path with password and verifyCode instead.
        OkGo.get<String>("https://api.app-backend.example/public/reset/verify")
            .params("phone", phone)
            .params("captcha", captcha)
            .execute(callback)
    }

    fun sms(callback: Callback<String>) {
        // Parameterless GET on the reset sms sub-path.
        OkGo.get<String>("https://api.app-backend.example/public/reset/sms").execute(callback)
    }

    fun resetMima(password: String, verifyCode: String, callback: Callback<String>) {
        // Same path as restPhone but a POST, with the new password and verifyCode as form fields.
        OkGo.post<String>("https://api.app-backend.example/public/reset/verify")
            .params("password", password)
            .params("verifyCode", verifyCode)
            .execute(callback)
    }

    fun resetCashPassword(callback: Callback<String>) {
        // This overload sends a parameterless GET to the path that the three-argument overload
        // below POSTs to.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/resetCashPassword")
            .execute(callback)
    }

    fun resetCashPassword(
        code: String,
        cashPassword: String,
        callback: Callback<String>
    ) {
        // Overload of the GET above: same path, but a POST carrying code and cashPassword as form
        // fields.
        OkGo.post<String>("https://api.app-backend.example/api/ysb/resetCashPassword")
            .params("code", code)
            .params("cashPassword", cashPassword)
            .execute(callback)
    }

    fun LunboList(callback: Callback<String>) {
        // Parameterless GET for a list. The callback gets the raw body and does its own parsing.
        OkGo.get<String>("https://api.app-backend.example/api/index/lunbotu/list")
            .execute(callback)
    }

    fun typePos(callback: Callback<String>) {
        // Parameterless GET for the typePos list. levelAmount and the bind calls take a typePos
        // string.
        OkGo.get<String>("https://api.app-backend.example/api/device/typePos").execute(callback)
    }

    fun bluetooth(callback: Callback<String>) {
        // Parameterless GET of the typeApps list.
        OkGo.get<String>("https://api.app-backend.example/api/device/typeApps").execute(callback)
    }

    fun bind(
        typePos: String,
        sn: String,
        phone: String,
        name: String,
        callback: Callback<String>
    ) {
        // Posts the four binding fields as form data to the non-versioned bind endpoint.
        // newBindDevice and newBindDevice2 use the same endpoint without typePos.
        OkGo.post<String>("https://api.app-backend.example/api/device/bind")
            .params("typePos", typePos)
            .params("sn", sn)
            .params("phone", phone)
            .params("name", name)
            .execute(callback)
    }

    fun bind2(
        typePos: String,
        sn: String,
        phone: String,
        name: String,
        typeApp: String,
        callback: Callback<String>
    ) {
        // Same four fields as bind plus typeApp, sent to the v1 bind endpoint instead.
        OkGo.post<String>("https://api.app-backend.example/api/device/v1/bind")
            .params("typePos", typePos)
            .params("sn", sn)
            .params("phone", phone)
            .params("name", name)
            .params("typeApp", typeApp)
            .execute(callback)
    }

    fun bindWithImage(
        typePos: String,
        sn: String,
        phone: String,
        name: String,
        idCardFront: String,
        idCardReverse: String,
        bankCardFront: String,
        bankCardReverse: String,
        handIdCard: String,
        lic: String,
        callback: Callback<String>
    ) {
        // The six image arguments are sent as ordinary string form fields. No file is read here,
        // unlike upLoadImg.
        OkGo.post<String>("https://api.app-backend.example/api/device/bindWithImage")
            .params("typePos", typePos)
            .params("sn", sn)
            .params("phone", phone)
            .params("name", name)
            .params("idCardFront", idCardFront)
            .params("idCardReverse", idCardReverse)
            .params("bankCardFront", bankCardFront)
            .params("bankCardReverse", bankCardReverse)
            .params("handIdCard", handIdCard)
            .params("lic", lic)
            .execute(callback)
    }

    fun bindWithImage2(
        typePos: String,
        sn: String,
        phone: String,
        merchantName: String,
        name: String,
        cardNo: String,
        creditCardNo: String,
        bankNo: String,
        idCardFront: String,
        idCardReverse: String,
        bankCardFront: String,
        bankCardReverse: String,
        creditCardFront: String,
        handIdCard: String,
        typeApp: String,
        idNo: String,
        callback: Callback<String>
    ) {
        // Posts to the same v1 endpoint as bindWithImage3. This variant adds creditCardNo,
        // creditCardFront and handIdCard, and sends no lic field.
        OkGo.post<String>("https://api.app-backend.example/api/device/v1/bindWithImage")
            .params("typePos", typePos)
            .params("sn", sn)
            .params("phone", phone)
            .params("merchantName", merchantName)
            .params("name", name)
            .params("cardNo", cardNo)
            .params("creditCardNo", creditCardNo)
            .params("bankNo", bankNo)
            .params("idCardFront", idCardFront)
            .params("idCardReverse", idCardReverse)
            .params("bankCardFront", bankCardFront)
            .params("bankCardReverse", bankCardReverse)
            .params("creditCardFront", creditCardFront)
            .params("handIdCard", handIdCard)
            .params("typeApp", typeApp)
            .params("idNo", idNo)
            .execute(callback)
    }

    fun bindWithImage3(
        typePos: String,
        sn: String,
        phone: String,
        merchantName: String,
        name: String,
        cardNo: String,
        bankNo: String,
        idCardFront: String,
        idCardReverse: String,
        bankCardFront: String,
        bankCardReverse: String,
        lic: String,
        typeApp: String,
        idNo: String,
        callback: Callback<String>
    ) {
        // Shares its v1 endpoint with bindWithImage2 but sends lic instead of creditCardNo,
        // creditCardFront and handIdCard: fourteen form fields against sixteen there.
        OkGo.post<String>("https://api.app-backend.example/api/device/v1/bindWithImage")
            .params("typePos", typePos)
            .params("sn", sn)
            .params("phone", phone)
            .params("merchantName", merchantName)
            .params("name", name)
            .params("cardNo", cardNo)
            .params("bankNo", bankNo)
            .params("idCardFront", idCardFront)
            .params("idCardReverse", idCardReverse)
            .params("bankCardFront", bankCardFront)
            .params("bankCardReverse", bankCardReverse)
            .params("lic", lic)
            .params("typeApp", typeApp)
            .params("idNo", idNo)
            .execute(callback)
    }

    fun getToken(callback: Callback<String>) {
        // Parameterless GET under the rongcloud token path. The token body is passed to callback
        // untouched.
        OkGo.get<String>("https://api.app-backend.example/api/rongcloud/token").execute(callback)
    }

    fun huodong(page: String, size: String, callback: Callback<String>) {
        // page and size are strings here and are sent verbatim as query parameters.
        OkGo.get<String>("https://api.app-backend.example/api/huoDong/list")
            .params("page", page)
            .params("size", size)
            .execute(callback)
    }

    fun msgdetail(thirdMsgId: String, callback: Callback<String>) {
        // POST that carries only thirdMsgId as a form field.
        OkGo.post<String>("https://api.app-backend.example/api/message/read")
            .params("thirdMsgId", thirdMsgId)
            .execute(callback)
    }

    fun toutiaoList(callback: Callback<String>) {
        // Parameterless GET of a list under the index path.
        OkGo.get<String>("https://api.app-backend.example/api/index/xiaoNiuTouTiao/list")
            .execute(callback)
    }

    //图片上传
    fun upLoadImg(path: String, callback: Callback<String>) {
        // Constructing a java.io.File does not touch the disk. The path is read only when OkGo
        // writes the request body.
        val file = File(path)
        // Passing a File to params makes OkGo send this POST as multipart form data, with the file
        // under the key "file".
        OkGo.post<String>("https://api.app-backend.example/api/file")
            .params("file", file)
            .execute(callback)
    }

    //仪表盘 成交量
    fun volumeThisMonth(callback: Callback<String>) {
        // Parameterless GET. The month it covers is chosen by the server, since no date is sent.
        OkGo.get<String>("https://api.app-backend.example/api/index/volumeThisMonth")
            .execute(callback)
    }

    //我的盟友
    fun myCompanionsList(page: String, size: String, callback: Callback<String>) {
        // Paged GET. page and size are strings passed through unchanged.
        OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
            .params("page", page)
            .params("size", size)
            .execute(callback)
    }

    //我的盟友搜索
    fun myCompanionsList2(name: String, callback: Callback<String>) {
        // Reuses myCompanionsList's endpoint with paging pinned to page "0" and size "10" and adds
        // name, so a search only ever asks for that first page of ten.
        OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
            .params("page", "0")
            .params("size", "10")
            .params("name", name)
            .execute(callback)
    }

    //我的推荐人
    fun myInviterInfo(callback: Callback<String>) {
        // Parameterless GET of the inviter's details for the current session.
        OkGo.get<String>("https://api.app-backend.example/api/user/myInviterInfo")
            .execute(callback)
    }

    //我的商户
    fun myMerchantsList(
        page: String,
        size: String,
        name: String,
        sn: String,
        phone: String,
        isRegister: String,
        isActivated: String,
        callback: Callback<String>
    ) {
        // All seven filters are always attached. An empty string is still sent as a key with an
        // empty value, so the server receives every key on every call.
        OkGo.get<String>("https://api.app-backend.example/api/user/myMerchantsList")
            .params("page", page)
            .params("size", size)
            .params("name", name)
            .params("sn", sn)
            .params("phone", phone)
            .params("isRegister", isRegister)
            .params("isActivated", isActivated)
            .execute(callback)
    }

    //我的商户商户信息
    fun myMerchantsNum(callback: Callback<String>) {
        // Parameterless GET on the state sub-path of the merchants list endpoint.
        OkGo.get<String>("https://api.app-backend.example/api/user/myMerchantsList/state")
            .execute(callback)
    }

    //我的优惠券,未使用
    fun myDiscountUnUsed(callback: Callback<String>) {
        // The three discount queries (unused, used, expired) differ only in path, and none takes
        // parameters.
        OkGo.get<String>("https://api.app-backend.example/api/discount/myDiscountUnUsed")
            .execute(callback)
    }

    //我的优惠券，已使用
    fun myDiscountUsed(callback: Callback<String>) {
        // Used-discount list; no parameters.
        OkGo.get<String>("https://api.app-backend.example/api/discount/myDiscountUsed")
            .execute(callback)
    }

    //我的优惠券，已过期
    fun myDiscountExpired(callback: Callback<String>) {
        // Expired-discount list; no parameters.
        OkGo.get<String>("https://api.app-backend.example/api/discount/myDiscountExpired")
            .execute(callback)
    }

    //我的地址
    fun myAddress(callback: Callback<String>) {
        // Parameterless GET of the current user's addresses.
        OkGo.get<String>("https://api.app-backend.example/api/address/findByUser").execute(callback)
    }

    //设置默认地址
    fun setPrimary(id: String, callback: Callback<String>) {
        // id is the only form field; it is sent as a string.
        OkGo.post<String>("https://api.app-backend.example/api/address/setPrimary")
            .params("id", id)
            .execute(callback)
    }

    //删除地址
    fun delete(id: String, callback: Callback<String>) {
        // POST with the address id as a form field.
        OkGo.post<String>("https://api.app-backend.example/api/address/delete")
            .params("id", id)
            .execute(callback)
    }

    //保存地址
    fun save(
        receiverName: String,
        phone: String,
        addr: String,
        province: String,
        city: String,
        district: String,
        callback: Callback<String>
    ) {
        // Creates an address from six form fields. updateAddress posts the same six plus id to a
        // different endpoint.
        OkGo.post<String>("https://api.app-backend.example/api/address/save")
            .params("receiverName", receiverName)
            .params("phone", phone)
            .params("addr", addr)
            .params("province", province)
            .params("city", city)
            .params("district", district)
            .execute(callback)
    }

    //实名认证
    fun faceVerifyInit(
        certName: String,
        certNo: String,
        metainfo: String,
        callback: Callback<String>
    ) {
        // Sent as a GET, so certName, certNo and metainfo all end up in the URL query string.
        OkGo.get<String>("https://api.app-backend.example/api/rongcloud/face/faceVerifyInit")
            .params("certName", certName)
            .params("certNo", certNo)
            .params("metainfo", metainfo)
            .execute(callback)
    }

    //实名认证2
    fun faceVerifyFetch(callback: Callback<String>) {
        // Parameterless GET under the face verification path.
        OkGo.get<String>("https://api.app-backend.example/api/rongcloud/face/faceVerifyFetch")
            .execute(callback)
    }

    //我的银行卡
    fun myBankcard(callback: Callback<String>) {
        // Parameterless GET of the bank card record.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/myBankcard").execute(callback)
    }

    //绑定我的银行卡
    fun savemyBankcard(
        code: String,
        number: String,
        bankName: String,
        kaiHuBankName: String,
        city: String,
        callback: Callback<String>
    ) {
        // Posts code with the card details as form fields. bankcardsms calls the sms sub-path of
        // this same save endpoint.
        OkGo.post<String>("https://api.app-backend.example/api/bankcard/save")
            .params("code", code)
            .params("number", number)
            .params("bankName", bankName)
            .params("kaiHuBankName", kaiHuBankName)
            .params("city", city)
            .execute(callback)
    }

    //绑卡验证码
    fun bankcardsms(callback: Callback<String>) {
        // Parameterless GET on the sms sub-path of the bankcard save endpoint.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/save/sms").execute(callback)
    }

    //关于我们
    fun aboutUs(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/index/aboutUs").execute(callback)
    }

    //官方公告列表
    fun guanfang_list(page: String, size: String, callback: Callback<String>) {
        // showContent is passed as a Boolean, which OkGo sends as the text "true". showred calls
        // this same endpoint with no parameters.
        OkGo.get<String>("https://api.app-backend.example/api/announcement/list0")
            .params("page", page)
            .params("size", size)
            .params("showContent", true)
            .execute(callback)
    }

    //我的分润账户信息
    fun incomeAndCashable(type: String, callback: Callback<String>) {
        // type is the single query parameter; award uses the same key on another endpoint.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/incomeAndCashable")
            .params("type", type)
            .execute(callback)
    }

    //是否设置过提现密码
    fun isCashPasswordSet(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/isCashPasswordSet")
            .execute(callback)
    }

    //设置提现密码
    fun setCashPassword(cashPassword: String, callback: Callback<String>) {
        // Posts the new cash password as a single form field.
        OkGo.post<String>("https://api.app-backend.example/api/ysb/setCashPassword")
            .params("cashPassword", cashPassword)
            .execute(callback)
    }

    //提现
    fun cash(type: String, amount: String, cashPassword: String, callback: Callback<String>) {
        // Shares its endpoint with deposit2, which sends cashType where this sends type. deposit
        // uses the v1 path with only amount and cashPassword.
        OkGo.post<String>("https://api.app-backend.example/api/ysb/cash")
            .params("cashPassword", cashPassword)
            .params("type", type)
            .params("amount", amount)
            .execute(callback)
    }

    //我的设备
    fun snlist(callback: Callback<String>) {
        // Same endpoint as FindSn, but with no search or paging parameters.
        OkGo.get<String>("https://api.app-backend.example/api/device/list").execute(callback)
    }

    //可分配的设备列表
    fun canDistributeList(
        sn: String,
        typeApp: String,
        sn0: String,
        sn1: String,
        callback: Callback<String>
    ) {
        // Paging is fixed at page 0 and size 100 as Int values, which OkGo turns into the text "0"
        // and "100". Only the four filter strings vary.
        OkGo.get<String>("https://api.app-backend.example/api/device/canDistributeList")
            .params("page", 0)
            .params("size", 100)
            .params("sn", sn)
            .params("typeApp", typeApp)
            .params("sn0", sn0)
            .params("sn1", sn1)
            .execute(callback)
    }

    fun typeAppsWithTranslation(callback: Callback<String>) {
        // Parameterless GET under the device path.
        OkGo.get<String>("https://api.app-backend.example/api/device/typeAppsWithTranslation")
            .execute(callback)
    }

    //分配设备
    fun distributeMany(
        sns: String,
        phone: String,
        change: Boolean,
        callback: Callback<String>
    ) {
        // phone and change are written into the URL, while sns becomes the raw JSON body via
        // upJson. For example, phone "x" and change false give a query of phone=x&change=false,
        // and sns must already be serialized JSON.
        OkGo.post<String>("https://api.app-backend.example/api/device/v1/distributeChooseMany?phone=$phone&change=$change")
            .upJson(sns)
            .execute(callback)
    }

    fun passTo(id: String, phone: String, callback: Callback<String>) {
        // Posts the discount id and the target phone as two form fields.
        OkGo.post<String>("https://api.app-backend.example/api/discount/passTo")
            .params("id", id)
            .params("phone", phone)
            .execute(callback)
    }

    //奖励
    fun award(type: String, callback: Callback<String>) {
        // type is the single query parameter.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/award").params("type", type)
            .execute(callback)
    }

    //我的奖杯列表
    fun jiangtangList(page: String, type: String, callback: Callback<String>) {
        // size is fixed to "10". Only page and type come from the caller.
        OkGo.get<String>("https://api.app-backend.example/api/jiangTang/list")
            .params("page", page)
            .params("size", "10")
            .params("type", type)
            .execute(callback)
    }

    //银行列表
    fun bankList(callback: Callback<String>) {
        // Parameterless GET of the bank list.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/bankList").execute(callback)
    }

    //按SN或名称搜索待解绑设备
    fun find4Unbind(snOrName: String, callback: Callback<String>) {
        // Sent as a POST with snOrName as a form field, whereas unbind below uses a GET.
        OkGo.post<String>("https://api.app-backend.example/api/device/find4Unbind")
            .params("snOrName", snOrName)
            .execute(callback)
    }

    //解绑设备
    fun unbind(sn: String, callback: Callback<String>) {
        // GET with sn in the query string.
        OkGo.get<String>("https://api.app-backend.example/api/device/unbind")
            .params("sn", sn)
            .execute(callback)
    }

    //首页是否显示小红点
    fun showred(callback: Callback<String>) {
        // Hits the same endpoint as guanfang_list but sends no page, size or showContent, so the
        // server's defaults decide what comes back.
        OkGo.get<String>("https://api.app-backend.example/api/announcement/list0")
            .execute(callback)
    }

    //设置公告是否查看
    fun setRead(id: String, callback: Callback<String>) {
        // Posts the announcement id as a form field.
        OkGo.post<String>("https://api.app-backend.example/api/announcement/setRead")
            .params("id", id)
            .execute(callback)
    }

    //提交反馈
    fun commitSuggest(content: String, callback: Callback<String>) {
        // content is posted as a form field.
        OkGo.post<String>("https://api.app-backend.example/api/suggest/save")
            .params("content", content)
            .execute(callback)
    }

    //获取提交的反馈
    fun commitSuggestList(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/suggest/list").execute(callback)
    }

    //提现记录
    fun txjl(callback: Callback<String>) {
        // Parameterless GET under the ysb path.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/list").execute(callback)
    }

    //修改地址
    fun updateAddress(
        id: String,
        receiverName: String,
        phone: String,
        addr: String,
        province: String,
        city: String,
        district: String,
        callback: Callback<String>
    ) {
        // Same six address fields as save plus id, posted to the edit endpoint.
        OkGo.post<String>("https://api.app-backend.example/api/address/edit")
            .params("id", id)
            .params("receiverName", receiverName)
            .params("phone", phone)
            .params("addr", addr)
            .params("province", province)
            .params("city", city)
            .params("district", district)
            .execute(callback)
    }

    //未读消息数量
    fun jPushNum(callback: Callback<String>) {
        // POST with no body fields. The count comes back to callback.
        OkGo.post<String>("https://api.app-backend.example/api/message/unreadMsgCount")
            .execute(callback)
    }

    //盟友新增下的可扩展数
    fun expandNum(callback: Callback<String>) {
        // POST with no body fields, under the device path.
        OkGo.post<String>("https://api.app-backend.example/api/device/countDeviceNoMerchant")
            .execute(callback)
    }

    //首次弹框
    fun popUp(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/huoDong/popList").execute(callback)
    }

    //新盟友信息
    fun newMengyou(callback: Callback<String>) {
        // Parameterless GET under the index path.
        OkGo.get<String>("https://api.app-backend.example/api/index/newCompanionInfo")
            .execute(callback)
    }

    //新商户信息
    fun newSh(callback: Callback<String>) {
        // Parameterless GET; the merchant counterpart of newMengyou.
        OkGo.get<String>("https://api.app-backend.example/api/index/newMerchantInfo").execute(callback)
    }

    //提现
    fun deposit(amount: String, cashPassword: String, callback: Callback<String>) {
        // v1 cash path with only amount and cashPassword. No type or cashType is sent, unlike cash
        // and deposit2.
        OkGo.post<String>("https://api.app-backend.example/api/v1/ysb/cash")
            .params("amount", amount)
            .params("cashPassword", cashPassword)
            .execute(callback)
    }

    //收益
    fun moneyV1(callback: Callback<String>) {
        // Parameterless GET under the v1 ysb path.
        OkGo.get<String>("https://api.app-backend.example/api/v1/ysb/allIncomeAndCashable")
            .execute(callback)
    }

    //推广赚数据列表
    fun generalize(page: Int, size: Int, callback: Callback<String>) {
        // page and size are Int here and are rendered as text query parameters by OkGo.
        OkGo.get<String>("https://api.app-backend.example/api/v1/ysb/promotionList")
            .params("page", page)
            .params("size", size)
            .execute(callback)
    }

    //推广赚金额
    fun generalizeMoney(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionSum")
            .execute(callback)
    }

    //收益记录
    fun historyMoneyList(page: Int, size: Int, callback: Callback<String>) {
        // Int paging values passed as query parameters.
        OkGo.get<String>("https://api.app-backend.example/api/v1/user/myIncomeHistory")
            .params("page", page)
            .params("size", size)
            .execute(callback)
    }

    //收益明细详情
    fun detail(page: Int, callback: Callback<String>) {
        // Only page varies. size is fixed at 10, and month is always sent as an empty string, so
        // the request never names a month.
        OkGo.get<String>("https://api.app-backend.example/api/ysb/incomeList")
            .params("page", page)
            .params("size", 10)
            .params("month", "")
            .execute(callback)
    }

    //是否实名
    fun realName(callback: Callback<String>) {
        // POST with no body fields.
        OkGo.post<String>("https://api.app-backend.example/api/user/isRealNamed").execute(callback)
    }

    //实名状态2
    fun realName2(callback: Callback<String>) {
        // Also a bodiless POST, on a different path from realName.
        OkGo.post<String>("https://api.app-backend.example/api/user/realNameStatus").execute(callback)
    }

    //优惠券可用数量
    fun yhqUsuable(price: String, callback: Callback<String>) {
        // price is spliced into the URL as is, not passed through params.
        OkGo.get<String>("https://api.app-backend.example/api/discount/myDiscountCanUsedCount?price=$price")
            .execute(callback)
    }

    //激活得收益
    fun jihuoEarn(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionIncomeSum")
            .execute(callback)
    }

    //实际赚列表
    fun RealityEarnList(page: Int, callback: Callback<String>) {
        // size is fixed at 20 inside the URL. For example, page 3 produces the query
        // page=3&size=20.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionIncomeList?page=$page&size=20")
            .execute(callback)
    }

    //注册得收益
    fun registerUser(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionDetailSum")
            .execute(callback)
    }

    fun regiserUserList(page: Int, callback: Callback<String>) {
        // Page size is fixed at 10 in the URL. Only page comes from the caller.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionDetail?page=$page&size=10")
            .execute(callback)
    }

    //首次注册登录得数量
    fun firstRegistLogin(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/huoDongReward/listReward")
            .execute(callback)
    }

    //达标得收益数量
    fun smartPos(callback: Callback<String>) {
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/promotion/promotionCompliance")
            .execute(callback)
    }

    //订单详情
    fun orderDetail(orderId: String, callback: Callback<String>) {
        // orderId is interpolated directly into the query string of a GET.
        OkGo.get<String>("https://api.app-backend.example/api/v1/tmall/orderInfo?orderId=$orderId")
            .execute(callback)
    }

    //取消订单
    fun cancelOrder(orderId: String, callback: Callback<String>) {
        // Cancels through a GET with orderId in the URL, not a POST.
        OkGo.get<String>("https://api.app-backend.example/api/v1/tmall/orderCancel?orderId=$orderId")
            .execute(callback)
    }

    fun getBankType(callback: Callback<String>) {
        // Bank types from the kaihuhang path. getBankType2 reads the bankcard path instead.
        OkGo.get<String>("https://api.app-backend.example/api/kaihuhang/bankTypes").execute(callback)
    }

    fun getBankType2(callback: Callback<String>) {
        // Same kind of list as getBankType but from the bankcard path.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/bankTypes").execute(callback)
    }

    fun getOpenBank(xian: String, bank: String, callback: Callback<String>) {
        // xian and bank are interpolated into the query string as given, with no encoding step.
        OkGo.get<String>("https://api.app-backend.example/api/kaihuhang/findKhh?xian=$xian&bank=$bank")
            .execute(callback)
    }

    //绑提现卡找开户行
    fun getOpenBank2(
        province: String,
        city: String,
        county: String,
        bankName: String,
        callback: Callback<String>
    ) {
        // The four location and bank values are placed in the URL by string interpolation.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/findKaiHuHang?province=$province&city=$city&county=$county&bankName=$bankName")
            .execute(callback)
    }

    //直营中心商户搜索
    fun findSh(page: Int, size: Int, name: String, phone: String, sn: String, callback: Callback<String>) {
        // Sends paging as Int and the three filters as strings. Empty filters are still sent as
        // empty values.
        OkGo.get<String>("https://api.app-backend.example/api/merchant/myMerchants")
            .params("page", page)
            .params("size", size)
            .params("name", name)
            .params("phone", phone)
            .params("sn", sn)
            .execute(callback)
    }

    //优选购物下单前准备 直接购买
    fun directYf(goodId: String, number: String, addressId: String, callback: Callback<String>) {
        // Sends goodId, number and addressId as form fields on the v1 path.
        OkGo.post<String>("https://api.app-backend.example/api/v1/tmall/takeItDirectlyPre")
            .params("goodId", goodId)
            .params("number", number)
            .params("addressId", addressId)
            .execute(callback)
    }

    //优选购物下单前准备 购物车购买
    fun bugYf(bagIds: String, addressId: String, callback: Callback<String>) {
        // addressId goes in the URL, and bagIds is sent verbatim as the JSON body, so it must
        // already be a serialized JSON value.
        OkGo.post<String>("https://api.app-backend.example/api/v1/tmall/takeItInCartPre?addressId=$addressId")
            .upJson(bagIds)
            .execute(callback)
    }

    //优选购物 优惠券直接购买
    fun yfqPay(discountIds: String, goodId: String, number: String, addressId: String, callback: Callback<String>) {
        // Non-v1 path, unlike directYf. goodId, number and addressId go in the URL, and
        // discountIds is the JSON body.
        OkGo.post<String>("https://api.app-backend.example/api/tmall/takeItDirectlyPre?goodId=$goodId&number=$number&addressId=$addressId")
            .upJson(discountIds)
            .execute(callback)
    }

    //优选购物 优惠券购物车购买
    fun yfqCarPay(bagIds: String, addressId: String, callback: Callback<String>) {
        // Same shape as bugYf but on the non-v1 path.
        OkGo.post<String>("https://api.app-backend.example/api/tmall/takeItInCartPre?addressId=$addressId")
            .upJson(bagIds)
            .execute(callback)
    }

    //循环商品下单 直接购买
    fun xfsBuy(note: String, recureDiscountNum: String, goodId: String, number: String,
               addressId: String, callback: Callback<String>) {
        // note is percent-encoded as UTF-8 before it enters the URL, so spaces and non-ASCII text
        // keep their meaning.
        val encodedNote = URLEncoder.encode(note, "UTF-8")
        // A POST with no body: every value, including the encoded note, is in the query string.
        OkGo.post<String>("https://api.app-backend.example/api/tmall/takeItRecureDirectly?note=$encodedNote&recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=$addressId")
            .execute(callback)
    }

    //循环商品金额
    fun xfsMoney(recureDiscountNum: String, goodId: String, number: String, addressId: String, callback: Callback<String>) {
        // Same query as xfsBuy minus note, sent to the Pre endpoint, again as a bodiless POST.
        OkGo.post<String>("https://api.app-backend.example/api/tmall/takeItRecureDirectlyPre?recureDiscountNum=$recureDiscountNum&goodId=$goodId&number=$number&addressId=$addressId")
            .execute(callback)
    }

    //删除商品
    fun deleteGood(id: String, callback: Callback<String>) {
        // id is put into the URL of a POST that has no body.
        OkGo.post<String>("https://api.app-backend.example/api/good/delete?id=$id").execute(callback)
    }

    //发货设备搜索
    fun FindSn(sn: String,startSn:String,endSn:String,page:String, callback: Callback<String>) {
        // size is fixed at 10. sn, startSn, endSn and page are interpolated unencoded, and an
        // empty one still yields its key with no value.
        OkGo.get<String>("https://api.app-backend.example/api/device/list?sn=$sn&startSn=$startSn&endSn=$endSn&size=10&page=$page").execute(callback)
    }
    //设备绑定
    fun newBindDevice(sn:String,phone:String,name:String,callback: Callback<String>){
        // Targets the same bind endpoint as bind, but sends no typePos.
        OkGo.post<String>("https://api.app-backend.example/api/device/bind")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .execute(callback)
    }
    fun newBindDevice2(sn:String,phone:String,name:String,psam:String,merchantNo:String,callback: Callback<String>){
        // Same endpoint and fields as newBindDevice plus psam and merchantNo.
        OkGo.post<String>("https://api.app-backend.example/api/device/bind")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("psam",psam)
            .params("merchantNo",merchantNo)
            .execute(callback)
    }
    //设备绑定商户图片
    fun newBindDeviceImageView(sn:String,phone:String,name:String,merchantName:String,cardNo:String,bankNo:String,creditCardNo:String,idNo:String,
    idCardFront:String,idCardReverse:String,bankCardFront:String,bankCardReverse:String,handIdCard:String,lic:String,
    creditCardFront:String,callback: Callback<String>){
        // Same endpoint as bindWithImage but without typePos. It adds merchantName, cardNo,
        // bankNo, creditCardNo, idNo and creditCardFront, for fifteen string form fields in all.
        OkGo.post<String>("https://api.app-backend.example/api/device/bindWithImage")
            .params("sn",sn)
            .params("phone",phone)
            .params("name",name)
            .params("merchantName",merchantName)
            .params("cardNo",cardNo)
            .params("bankNo",bankNo)
            .params("creditCardNo",creditCardNo)
            .params("idNo",idNo)
            .params("idCardFront",idCardFront)
            .params("idCardReverse",idCardReverse)
            .params("bankCardFront",bankCardFront)
            .params("bankCardReverse",bankCardReverse)
            .params("handIdCard",handIdCard)
            .params("lic",lic)
            .params("creditCardFront",creditCardFront)
            .execute(callback)
    }
    //消息
    fun newNotif(page:String,size:Int,callback: Callback<String>){
        // The URL is built by concatenation, so an Int size of 20 with page "1" gives
        // page=1&size=20.
        OkGo.get<String>("https://api.app-backend.example/api/message/indexList?page="+page+"&size="+size)
                .execute(callback)
    }
    //我的盟友通讯录 盟友（筛选值 "22" 为 false，其余为 true）
    fun mengyouTxl(page:String,orderByColumn:String,orderByType:String,isRealNamed:String,caveat:String,phone:String,callback: Callback<String>){
            // The four ifs test every combination of empty and non-empty for the two filters, so
            // exactly one request is sent per call. An empty filter is sent as "" rather than as a
            // boolean.
            if (isRealNamed.isNotEmpty()&&caveat.isNotEmpty()){
                // Default true covers "11" and any other non-empty code, so only "22" switches a
                // filter off.
                var txl1 =  true
                var txl2 =  true
                if (isRealNamed=="11"){
                    txl1 =  true
                }else if(isRealNamed == "22"){
                    txl1 =  false
                }
                if (caveat == "11"){
                    txl2 =  true
                }else if (caveat == "22"){
                    txl2 =  false
                }
                // Example: isRealNamed "22" with caveat "11" lands here and sends
                // isRealNamed=false and caveat=true, with size fixed at 10.
                OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
                        .params("page",page)
                        .params("size",10)
                        .params("orderByColumn",orderByColumn)
                        .params("orderByType",orderByType)
                        .params("phone",phone)
                        .params("isRealNamed",txl1)
                        .params("caveat",txl2)
                        .execute(callback)
            }
        // Only the real-name filter is set, so caveat is sent as an empty string.
        if (isRealNamed.isNotEmpty()&&caveat.isEmpty()){
            var txl1 =  true
            if (isRealNamed=="11"){
                txl1 =  true
            }else if(isRealNamed == "22"){
                txl1 =  false
            }
            OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("phone",phone)
                    .params("isRealNamed",txl1)
                    .params("caveat","")
                    .execute(callback)
        }
        // Only caveat is set; isRealNamed goes out empty.
        if (isRealNamed.isEmpty()&&caveat.isNotEmpty()){
            var txl2 =  true
            if (caveat == "11"){
                txl2 =  true
            }else if (caveat == "22"){
                txl2 =  false
            }
            OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("phone",phone)
                    .params("isRealNamed","")
                    .params("caveat",txl2)
                    .execute(callback)
        }
        // Neither filter is set, so both keys are sent with empty values and only page, sort order
        // and phone narrow the list.
        if (isRealNamed.isEmpty()&&caveat.isEmpty()){
            OkGo.get<String>("https://api.app-backend.example/api/user/myCompanionsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("phone",phone)
                    .params("isRealNamed","")
                    .params("caveat","")
                    .execute(callback)
        }
    }
    //我的盟友通讯录 商户（筛选值 "22" 为 false，其余为 true）
    fun shanghuTxl(page:String,orderByColumn:String,orderByType:String,isActivated:String,caveat:String,phone:String,callback: Callback<String>){
        // Same four-way branching as mengyouTxl, but on the merchant-path list endpoint
        // (myMerchantsList uses the user path) with isActivated in place of isRealNamed.
        if (isActivated.isNotEmpty()&&caveat.isNotEmpty()){
            var txl1 =  true
            var txl2 =  true
            if (isActivated=="11"){
                txl1 =  true
            }else if(isActivated == "22"){
                txl1 =  false
            }
            if (caveat == "11"){
                txl2 =  true
            }else if (caveat == "22"){
                txl2 =  false
            }
            // Both codes are non-empty here. For example, isActivated "11" with caveat "22" sends
            // isActivated=true and caveat=false.
            OkGo.get<String>("https://api.app-backend.example/api/merchant/myMerchantsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("isActivated",txl1)
                    .params("caveat",txl2)
                    .params("phone",phone)
                    .execute(callback)
        }
        // Only isActivated is set; caveat is sent empty.
        if (isActivated.isNotEmpty()&&caveat.isEmpty()){
            var txl1 =  true
            if (isActivated=="11"){
                txl1 =  true
            }else if(isActivated == "22"){
                txl1 =  false
            }
            OkGo.get<String>("https://api.app-backend.example/api/merchant/myMerchantsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("isActivated",txl1)
                    .params("caveat","")
                    .params("phone",phone)
                    .execute(callback)
        }
        // Only caveat is set; isActivated is sent empty.
        if (isActivated.isEmpty()&&caveat.isNotEmpty()){
            var txl2 =  true
            if (caveat == "11"){
                txl2 =  true
            }else if (caveat == "22"){
                txl2 =  false
            }
            OkGo.get<String>("https://api.app-backend.example/api/merchant/myMerchantsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("isActivated","")
                    .params("caveat",txl2)
                    .params("phone",phone)
                    .execute(callback)
        }
        // No filter is set, so both keys go out empty and phone is still attached.
        if (isActivated.isEmpty()&&caveat.isEmpty()){
            OkGo.get<String>("https://api.app-backend.example/api/merchant/myMerchantsList")
                    .params("page",page)
                    .params("size",10)
                    .params("orderByColumn",orderByColumn)
                    .params("orderByType",orderByType)
                    .params("isActivated","")
                    .params("caveat","")
                    .params("phone",phone)
                    .execute(callback)
        }
    }
    //设备甄选数量
    fun getZdNum(typeApp:String,userId:String,page:String,size:String,callback: Callback<String>){
        // All four arguments are strings sent as query parameters.
        OkGo.get<String>("https://api.app-backend.example/api/device/deviceGroupMonth")
                .params("typeApp",typeApp)
                .params("userId",userId)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }

    //商户甄选数量
    fun getShNum(userId:String,page:String,size:String,callback: Callback<String>){
        // Same shape as getZdNum without typeApp, on the merchant path.
        OkGo.get<String>("https://api.app-backend.example/api/merchant/merchantGroupMonth")
                .params("userId",userId)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //查询支付宝
    fun checkZfb(callback: Callback<String>){
        // Parameterless GET of the stored account.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/myAliAccount")
                .execute(callback)
    }
    //提现支付宝验证码
    fun bindSms(callback: Callback<String>){
        // Parameterless GET on the sms sub-path of myAliAccount.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/myAliAccount/sms")
                .execute(callback)
    }
    //绑定支付宝
    fun updateZfb(code:String,name:String,accountName:String,callback: Callback<String>){
        // code, name and accountName are posted together as form fields.
        OkGo.post<String>("https://api.app-backend.example/api/bankcard/saveAliAccount")
                .params("code",code)
                .params("name",name)
                .params("accountName",accountName)
                .execute(callback)
    }
    //最近提现方式
    fun recentlyTx(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/bankcard/getCashType")
                .execute(callback)
    }

    //提现
    fun deposit2(cashType:String,amount:String, cashPassword: String, callback: Callback<String>) {
        // Same endpoint as cash, but the method is sent under the key cashType rather than type.
        OkGo.post<String>("https://api.app-backend.example/api/ysb/cash")
                .params("cashType",cashType)
                .params("amount",amount)
                .params("cashPassword", cashPassword)
                .execute(callback)
    }
    //盟友数量
    fun mengyouNum(userId: String,page:String,size:String, callback: Callback<String>) {
        // The userId argument is sent under the query key merchantId, while getMengyouNum sends it
        // as userId.
        OkGo.get<String>("https://api.app-backend.example/api/user/userGroupMonth")
                .params("merchantId",userId)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //盟友数量
    fun getMengyouNum(userId: String, callback: Callback<String>) {
        // userId is the only query parameter.
        OkGo.get<String>("https://api.app-backend.example/api/user/userGroup")
                .params("userId",userId)
                .execute(callback)
    }
    //我的设备
    fun devicesNum(typeApp:String,userId:String,callback: Callback<String>){
        // Two query parameters, typeApp and userId.
        OkGo.get<String>("https://api.app-backend.example/api/device/deviceGroup")
                .params("typeApp",typeApp)
                .params("userId",userId)
                .execute(callback)
    }
    //商户数量
    fun getShNum2(userId: String, callback: Callback<String>) {
        // userId is the only query parameter.
        OkGo.get<String>("https://api.app-backend.example/api/merchant/merchantGroup")
                .params("userId",userId)
                .execute(callback)
    }
    //业绩
    fun getYj(userId: String, callback: Callback<String>){
        // userId is the only query parameter.
        OkGo.get<String>("https://api.app-backend.example/api/tradeGroup/tradeGroupByApp")
                .params("userId",userId)
                .execute(callback)
    }

    fun getYMonth(userId: String,page:String,size:String, callback: Callback<String>){
        // Paged monthly totals keyed by userId, with page and size passed through as strings.
        OkGo.get<String>("https://api.app-backend.example/api/tradeGroup/tradeGroupAll")
                .params("userId",userId)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //月业绩
    fun getYj2(userId: String,typeApp:String,page:String,size:String, callback: Callback<String>){
        // Adds typeApp to the same paging and userId parameters as getYMonth, on a per-app
        // endpoint.
        OkGo.get<String>("https://api.app-backend.example/api/tradeGroup/tradeMonthGroupAllByApp")
                .params("userId",userId)
                .params("typeApp",typeApp)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //商户业绩月
    fun ShuJyMonth(merchantId:String,page:String,size:String,callback: Callback<String>){
        // merchantId plus paging, sent as query parameters.
        OkGo.get<String>("https://api.app-backend.example/api/merchant/merchantTradeGroupMonth")
                .params("merchantId",merchantId)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //商户业绩日
    fun ShuJyDay(merchantId:String,month:String,page:String,size:String,callback: Callback<String>){
        // Adds month to ShuJyMonth's parameters, for the daily breakdown within that month.
        OkGo.get<String>("https://api.app-backend.example/api/merchant/merchantTradeGroupMonthDetail")
                .params("merchantId",merchantId)
                .params("month",month)
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //财富
    fun getCf(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/user/welthIndex").execute(callback)
    }
    //收益详情
    fun getXq(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/user/incomeIndex").execute(callback)
    }
    //消息小红点
    fun getRedInform(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/index/notice").execute(callback)
    }
    //历史分润记录
    fun getHistoryInform(page:String,size:String,callback: Callback<String>){
        // page and size are strings sent as query parameters.
        OkGo.get<String>("https://api.app-backend.example/api/user/myIncomeHistoryChart")
                .params("page",page)
                .params("size",size)
                .execute(callback)
    }
    //提交审请
    fun submit(frontIdCardImg:String,backIdCardImg:String,handIdCardImg:String,callback: Callback<String>){
        // Sent as a GET, so the three image values travel in the query string rather than in a
        // body.
        OkGo.get<String>("https://api.app-backend.example/api/rongcloud/face/manualAudit")
                .params("frontIdCardImg",frontIdCardImg)
                .params("backIdCardImg",backIdCardImg)
                .params("handIdCardImg",handIdCardImg)
                .execute(callback)
    }
    //盟友日报月报
    fun FwsDay_month(flag:String,callback: Callback<String>){
        // flag is interpolated into the URL unchanged.
        OkGo.get<String>("https://api.app-backend.example/api/user/companionSummaryDayOrMonth?flag=$flag")
                .execute(callback)
    }
    //商户日报月报
    fun ShDay_month(flag:String,callback: Callback<String>){
        // Same flag handling as FwsDay_month, on the merchant summary path.
        OkGo.get<String>("https://api.app-backend.example/api/user/merchantSummaryDayOrMonth?flag=$flag")
                .execute(callback)
    }
    //备注
    fun UpdateRemark(userId:String,remark:String,callback: Callback<String>){
        // URLEncoder uses form encoding, so a remark "a b" becomes "a+b" and non-ASCII characters
        // become UTF-8 percent escapes.
        val encodedRemark = URLEncoder.encode(remark, "UTF-8")
        // userId is interpolated raw; only remark is encoded.
        OkGo.get<String>("https://api.app-backend.example/api/user/remark?userId=$userId&remark=$encodedRemark")
                .execute(callback)
    }
    //我的循环券-未使用
    fun unused_Coupon(callback: Callback<String>){
        // The three coupon lists (unused, used, expired) differ only in path and take no
        // parameters.
        OkGo.get<String>("https://api.app-backend.example/api/recureDiscount/myDiscountUnUsed")
                .execute(callback)
    }
    //我的循环券-已使用
    fun used_Coupon(callback: Callback<String>){
        // Parameterless GET of used coupons.
        OkGo.get<String>("https://api.app-backend.example/api/recureDiscount/myDiscountUsed")
                .execute(callback)
    }
    //我的循环券-已过期
    fun overdue_Coupon(callback: Callback<String>){
        // Parameterless GET of expired coupons.
        OkGo.get<String>("https://api.app-backend.example/api/recureDiscount/myDiscountExpired")
                .execute(callback)
    }
    //我的循环券-可用数量
    fun used2_Coupon(typeApp:String,callback: Callback<String>){
        // typeApp is interpolated directly into the URL.
        OkGo.get<String>("https://api.app-backend.example/api/recureDiscount/myDiscountCanUsedCount?typeApp=$typeApp")
                .execute(callback)
    }
    //优选购物-商品分类
    fun getGoodCate(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/good/newCategory")
                .execute(callback)
    }
    //硬件类型及型号
    fun getType(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/device/typeAppsWithTypePos")
                .execute(callback)
    }
    //设备总数
    fun getZdNum2(userId: String, callback: Callback<String>){
        // userId is appended by plain concatenation, so an empty userId leaves a bare userId= in
        // the query.
        OkGo.get<String>("https://api.app-backend.example/api/device/deviceAllGroup?userId="+userId)
                .execute(callback)
    }
    //分类列表
    fun getJtType(callback: Callback<String>){
        // Parameterless GET.
        OkGo.get<String>("https://api.app-backend.example/api/jiangTang/category")
                .execute(callback)
    }
}
