/*
 * Declares ShuJyjlHolder as an empty class with no members or supertype.
 */
package com.fenroren.xiaoniu.activity.holder

class ShuJyjlHolder
