package com.fenroren.xiaoniu.activity.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * The terminal list's layout manager (HuaBo2Activity).
 */
class LinearLayoutManger2(context: Context) : LinearLayoutManager(context)
