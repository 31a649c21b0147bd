/*
 * A JPush tag/alias callback whose gotResult ignores every result.
 */
package com.fenroren.xiaoniu.activity.activity

import cn.jpush.android.api.TagAliasCallback

object mAliasCallback:TagAliasCallback{
    override fun gotResult(p0: Int, p1: String?, p2: MutableSet<String>?) {
    }
}
