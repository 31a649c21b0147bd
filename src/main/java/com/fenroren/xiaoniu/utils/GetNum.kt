package com.fenroren.xiaoniu.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money text with two decimals and no grouping, so it parses back with toDouble(); extra
 * decimals are cut off, never rounded up. A null amount shows as 0.00.
 */
fun getNum(num: Number?): String {
    if (num == null) return "0.00"
    // num.toString() keeps the short decimal form, so 0.1 gives "0.10". DOWN cuts toward zero:
    // -1.239 gives "-1.23".
    return BigDecimal(num.toString()).setScale(2, RoundingMode.DOWN).toPlainString()
}
