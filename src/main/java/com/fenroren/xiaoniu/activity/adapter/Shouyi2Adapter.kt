/*
 * Lists plain String items, creating a ShouYiHolder from the
 * npay.npay.yinmengyuan.fragment.adapter package for each row; RecyclerArrayAdapter stores the
 * strings.
 */
package com.fenroren.xiaoniu.activity.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import npay.npay.yinmengyuan.fragment.adapter.ShouYiHolder

class Shouyi2Adapter(context: Context) : RecyclerArrayAdapter<String>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        // viewType is unused, so every row gets this holder.
        return ShouYiHolder(parent)

    }

}
