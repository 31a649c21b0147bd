/*
 * Gives the tab layout library a tab's title and its selected and unselected icon ints through
 * CustomTabEntity.
 */
package com.fenroren.xiaoniu.activity.entity

import com.flyco.tablayout.listener.CustomTabEntity

public class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int):CustomTabEntity{
    override fun getTabTitle(): String = title


    override fun getTabSelectedIcon(): Int = selectedIcon


    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
