package com.fenroren.xiaoniu.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for amounts shown in units of 万 or 亿.
 */
public class ConversionUtils {

	/**
	 * Rounds half up to the given number of decimals, for example (12.3456, 2) gives "12.35".
	 */
	public static String doubleCalculator(double value, int scale) {
		// valueOf goes through the double's shortest text, so 2.675 at scale 2 gives "2.68", where
		// new BigDecimal(2.675) would give "2.67".
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}
}
