/*
 * Declares TxlHolder as an empty class with no body or members.
 */
package com.fenroren.xiaoniu.activity.holder

class TxlHolder
