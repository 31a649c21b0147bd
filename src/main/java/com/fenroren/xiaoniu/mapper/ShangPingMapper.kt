/*
 * Wraps shop backend endpoints for goods, cart, checkout, orders, messages, devices and merchants
 * as asynchronous OkGo requests. Each method builds one GET or POST, sets fixed paging values
 * where it needs them, and hands the caller's callback to execute, so results come back as raw
 * strings. Checkout comes in pairs: a Pre call and a final call post the same JSON body, and the
 * final call also takes address and note.
 */
package com.fenroren.xiaoniu.mapper

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import java.net.URLEncoder

object ShangPingMapper {
    /**
     * Page size is fixed at 10. Page and typeApp pass through unchecked.
     */
    fun goodList(page: String, typeApp: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/good/listByParams")
            .params("page", page)
            .params("typeApp", typeApp)
            .params("size", "10")
            .execute(callback)
    }

    fun intoMyCart(goodId: String, number: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/intoMyCart")
            .params("goodId", goodId)
            .params("number", number)
            .execute(callback)
    }

    /**
     * Page 0 with size 1000 asks for the whole cart in one request. Only the first 1000 entries
     * are requested.
     */
    fun myCart(callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/tmall/myCart")
            .params("page", "0")
            .params("size", "1000")
            .execute(callback)
    }

    fun setGoodNumber(goodId: String, number: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/setGoodNumber")
            .params("goodId", goodId)
            .params("number", number)
            .execute(callback)
    }

    /**
     * bagIds becomes the raw JSON body, so the caller must pass already serialized JSON. The note
     * is URL-encoded as UTF-8, so a space becomes "+". addressId goes into the query string
     * unencoded.
     */
    fun takeItInCart(bagIds: String, addressId: String, note: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/takeItInCart?addressId=$addressId&note=${URLEncoder.encode(note, "UTF-8")}")
            .upJson(bagIds)
            .execute(callback)
    }

    fun takeItInCartPre(bagIds: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/takeItInCartPreWithDiscounts")
            .upJson(bagIds)
            .execute(callback)
    }

    /**
     * Follows takeItInCart: discountIds is the JSON body and only the note is encoded. goodId,
     * number and addressId are inserted into the URL as given.
     */
    fun takeItDirectly(discountIds: String, goodId: String, number: String, addressId: String, note: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/takeItDirectly?goodId=$goodId&number=$number&addressId=$addressId&note=${URLEncoder.encode(note, "UTF-8")}")
            .upJson(discountIds)
            .execute(callback)
    }

    /**
     * Same query and body as takeItDirectly without the address and note, so both calls can share
     * the goodId, number and discountIds values.
     */
    fun takeItDirectlyPre(discountIds: String, goodId: String, number: String, callback: Callback<String>) {
        OkGo.post<String>("https://api.shop-portal.example/api/tmall/takeItDirectlyPreWithDiscounts?goodId=$goodId&number=$number")
            .upJson(discountIds)
            .execute(callback)
    }

    fun findByUserAndIsPrimaryTrue(callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/address/findByUserAndIsPrimaryTrue")
            .execute(callback)
    }

    fun myOrder(page: String, status: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/tmall/myOrder")
            .params("page", page)
            .params("status", status)
            .params("size", "10")
            .execute(callback)
    }

    /**
     * The status argument is sent as personMsgType, not as status.
     */
    fun myOrderMsg(page: String, status: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/message/list")
            .params("page", page)
            .params("personMsgType", status)
            .params("size", "10")
            .execute(callback)
    }

    fun find(sn: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/device/find")
            .params("sn", sn)
            .execute(callback)
    }

    /**
     * Paging is fixed at page 0, size 100. Name, phone and sn are always sent, even when empty.
     */
    fun myMerchants(name: String, phone: String, sn: String, callback: Callback<String>) {
        OkGo.get<String>("https://api.shop-portal.example/api/merchant/myMerchants")
            .params("page", "0")
            .params("size", "100")
            .params("name", name)
            .params("phone", phone)
            .params("sn", sn)
            .execute(callback)
    }
}
