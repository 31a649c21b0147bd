/*
 * Builds a ShareSDK one-key share panel with fixed link, text and local image, then shows it over
 * the given context.
 */
package com.fenroren.xiaoniu.utils

import android.content.Context

import cn.sharesdk.onekeyshare.OnekeyShare

fun showShare(context: Context) {
    val oks = OnekeyShare()
    //关闭sso授权
    oks.disableSSOWhenAuthorize()

    oks.setTitleUrl("link_url")
    // 分享文本
    oks.setText("欢迎加入星河俱乐部")
    // imagePath是图片的本地路径
    oks.setImagePath("/sdcard/test.jpg")
    //网络地址
    oks.setUrl("link_url")
    oks.show(context)
}
