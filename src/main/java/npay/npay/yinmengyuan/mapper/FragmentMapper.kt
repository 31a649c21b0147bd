/*
 * Sends income-report queries to a remote API as GET requests and returns the raw string response
 * through the caller's OkGo callback. Each method turns its arguments into query parameters and
 * starts one asynchronous request; no state is kept between calls. Every call passes typeApp along
 * with its own arguments.
 */
package npay.npay.yinmengyuan.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

 object FragmentMapper {
    /**
     * 收益明细累计
     */

    fun myIncomeDetail ( typeApp: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.sample-pay.example/api/user/myIncomeDetail")
        .params("typeApp",typeApp)
        .execute(callback)
    }


    /**
     * 收益明细列表记录
     */
    fun myIncomeHistory(page:String,size:String,typeApp:String, callback: Callback<String>){
        // Paging values come in as strings and are sent unchecked, so the caller sets both the
        // page and its size.
        OkGo.get<String>("https://api.sample-pay.example/api/user/myIncomeHistory")
                .params("page",page)
                .params("size",size)
                .params("typeApp",typeApp)
                .execute(callback)
    }

    fun myDayMonthAll(type:String,typeApp: String, callback: Callback<String>){
        OkGo.get<String>("https://api.sample-pay.example/api/user/myDayMonthAll")
                .params("type",type)
                .params("typeApp",typeApp)
                .execute(callback)

    }
    fun myDayMonthAllList(page:String,type:String,flag:String,typeApp: String,callback: Callback<String>){
        // The page size is fixed at "10" here, unlike myIncomeHistory, where the caller chooses
        // it.
        OkGo.get<String>("https://api.sample-pay.example/api/user/myDayMonthAllList")
                .params("page",page)
                .params("size","10")
                .params("type",type)
                .params("flag",flag)
                .params("typeApp",typeApp)
                .execute(callback)

    }
}
