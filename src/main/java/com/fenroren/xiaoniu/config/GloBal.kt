/*
 * Shared top-level constants: two server base addresses, string keys, an app key query fragment
 * and a WeChat app identifier.
 */
package com.fenroren.xiaoniu.config

const val BASEURL = "http://api.app.example"
const val PhoneSting = "Phone"
const val PwdString = "Pwd"
const val CookieSting = "CookieSting"
const val Names = "name2"
const val FirstBabys = "baby"
const val FirstGuides = "guide"
const val USERENTITY = "USERENTITY" //保存用户信息
/**
 * Already in key=value form, so it can be appended to a query string as is.
 */
const val APPKEY = "key=YOUR_APP_KEY"
/**
 * Ends with a slash, unlike BASEURL, so relative paths can be joined directly.
 */
const val IURL = "http://assets.app.example/"
const val Ids = "id"
const val YQM = "yqm"
const val appIDWX = "YOUR_WECHAT_APP_ID"
