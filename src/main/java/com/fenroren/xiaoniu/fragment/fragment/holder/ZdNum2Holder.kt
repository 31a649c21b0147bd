/*
 * Declares ZdNum2Holder, a class with no members and no base type.
 */
package com.fenroren.xiaoniu.fragment.fragment.holder

class ZdNum2Holder {
}
