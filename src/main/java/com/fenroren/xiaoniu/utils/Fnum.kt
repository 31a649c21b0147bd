package com.fenroren.xiaoniu.utils

import java.text.DecimalFormat

/**
 * Chart value text with two decimals.
 */
val fnum = DecimalFormat("##0.00")
