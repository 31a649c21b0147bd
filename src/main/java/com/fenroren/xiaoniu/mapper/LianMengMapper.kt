/*
 * Posts a meeting record to the shop backend as form fields taken by position from a string array,
 * and passes the raw string response to the caller's OkGo callback.
 */
package com.fenroren.xiaoniu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback

object LianMengMapper {
    /**
     * The array must hold at least 14 entries in fixed order, index 0 to 13 mapping to the field
     * names below; a shorter array throws ArrayIndexOutOfBoundsException before execute runs.
     */
    fun save(params: Array<String>, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/meeting/save")
            .params("name", params[0])
            .params("phone", params[1])
            .params("meetingName", params[2])
            .params("peopleCount", params[3])
            .params("meetingAddr", params[4])
            .params("meetingTime", params[5])
            .params("meetingTimeLast", params[6])
            .params("imageMeetingPlace", params[7])
            .params("imageMeetingStarts", params[8])
            .params("imageMeetingFinish", params[9])
            .params("imageMeetingOther0", params[10])
            .params("imageMeetingOther1", params[11])
            .params("imageMeetingOther2", params[12])
            .params("imageMeetingOther3", params[13])
            .execute(callback)
    }
}
