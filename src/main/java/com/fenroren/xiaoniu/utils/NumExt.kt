package com.fenroren.xiaoniu.utils

/**
 * Extension form of getNum, kept in its own file because both compile to getNum(Number).
 */
fun Number?.getNum(): String = getNum(this)
